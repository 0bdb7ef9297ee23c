package b.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for the androidx alert dialog: the framework AlertDialog does the work
 * ({@code show()}, {@code dismiss()}).
 */
public class g extends AlertDialog {

    public g(Context context, int theme) {
        super(context, theme);
    }

    /** Builder; its parameters sit in {@code a}. */
    public static class a_2 {
        public final AlertController.b_2 a;
        public final int theme;

        public a_2(Context context) {
            this(context, 0);
        }

        public a_2(Context context, int theme) {
            this.a = new AlertController.b_2(context);
            this.theme = theme;
        }

        /** Builds the dialog from title, message, positive button and custom view. */
        public g a() {
            g dialog = new g(a.a, theme);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.g, a.h);
            dialog.setView(a.l);
            return dialog;
        }
    }
}
