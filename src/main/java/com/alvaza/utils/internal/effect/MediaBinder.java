/*
 * Attaches a media object's group, doodle and animations to the controller's binder, and detaches
 * them again. attachToGroup builds the MGroup and adds it to the binder only when the media has no
 * scene; otherwise the group is just refreshed. detachFromGroup removes the group, or in a scene
 * only the media's visual, clears the group links and the doodle insert visual, and always clears
 * the internal binding. attachWithEffects runs the group, doodle, animation and mask caption steps
 * in that order.
 */
package com.alvaza.utils.internal.effect;

import com.alvaza.doodle.Doodle;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.MaskObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.internal.MusicParams;
import com.alvaza.utils.internal.editor.AbstractEditorController;

import java.util.List;

/**
 * 与图层绑定，属性恢复
 */
public class MediaBinder {


    public static void attachToGroup(MediaObject obj, AbstractEditorController sbm,
                                     EnhanceVideoEditor.EditorCanvas _size, MusicParams musicParams,
                                     VisualM insertAt, boolean anchorAbove, boolean autoRefresh) {
        // The group is built before the scene check, from the controller's video objects, the
        // canvas and the music params.
        MGroup group = MediaGroupBuilder.buildGroup(obj, sbm.getVideoObjects(), _size, musicParams);
        // Media without a scene gets its group added at insertAt; media in a scene only has its
        // group refreshed, and only when autoRefresh is set.
        if (obj.getInternalObj().getScene() == null) {//media not in scene
            sbm.createBinder().addVisual(group, insertAt, anchorAbove, autoRefresh);
        } else if (autoRefresh) {//in scene
            group.refresh(true);
        }
    }


    public static void detachFromGroup(AbstractEditorController sbm, MediaObject obj, boolean autoRefresh) {
        // With no binder, only the internal binding below is cleared.
        if (sbm.createBinder() != null) {
            Scene scene = obj.getInternalObj().getScene();
            if (scene == null) {
                MGroup group = obj.getInternalObj().getGroup();
                if (group != null) {
                    // The group is removed from the binder before its links are cleared and it is
                    // released.
                    sbm.createBinder().removeVisual(group, autoRefresh);
                    obj.getInternalObj().setGroup((MGroup) null);
                    obj.setChildGroup(null);
                    obj.cleanBindImageObjectInternal();
                    group.release();
                }
            } else {
                MGroup group = scene.getExtScene().getMGroup();
                if (group != null) {
                    // In a scene, the scene's group is kept and refreshed; only this media's
                    // visual is removed from it.
                    group.removeChild(obj.getInternalObj().getVisual());
                    obj.cleanBindImageObjectInternal();
                    obj.getInternalObj().setGroup((MGroup) null);
                    obj.setChildGroup(null);
                    group.refresh(autoRefresh);
                }
            }
            // Runs in both branches and removes the doodle's insert visual if it has one.
            refreshDoodleInsert(sbm, obj, autoRefresh);
        }
        // Cleared even when the controller has no binder.
        obj.getInternalObj().clearBinding();
    }

    public static void attachWithEffects(AbstractEditorController sbm, MediaObject mobj,
                                         EnhanceVideoEditor.EditorCanvas _size,
                                         MusicParams mParam, VisualM insertAt,
                                         boolean anchorAbove, boolean autoRefresh,
                                         List<AnimationEffects> animationEffects) {
        attachToGroup(mobj, sbm, _size, mParam, insertAt, anchorAbove, autoRefresh);
        //doodle
        Doodle doodle = mobj.getDoodle();
        if (doodle != null) {
            // The doodle is sized, reconfigured and refreshed before its object is added, whereas
            // attachDoodle adds it first; here refresh always gets true as its second argument.
            doodle.setPreviewSize(_size.width, _size.height);
            doodle.refreshConfig(false);
            doodle.refresh(true, true);
            sbm.createBinder().addVisual(doodle.getDoodleObject(), insertAt, anchorAbove, autoRefresh);
        }
        attachAnimations(sbm, animationEffects, mobj, anchorAbove, autoRefresh);
        //after anim.
        refreshMaskCaption(mobj);
    }

    public static void refreshMaskCaption(MediaObject mobj) {
        MaskObject maskCap = mobj.getMaskObject();
        // Does nothing unless the media has a mask object with a caption. The mask is refreshed
        // before its caption, and both caption refresh flags are false.
        if (maskCap != null && maskCap.getCaption() != null) {
            mobj.refreshMask();
            maskCap.getCaption().refresh(false, false);
        }
    }

    public static void refreshDoodleInsert(AbstractEditorController sbm,
                                           MediaObject obj, boolean autoRefresh) {
        final Doodle doodle = obj.getDoodle();
        // The insert visual is removed only when the doodle exists and has one.
        if (doodle != null && doodle.getInsertAtImp() != null) {
            sbm.createBinder().removeVisual(doodle.getInsertAtImp(), autoRefresh);
        }
    }

    public static void attachDoodle(AbstractEditorController sbm, MediaObject mediaObject,
                                    EnhanceVideoEditor.EditorCanvas _size,
                                    VisualM anchor, boolean above, boolean autoRefresh) {
        Doodle doodle = mediaObject.getDoodle();
        if (doodle != null) {
            doodle.setPreviewSize(_size.width, _size.height);
            // The doodle object is added before it is configured and refreshed, and the refresh
            // uses autoRefresh as its second argument.
            sbm.createBinder().addVisual(doodle.getDoodleObject(), anchor, above, autoRefresh);
            doodle.refreshConfig(false);
            doodle.refresh(true, autoRefresh);
        }
    }

    public static void attachAnimations(AbstractEditorController sbm,
                                        List<AnimationEffects> animationObjs, MediaObject maj, boolean anchorAbove, boolean autoRefresh) {
        // A null list does nothing. Each animation is targeted at the media's visual, recorded on
        // its internal object, and added at getInsertAt(3) of the virtual.
        if (animationObjs != null) {
            final int size = animationObjs.size();
            AnimationEffects aeo;
            for (int i = 0; i < size; i++) {
                aeo = animationObjs.get(i);
                aeo.setTarget((VisualM) maj.getInternalObj().getVisual());
                maj.getInternalObj().addAnimation(aeo);
                sbm.createBinder().addVisual(aeo, sbm.getVirtual().getInsertAt(3),
                        anchorAbove, autoRefresh);
            }
        }
    }
}
