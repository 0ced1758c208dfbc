package unnamed;

import android.view.View;

/** Ad switches of the SDK glue. */
public final class AdLoadingConfig {
    private AdLoadingConfig() {
    }

    /** Nothing in this app turns ad loading off. */
    public static boolean isAdLoadingEnabled() {
        return true;
    }

    /** Hears about a view event at a list position. */
    public interface Listener {
        void onViewEvent(View view, int index);
    }
}
