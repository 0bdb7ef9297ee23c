package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the androidx activity base: the fragment activity stand-in does the work.
 */
public class AppCompatActivity extends FragmentActivity {
}
