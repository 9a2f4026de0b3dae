/*
 * Checks that resolvePackageName gives the application's package for the real app context, and the
 * context's own getPackageName when the context only carries the framework resources.
 */
package app.resources;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageNameUtilsTest {
    @Test
    public void resourcePackageElseContextPackage() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("com.mddstuddio.video_player_lite", PackageNameUtils.resolvePackageName(app));
        // Resources.getSystem() holds only framework resources, and the overridden package name
        // differs from the app's, so the result shows which source was used.
        Context withoutResource = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return Resources.getSystem();
            }

            @Override
            public String getPackageName() {
                return "other.package";
            }
        };
        assertEquals("other.package", PackageNameUtils.resolvePackageName(withoutResource));
    }
}
