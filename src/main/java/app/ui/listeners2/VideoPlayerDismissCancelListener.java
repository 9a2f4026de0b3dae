/*
 * Cancel handler for a dialog that hands the cancellation to the activity's onDialogCancelled.
 */
package app.ui.listeners2;

import android.content.DialogInterface;

import com.mddstuddio.video_player_lite.ui.VideoPlayerActivity;

import runtime.KotlinIntrinsics;

public final class VideoPlayerDismissCancelListener implements DialogInterface.OnCancelListener {
    public final VideoPlayerActivity videoPlayerActivity;

    @Override
    public final void onCancel(DialogInterface dialog) {
        VideoPlayerActivity videoPlayerActivity = this.videoPlayerActivity;
        KotlinIntrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        // The dialog itself is ignored, so every cancel reaches the activity in the same way.
        videoPlayerActivity.onDialogCancelled();
    }

    public VideoPlayerDismissCancelListener(VideoPlayerActivity videoPlayerActivity) {
        this.videoPlayerActivity = videoPlayerActivity;
    }
}
