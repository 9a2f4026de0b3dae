// Stand-in for Material's styled attribute helper: hands on to Context.obtainStyledAttributes.
package styling;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class StyledAttributes {

    private StyledAttributes() {
    }

    public static TypedArray obtain(Context context, AttributeSet attributes, int[] styleable, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(attributes, styleable, defStyleAttr, defStyleRes);
    }
}
