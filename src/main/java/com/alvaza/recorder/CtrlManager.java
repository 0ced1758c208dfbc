package com.alvaza.recorder;

import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Hands out one control per object shown while recording, made by createCtrl on first request
 * and released when the object is removed.
 */
abstract class CtrlManager<O, Ex extends CtrlManager.Item, Ctrl> {
    /** A control that holds preview resources until released. */
    abstract static class Item {
        abstract void release();
    }

    protected final RecorderPreviewUtil previewUtil;
    private final Map<O, Ctrl> ctrls = new IdentityHashMap<>();

    CtrlManager(RecorderPreviewUtil previewUtil) {
        this.previewUtil = previewUtil;
    }

    public abstract Ctrl createCtrl(O object) throws IOException;

    /** The object's control, made now if it has none; null when it cannot be made. */
    protected synchronized Ctrl obtainCtrl(O object) {
        Ctrl ctrl = ctrls.get(object);
        if (ctrl == null && object != null) {
            try {
                ctrl = createCtrl(object);
            } catch (IOException e) {
                return null;
            }
            ctrls.put(object, ctrl);
        }
        return ctrl;
    }

    protected synchronized boolean removeObject(O object) {
        Ctrl ctrl = ctrls.remove(object);
        if (ctrl != null) {
            ((Item) ctrl).release();
            return true;
        }
        return false;
    }

    protected synchronized boolean removeAll() {
        boolean any = !ctrls.isEmpty();
        for (Ctrl ctrl : ctrls.values()) {
            ((Item) ctrl).release();
        }
        ctrls.clear();
        return any;
    }
}
