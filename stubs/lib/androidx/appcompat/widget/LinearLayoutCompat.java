// Stand-in for AndroidX AppCompat LinearLayoutCompat: the platform LinearLayout.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutCompat extends LinearLayout {

    public LinearLayoutCompat(Context context, AttributeSet attributes) {
        super(context, attributes);
    }
}
