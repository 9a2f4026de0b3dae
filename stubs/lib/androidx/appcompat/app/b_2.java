// Stand-in for AndroidX AppCompat AlertDialog under its short name: a dialog whose builder takes a content view.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class b_2 extends AlertDialog {

    protected b_2(Context context) {
        super(context);
    }

    public static class a_2 extends AlertDialog.Builder {

        public a_2(Context context) {
            super(context);
        }

        /**
         * The view becomes the dialog's content.
         */
        public a_2 setView(View view) {
            a.view = view;
            return this;
        }

        @Override
        public b_2 create() {
            b_2 dialog = new b_2(a.context);
            a.apply(dialog);
            return dialog;
        }
    }
}
