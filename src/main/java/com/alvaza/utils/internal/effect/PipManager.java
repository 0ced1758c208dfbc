/*
 * Keeps picture-in-picture items in order in PipBuildHelper's list and inserts their visuals
 * again. setView must be called first: with no view, updates only log, adds and moves return
 * false, and refreshes do nothing. An update deletes the item and inserts it again at the same
 * position, anchored at the next visual or at the editor's insert point for code 4. A move takes
 * the item out of the list, anchors its visual again, then puts it back at the anchor item's
 * index.
 */
package com.alvaza.utils.internal.effect;

import com.alvaza.BaseVirtual;
import com.alvaza.BaseVirtualView;
import com.alvaza.base.lib.utils.LogUtil;
import com.alvaza.doodle.Doodle;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.EffectMultiple;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Particle;
import com.alvaza.models.Pip;
import com.alvaza.models.caption.CaptionLiteObject;
import com.alvaza.utils.Log;
import com.alvaza.utils.internal.PipBuildHelper;

public class PipManager {
    private PipBuildHelper pipList;
    private BaseVirtual virtualEditor;
    private BaseVirtualView<?> view;

    public PipManager(PipBuildHelper host, BaseVirtual virtualEditor) {
        this.pipList = host;
        this.virtualEditor = virtualEditor;
    }

    public void setView(BaseVirtualView view) {
        this.view = view;
    }

    public void updatePip(Pip pip) {
        updatePip(pip, true);
    }

    public void removePip(Pip pip) {
        pipList.deletePip(pip, false);
    }

    public void updatePip(Pip pip, boolean list) {
        // Disabled pip mode, a null pip or no view only logs an error; nothing throws.
        if (!virtualEditor.isEnablePipMode() || null == pip || null == view) {
            Log.e("PipBuilder", "updatePip: " + virtualEditor.isEnablePipMode() + " pip:" + pip + " view:" + view);
        } else {
            // The position is read before deletePip so the item can go back where it was. For
            // example, index 2 anchors at getVisualAt(3), or at getInsertAt(4) if that returns
            // null.
            int index = -1;
            if (pip instanceof EffectInfo || pip instanceof EffectMultiple || pip instanceof Particle
                    || pip instanceof Doodle || pip instanceof MediaObject || pip instanceof CaptionLiteObject) {
                if (virtualEditor.isEnablePipMode()) {
                    index = pipList.indexOfPip(pip);
                }
                pipList.deletePip(pip, false);
                if (index >= 0) {
                    VisualM obj = pipList.getVisualAt(index + 1);
                    if (null == obj) {
                        obj = virtualEditor.getInsertAt(4);
                    }

                    // The first matching type wins, so the order of these checks decides which
                    // update runs for an object matching more than one type.
                    if (pip instanceof MediaObject) {
                        MediaObject object = (MediaObject) pip;
                        pipList.updateMedia(object, obj,
                                false, 0
                                , list);
                    } else if (pip instanceof EffectMultiple) {
                        pipList.updateEffectMultiple((EffectMultiple) pip, obj,
                                list);
                    } else if (pip instanceof EffectInfo) {
                        pipList.updateEffectInfo((EffectInfo) pip, obj,
                                list);
                    } else if (pip instanceof Particle) {
                        pipList.updateParticle((Particle) pip, obj,
                                list);
                    } else if (pip instanceof Doodle) {
                        pipList.updateDoodle((Doodle) pip, obj,
                                list);
                    } else if (pip instanceof CaptionLiteObject) {
                        pipList.updateCaptionLite((CaptionLiteObject) pip, obj, list);
                    }
                } else
                    pipList.insertPip(pip, null, -1, false, 0, list);
            } else
                Log.w("PipBuilder", "updatePip:  Not supported ");
        }
    }

    /**
     * Returns false for a null pip, no view, or an item already in the list; otherwise it returns
     * true whatever insertPip does. The anchor is after's own visual, or else getInsertAt(4).
     */
    public boolean addPip(Pip pip, Pip after, boolean list) {
        if (null == pip || null == view) {
            return false;
        } else {
            if (pipList.getPips().contains(pip)) {
                Log.w("PipBuilder", "addPip: repeat " + pip);
                return false;
            }
            int index = -1;
            VisualM obj = null;
            if (null != after) {
                index = pipList.indexOfPip(after);
                obj = after.getInsertAtImp();
            }
            if (null == obj) {
                obj = virtualEditor.getInsertAt(4);
            }
            pipList.insertPip(pip, obj, index, false, 0, list);
        }
        return true;
    }


    /**
     * 刷新画中画
     */
    public void refreshPip(Pip pip, boolean list) {
        if (pip == null || view == null)
            return;
        // Passes the item's current visual as its anchor.
        pipList.updatePip(pip, pip.getInsertAtImp(), false, list);
    }

    public synchronized boolean movePip(Pip pip, Pip after, boolean list) {
        if (pip == null || view == null || pip == after)
            return false;
        else {
            int index = pipList.indexOfPip(pip);
            // An item not yet listed is added instead, always with list refresh true.
            if (index < 0) {
                LogUtil.i("PipBuilder", "updatePIPInsertAt: " + index + " " + pip);
                return addPip(pip, after, true);
            }
            // Removing first means after's index is read from the shortened list. For example,
            // moving P with after B in [A, P, B] gives [A, B] and index 1, then [A, P, B], so P
            // lands just ahead of after.
            pipList.getPips().remove(pip);
            VisualM obj;
            if (null != after) {
                index = pipList.indexOfPip(after);
                obj = pipList.getPipVisual(after);
            } else {
                index = -1;
                obj = virtualEditor.getInsertAt(4);
            }
            // The list is restored whatever updatePip returns; with no after, the item goes to the
            // end.
            boolean result = pipList.updatePip(pip, obj, false, list);
            if (index >= 0) {
                pipList.getPips().add(index, pip);
            } else
                pipList.getPips().add(pip);
            return result;
        }
    }
}
