// Stand-in for AndroidX DialogFragment: a fragment that shows the dialog it creates.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class l_2 extends Fragment {
    public Dialog dialog;

    /** Creates the dialog. */
    public Dialog q0(Bundle savedInstanceState) {
        return new Dialog(a0());
    }

    public void show(c0_2 manager, String tag) {
        manager.add(0, this, tag);
        dialog = q0(null);
        dialog.setOnDismissListener(dismissed -> p0(true, true));
        dialog.show();
    }

    /** Dismisses the dialog and leaves the manager. */
    public void p0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dialog != null && !fromOnDismiss) {
            dialog.dismiss();
        }
        if (manager != null) {
            manager.remove(this);
        }
    }
}
