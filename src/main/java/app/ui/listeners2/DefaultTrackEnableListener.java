/*
 * Dialog button handler that turns off track type 1 in the activity's ExoPlayer track selector and
 * closes the dialog; AudioTrackSelectListener turns the same type back on.
 */
package app.ui.listeners2;

import android.content.DialogInterface;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.mddstuddio.video_player_lite.ui.VideoPlayerActivity;

import runtime.KotlinIntrinsics;

public final class DefaultTrackEnableListener implements DialogInterface.OnClickListener {
    public final VideoPlayerActivity videoPlayerActivity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VideoPlayerActivity videoPlayerActivity = this.videoPlayerActivity;
        KotlinIntrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        DefaultTrackSelector trackSelection = videoPlayerActivity.trackSelection;
        if (trackSelection == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("trackSelection");
            throw null;
        }
        DefaultTrackSelector.ParametersBuilder builder = trackSelection.buildUponParameters();
        // Starts from the current parameters, so every other selector setting is kept and only
        // type 1 changes.
        builder.setTrackTypeDisabled(1, true);
        trackSelection.setParameters(builder);
        // Reached only after the parameters are applied; an unset trackSelection throws first and
        // leaves the dialog open.
        dialog.dismiss();
    }

    public DefaultTrackEnableListener(VideoPlayerActivity videoPlayerActivity) {
        this.videoPlayerActivity = videoPlayerActivity;
    }
}
