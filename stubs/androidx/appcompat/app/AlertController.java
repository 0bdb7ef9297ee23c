package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the androidx alert controller: only its parameter holder, which AlertDialog.Builder
 * hands on to the framework AlertDialog.
 */
public class AlertController {

    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        /** Custom view. */
        public View mView;

        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
