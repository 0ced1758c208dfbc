/*
 * Keeps an ordered list of overlay items (Pip) and places the visual objects bound to each one
 * into the host editor's scene chain, relative to an anchor visual and a before/after side.
 * buildPips has to run first: it stores the view size, playback listener and media registry that
 * insertPip and the shared EffectBinder rely on, and it rebuilds every item's visuals. insertPip
 * adds an item and attaches its freshly built visuals. updatePip re-anchors visuals that already
 * exist, and deletePip takes them out and releases them. The pips list and the host are shared by
 * all of these, and several methods lock both this helper and the host.
 */
package com.alvaza.utils.internal;

import android.content.Context;
import android.util.Log;

import com.alvaza.BaseVirtual;
import com.alvaza.annotation.Option;
import com.alvaza.doodle.Doodle;
import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.LabelObject;
import com.alvaza.internal.editor.modal.M;
import com.alvaza.internal.editor.modal.ParticleEffect;
import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.DewatermarkObject;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.EffectMultiple;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Particle;
import com.alvaza.models.Pip;
import com.alvaza.models.Scene;
import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionLiteObject;
import com.alvaza.models.caption.CaptionObject;
import com.alvaza.models.caption.CaptionSeo;
import com.alvaza.utils.internal.editor.AbstractEditorController;
import com.alvaza.utils.internal.editor.AbstractSceneBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ApiParamHelper;

public class PipBuildHelper {
    /**
     * Editor controller that supplies the scene binder, background videos, media registry and
     * virtual anchors; it is also used as a lock by applyMediaObject, applyDewatermark and
     * updatePip.
     */
    private final AbstractEditorController host;
    /**
     * Refreshed from host.getMediaRegistry() on every buildPips call and handed to pipUpdater and
     * to the media group builder.
     */
    private com.alvaza.models.internal.MusicParams mainTimeline;
    /**
     * Ordered overlay items. Index lookups and getFirstVisual/getLastVisual read this order.
     * addPip rejects duplicates, but insertPip with an index does not check for them.
     */
    private List<Pip> pips;
    /**
     * Stays null until buildPips runs. insertPip reads it for caption conversion, dewatermark
     * binding and doodle preview size.
     */
    private BaseVirtual.Size viewSize;
    private CaptionSeoListener playbackTime;
    /**
     * Does the actual attaching and detaching of visuals in the host chain. It is built on the
     * same host and configured by each buildPips call.
     */
    private com.alvaza.utils.internal.effect.EffectBinder pipUpdater;

    public PipBuildHelper(AbstractEditorController host) {
        this.host = host;
        pips = new ArrayList<>();
        pipUpdater = new com.alvaza.utils.internal.effect.EffectBinder(host);
    }

    /**
     * Only the upper bound is checked: an index at or past the size returns null, while a negative
     * index reaches pips.get and throws IndexOutOfBoundsException.
     */
    public VisualM getVisualAt(int index) {
        return index >= pips.size() ? null : getPipVisual(pips.get(index));
    }

    public List<Pip> getPips() {
        return pips;
    }

    public VisualM getPipVisual(Pip pip) {
        return pip != null ? pip.getInsertAtImp() : null;
    }

    /**
     * Reads the first item's anchor visual directly, with no per-type handling, and returns null
     * for an empty list.
     */
    public VisualM getFirstVisual() {
        if (pips.size() == 0) return null;
        Pip head = pips.get(0);
        return head.getInsertAtImp();
    }

    private synchronized void applyMediaObject(MediaObject object, VisualM insertAt, boolean after, @Option int option, boolean onlyAfter) {
        synchronized (host) {
            AbstractSceneBinder binder = host.createBinder();
            if (binder == null) {
                return;
            }
            pipUpdater.applyMedia(object, insertAt, after, option, onlyAfter);
        }
    }


