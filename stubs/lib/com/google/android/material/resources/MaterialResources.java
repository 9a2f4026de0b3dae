// Stand-in for Material's MaterialResources: reads a ColorStateList from a styled attribute.
package com.google.android.material.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class MaterialResources {

    private MaterialResources() {
    }

    /**
     * A colour resource is read through the context, so its theme attributes resolve against the
     * context's theme; a plain colour gives a single-colour list, and no value gives null.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        int resourceId = attributes.getResourceId(index, 0);
        if (resourceId != 0) {
            return context.getColorStateList(resourceId);
        }
        return attributes.getColorStateList(index);
    }
}
