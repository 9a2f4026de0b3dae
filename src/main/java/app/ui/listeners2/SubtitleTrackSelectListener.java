/*
 * Handles a tap on a subtitle choice: it confirms the choice with a Snackbar, turns track type 2
 * back on in the activity's ExoPlayer track selector, and sets the preferred text language to the
 * entry at the tapped position. subtitlesList gives the label and subtitles the language, so both
 * lists must line up with the dialog items.
 */
package app.ui.listeners2;

import android.content.DialogInterface;

import bindings.VideoPlayerBinding;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.material.snackbar.Snackbar;
import com.mddstuddio.video_player_lite.ui.VideoPlayerActivity;

import java.util.ArrayList;

import runtime.KotlinIntrinsics;

public final class SubtitleTrackSelectListener implements DialogInterface.OnClickListener {
    public final VideoPlayerActivity videoPlayerActivity;
    public final ArrayList subtitlesList;
    public final ArrayList subtitles;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VideoPlayerActivity videoPlayerActivity = this.videoPlayerActivity;
        ArrayList subtitlesList = this.subtitlesList;
        ArrayList subtitles = this.subtitles;
        KotlinIntrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        KotlinIntrinsics.checkNotNullParameter(subtitlesList, "$subtitlesList");
        KotlinIntrinsics.checkNotNullParameter(subtitles, "$subtitles");
        VideoPlayerBinding binding = videoPlayerActivity.binding;
        // An unset binding or trackSelection ends the click by throwing before any parameter
        // changes.
        if (binding == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Shown for 3000 ms; a position past subtitlesList throws here before the selector is
        // touched.
        Snackbar.make(binding.root, KotlinIntrinsics.stringPlus((String) subtitlesList.get(which), " Selected"), 3000).show();
        DefaultTrackSelector trackSelection = videoPlayerActivity.trackSelection;
        if (trackSelection == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("trackSelection");
            throw null;
        }
        DefaultTrackSelector.ParametersBuilder builder = trackSelection.buildUponParameters();
        // Undoes DefaultTrackEnableAltListener, which disables this same type.
        builder.setTrackTypeDisabled(2, false);
        // Unlike the audio listener, the entry is passed as is, with no separate null branch.
        builder.setPreferredTextLanguage((String) subtitles.get(which));
        trackSelection.setParameters(builder);
    }

    public SubtitleTrackSelectListener(VideoPlayerActivity videoPlayerActivity, ArrayList subtitlesList, ArrayList subtitles) {
        this.videoPlayerActivity = videoPlayerActivity;
        this.subtitlesList = subtitlesList;
        this.subtitles = subtitles;
    }
}
