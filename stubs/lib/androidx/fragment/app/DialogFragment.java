// Stand-in for AndroidX DialogFragment: a fragment that shows the dialog it creates.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    public Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireActivity());
    }

    public void show(FragmentManager manager, String tag) {
        manager.add(0, this, tag);
        dialog = onCreateDialog(null);
        dialog.setOnDismissListener(dismissed -> dismissInternal(true, true));
        dialog.show();
    }

    /** Dismisses the dialog and leaves the manager. */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dialog != null && !fromOnDismiss) {
            dialog.dismiss();
        }
        if (mFragmentManager != null) {
            mFragmentManager.remove(this);
        }
    }
}