    /**
     * Finds the visual that ends the last item, so callers can anchor new content after it. Media,
     * dewatermark, doodle and effect items are resolved directly; all other items are resolved
     * from the shape of their bind object.
     */
    public VisualM getLastVisual() {
        if (pips.size() == 0) return null;
        VisualM last = null;
        Pip object = (Pip) ApiParamHelper.elementAt(pips, -1);
        if (object instanceof MediaObject) {
            MediaObject mediaObject = (MediaObject) object;
            // A media object is asked for the tail visual of its internal object rather than its
            // anchor from getInsertAtImp.
            last = mediaObject.getInternalObj().getTailVisual();
        } else if (object instanceof DewatermarkObject) {
            last = object.getInsertAtImp();
        } else if(object instanceof Doodle){
            last = object.getInsertAtImp();
        } else if (object instanceof EffectInfo) {
            last = object.getInsertAtImp();
        } else if (object instanceof EffectMultiple) {
            last = object.getInsertAtImp();
        }
        else {
            // Caption and other items: a List bind object yields its final entry, a HashMap yields
            // the final entry of its last non-empty list, and a CaptionSeo yields its after-insert
            // visual. Any other bind object leaves the result null.
            Object bindObject = object.getBindObject();
            if (bindObject instanceof List) {
                List list = (List) bindObject;
                if (list.size() > 0)
                    last = (VisualM) ApiParamHelper.elementAt(list, -1);
            } else if (bindObject instanceof HashMap) {
                HashMap<String, List<SEO>> map = (HashMap<String, List<SEO>>) bindObject;
                Iterator<Map.Entry<String, List<SEO>>> iter = map.entrySet().iterator();
                List<SEO> list = null;
                // Keeps the last non-empty list in HashMap iteration order, which the map does not
                // define. For example, with {a:[s1], b:[]} the result comes from [s1]; if every
                // list is empty, the result stays null.
                while (iter.hasNext()) {
                    Map.Entry<String, List<SEO>> entry = iter.next();
                    List<SEO> temp = entry.getValue();
                    if (temp.size() > 0)
                        list = temp;
                }
                if (list != null && list.size() > 0)
                    last = (VisualM) ApiParamHelper.elementAt(list, -1);
            } else if (bindObject instanceof CaptionSeo) {
                CaptionSeo captionSeo = (CaptionSeo) bindObject;
                last = captionSeo.getAfterInsertAt();
            }
        }

        return last;
    }

    /**
     * Stores the view size and playback listener, configures pipUpdater, releases and resets every
     * media item's internals, and then rebuilds each item's visuals by type. The list itself is
     * kept.
     */
    public void buildPips(Context context, BaseVirtual.Size viewSize,
                          boolean onlyOneImage, CaptionSeoListener playbackTime, boolean buildCaption) {
        this.viewSize = viewSize;
        this.playbackTime = playbackTime;
        List<VideoObject> backgrounds = this.host.getVideoObjects();
        mainTimeline = host.getMediaRegistry();
        pipUpdater.setup(playbackTime, viewSize, mainTimeline);
        // Passing false keeps the list and only releases and resets media internals, so the loop
        // below rebuilds media groups from a reset state.
        releasePips(false);
        for (Pip pip : pips) {
            if (pip instanceof MediaObject) {
                // Media groups are built against the host's background video objects and the
                // registry fetched above.
                com.alvaza.utils.internal.effect.MediaGroupBuilder.buildGroup((MediaObject) pip, backgrounds, this.viewSize, mainTimeline);
            } else if (pip instanceof CaptionLiteObject || pip instanceof CaptionObject || pip instanceof CaptionExtObject) {
                // All three caption kinds are converted through the shared CaptionBase type.
                // buildCaption is passed through, and the final flag is true here, whereas
                // insertPip passes false.
                com.alvaza.utils.internal.caption.CaptionSeoConverter.applySubtitleObject((com.alvaza.models.internal.CaptionBase) pip, this.viewSize, playbackTime, buildCaption, true);
            } else if (pip instanceof DewatermarkObject) {
                com.alvaza.utils.internal.effect.DewatermarkBinder.bindDewatermark((DewatermarkObject) pip, viewSize);
            } else if (pip instanceof Doodle) {
                // nothing to build for doodles here
            } else if (pip instanceof EffectInfo) {
                // Particle items, and any type not listed, fall through this loop with nothing
                // built.
                EffectUtils.applyEffectInfo((EffectInfo) pip);
            } else if (pip instanceof EffectMultiple) {
                EffectMultiple multiple = (EffectMultiple) pip;
                EffectUtils.applyMultiple(multiple);
            }
        }
    }

    /**
     * Returns -1 when the item is not in the list, as List.indexOf uses equals().
     */
    public int indexOfPip(Pip pip) {
        return pips.indexOf(pip);
    }

