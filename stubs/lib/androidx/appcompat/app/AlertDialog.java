// Stand-in for AndroidX AppCompat AlertDialog: a builder that hands the dialog on to the platform AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Extends the platform AlertDialog here, whereas AppCompat's AlertDialog extends AppCompatDialog
 * and inflates its own AppCompat layout.
 */
public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    /**
     * What a builder collects before it makes the dialog.
     */
    public static final class AlertParams {
        final Context context;
        CharSequence title;
        CharSequence message;
        CharSequence positiveButtonText;
        DialogInterface.OnClickListener positiveButtonListener;
        CharSequence negativeButtonText;
        DialogInterface.OnClickListener negativeButtonListener;
        View view;

        AlertParams(Context context) {
            this.context = context;
        }

        /**
         * Hands what was collected on to the platform dialog.
         */
        void apply(android.app.AlertDialog dialog) {
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (positiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText, positiveButtonListener);
            }
            if (negativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText, negativeButtonListener);
            }
            if (view != null) {
                dialog.setView(view);
            }
        }
    }

    public static class Builder {
        final AlertParams params;

        public Builder(Context context) {
            this.params = new AlertParams(context);
        }

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.positiveButtonText = text;
            params.positiveButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(params.context.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.negativeButtonText = text;
            params.negativeButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(params.context.getText(textId), listener);
        }

        /**
         * The view becomes the dialog's content.
         */
        public Builder setView(View view) {
            params.view = view;
            return this;
        }

        public AlertDialog create() {
            // No dialog theme is resolved here; AppCompat's builder picks one from the context's
            // alertDialogTheme attribute.
            AlertDialog dialog = new AlertDialog(params.context);
            params.apply(dialog);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
