package b.b.h;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the androidx image view: the framework ImageView does the work.
 */
public class n extends ImageView {

    public n(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
