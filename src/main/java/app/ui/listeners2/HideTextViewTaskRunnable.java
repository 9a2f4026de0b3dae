/*
 * Runnable that removes the activity's overlay text view from sight and from layout when it runs.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.TextView;

import com.mddstuddio.video_player_lite.ui.VideoPlayerActivity;

import runtime.KotlinIntrinsics;

public final class HideTextViewTaskRunnable implements Runnable {
    public final VideoPlayerActivity videoPlayerActivity;

    @Override
    public final void run() {
        VideoPlayerActivity videoPlayerActivity = this.videoPlayerActivity;
        KotlinIntrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        TextView overlayText = videoPlayerActivity.overlayText;
        // When the overlay is null, run does nothing, so posting this before the view exists is
        // harmless.
        if (overlayText != null) {
            overlayText.setVisibility(View.GONE);
        }
    }

    public HideTextViewTaskRunnable(VideoPlayerActivity videoPlayerActivity) {
        this.videoPlayerActivity = videoPlayerActivity;
    }
}