    /**
     * Uses equals() to reject a duplicate, returning false and leaving the list unchanged.
     * Otherwise it returns the result of add.
     */
    public synchronized boolean addPip(Pip pip) {
        if (!pips.contains(pip)) {
            return pips.add(pip);
        }
        return false;
    }

    /**
     * A caption tied to a scene is bound into that scene's group; a caption without a scene goes
     * to the host's main binder.
     */
    private com.alvaza.utils.internal.caption.VisualSink resolveCaptionScene(CaptionExtObject captionObject) {
        Scene scene = captionObject.getApplyScene();
        return scene != null ? new com.alvaza.utils.internal.caption.GroupVisualTarget(scene.getExtScene().getMGroup()) : host.createBinder();
    }

    /**
     * A non-negative index inserts at that position with no duplicate check, and an index above
     * the size makes ArrayList.add throw. A negative index goes through addPip, which skips
     * duplicates, but the visuals below are still built and attached either way. Each type's
     * visuals are attached at insertAt on the side given by after, and onlyAfter is forwarded
     * unchanged.
     */
    public synchronized void insertPip(Pip pip, VisualM insertAt,
                                       int index, boolean after, @Option int option,boolean onlyAfter) {
        if (index >= 0) {
            pips.add(index, pip);
        } else
            addPip(pip);
        if (pip instanceof MediaObject) {
            // Media goes through applyMediaObject, which locks the host and does nothing when no
            // binder is available.
            applyMediaObject((MediaObject) pip, insertAt, after, option,onlyAfter);
        } else if (pip instanceof CaptionLiteObject) {
            CaptionLiteObject liteObject = (CaptionLiteObject) pip;
            // Only a List result is attached. The caption's bound audio objects are then added to
            // the binder, and the binder is refreshed even when there are no audio objects; both
            // steps are skipped when no binder exists.
            Object tag = com.alvaza.utils.internal.caption.CaptionSeoConverter.applySubtitleObject(liteObject, viewSize, playbackTime, false, false);
            if (tag instanceof List) {
                pipUpdater.applySeoListPair((List<SEO>) tag, insertAt, after,onlyAfter);
                List<AudioObject> audioObjects = liteObject.getBindInternalAudioList();
                AbstractSceneBinder binder = host.createBinder();
                if (audioObjects != null && binder != null) {
                    final int listSize = audioObjects.size();
                    for (int i = 0; i < listSize; i++) {
                        AudioObject audio = audioObjects.get(i);
                        binder.addAudio(audio);
                    }
                }
                if (binder != null)
                    binder.refresh();
            }
        } else if (pip instanceof CaptionExtObject) {
            CaptionExtObject extObject = (CaptionExtObject) pip;
            com.alvaza.utils.internal.caption.VisualSink binding = resolveCaptionScene(extObject);
            // With onlyAfter set, the caption's existing SEO objects are rebound into the sink;
            // otherwise the caption is converted again and each part is added at insertAt.
            if (onlyAfter) {
                com.alvaza.utils.internal.caption.CaptionSeoBuilder.rebindCaptionSeo(binding, extObject, viewSize, playbackTime);
            } else {
                extObject.getBindInternalObject();
                Object tag = com.alvaza.utils.internal.caption.CaptionSeoConverter.applySubtitleObject((com.alvaza.models.internal.CaptionBase) pip, viewSize, playbackTime, false, false);
                applyCaptionSeo(binding, (CaptionSeo) tag, insertAt, after,onlyAfter);
            }
            // The sink is refreshed after both branches so the new or rebound caption shows up.
            binding.refresh();
        } else if (pip instanceof DewatermarkObject) {
            DewatermarkObject wateTempOb = (DewatermarkObject) pip;
            applyDewatermark(wateTempOb, insertAt, after,onlyAfter);
        } else if (pip instanceof EffectInfo) {
            EffectInfo info = (EffectInfo) pip;
            // The effect is applied before its bind object is read. Only an EffectResource that
            // wraps AnimationEffects gets attached; any other binding attaches nothing.
            EffectUtils.applyEffectInfo(info);
            Object bindObject = info.getBindObject();
            if (bindObject instanceof com.alvaza.models.internal.EffectResource) {
                Object acInternal = ((com.alvaza.models.internal.EffectResource) bindObject).getBindObject();
                if (acInternal instanceof AnimationEffects) {
                    pipUpdater.applySeoPair((AnimationEffects) acInternal, insertAt, after,onlyAfter);
                }
            }
        } else if (pip instanceof EffectMultiple) {
            EffectMultiple multiple = (EffectMultiple) pip;
            EffectUtils.applyMultiple(multiple);
            Object bindObject = multiple.getBindObject();
            if (bindObject instanceof List) {
                List<com.alvaza.models.internal.EffectResource> list = (List<com.alvaza.models.internal.EffectResource>) bindObject;
                // Every AnimationEffects resource is attached at the same insertAt and side;
                // resources bound to anything else are skipped.
                for (int i = 0, size = list.size(); i < size; i++) {
                    com.alvaza.models.internal.EffectResource resource = list.get(i);
                    Object acInternal = resource.getBindObject();
                    if (acInternal instanceof AnimationEffects) {
                        pipUpdater.applySeoPair((AnimationEffects) acInternal, insertAt, after,onlyAfter);

                    }
                }
            }
        } else if (pip instanceof Particle) {
            Particle particle = (Particle) pip;
            ParticleEffect effect = particle.getEffect();
            pipUpdater.applySeoPair(effect, insertAt, after,onlyAfter);
        } else if (pip instanceof Doodle) {
            Doodle dd = (Doodle) pip;
            // The doodle gets the preview size before it is attached, and its config and view are
            // refreshed only afterwards.
            dd.setPreviewSize(viewSize.width, viewSize.height);
            pipUpdater.applySeoPair(((Doodle) pip).getDoodleObject(), insertAt, after,onlyAfter);
            dd.refreshConfig(false);
            dd.refresh(false, true);
        }
    }

