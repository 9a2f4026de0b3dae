// Stand-in for Material's MaterialThemeOverlay: gives the context a view is built with.
package com.google.android.material.theme.overlay;

import android.content.Context;
import android.util.AttributeSet;

public final class MaterialThemeOverlay {

    private MaterialThemeOverlay() {
    }

    /**
     * Returns the context unchanged: the app declares no materialThemeOverlay attribute, so no
     * view can name an overlay theme to wrap the context in.
     */
    public static Context wrap(Context context, AttributeSet attributes, int defStyleAttr, int defStyleRes) {
        return context;
    }
}
