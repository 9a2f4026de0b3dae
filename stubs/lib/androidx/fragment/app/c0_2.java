// Stand-in for AndroidX FragmentManager: the fragments of one FragmentActivity and the launcher
// that starts activities for their results.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.c_2;

import contracts.ResultContract;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.UUID;

public class c0_2 {
    /** The host. */
    public final FragmentActivity q;
    /** Starts an activity for a fragment's result. */
    public final c_2 w;
    /** Fragments waiting for a result, oldest first. */
    public final ArrayDeque<k_2> z = new ArrayDeque<>();
    final ArrayList<n_2> fragments = new ArrayList<>();

    public c0_2(FragmentActivity host) {
        this.q = host;
        this.w = host.activityResultRegistry.register("FragmentManager:StartActivityForResult",
                new ResultContract.StartActivityForResult(), (resultCode, data) -> z.pollFirst());
    }

    /** Attaches the fragment; a Fragment's view goes into the container when one is given. */
    public void add(int containerViewId, n_2 fragment, String tag) {
        fragment.C = q;
        fragment.o_2 = UUID.randomUUID().toString();
        fragment.manager = this;
        fragments.add(fragment);
        if (containerViewId != 0 && fragment instanceof Fragment) {
            ViewGroup container = q.findViewById(containerViewId);
            View view = ((Fragment) fragment).onCreateView(q.getLayoutInflater(), container, null);
            if (view != null) {
                container.addView(view);
            }
        }
        q.invalidateOptionsMenu();
    }

    public void remove(n_2 fragment) {
        fragments.remove(fragment);
        fragment.manager = null;
    }

    /** A fragment that launched an activity for a result. */
    public static final class k_2 {
        public final String who;
        public final int requestCode;

        public k_2(String who, int requestCode) {
            this.who = who;
            this.requestCode = requestCode;
        }
    }
}
