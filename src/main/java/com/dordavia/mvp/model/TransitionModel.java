package com.dordavia.mvp.model;

import com.dordavia.model.TransitionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the base transitions the editor puts between its scenes; a pack's "use" replaces them.
 */
public final class TransitionModel {
    private static final ArrayList<TransitionInfo> BASE = new ArrayList<>();

    private TransitionModel() {
    }

    /** Makes infos, from position start on, the base transitions. */
    public static void initBase(int start, List<TransitionInfo> infos) {
        synchronized (BASE) {
            BASE.clear();
            BASE.addAll(infos.subList(start, infos.size()));
        }
    }

    public static List<TransitionInfo> getBase() {
        synchronized (BASE) {
            return new ArrayList<>(BASE);
        }
    }
}
