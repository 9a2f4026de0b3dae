// Stand-in for AndroidX Fragment: a view and an options menu hosted by a FragmentActivity.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends n_2 {
    boolean hasOptionsMenu;

    public final Context requireContext() {
        return a0();
    }

    public final FragmentActivity requireActivity() {
        return a0();
    }

    public final Context getContext() {
        return j();
    }

    public final FragmentActivity getActivity() {
        return C;
    }

    public void startActivity(Intent intent) {
        a0().startActivity(intent);
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        hasOptionsMenu = hasMenu;
        if (C != null) {
            C.invalidateOptionsMenu();
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
