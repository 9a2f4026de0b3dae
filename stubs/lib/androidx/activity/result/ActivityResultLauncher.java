// Stand-in for AndroidX's activity-result launcher type.
package androidx.activity.result;

public abstract class ActivityResultLauncher {
}
