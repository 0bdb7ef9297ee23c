package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the androidx alert controller: only its parameter holder, which b.b.c.g.a_2 hands
 * on to the framework AlertDialog.
 */
public class AlertController {

    public static class b_2 {
        public final Context a;
        /** Title. */
        public CharSequence d;
        /** Message. */
        public CharSequence f;
        /** Positive button text and listener. */
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        /** Custom view. */
        public View l;

        public b_2(Context a) {
            this.a = a;
        }
    }
}
