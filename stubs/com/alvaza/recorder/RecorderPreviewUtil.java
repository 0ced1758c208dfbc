// Stand-in for the engine's native render core: com.alvaza.recorder.RecorderPreviewUtil (not in the tree). It keeps the preview's layers and settings; without a GL preview there are no render targets.
package com.alvaza.recorder;

import android.os.Handler;
import android.os.Looper;

import com.alvaza.recorder.modal.Frame;

import java.util.ArrayList;
import java.util.List;

public class RecorderPreviewUtil {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RecorderVideoConfig config = new RecorderVideoConfig();
    private final List<Frame> frames = new ArrayList<>();
    private final List<Integer> layers = new ArrayList<>();
    private boolean dirty;

    public Handler getHandler() {
        return handler;
    }

    public RecorderVideoConfig getConfig() {
        return config;
    }

    public synchronized void addLayer(Frame frame, int layer) {
        frames.add(frame);
        layers.add(layer);
        dirty = true;
    }

    public synchronized void removeFrame(Frame frame) {
        int i = frames.indexOf(frame);
        if (i >= 0) {
            frames.remove(i);
            layers.remove(i);
            dirty = true;
        }
    }

    public void onProgressChanged(Frame frame) {
        dirty = true;
    }

    public void refresh() {
        dirty = true;
    }

    /** Milliseconds recorded so far. */
    public long getRecordedDuration() {
        return RecorderManager.getInstance().getCurrentTime();
    }

    /** The surface a frame is drawn into: none without a GL preview. */
    public Object getRenderTarget(Frame frame) {
        return null;
    }

    public boolean hasRenderTarget(Frame frame) {
        return false;
    }
}
