/*
 * Touch handler for the player view that passes every event to the activity's gesture detector
 * and, when the finger lifts, hides the gesture overlay and its label.
 */
package app.ui.listeners2;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import bindings.VideoPlayerBinding;

import com.mddstuddio.video_player_lite.ui.VideoPlayerActivity;

import runtime.KotlinIntrinsics;

public final class PlayerTouchListener implements View.OnTouchListener {
    public final VideoPlayerActivity videoPlayerActivity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        VideoPlayerActivity videoPlayerActivity = this.videoPlayerActivity;
        KotlinIntrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        GestureDetectorCompat gestureDetector = videoPlayerActivity.gestureDetector;
        // Without a detector the event is still checked for ACTION_UP, so the overlays are hidden
        // either way.
        if (gestureDetector != null) {
            // Passes the event to the detector held inside the compat wrapper.
            gestureDetector.impl.detector.onTouchEvent(event);
        }
        // Hide the gesture overlays once the finger is lifted
        if (event.getAction() == MotionEvent.ACTION_UP) {
            VideoPlayerBinding binding = videoPlayerActivity.binding;
            if (binding == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // GONE, so the overlays also stop taking layout space.
            binding.gestureOverlay.setVisibility(View.GONE);
            // binding is read and checked again, so an unset binding throws before the label is
            // touched.
            VideoPlayerBinding binding2 = videoPlayerActivity.binding;
            if (binding2 == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.gestureLabel.setVisibility(View.GONE);
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still receive it.
        return false;
    }

    public PlayerTouchListener(VideoPlayerActivity videoPlayerActivity) {
        this.videoPlayerActivity = videoPlayerActivity;
    }
}