    /**
     * Adds the mask captions, then the caption list, then the labels, all at the same anchor and
     * side. A null list is skipped.
     */
    private void applyCaptionSeo(com.alvaza.utils.internal.caption.VisualSink binding, CaptionSeo captionSeo, VisualM insertAt, boolean after,boolean onlyAfter) {
        if (captionSeo.getMaskCaption() != null) {
            for (SEO seo : captionSeo.getMaskCaption()) {
                binding.addVisual(seo, insertAt, after,onlyAfter);
            }
        }
        if (captionSeo.getCaptionList() != null) {
            for (SEO seo : captionSeo.getCaptionList()) {
                binding.addVisual(seo, insertAt, after,onlyAfter);
            }
        }
        if (captionSeo.getLabelObjectList() != null) {
            for (SEO seo : captionSeo.getLabelObjectList()) {
                binding.addVisual(seo, insertAt, after,onlyAfter);
            }
        }
    }

    /**
     * Locks this helper and the host. With no binder it returns before binding the dewatermark at
     * all.
     */
    private synchronized void applyDewatermark(DewatermarkObject wateTempOb, VisualM insertAt, boolean after,boolean onlyAfter) {
        synchronized (host) {
            AbstractSceneBinder binder = host.createBinder();
            if (binder == null) {
                return;
            }
            com.alvaza.utils.internal.effect.DewatermarkBinder.bindDewatermark(wateTempOb, viewSize);
            Object bindObject = wateTempOb.getBindObject();
            if (bindObject instanceof com.alvaza.models.internal.ExtMosaic) {
                final M effect = ((com.alvaza.models.internal.ExtMosaic) bindObject).getSeo();
                // A mosaic is attached only when its start time is before its end time. For
                // example, start 2000 and end 2000 attach nothing, while start 0 and end 2000
                // attach the blend visual.
                if (effect.getStartTime() < effect.getEndTime())
                    pipUpdater.applySeoPair(((com.alvaza.models.internal.ExtMosaic) bindObject).getBlendVisual(), insertAt, after,onlyAfter);
            } else if (bindObject instanceof AnimationEffects) {
                pipUpdater.applySeoPair((AnimationEffects) bindObject, insertAt, after,onlyAfter);
            }
        }
    }

