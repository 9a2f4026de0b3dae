// Stand-in for Material's MaterialColors: resolves theme colours and lays one colour over another.
package com.google.android.material.color;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public final class MaterialColors {

    private MaterialColors() {
    }

    /**
     * The colour the theme of the view's context gives the attribute.
     *
     * @throws IllegalArgumentException when the theme does not set the attribute
     */
    public static int getColor(View view, int attribute) {
        Context context = view.getContext();
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attribute, value, true)) {
            throw new IllegalArgumentException(view.getClass().getName() + " needs the theme attribute "
                    + attributeName(view.getResources(), attribute) + ", which its theme does not set");
        }
        // A colour resource, or a colour state list whose default colour is taken.
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    private static String attributeName(Resources resources, int attribute) {
        try {
            return resources.getResourceName(attribute);
        } catch (Resources.NotFoundException e) {
            return String.format("0x%08x", attribute);
        }
    }

    /**
     * The foreground, its alpha multiplied by alpha, laid over the background.
     */
    public static int layer(int background, int foreground, float alpha) {
        int foregroundAlpha = Math.round(Color.alpha(foreground) * alpha);
        int fadedForeground = Color.argb(foregroundAlpha, Color.red(foreground), Color.green(foreground), Color.blue(foreground));
        return composite(fadedForeground, background);
    }

    /**
     * Source-over compositing of two colours.
     */
    private static int composite(int foreground, int background) {
        float foregroundAlpha = Color.alpha(foreground) / 255f;
        float backgroundAlpha = Color.alpha(background) / 255f;
        float alpha = foregroundAlpha + backgroundAlpha * (1f - foregroundAlpha);
        if (alpha == 0f) {
            return Color.TRANSPARENT;
        }
        int red = compositeComponent(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha);
        int green = compositeComponent(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha);
        int blue = compositeComponent(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha);
        return Color.argb(Math.round(alpha * 255f), red, green, blue);
    }

    private static int compositeComponent(int foreground, float foregroundAlpha, int background, float backgroundAlpha, float alpha) {
        return Math.round((foreground * foregroundAlpha + background * backgroundAlpha * (1f - foregroundAlpha)) / alpha);
    }
}
