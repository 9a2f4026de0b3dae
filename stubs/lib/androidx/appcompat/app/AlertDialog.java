// Stand-in for AndroidX AppCompat AlertDialog: a builder that hands the dialog on to the platform AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    /**
     * What a builder collects before it makes the dialog. Field f is the message.
     */
    public static final class AlertParams {
        final Context context;
        CharSequence title;
        public CharSequence f;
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
            if (f != null) {
                dialog.setMessage(f);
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
        public final AlertParams a;

        public Builder(Context context) {
            this.a = new AlertParams(context);
        }

        public Builder setTitle(CharSequence title) {
            a.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            a.f = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a.positiveButtonText = text;
            a.positiveButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(a.context.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a.negativeButtonText = text;
            a.negativeButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(a.context.getText(textId), listener);
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(a.context);
            a.apply(dialog);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * Creates and shows the dialog, as show() does.
         */
        public AlertDialog a() {
            return show();
        }
    }
}