    /**
     * Re-anchors an existing media group instead of rebuilding it. It returns false only when the
     * internal object has no root visual.
     */
    private boolean updateMediaObject(MediaObject object, VisualM insertAt,
                                      boolean after, boolean onlyAfter) {
        VisualM root = object.getInternalObj().getRoot();
        if (root == null) {
            Log.e("PIPBuildHelper", "updateMediaObject: root is null ");
            return false;
        }
        List list = object.getInternalObj().getAnimations();
        if (list != null) {
            // The animations are copied into a new list before reset(), so the ones attached again
            // below are those held before the reset, whatever reset does to the original list.
            list = new ArrayList<>(list);
        }
        object.getInternalObj().reset();
        Log.e("PIPBuildHelper", "updateMediaObject:\n" + after + " " + onlyAfter + " insertAt: " + insertAt + " >" + root);
        if (insertAt == null) {
            // With no anchor, the root is placed after the host virtual's getInsertAtAfter(4)
            // visual, with after forced to true.
            root.setInsertAt(host.getVirtual().getInsertAtAfter(4), true, onlyAfter);
        } else
            root.setInsertAt(insertAt, after, onlyAfter);
        if (list != null)
            com.alvaza.utils.internal.effect.MediaBinder.attachAnimations(host, list, object, after, onlyAfter);
        return true;
    }

