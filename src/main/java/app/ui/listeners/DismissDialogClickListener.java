/*
 * Cancels the given dialog when its view is clicked; cancel() also runs the dialog's cancel
 * listener, if one is set, before dismissing.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import runtime.KotlinIntrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        KotlinIntrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.cancel();
    }

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
