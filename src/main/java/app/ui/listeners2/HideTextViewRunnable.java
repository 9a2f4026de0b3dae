/*
 * Runnable that hides the activity's overlay text view when it runs.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.TextView;

import com.mddstuddio.video_player_lite.ui.VideoPlayerActivity;

import runtime.KotlinIntrinsics;

public final class HideTextViewRunnable implements Runnable {
    public final VideoPlayerActivity videoPlayerActivity;

    @Override
    public final void run() {
        VideoPlayerActivity videoPlayerActivity = this.videoPlayerActivity;
        KotlinIntrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        TextView overlayText = videoPlayerActivity.overlayText;
        // A null overlay means there is nothing to hide, so run does nothing instead of throwing,
        // and the view is removed from layout with GONE.
        if (overlayText != null) {
            overlayText.setVisibility(View.GONE);
        }
    }

    public HideTextViewRunnable(VideoPlayerActivity videoPlayerActivity) {
        this.videoPlayerActivity = videoPlayerActivity;
    }
}
