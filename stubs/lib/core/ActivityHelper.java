// Stand-in for the core library's activity helpers.
package core;

public final class ActivityHelper {
    public static int initToken;

    private ActivityHelper() {
    }

    public interface RequestCodeValidator {
        void validateRequestCode(int requestCode);
    }

    public interface PermissionResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
