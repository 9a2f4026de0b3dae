// The start: boots the app's launcher activity in Robolectric with the device stand-ins, the video
// files of the folder given as -Dvideos indexed into the media store stand-in, lets the splash pass,
// then prints the texts of the screen in front and writes a PNG of it (-Dscreenshot).
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mddstuddio.video_player_lite.ui.SplashActivity;

import device.Device;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Native graphics mode makes decor.draw paint real pixels for the screenshot. The qualifiers fix
 * the screen at 360 by 640 dp, so the layout and the PNG size stay the same from run to run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    /**
     * Boots the app as the launcher would and follows the splash to its next screen. It then
     * prints that screen's visible texts and those of any showing dialog, and saves a PNG of the
     * screen.
     */
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.install(app);
        // The videos property must be set, since new File(null) throws NullPointerException. A
        // path that is not a folder indexes nothing.
        Device.indexFolder(app, new File(System.getProperty("videos")));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of main-looper time is longer than the splash delay, which StartTest
        // places between one and two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // If the splash has started nothing by now, next is null and the following line fails.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The started screen is loaded by name and must be an Activity, or asSubclass throws
        // ClassCastException.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // The activity is built with the splash's intent so it receives that intent's extras and
        // data.
        Activity front = Robolectric.buildActivity(screen, next).setup().get();
        // Runs work the new screen posted during setup, so texts filled in afterwards are printed
        // too.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + screen.getSimpleName() + (splash.isFinishing() ? " (splash finished)" : ""));
        View decor = front.getWindow().getDecorView();
        printTexts(decor);
        // The latest dialog may be one opened earlier, so a dialog is printed only while it is
        // still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog in front");
            printTexts(dialog.getWindow().getDecorView());
        }
        File png = new File(System.getProperty("screenshot", "target/screen.png"));
        // Setup has laid out the decor, so its width and height give the bitmap size; a zero size
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first and prints each non-empty TextView text, which includes buttons
     * and edit fields. A view that is not VISIBLE is skipped together with all its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