    /**
     * Moves the visuals already bound to an item, under the host lock, without rebuilding them. It
     * returns false when there is no binder, the item has no bound visuals, an effect list is
     * empty, or the type is unknown; otherwise it returns true. pairAfter is forwarded as the
     * third argument of setInsertAt.
     */
    public boolean updatePip(Pip pip, VisualM insertAt,
                             boolean after, boolean pairAfter) {
        synchronized (host) {
            AbstractSceneBinder binder = host.createBinder();
            if (binder == null) {
                return false;
            }
            if (pip instanceof MediaObject) {
                return updateMediaObject((MediaObject) pip, insertAt, after,pairAfter);
            } else if (pip instanceof CaptionLiteObject) {
                CaptionLiteObject liteObject = (CaptionLiteObject) pip;
                List<SEO> mCaptions = liteObject.getBindInternalObject();
                if (mCaptions == null) {
                    return false;
                }
                // With no anchor, the visuals are chained: the first goes after the default anchor
                // and each later one after the previous. For example, [s1,s2,s3] gives A→s1→s2→s3,
                // which keeps list order. With an anchor, every visual is put at that same anchor
                // and side.
                if (insertAt == null) {
                    VisualM insert = host.getVirtual().getInsertAtAfter(4);
                    for (SEO seo : mCaptions) {
                        seo.setInsertAt(insert, true,pairAfter);
                        insert = seo;
                    }
                } else
                    for (SEO seo : mCaptions) {
                        seo.setInsertAt(insertAt, after,pairAfter);
                    }
            } else if (pip instanceof CaptionExtObject) {
                CaptionExtObject extObject = (CaptionExtObject) pip;
                CaptionSeo mCaptionSeo = extObject.getBindInternalObject();
                if (mCaptionSeo == null) {
                    return false;
                }

                List<SEO> masCaption = mCaptionSeo.getMaskCaption();
                List<SEO> caption = mCaptionSeo.getCaptionList();
                List<LabelObject> labelList = mCaptionSeo.getLabelObjectList();
                if (insertAt == null) {
                    // The chain runs on from the mask captions through the captions into the
                    // labels, so the first label follows the last caption.
                    VisualM insert = host.getVirtual().getInsertAtAfter(4);
                    if (masCaption != null)
                        for (SEO seo : masCaption) {
                            seo.setInsertAt(insert, true,pairAfter);
                            insert = seo;
                        }
                    if (caption != null)
                        for (SEO seo : caption) {
                            seo.setInsertAt(insert, true,pairAfter);
                            insert = seo;
                        }
                    if (labelList != null)
                        for (LabelObject seo : labelList) {
                            seo.setInsertAt(insert, true,pairAfter);
                            insert = seo;
                        }
                } else {
                    if (masCaption != null)
                        for (SEO seo : masCaption) {
                            seo.setInsertAt(insertAt, after,pairAfter);
                        }
                    if (caption != null)
                        for (SEO seo : caption) {
                            seo.setInsertAt(insertAt, after,pairAfter);
                        }
                    if (labelList != null)
                        for (LabelObject seo : labelList) {
                            seo.setInsertAt(insertAt, after,pairAfter);
                        }
                }
            } else if (pip instanceof CaptionObject) {
                CaptionObject captionObject = (CaptionObject) pip;
                HashMap<String, List<SEO>> map = captionObject.getBindInternalObject();
                if (map == null)
                    return false;
                Iterator<Map.Entry<String, List<SEO>>> iter =
                        map.entrySet().iterator();
                if (insertAt == null) {
                    // Chained in HashMap iteration order; null and empty lists are skipped without
                    // breaking the chain.
                    VisualM insert = host.getVirtual().getInsertAtAfter(4);
                    while (iter.hasNext()) {
                        Map.Entry<String, List<SEO>> entry = iter.next();
                        List<SEO> value = entry.getValue();
                        if (value != null && value.size() > 0) {
                            for (SEO seo : value) {
                                seo.setInsertAt(insert, true,pairAfter);
                                insert = seo;
                            }
                        }
                    }
                } else
                    while (iter.hasNext()) {
                        Map.Entry<String, List<SEO>> entry = iter.next();
                        List<SEO> value = entry.getValue();
                        if (value != null && value.size() > 0) {
                            for (SEO seo : value) {
                                seo.setInsertAt(insertAt, after,pairAfter);
                            }
                        }
                    }
            } else if (pip instanceof DewatermarkObject) {
                DewatermarkObject temp = (DewatermarkObject) pip;
                Object ac = temp.getBindObject();
                if (ac instanceof AnimationEffects) {
                    AnimationEffects visualM = (AnimationEffects) ac;
                    if (insertAt != null) {
                        visualM.setInsertAt(insertAt, after,pairAfter);
                    } else {
                        visualM.setInsertAt(host.getVirtual().getInsertAtAfter(4), true,pairAfter);
                    }
                } else if (ac instanceof com.alvaza.models.internal.ExtMosaic) {
                    // The mosaic blend visual first goes through applySeo with false, the same
                    // call deletePip uses to take a visual out, and is then attached again at
                    // insertAt. A null insertAt is passed on unchanged here.
                    pipUpdater.applySeo(((com.alvaza.models.internal.ExtMosaic) ac).getBlendVisual(), false);
                    pipUpdater.applySeoPair(((com.alvaza.models.internal.ExtMosaic) ac).getBlendVisual(),
                            insertAt, after,pairAfter);
                }

            } else if (pip instanceof Doodle) {
                Doodle doodle = (Doodle) pip;
                VisualM seo = doodle.getInsertAtImp();
                if (seo != null) {
                    if (insertAt != null) {
                        seo.setInsertAt(insertAt, after,pairAfter);
                    } else {
                        seo.setInsertAt(host.getVirtual().getInsertAtAfter(4), true,pairAfter);
                    }
                }
            } else if (pip instanceof EffectInfo) {
                EffectInfo info = (EffectInfo) pip;
                VisualM visualM = info.getInsertAtImp();
                if (visualM != null) {
                    if (insertAt != null) {
                        visualM.setInsertAt(insertAt, after,pairAfter);
                    } else {
                        visualM.setInsertAt(host.getVirtual().getInsertAtAfter(4), true,pairAfter);
                    }
                }
            } else if (pip instanceof EffectMultiple) {
                EffectMultiple multiple = (EffectMultiple) pip;
                Object obj = multiple.getBindObject();
                // The bind object must be the list of EffectResource. A null or empty list returns
                // false.
                if (obj == null)
                    return false;
                List<com.alvaza.models.internal.EffectResource> list = (List<com.alvaza.models.internal.EffectResource>) obj;
                final int size = list.size();
                if (size == 0)
                    return false;
                VisualM temp;
                if (insertAt == null) {
                    VisualM insert = host.getVirtual().getInsertAtAfter(4);
                    for (int i = 0; i < size; i++) {
                        com.alvaza.models.internal.EffectResource effectResource = list.get(i);
                        temp = effectResource.getInsertAtImp();
                        // Resources with no anchor visual are skipped, and the chain continues
                        // from the last one that was placed.
                        if (temp != null) {
                            temp.setInsertAt(insert, true,pairAfter);
                            insert = temp;
                        }
                    }
                } else {
                    for (int i = 0; i < size; i++) {
                        com.alvaza.models.internal.EffectResource effectResource = list.get(i);
                        temp = effectResource.getInsertAtImp();
                        if (temp != null) {
                            temp.setInsertAt(insertAt, after,pairAfter);
                        }
                    }
                }

            } else if (pip instanceof Particle) {
                VisualM visualM = pip.getInsertAtImp();
                if (visualM != null) {
                    if (insertAt != null) {
                        visualM.setInsertAt(insertAt, after,pairAfter);
                    } else {
                        visualM.setInsertAt(host.getVirtual().getInsertAtAfter(4), true,pairAfter);
                    }
                }
            } else {
                // Any type not handled above, including a plain Pip, is reported as not updated.
                return false;
            }
            return true;
        }
    }


