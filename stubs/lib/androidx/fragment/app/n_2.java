// Stand-in for AndroidX Fragment's core: its host, its unique name and its manager.
package androidx.fragment.app;

import android.content.Context;

public class n_2 {
    /** The host activity, null when not attached. */
    public FragmentActivity C;
    /** The fragment's unique name within its manager. */
    public String o_2;
    c0_2 manager;

    /** The fragment manager it belongs to. */
    public final c0_2 u() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    /** The host's context, or null. */
    public final Context j() {
        return C;
    }

    /** The host activity; throws when not attached. */
    public final FragmentActivity a0() {
        if (C == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return C;
    }
}
