/*
 * Creates, updates and removes the SEO visuals that stand for caption objects, and stores each
 * built list back on its source with bindInternalObject so later calls can find it. The bind
 * methods build SEOs through CaptionSeoUtils or the listener, bind them, and add those whose start
 * precedes their end to a VisualSink or scene binder. The unbind and remove methods read that
 * binding back, clear it, take the SEOs off the sink and empty the lists. The size set by setSize
 * is passed to every create and apply call, and in-place updates are reported to the
 * CaptionSeoListener.
 */
package com.alvaza.utils.internal.caption;

import android.text.TextUtils;

import com.alvaza.BaseVirtual;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.LabelObject;
import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionLiteObject;
import com.alvaza.models.caption.CaptionObject;
import com.alvaza.models.caption.CaptionSeo;
import com.alvaza.utils.internal.CaptionSeoListener;
import com.alvaza.utils.internal.CaptionSeoUtils;
import com.alvaza.utils.internal.editor.AbstractSceneBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CaptionManager {

    /**
     * Canvas size handed to every SEO create and apply call; it stays null until setSize is
     * called.
     */
    private BaseVirtual.Size size;
    /**
     * Builds SEO lists for captions whose animation is not list-based, and is told whenever a
     * bound SEO list has been updated in place.
     */
    private CaptionSeoListener listener;

    /**
     * Key under which a caption's SEOs are grouped: the Arrays.toString text of its bytes when it
     * has bytes, otherwise its path. For example, bytes {1, 2} give "[1, 2]", so two captions with
     * equal bytes or the same path share one key.
     */
    public static String getCaptionKey(CaptionLiteObject obj) {
        return obj.getBytes() != null ? Arrays.toString(obj.getBytes()) : obj.getPath();

    }

    /** Puts seos under key; where the key already holds a list, seos are appended to a copy of it. */
    static void putSeos(Map<String, List<SEO>> map, String key, List<SEO> seos) {
        final List<SEO> prev = map.get(key);
        if (prev != null) {
            // Merging into a new list leaves the list already stored unchanged; for example, prev
            // [a, b] and seos [c] store a new list [a, b, c].
            final List<SEO> merged = new ArrayList<>(prev);
            merged.addAll(seos);
            seos = merged;
        }
        map.put(key, seos);
    }

    public void setSize(BaseVirtual.Size size) {
        this.size = size;
    }

    public CaptionManager(CaptionSeoListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定字幕
     */
    public void bindCaptionObject(AbstractSceneBinder sbm,
                                  CaptionObject obj, List<Object> effects, VisualM above) {
        // With no binder, nothing is built and effects is left unchanged.
        if (sbm == null) return;
        // A LinkedHashMap keeps the order of obj.getList(), so SEOs are added in that order. On a
        // duplicate key, the later list is appended to the earlier list in the map.
        LinkedHashMap<String, List<SEO>> mCur = new LinkedHashMap<>();
        for (CaptionLiteObject c : obj.getList()) {
            List<SEO> seos;
            // Captions with list-based animation are built here from the shared size; every other
            // caption is built by the listener.
            if (isAnimByList(c)) {//逐字动画
                seos = CaptionSeoUtils.createSeoList(c, size);
            } else {
                seos = listener.buildSeoList(c);
            }
            putSeos(mCur, getCaptionKey(c), seos);
            // Every built SEO also goes into the caller's effects list, in build order.
            effects.addAll(seos);
        }
        // The map is stored on the CaptionObject so that restoreBindings and unbindCaptionObject
        // can find these SEOs again by key.
        obj.bindInternalObject(mCur);
        List<SEO> temp;
        // SEOs are added to the binder only after every caption is built and the map is bound;
        // refreshSeo skips any SEO whose start is not before its end.
        for (Map.Entry<String, List<SEO>> entry : mCur.entrySet()) {
            if (entry != null) {
                temp = entry.getValue();
                for (SEO seo : temp) {
                    refreshSeo(sbm, seo, above);
                }
            }
        }
    }

    /**
     * 刷新字幕的翻转
     */
    public void releaseCaption(CaptionLiteObject obj, boolean autoRefresh) {
        // Passes timeChange false, so each bound SEO only gets the caption's flip type applied.
        // The autoRefresh flag is forwarded as the listener's inGroup argument.
        updateSeos(obj, autoRefresh, false);
    }

    /**
     * 清空蒙板字幕
     */
    public void clearMaskCaption(VisualSink item, CaptionExtObject dest) {
        // Only item is checked for null; dest is used directly and must not be null.
        if (item == null) return;
        List<SEO> seos;
        final CaptionLiteObject mask = dest.getMaskLiteObject(false);
        if (mask != null) {
            seos = mask.getBindInternalObject();
            if (seos != null) {
                // The binding is cleared before the SEOs are removed from item, and the list is
                // emptied afterwards, so the mask keeps no reference to removed SEOs.
                mask.bindInternalObject(null);
                for (SEO seo : seos) {
                    item.removeVisual(seo, false);

                }
                seos.clear();
            }
        }
    }


    /**
     * 是否是逐字动画
     *
     * @param obj
     * @return
     */
    private boolean isAnimByList(CaptionLiteObject obj) {

        return obj.isAnimTypeByAnimationList();
    }

    /**
     * 恢复已绑定的SEO属性
     */
    public void restoreBindings(CaptionObject obj) {
        // Reapplies properties to SEOs already bound to a CaptionObject. Each map key is matched
        // back to the caption in obj.getList() that has the same key, and keys with no match are
        // skipped. The unchecked cast relies on the values being SEO lists, as bindCaptionObject
        // stores them.
        final Object mObj = obj.getBindInternalObject();
        Map<String, List<SEO>> mLH = null;

        if (mObj == null) {
            return;
        } else if (mObj instanceof Map) {
            List<SEO> seos;
            CaptionLiteObject target;
            mLH = (Map<String, List<SEO>>) mObj;
            for (Map.Entry<String, List<SEO>> entry : mLH.entrySet()) {
                target = findCaptionByKey(obj.getList(), entry.getKey());
                if (target != null) {
                    // List-animated captions are reapplied and invalidated SEO by SEO; all others
                    // are handed to the listener with inGroup false.
                    if (isAnimByList(target)) {
                        seos = entry.getValue();
                        for (SEO seo : seos) {
                            CaptionSeoUtils.applyCaption(seo, target, size);
                            seo.invalidate(false);
                        }
                    } else {
                        seos = entry.getValue();
                        listener.onSeoListUpdated(target, seos, false);
                    }
                }
            }

        }
    }


    /**
     * 重新应用字幕属性
     */
    public void unbindCaption(CaptionLiteObject obj, boolean inGroup) {
        // Passes timeChange true, so each bound SEO has its animations cleared and the caption's
        // properties reapplied before the listener is told. inGroup is forwarded unchanged.
        updateSeos(obj, inGroup, true);
    }

    /**
     * Shared body of releaseCaption and unbindCaption. A null caption or one with no bound SEOs
     * does nothing, and the listener is called only when SEOs are bound.
     */
    private void updateSeos(CaptionLiteObject obj, boolean inGroup, boolean timeChange) {
        if (obj == null) {
            return;
        }
        List<SEO> seos = obj.getBindInternalObject();
        if (seos != null) {
            if (timeChange) {
                for (SEO seo : seos) {
                    // Animations are cleared first, so applyCaption starts from SEOs that have no
                    // animations.
                    seo.setAnimations((List) null);
                    CaptionSeoUtils.applyCaption(seo, obj, size);
                }
            } else {
                for (SEO seo : seos) {
                    CaptionSeoUtils.applyFlip(obj.getFlipType(), seo);
                }
            }
            listener.onSeoListUpdated(obj, seos, inGroup);
        }
    }

    /**
     * 清空字幕
     */
    public void unbindCaptionObject(AbstractSceneBinder sbm,
                                    CaptionObject obj, List<Object> effects) {
        if (sbm == null) {
            return;
        }
        // Reads the map stored by bindCaptionObject, since a LinkedHashMap is a HashMap. The
        // binding is cleared first; then each SEO is removed from effects, taken off the binder if
        // its span is non-empty, and recycled. Finally each list and the map are emptied.
        HashMap<String, List<SEO>> bindObject = obj.getBindInternalObject();
        if (bindObject != null) {
            obj.bindInternalObject(null);
            List<SEO> seos;
            for (Map.Entry<String, List<SEO>> entry : bindObject.entrySet()) {
                if (entry != null) {
                    seos = entry.getValue();
                    for (SEO seo : seos) {
                        removeSeo(sbm, effects, seo);
                    }
                    entry.getValue().clear();
                }
            }
            bindObject.clear();
        }
    }

    private CaptionLiteObject findCaptionByKey(List<CaptionLiteObject> caps,
                                               String key) {
        CaptionLiteObject obj;
        // Linear search that returns the first caption whose key equals key, or null;
        // TextUtils.equals also treats two null keys as equal.
        final int size = caps.size();
        for (int i = 0; i < size; i++) {
            obj = caps.get(i);
            if (TextUtils.equals(getCaptionKey(obj), key)) {
                return obj;
            }

        }
        return null;
    }

    public void bindCaption(AbstractSceneBinder sbm, CaptionLiteObject captionLiteObject,
                            List<Object> effects, VisualM above) {
        if (sbm == null) {
            return;
        }
        // A single caption is always built through CaptionSeoUtils, never the listener, and
        // effects may be null.
        List<SEO> seos = CaptionSeoUtils.createSeoList(captionLiteObject,
                size);
        if (effects != null) {
            effects.addAll(seos);
        }
        captionLiteObject.bindInternalObject(seos);
        for (SEO seo : seos) {
            refreshSeo(sbm, seo, above);
        }
        final List<AudioObject> audioObjects = captionLiteObject
                .getBindInternalAudioList();
        if (audioObjects != null) {
            // Audio objects bound on the caption are added to the binder after its SEOs.
            int j = 0, audioSize = audioObjects.size();
            while (j < audioSize) {
                sbm.addAudio(audioObjects.get(j++));
            }
        }

        // One refresh after all visuals and audio have been added.
        sbm.refresh();
    }

    /**
     * 绑定蒙板字幕
     */
    public void bindMaskCaption(VisualSink sink, CaptionExtObject dest,
                                CaptionSeo captionSeo, VisualM above) {
        // captionSeo is not checked and must be non-null whenever dest has a mask.
        if (sink == null || dest == null) {
            return;
        }
        final CaptionLiteObject mask = dest.getMaskLiteObject(true);
        if (mask != null) {
            List<SEO> seos = CaptionSeoUtils.createSeoList(mask, size);
            mask.bindInternalObject(seos);
            for (SEO seo : seos) {
                refreshSeo(sink, seo, above);
            }
            captionSeo.setMaskCaption(seos);
        }
    }

    /**
     * 应用字幕更改
     */
    public void applyCaptionSeo(VisualSink mRefreshSink, CaptionExtObject dest,
                                List<Object> effectsList, VisualM above, boolean rebind) {
        if (mRefreshSink == null) {
            return;
        }
        // With rebind, SEOs already bound to dest are updated in place and effectsList is not
        // touched. Otherwise fresh SEOs are built, added in mask, caption, label order, and the
        // CaptionSeo is appended to effectsList. In both cases the sink is refreshed once at the
        // end.
        if (rebind) {
            CaptionSeoBuilder.rebindCaptionSeo(mRefreshSink, dest, size, listener);
        } else {
            List<SEO> seos;
            // Both flags false: no new auth time, and autoRefresh false for buildSeo and the
            // getters it calls on dest.
            CaptionSeo captionSeo = CaptionSeoBuilder.buildSeo(dest,
                    size, false, false);
            seos = captionSeo.getMaskCaption();
            if (seos != null && seos.size() > 0) {
                for (SEO seo : seos) {
                    refreshSeo(mRefreshSink, seo, above);
                }
            }
            seos = captionSeo.getCaptionList();
            if (seos != null && seos.size() > 0) {
                for (SEO seo : seos) {
                    refreshSeo(mRefreshSink, seo, above);
                }
            }
            final ArrayList<LabelObject> labelObjects = captionSeo.getLabelObjectList();
            if (labelObjects != null && labelObjects.size() > 0) {
                for (LabelObject label : labelObjects) {
                    refreshSeo(mRefreshSink, label, above);
                }
            }
            // Added as one CaptionSeo so that removeCaptionSeo can find it again by id.
            effectsList.add(captionSeo);
        }

        mRefreshSink.refresh();
    }

    /**
     * 重新绑定并刷新字幕
     */
    public void refreshCaptionSeo(VisualSink sink,
                                  CaptionExtObject obj) {
        if (sink == null || obj == null) {
            return;
        }

        CaptionSeoBuilder.rebindCaptionSeo(sink, obj, size, listener);
        sink.refresh();
    }

    public void removeCaptionSeo(VisualSink sink, CaptionExtObject obj,
                                 List<Object> effectsList) {
        if (sink == null) {
            return;
        }

        List<SEO> seos;
        // Undoes applyCaptionSeo: mask and caption SEOs are unbound, removed from the sink with
        // autoRefresh false, and their lists emptied. Labels are then removed from the sink.
        final CaptionLiteObject mask = obj.getMaskLiteObject(false);
        if (mask != null) {
            seos = mask.getBindInternalObject();
            if (seos != null) {
                mask.bindInternalObject(null);
                for (SEO seo : seos) {
                    sink.removeVisual(seo, false);
                }
                seos.clear();
            }
        }
        final ArrayList<CaptionLiteObject> objects = obj.getCaptionLiteList(false);
        if (objects != null && objects.size() > 0) {
            for (CaptionLiteObject captionLiteObject : objects) {
                seos = captionLiteObject.getBindInternalObject();
                if (seos != null) {
                    captionLiteObject.bindInternalObject(null);
                    for (SEO seo : seos) {
                        sink.removeVisual(seo, false);
                    }
                    seos.clear();
                }
            }

        }
        final ArrayList<LabelObject> labelObjects = obj.getLabelObjectList(false);
        if (labelObjects != null && labelObjects.size() > 0) {
            for (LabelObject label : labelObjects) {
                sink.removeVisual(label, false);
            }
        }
        // Removes the first CaptionSeo whose id equals obj's id. The break right after the removal
        // stops the loop, so the list is never iterated after it changes. The stored CaptionSeo's
        // id must be non-null.
        for (Object o : effectsList) {
            if (!(o instanceof CaptionSeo)) {
                continue;
            }
            final CaptionSeo seo = ((CaptionSeo) o);
            if (seo.getId().equals(obj.getId())) {
                effectsList.remove(seo);
                break;
            }
        }

    }

    /**
     * 清空字幕
     */
    public void unbindCaptionLite(AbstractSceneBinder sbm,
                                  CaptionLiteObject captionLiteObject, List<Object> effects) {
        if (sbm == null) {
            return;
        }
        // Reverses bindCaption: clears the binding, removes and recycles each SEO, and empties the
        // list. It then removes the caption's bound audio from the binder.
        List<SEO> seos = captionLiteObject.getBindInternalObject();
        if (seos != null) {
            captionLiteObject.bindInternalObject(null);
            for (SEO seo : seos) {
                removeSeo(sbm, effects, seo);
            }
            if (effects != null) {
                effects.remove(seos);
            }
            seos.clear();
        }

        final List<AudioObject> audioObjects = captionLiteObject
                .getBindInternalAudioList();
        if (audioObjects != null) {
            int j = 0, audioSize = audioObjects.size();
            while (j < audioSize) {
                sbm.removeAudio(audioObjects.get(j++));
            }
        }
    }

    private void removeSeo(AbstractSceneBinder sbm, List<Object> effects, SEO seo) {
        // A null SEO is ignored. Otherwise the SEO is removed from effects when effects is given
        // and is always recycled.
        if (seo == null) {
            return;
        }
        if (effects != null) {
            effects.remove(seo);
        }
        // Taken off the binder only when its span is non-empty, which matches refreshSeo adding
        // only those SEOs.
        if (seo.getStart() < seo.getEnd() && sbm != null) {
            sbm.removeVisual(seo, false);
        }
        seo.recycle();
    }


    /**
     * Adds a non-null SEO whose start is before its end to the sink, placed relative to above,
     * with anchorAbove and autoRefresh both false. It only adds, so callers refresh the sink
     * themselves where needed.
     */
    private void refreshSeo(VisualSink sink, SEO seo, VisualM above) {
        if (sink == null) {
            return;
        }
        if (seo != null && seo.getStart() < seo.getEnd()) {
            sink.addVisual(seo, above, false, false);
        }

    }

}
