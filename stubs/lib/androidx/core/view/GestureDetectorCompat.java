// Stand-in for AndroidX Core's GestureDetectorCompat; hands on to the platform GestureDetector.
package androidx.core.view;

import android.content.Context;
import android.view.GestureDetector;

/**
 * Has no onTouchEvent, unlike AndroidX's GestureDetectorCompat, which forwards touches.
 */
public final class GestureDetectorCompat {
    public final DetectorImpl impl;

    public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener) {
        this.impl = new DetectorImpl(context, listener);
    }

    public static final class DetectorImpl {
        public final GestureDetector detector;

        public DetectorImpl(Context context, GestureDetector.OnGestureListener listener) {
            this.detector = new GestureDetector(context, listener);
        }
    }
}
