/*
 * Checks the button's tint: once attached under AppTheme, it gets an accent colour when checked
 * and blended greys when unchecked or disabled. Switching the theme colours off clears the tint,
 * and an explicit buttonTint attribute wins over them.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.R.attr;
import android.app.Activity;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import com.mddstuddio.video_player_lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    /**
     * Builds the button under AppTheme, optionally with a buttonTint attribute, and attaches it as
     * the activity's content so the attach-time colouring runs.
     */
    private static MaterialRadioButton attached(String tint) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Robolectric.AttributeSetBuilder attributes = Robolectric.buildAttributeSet();
        if (tint != null) {
            attributes.addAttribute(attr.buttonTint, tint);
        }
        MaterialRadioButton button = new MaterialRadioButton(new ContextThemeWrapper(activity, R.style.AppTheme), attributes.build());
        activity.setContentView(button);
        return button;
    }

    private static int color(MaterialRadioButton button, int... state) {
        // Looks up the tint for the given state set, where a negative id means that state is
        // absent, and 0 when nothing matches.
        return button.getButtonTintList().getColorForState(state, 0);
    }

    @Test
    public void themeColorsApplyOnceAttachedUnlessTinted() {
        MaterialRadioButton button = attached(null);
        assertEquals(Color.parseColor("#FF4081"), color(button, attr.state_enabled, attr.state_checked));
        // #212121 at 54% over white, then at 38% when disabled.
        assertEquals(Color.rgb(135, 135, 135), color(button, attr.state_enabled, -attr.state_checked), 0x010101);
        assertEquals(Color.rgb(170, 170, 170), color(button, -attr.state_enabled, attr.state_checked), 0x010101);
        button.setUseMaterialThemeColors(false);
        assertNull(button.getButtonTintList());

        assertEquals(Color.GREEN, color(attached("#00FF00"), attr.state_enabled, -attr.state_checked));
    }
}
