package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Another app on the device runs the caller SDK with a missing or different device id: the
 * conflict is reported in the log, and this app keeps its own id.
 */
public final class DuplicateAppHandler {
    public DuplicateAppHandler(Context context, String calledFrom, String action) {
        Log.w("DuplicateAppHandler", context.getPackageName() + ": device id conflict, from " + calledFrom
                + ", action " + action);
    }
}
