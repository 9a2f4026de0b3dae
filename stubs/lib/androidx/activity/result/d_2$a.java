// Stand-in for AndroidX's launcher that a registry hands out for one key.
package androidx.activity.result;

import contracts.ResultContract;

public class d_2$a extends c_2 {
    public final d_2 this$0;
    /** The key. */
    public final String val$a;
    /** The request code registered for the key. */
    public final int val$b;
    public final ResultContract val$c;

    public d_2$a(d_2 registry, String key, int requestCode, ResultContract contract) {
        this.this$0 = registry;
        this.val$a = key;
        this.val$b = requestCode;
        this.val$c = contract;
    }
}
