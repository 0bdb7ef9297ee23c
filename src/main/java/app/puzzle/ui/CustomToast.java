/*
 * A Toast subclass; the shown code uses only its LENGTH_SHORT constant.
 */
package app.puzzle.ui;

import android.widget.Toast;

public class CustomToast extends Toast {

    protected CustomToast() {
        super(null);
    }

    public static final int LENGTH_SHORT = 0;
}