    /**
     * Removes the item from the list, takes its visuals out of the chain and releases what it was
     * bound to. Media removal goes through removeMediaObject, which leaves the item listed when no
     * binder exists. An unknown type is only logged and stays in the list.
     */
    public synchronized void deletePip(Pip pip, boolean onlyAfter) {
        if (pip instanceof MediaObject) {
            deleteMediaObject((MediaObject) pip, onlyAfter);
        } else if (pip instanceof CaptionLiteObject) {
            pips.remove(pip);
            List<SEO> captionList = ((CaptionLiteObject) pip).getBindInternalObject();

            if (captionList != null) {
                // The SEO list is detached and then cleared, so the caption keeps no visuals that
                // have already been removed.
                pipUpdater.applySeoList(captionList, onlyAfter);
                captionList.clear();
            }
        } else if (pip instanceof CaptionExtObject) {
            pips.remove(pip);
            CaptionSeo captionSeo = ((CaptionExtObject) pip).getBindInternalObject();
            if (captionSeo != null) {
                // The binder comes from pipUpdater's host. The CaptionSeo is recycled even when no
                // binder was available to remove its visuals.
                AbstractSceneBinder virtualView = pipUpdater.getHost().createBinder();
                if (virtualView != null) {
                    com.alvaza.utils.internal.caption.CaptionSeoDispatcher.dispatchRemove(virtualView, captionSeo, onlyAfter);
                } else {
                    Log.e("PIPBuildHelper", "deletePip: virtualView is null");
                }
                captionSeo.recycle();
            }
        } else if (pip instanceof CaptionObject) {
            pips.remove(pip);
            CaptionObject captionObject = (CaptionObject) pip;
            HashMap<String, List<SEO>> map = captionObject.getBindInternalObject();
            if (map != null) {
                Iterator<Map.Entry<String, List<SEO>>> iterator = map.entrySet().iterator();
                Map.Entry<String, List<SEO>> entry;
                List<SEO> captionList;
                while (iterator.hasNext()) {
                    entry = iterator.next();
                    captionList = entry.getValue();
                    // Every list in the map is detached, and the map is then cleared.
                    pipUpdater.applySeoList(captionList,onlyAfter);
                }
                map.clear();
            }
        } else if (pip instanceof DewatermarkObject) {
            pips.remove(pip);
            // The anchor is detached first. The bound object is then released or recycled
            // according to its type, and the binding is set to null.
            if (pip.getInsertAtImp() != null) {
                pipUpdater.applySeo(pip.getInsertAtImp(), onlyAfter);
            }
            DewatermarkObject wateTempOb = (DewatermarkObject) pip;
            Object bindObject = wateTempOb.getBindObject();
            if (bindObject instanceof com.alvaza.models.internal.ExtMosaic) {
                ((com.alvaza.models.internal.ExtMosaic) bindObject).release();
            } else if (bindObject instanceof AnimationEffects) {
                ((AnimationEffects) bindObject).recycle();
            }
            wateTempOb.bindInternalObject(null);
        } else if (pip instanceof Doodle) {
            pips.remove(pip);
            VisualM seo = pip.getInsertAtImp();
            // The doodle is detached and recycled only when it has an anchor visual.
            if (seo != null) {
                pipUpdater.applySeo(seo, onlyAfter);
                ((Doodle) pip).recycle();
            }

        } else if (pip instanceof EffectInfo) {
            pips.remove(pip);
            VisualM visualM = pip.getInsertAtImp();
            if (visualM != null) {
                pipUpdater.applySeo(visualM, onlyAfter);
                // The visual is recycled after it is detached. The binding is cleared whether or
                // not a visual existed.
                visualM.recycle();
            }
            ((EffectInfo) pip).bindInternalObject(null);
        } else if (pip instanceof EffectMultiple) {
            pips.remove(pip);
            EffectMultiple effectMultiple = (EffectMultiple) pip;
            Object obj = pip.getBindObject();
            AnimationEffects temp;
            if (obj instanceof List) {
                List<com.alvaza.models.internal.EffectResource> list = (List<com.alvaza.models.internal.EffectResource>) obj;
                final int size = list.size();
                // Each resource is unbound even when its bind object is not an AnimationEffects,
                // and the whole binding is cleared after the loop.
                for (int i = 0; i < size; i++) {
                    com.alvaza.models.internal.EffectResource effectResource = list.get(i);
                    Object object = effectResource.getBindObject();
                    if (object instanceof AnimationEffects) {
                        temp = (AnimationEffects) object;
                        pipUpdater.applySeo(temp, onlyAfter);
                        temp.recycle();
                    }
                    effectResource.setBindObject(null);
                }
            }
            effectMultiple.bindInternalObject(null);
        } else if (pip instanceof Particle) {
            pips.remove(pip);
            VisualM seo = pip.getInsertAtImp();
            if (seo != null) {
                pipUpdater.applySeo(seo, onlyAfter);
                ((Particle) pip).recycle();
            }
        } else {
            Log.e("PIPBuildHelper", "deletePip: " + pip);
        }
    }

