/*
 * Tracks the filter-effect controllers for the recorder preview and forwards time and pause events
 * to each of them. Controllers are kept twice: in a list for ordered iteration and in a
 * SparseArray for lookup. addEffect and removeEffect keep both in step. Every method that touches
 * them except onSpeedChanged is synchronized, so updates from different threads are serialized.
 */
package com.alvaza.recorder;

import android.util.SparseArray;

import com.alvaza.models.EffectInfo;
import com.alvaza.recorder.api.RecorderFilterEffectCtrl;

import java.util.ArrayList;

class FilterEffectManager implements com.alvaza.recorder.modal.ParticleEffectHost {
    private RecorderPreviewUtil previewUtil;
    private ArrayList<FilterEffectInfoEx> effects;
    /**
     * Keyed by EffectInfo.hashCode(), so two EffectInfo objects with equal hash codes map to the
     * same controller.
     */
    private SparseArray<FilterEffectInfoEx> effectsById;

    public FilterEffectManager(RecorderPreviewUtil previewUtil) {
        this.previewUtil = previewUtil;
        effects = new ArrayList<>();
        effectsById = new SparseArray<>();
    }

    public synchronized void updateTime(long time) {
        for (FilterEffectInfoEx item : effects) {
            item.setTime(time);
        }
    }

    /**
     * Returns true only when at least one effect existed, so the caller knows a preview refresh is
     * needed; an empty manager returns false.
     */
    public synchronized boolean clear() {
        boolean refresh = effects.size() > 0;
        for (FilterEffectInfoEx item : effects) {
            item.getFilter().recycle();
        }
        effects.clear();
        effectsById.clear();
        return refresh;
    }

    /**
     * Unlike clear, this keeps the entries in both collections and calls each controller's own
     * release instead of recycling its filter.
     */
    public synchronized void release() {
        for (FilterEffectInfoEx item : effects) {
            item.release();
        }
    }

    public synchronized RecorderFilterEffectCtrl addEffect(EffectInfo effectInfo, int tag) {
        if (effectInfo == null) {
            return null;
        }
        // An EffectInfo already added returns its existing controller, so repeated adds never
        // create a second filter.
        FilterEffectInfoEx ctrl = effectsById.get(effectInfo.hashCode());
        if (ctrl != null) {
            return ctrl;
        }
        ctrl = new FilterEffectInfoEx(previewUtil, effectInfo);
        effectsById.put(effectInfo.hashCode(), ctrl);
        effects.add(ctrl);
        return ctrl;
    }

    public synchronized boolean removeEffect(EffectInfo effectInfo) {
        if (effectInfo == null)
            return false;

        FilterEffectInfoEx ctrl = effectsById.get(effectInfo.hashCode());
        if (ctrl != null) {
            // Removes the entry from both collections before recycling the filter, so neither
            // keeps a recycled controller.
            effectsById.remove(effectInfo.hashCode());
            effects.remove(ctrl);
            ctrl.getFilter().recycle();
            return true;
        }
        return false;
    }

    @Override
    public synchronized void onPauseChanged(boolean pause, boolean seek) {
        for (FilterEffectInfoEx item : effects) {
            item.onPauseChanged(pause, seek);
        }
    }

    /**
     * Speed changes need no work for filter effects.
     */
    @Override
    public void onSpeedChanged(double factor) {

    }
}
