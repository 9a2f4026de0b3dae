// Stand-in for AndroidX SwipeRefreshLayout: a FrameLayout that starts a refresh when pulled down and released.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A pull of more than 64 dp downwards, while the content is scrolled to its top, starts a refresh
 * on release: refreshing is set and the listener runs. No spinner is drawn.
 */
public class SwipeRefreshLayout extends FrameLayout {
    private static final int REFRESH_TRIGGER_DISTANCE_DP = 64;

    private final int touchSlop;
    private final float refreshTriggerDistance;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean beingDragged;
    private float initialDownY;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public SwipeRefreshLayout(Context context, AttributeSet attributes) {
        super(context, attributes);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.refreshTriggerDistance = REFRESH_TRIGGER_DISTANCE_DP * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Setting it does not call the listener; only a pull does.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Takes the gesture away from the content once it is a downward pull.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        track(event);
        return beingDragged;
    }

    /**
     * Gets the gesture when the content did not take it, or once it was intercepted.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return track(event);
    }

    private boolean track(MotionEvent event) {
        if (!canPull()) {
            return false;
        }
        float pulled = event.getY() - initialDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                beingDragged |= pulled > touchSlop;
                break;
            case MotionEvent.ACTION_UP:
                beingDragged = false;
                if (pulled > refreshTriggerDistance) {
                    refreshing = true;
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
                break;
            default:
                beingDragged = false;
                break;
        }
        return true;
    }

    /**
     * No pull while enabled is off, while refreshing, or while the content can still scroll up.
     */
    private boolean canPull() {
        return isEnabled() && !refreshing && !(getChildCount() > 0 && getChildAt(0).canScrollVertically(-1));
    }
}
