// Stand-in for AndroidX Activity's ready-made contracts.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    /** Launches the input Intent as is. */
    public static final class StartActivityForResult extends ActivityResultContract<Intent> {
        @Override
        public Intent createIntent(Context context, Intent input) {
            return input;
        }
    }
}
