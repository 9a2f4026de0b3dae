// Stand-in for AndroidX's activity-result registry: keys, their request codes and callbacks.
package androidx.activity.result;

import android.content.Intent;

import contracts.ResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class d_2 {
    /** Key to request code. */
    public final Map<String, Integer> c = new HashMap<>();
    /** Keys launched and waiting for a result. */
    public final ArrayList<String> e = new ArrayList<>();
    private final Map<Integer, String> keysByCode = new HashMap<>();
    private final Map<String, Callback> callbacks = new HashMap<>();
    private int nextRequestCode = 0x10000;

    public interface Callback {
        void onResult(int resultCode, Intent data);
    }

    public d_2$a register(String key, ResultContract contract, Callback callback) {
        Integer requestCode = c.get(key);
        if (requestCode == null) {
            requestCode = nextRequestCode++;
            c.put(key, requestCode);
            keysByCode.put(requestCode, key);
        }
        callbacks.put(key, callback);
        return new d_2$a(this, key, requestCode, contract);
    }

    /** Hands a result to the callback registered for the request code; false when none is. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = keysByCode.get(requestCode);
        if (key == null) {
            return false;
        }
        e.remove(key);
        Callback callback = callbacks.get(key);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
        return true;
    }
}
