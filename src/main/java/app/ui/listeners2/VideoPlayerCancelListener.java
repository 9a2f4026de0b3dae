/*
 * Cancel handler for a dialog that forwards the cancellation to the activity's onDialogCancelled.
 */
package app.ui.listeners2;

import android.content.DialogInterface;

import com.mddstuddio.video_player_lite.ui.VideoPlayerActivity;

import runtime.KotlinIntrinsics;

public final class VideoPlayerCancelListener implements DialogInterface.OnCancelListener {
    public final VideoPlayerActivity videoPlayerActivity;

    @Override
    public final void onCancel(DialogInterface dialog) {
        VideoPlayerActivity videoPlayerActivity = this.videoPlayerActivity;
        KotlinIntrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        // The dialog argument is unused; every cancel leads to the same activity call.
        videoPlayerActivity.onDialogCancelled();
    }

    public VideoPlayerCancelListener(VideoPlayerActivity videoPlayerActivity) {
        this.videoPlayerActivity = videoPlayerActivity;
    }
}
