// Stand-in for AndroidX ComponentActivity: an Activity with a result registry.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;

public class ComponentActivity extends Activity {
    /**
     * A public field here, where AndroidX exposes getActivityResultRegistry(); this registry
     * launches nothing, unlike AndroidX's, which starts the contract's intent.
     */
    public final ResultRegistry activityResultRegistry = new ResultRegistry(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The activity's own result registry. */
    public static class ResultRegistry extends ActivityResultRegistry {
        public final ComponentActivity activity;

        public ResultRegistry(ComponentActivity activity) {
            this.activity = activity;
        }
    }
}
