// Stand-in for AndroidX Core's activity helpers.
package androidx.core.app;

/**
 * Holds no static helpers, unlike AndroidX's ActivityCompat.
 */
public final class ActivityCompat {
    private ActivityCompat() {
    }

    public interface RequestPermissionsRequestCodeValidator {
        void validateRequestPermissionsRequestCode(int requestCode);
    }

    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
