// Stand-in for Material's styleable arrays: the app's MaterialRadioButton attributes.
package attrs;

import com.mddstuddio.video_player_lite.R;

public final class Styleable {
    /**
     * Index 0 is android:buttonTint, index 1 is useMaterialThemeColors.
     */
    public static final int[] MATERIAL_RADIO_BUTTON = R.styleable.MaterialRadioButton;

    private Styleable() {
    }
}
