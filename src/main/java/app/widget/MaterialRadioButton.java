/*
 * Radio button that can tint itself from the Material theme. The constructor applies the theme
 * overlay, copies an explicit buttonTint and reads the useMaterialThemeColors flag. When the view
 * attaches with that flag set and no tint in place, setUseMaterialThemeColors builds a four-state
 * tint from the theme's surface, on-surface and activated colors. That tint is cached for later
 * calls.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.mddstuddio.video_player_lite.R;

public class MaterialRadioButton extends AppCompatRadioButton {
    // Enabled/checked state combinations, in the order the tint colors are built.
    public static final int[][] STATE_SETS = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };
    /**
     * Built on first use and then reused; it stays null until the theme colors are first
     * requested.
     */
    public ColorStateList materialThemeColorsTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The context is wrapped before the superclass sees it, so getContext() below returns the
        // overlaid theme that the attributes are read from.
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet, R.attr.radioButtonStyle);
        Context context1 = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context1, attributeSet, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // A tint is applied only when buttonTint is set, so the tint inherited from the style is not
        // replaced by null.
        if (attributes.hasValue(R.styleable.MaterialRadioButton_android_buttonTint)) {
            setButtonTintList(MaterialResources.getColorStateList(context1, attributes, R.styleable.MaterialRadioButton_android_buttonTint));
        }
        this.useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        attributes.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit tint from XML or code takes priority: theme colors are applied here only
        // when no tint list is set.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint to null rather than restoring an earlier one.
        setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialThemeColorsTintList == null) {
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);

            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);

            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);

            int[][] states = STATE_SETS;

            int[] colors = new int[states.length];

            // Each color is a theme color layered over colorSurface at a given alpha, matching
            // STATE_SETS by index. Enabled and checked uses colorControlActivated at full alpha,
            // enabled and unchecked uses colorOnSurface at 0.54, and both disabled states use
            // colorOnSurface at 0.38.
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);

            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);

            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

            this.materialThemeColorsTintList = new ColorStateList(states, colors);
        }
        return this.materialThemeColorsTintList;
    }
}
