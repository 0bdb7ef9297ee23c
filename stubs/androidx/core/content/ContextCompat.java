package androidx.core.content;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for the androidx context helper: the framework answers the permission check.
 */
public class ContextCompat {

    /** PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
