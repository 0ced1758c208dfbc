package videomedia.photovideomaker.Utils;

import android.app.Activity;

public class App_Update extends Activity {
    /**
     * Fixed at 0 by the static block.
     */
    public static final int defaultMode;

    static {
        defaultMode = 0;
    }
}
