// Stand-in for AndroidX FragmentActivity: hosts fragments and hands its options menu to them.
package androidx.fragment.app;

import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    private final c0_2 fragmentManager = new c0_2(this);

    public c0_2 getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (n_2 fragment : fragmentManager.fragments) {
            if (fragment instanceof Fragment && ((Fragment) fragment).hasOptionsMenu) {
                ((Fragment) fragment).onCreateOptionsMenu(menu, getMenuInflater());
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        for (n_2 fragment : fragmentManager.fragments) {
            if (fragment instanceof Fragment && ((Fragment) fragment).onOptionsItemSelected(item)) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
