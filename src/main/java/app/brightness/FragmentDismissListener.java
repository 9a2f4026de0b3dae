package app.brightness;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import runtime.KotlinIntrinsics;

/**
 * Dismisses the dialog fragment when the close button is clicked.
 */
public final class FragmentDismissListener implements View.OnClickListener {
    public final BrightnessDialogFragment fragment;

    public FragmentDismissListener(BrightnessDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment dialogFragment = this.fragment;
        // Throws, naming this$0, when the captured fragment is null, so dismissInternal is never
        // called on a missing dialog.
        KotlinIntrinsics.checkNotNullParameter(dialogFragment, "this$0");
        dialogFragment.dismissInternal(false, false);
    }
}
