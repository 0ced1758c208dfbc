// Stand-in for the engine's native render core: com.alvaza.internal.view.GL2ViewBase (not in the tree). Without a GL thread, work posted to it runs on the main thread.
package com.alvaza.internal.view;

import android.os.Handler;
import android.os.Looper;

public class GL2ViewBase {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void runOnGLThread(Runnable r) {
        handler.post(r);
    }
}
