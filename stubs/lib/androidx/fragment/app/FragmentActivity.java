// Stand-in for AndroidX FragmentActivity: hosts fragments and hands its options menu to them.
package androidx.fragment.app;

import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Every fragment with a menu adds items; unlike AndroidX, hidden fragments and menu
        // visibility are not checked.
        for (Fragment fragment : fragmentManager.fragments) {
            if (fragment.hasOptionsMenu) {
                fragment.onCreateOptionsMenu(menu, getMenuInflater());
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        for (Fragment fragment : fragmentManager.fragments) {
            if (fragment.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
