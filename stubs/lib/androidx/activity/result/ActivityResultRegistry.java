// Stand-in for AndroidX's activity-result registry: keys, their request codes and callbacks.
package androidx.activity.result;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityResultRegistry {
    public final Map<String, Integer> mKeyToRc = new HashMap<>();
    /** Keys launched and waiting for a result. */
    public final ArrayList<String> mLaunchedKeys = new ArrayList<>();
    private final Map<Integer, String> keysByCode = new HashMap<>();
    private final Map<String, Callback> callbacks = new HashMap<>();
    private int nextRequestCode = 0x10000;

    public interface Callback {
        void onResult(int resultCode, Intent data);
    }

    public RegisteredLauncher register(String key, ActivityResultContract contract, Callback callback) {
        Integer requestCode = mKeyToRc.get(key);
        if (requestCode == null) {
            requestCode = nextRequestCode++;
            mKeyToRc.put(key, requestCode);
            keysByCode.put(requestCode, key);
        }
        callbacks.put(key, callback);
        return new RegisteredLauncher(this, key, requestCode, contract);
    }

    /** Hands a result to the callback registered for the request code; false when none is. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = keysByCode.get(requestCode);
        if (key == null) {
            return false;
        }
        mLaunchedKeys.remove(key);
        Callback callback = callbacks.get(key);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
        return true;
    }

    /** The launcher the registry hands out for one key. */
    public static class RegisteredLauncher extends ActivityResultLauncher {
        public final ActivityResultRegistry registry;
        public final String key;
        /** The request code registered for the key. */
        public final int requestCode;
        public final ActivityResultContract contract;

        public RegisteredLauncher(ActivityResultRegistry registry, String key, int requestCode,
                ActivityResultContract contract) {
            this.registry = registry;
            this.key = key;
            this.requestCode = requestCode;
            this.contract = contract;
        }
    }
}
