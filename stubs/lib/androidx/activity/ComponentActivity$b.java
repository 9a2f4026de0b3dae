// Stand-in for AndroidX Activity: the activity's own result registry.
package androidx.activity;

import androidx.activity.result.d_2;

public class ComponentActivity$b extends d_2 {
    public final ComponentActivity this$0;

    public ComponentActivity$b(ComponentActivity activity) {
        this.this$0 = activity;
    }
}
