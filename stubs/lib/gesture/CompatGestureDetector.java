// Stand-in for the compat gesture detector; hands on to the platform GestureDetector.
package gesture;

import android.content.Context;
import android.view.GestureDetector;

public final class CompatGestureDetector {
    public final DetectorImpl impl;

    public CompatGestureDetector(Context context, GestureDetector.OnGestureListener listener) {
        this.impl = new DetectorImpl(context, listener);
    }

    public static final class DetectorImpl {
        public final GestureDetector detector;

        public DetectorImpl(Context context, GestureDetector.OnGestureListener listener) {
            this.detector = new GestureDetector(context, listener);
        }
    }
}
