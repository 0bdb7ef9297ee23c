package app.puzzle;

import com.gardevan.jigsawpuzzle.activity.PuzzleActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * No-op implementation of OnInitializationCompleteListener.
 * Takes the PuzzleActivity reference but ignores it.
 */
public class NoOpListener implements OnInitializationCompleteListener {

    public NoOpListener(PuzzleActivity activity) {
        // activity is not used
    }

    /**
     * Every result is dropped; nothing is stored, forwarded or thrown.
     */
    @Override
    public void onInitializationComplete(InitializationStatus result) {
        // intentional: do nothing
    }
}
