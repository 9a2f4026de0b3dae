// Stand-in for Material's ThemeEnforcement: hands on to Context.obtainStyledAttributes.
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ThemeEnforcement {

    private ThemeEnforcement() {
    }

    public static TypedArray obtainStyledAttributes(Context context, AttributeSet attributes, int[] styleable, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(attributes, styleable, defStyleAttr, defStyleRes);
    }
}
