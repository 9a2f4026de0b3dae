// Stand-in for the activity-result contract of AndroidX Activity.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I> {
    /** The intent that is launched for the input. */
    public abstract Intent createIntent(Context context, I input);

    /** A result that needs no launch, or null. */
    public SynchronousResult getSynchronousResult(Context context, I input) {
        return null;
    }

    public static final class SynchronousResult {
        public final int resultCode;
        public final Intent data;

        public SynchronousResult(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }
    }
}