    private synchronized void deleteMediaObject(MediaObject object, boolean onlyAfter) {
        // Passes delAll as true, so the media item also leaves the list once it is detached.
        removeMediaObject(object, true, onlyAfter);
    }

    private synchronized void removeMediaObject(MediaObject object, boolean delAll,
                                                boolean onlyAfter) {
        // Without a binder it returns early, and the object is neither detached nor removed from
        // pips.
        AbstractSceneBinder binder = host.createBinder();
        if (binder == null) {
            return;
        }
        com.alvaza.utils.internal.effect.MediaBinder.detachFromGroup(host, object, onlyAfter);
        if (delAll)
            pips.remove(object);
    }

    /**
     * Releases every media item's internals. When due is true the list is emptied, so the reset
     * that follows has nothing left to touch.
     */
    private void releasePips(boolean due) {
        for (Pip pip : pips) {
            if (pip instanceof MediaObject) {
                ((MediaObject) pip).getInternalObj().release();
            }
        }
        if (due)
            pips.clear();

        refreshMediaObjects();
    }

    /**
     * Resets the internal object of every media item still in the list; other types are left
     * alone.
     */
    public void refreshMediaObjects() {
        for (Pip pip : pips) {
            if (pip instanceof MediaObject) {
                MediaObject object = (MediaObject) pip;
                object.getInternalObj().reset();
            }
        }
    }

    /**
     * The update methods below delegate straight to pipUpdater. Unlike insertPip and deletePip,
     * they do not change the pips list.
     */
    public void updateCaptionExt(com.alvaza.utils.internal.caption.VisualSink binding, CaptionExtObject rawObject,
                                 VisualM insertAt, boolean after) {
        pipUpdater.applyCaption(binding, rawObject, insertAt, after);
    }


    public void updateCaptionLite(CaptionLiteObject liteObject, VisualM insertAt, boolean mOnlyAfter) {
        pipUpdater.applyCaptionLite(liteObject, insertAt, mOnlyAfter);
    }

    public void updateEffectInfo(EffectInfo ef, VisualM insertAt, boolean onlyAfter) {
        pipUpdater.applyEffect(ef, insertAt, onlyAfter);
    }

    public void updateEffectMultiple(EffectMultiple effectMultiple, VisualM insertAt, boolean mOnlyAfter) {
        pipUpdater.applyEffectMultiple(effectMultiple, insertAt, mOnlyAfter);
    }

    public void updateParticle(Particle particle, VisualM insertAt, boolean onlyAfter) {
        pipUpdater.applyParticle(particle, insertAt, onlyAfter);
    }

    public void updateDoodle(Doodle doodle, VisualM insertAt, boolean mOnlyAfter) {
        pipUpdater.applyDoodle(doodle, insertAt, mOnlyAfter);
    }


    /**
     * Unlike applyMediaObject, this takes no lock and does not check for a binder before
     * delegating.
     */
    public void updateMedia(MediaObject mediaObject, VisualM insertAt, boolean after, @Option int option, boolean onlyAfter) {
        pipUpdater.applyMedia(mediaObject, insertAt, after, option, onlyAfter);
    }

    /**
     * Releases all media internals and empties the list.
     */
    public void clear() {
        releasePips(true);
    }

}
