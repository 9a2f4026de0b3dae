// Stand-in for AndroidX FragmentManager: the fragments of one FragmentActivity and the launcher
// that starts activities for their results.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.UUID;

public class FragmentManager {
    public final FragmentActivity mHost;
    /** Starts an activity for a fragment's result. */
    public final ActivityResultLauncher mStartActivityForResult;
    /** Fragments waiting for a result, oldest first. */
    public final ArrayDeque<LaunchedFragmentInfo> mLaunchedFragments = new ArrayDeque<>();
    final ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentManager(FragmentActivity host) {
        this.mHost = host;
        this.mStartActivityForResult = host.activityResultRegistry.register("FragmentManager:StartActivityForResult",
                new ActivityResultContracts.StartActivityForResult(), (resultCode, data) -> mLaunchedFragments.pollFirst());
    }

    /** Attaches the fragment; its view goes into the container when one is given. */
    public void add(int containerViewId, Fragment fragment, String tag) {
        fragment.mHost = mHost;
        fragment.mWho = UUID.randomUUID().toString();
        fragment.mFragmentManager = this;
        fragments.add(fragment);
        if (containerViewId != 0) {
            ViewGroup container = mHost.findViewById(containerViewId);
            View view = fragment.onCreateView(mHost.getLayoutInflater(), container, null);
            if (view != null) {
                container.addView(view);
            }
        }
        mHost.invalidateOptionsMenu();
    }

    public void remove(Fragment fragment) {
        fragments.remove(fragment);
        fragment.mFragmentManager = null;
    }

    /** A fragment that launched an activity for a result. */
    public static final class LaunchedFragmentInfo {
        public final String who;
        public final int requestCode;

        public LaunchedFragmentInfo(String who, int requestCode) {
            this.who = who;
            this.requestCode = requestCode;
        }
    }
}
