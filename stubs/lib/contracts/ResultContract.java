// Stand-in for the activity-result contract of AndroidX Activity.
package contracts;

import android.content.Context;
import android.content.Intent;

public abstract class ResultContract<I> {
    /** The intent that is launched for the input. */
    public abstract Intent toIntent(Context context, I input);

    /** A result that needs no launch, or null. */
    public ImmediateResult immediateResult(Context context, I input) {
        return null;
    }

    public static final class ImmediateResult {
        public final int resultCode;
        public final Intent data;

        public ImmediateResult(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    /** Launches the input Intent as is. */
    public static final class StartActivityForResult extends ResultContract<Intent> {
        @Override
        public Intent toIntent(Context context, Intent input) {
            return input;
        }
    }
}
