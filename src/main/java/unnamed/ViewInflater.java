package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates rows for adapters, plus two small helpers the same callers use. */
public final class ViewInflater {
    private ViewInflater() {
    }

    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    /** The value a fraction of the way from start to end: (end - start) * fraction + base. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    public static void logException(Exception e, StringBuilder message, String tag) {
        Log.e(tag, message.append(e).toString(), e);
    }

    public static void logFlag(String message, boolean flag, String tag) {
        Log.d(tag, message + flag);
    }
}
