/*
 * View click handler bound to one Dialog at construction; a click cancels that dialog, and
 * RenameDialogListener uses it for the rename dialog's cancel button.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import runtime.KotlinIntrinsics;

public final class CloseDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        KotlinIntrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.cancel();
    }
}
