/*
 * Keeps an ordered list of MediaObject items and binds each into the editor timeline through
 * MediaBinder, MediaGroupBuilder and MediaImageBinder. setup must run first: it stores the canvas
 * size and media registry that insertion, placement and rebuilding pass on, and both are null
 * until then. Binding changes lock the timeline and run only when createBinder() is non-null.
 * Synchronized methods take this helper's lock before the timeline's. The list is handed out live,
 * not copied.
 */
package com.alvaza.utils.internal;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;

import com.alvaza.BaseVirtual;
import com.alvaza.annotation.Option;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Pip;
import com.alvaza.models.internal.MusicParams;
import com.alvaza.utils.internal.effect.MediaBinder;
import com.alvaza.utils.internal.effect.MediaGroupBuilder;
import com.alvaza.utils.internal.editor.AbstractEditorController;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiParamHelper;

public class PipMediaBuildHelper {
    private final AbstractEditorController timeline;
    private List<MediaObject> mediaObjects;
    private EnhanceVideoEditor.EditorCanvas canvasSize;
    private MusicParams editState;

    public PipMediaBuildHelper(AbstractEditorController timeline) {
        this.timeline = timeline;
        mediaObjects = new ArrayList<>();
    }

    /**
     * Releases and detaches every object but keeps the list, then rebuilds each one's group
     * against the current videos; context and force are not read.
     */
    public void setup(Context context, BaseVirtual.Size canvasSize, boolean force) {
        this.canvasSize = canvasSize;
        List<VideoObject> videos = timeline.getVideoObjects();
        editState = timeline.getMediaRegistry();
        clearObjects(false);
        for (MediaObject e : mediaObjects) {
            MediaGroupBuilder.buildGroup(e, videos, this.canvasSize, editState);
        }
    }

    public List<MediaObject> getObjectList() {
        return mediaObjects;
    }

    /**
     * Returns the same live list as getObjectList.
     */
    public List<MediaObject> getObjectListAlias() {
        return mediaObjects;
    }

    public VisualM getLastVisual() {
        if (mediaObjects.size() == 0) {
            return null;
        } else {
            // Whatever ApiParamHelper.getItem yields for -1 is cast to Pip. A MediaObject gives
            // its internal object's tail visual; any other Pip gives its insert-at visual.
            Pip insertable = (Pip) ApiParamHelper.getItem(mediaObjects, -1);
            if (insertable instanceof MediaObject) {
                return ((MediaObject) insertable).getInternalObj().getTailVisual();
            } else {
                return insertable.getInsertAtImp();
            }
        }
    }

    public VisualM getFirstVisual() {
        return mediaObjects.size() == 0 ? null : mediaObjects.get(0).getInsertAtImp();
    }

    public MediaObject getFirstObject() {
        return hasObjects() ? mediaObjects.get(0) : null;
    }

    public int indexOfObject(MediaObject obj) {
        return mediaObjects.indexOf(obj);
    }

    public VisualM getNextVisual(MediaObject param) {
        if (param == null) {
            return null;
        } else {
            int index = mediaObjects.indexOf(param);
            // The index must leave room for a successor: with three objects, index 1 returns the
            // third one's visual, while index 2 or -1 returns null.
            if (index >= 0 && index <= (mediaObjects.size() - 2)) {
                return mediaObjects.get(index + 1).getInsertAtImp();
            } else {
                return null;
            }
        }
    }

    synchronized public void addObject(MediaObject mediaObject) {
        // contains uses equals, so adding an object already present does nothing.
        if (!mediaObjects.contains(mediaObject))
            this.mediaObjects.add(mediaObject);
    }

    synchronized public void insertObject(MediaObject mediaObject, VisualM preInsert, int index, boolean attach, boolean detach) {
        // A non-negative index inserts at that position without addObject's duplicate check; a
        // negative index appends through addObject.
        if (index >= 0)
            this.mediaObjects.add(index, mediaObject);
        else
            addObject(mediaObject);
        MediaBinder.attachToGroup(mediaObject, timeline, canvasSize, editState, preInsert, attach, detach);
    }

    /**
     * Adds the object if absent, then binds it by operator: 2 rebinds as a doodle, 1 binds the
     * image over the full canvas, and anything else re-attaches with effects. All binding is
     * skipped when createBinder() is null.
     */
    synchronized public void placeObject(MediaObject mediaObject, VisualM referenceInsert, boolean after, @Option int operator, boolean notify) {
        addObject(mediaObject);
        synchronized (timeline) {
            if ((timeline).createBinder() != null) {
                switch (operator) {
                    case 2:
                        MediaBinder.refreshDoodleInsert(timeline, mediaObject, false);
                        MediaBinder.attachDoodle(timeline, mediaObject, canvasSize, referenceInsert, after, notify);
                        MediaBinder.refreshMaskCaption(mediaObject);
                        break;
                    case 1:
                        MGroup maskGroup = mediaObject.getInternalObj().getGroup();
                        Rect videoFrame = new Rect(0, 0, canvasSize.width, canvasSize.height);
                        if (maskGroup != null) {
                            // Binds into the group when one exists, otherwise onto the bound image
                            // object; whichever was bound is marked dirty.
                            MediaImageBinder.bindToGroup(mediaObject, maskGroup, mediaObject.getBindedImageObject(), videoFrame, new Rect(videoFrame));
                            maskGroup.setDirty(true);
                        } else {
                            MediaImageBinder.bindToImage(mediaObject, mediaObject.getBindedImageObject(), videoFrame, new Rect(videoFrame));
                            mediaObject.getBindedImageObject().setDirty(true);
                        }
                        MediaBinder.refreshMaskCaption(mediaObject);
                        break;
                    default:
                        List animationProperties = mediaObject.getInternalObj().getAnimations();
                        if (animationProperties != null) {
                            // The copy is taken before detaching, so the list attachWithEffects
                            // receives is separate from the internal object's own list.
                            animationProperties = new ArrayList<>(animationProperties);
                        }
                        // manager=false detaches the bindings but keeps the object in
                        // mediaObjects.
                        removeObjectInternal(mediaObject, false, false);
                        MediaBinder.attachWithEffects(timeline, mediaObject, canvasSize, editState, referenceInsert, after, notify, animationProperties);
                        break;
                }
            }
            return;
        }
    }

    /**
     * Returns false only when the internal object has no root; when createBinder() is null nothing
     * moves and true is still returned.
     */
    public boolean updateInsertAt(MediaObject obj, VisualM preInsert, boolean attach, boolean detach) {
        synchronized (timeline) {
            if ((timeline).createBinder() != null) {
                VisualM root = obj.getInternalObj().getRoot();
                if (root == null) {
                    Log.e("PIPMediaBuildHelper", "updateInsertAt: root is null ");
                    return false;
                }
                List animationProperties = obj.getInternalObj().getAnimations();
                if (animationProperties != null) {
                    animationProperties = new ArrayList<>(animationProperties);
                }
                obj.getInternalObj().detach();
                if (preInsert == null) {
                    // With no anchor, the root is placed using getInsertAtAfter(2) and always
                    // attaches; the caller's attach flag applies only when preInsert is given.
                    root.insertAt(timeline.getVirtual().getInsertAtAfter(2), true, detach);
                } else {
                    root.insertAt(preInsert, attach, detach);
                }
                if (animationProperties != null) {
                    MediaBinder.attachAnimations(timeline, animationProperties, obj, attach, detach);
                }
            }
        }
        return true;
    }

    synchronized public void removeObject(MediaObject mediaObject, boolean ignoreEdit) {
        removeObjectInternal(mediaObject, true, ignoreEdit);
    }

    /**
     * Unlinks the object from the timeline and, with manager true, removes it from the list. With
     * no binder nothing happens and the object stays listed.
     */
    synchronized private void removeObjectInternal(MediaObject mediaObject, boolean manager, boolean ignoreEdit) {
        synchronized (timeline) {
            if (timeline.createBinder() != null) {
                MediaBinder.detachFromGroup(timeline, mediaObject, ignoreEdit);
                if (manager) {
                    mediaObjects.remove(mediaObject);
                }
            }
        }
    }

    /**
     * With clearList false the list survives for a rebuild; refreshAll then detaches whatever
     * remains, which is nothing once the list is cleared.
     */
    private void clearObjects(boolean clearList) {
        for (MediaObject mediaObject : mediaObjects) {
            mediaObject.getInternalObj().release();
        }
        if (clearList) {
            mediaObjects.clear();
        }
        refreshAll();
    }

    public void refreshAll() {
        for (MediaObject mediaObject : mediaObjects) {
            mediaObject.getInternalObj().detach();
        }
    }

    public boolean hasObjects() {
        return mediaObjects.size() > 0;
    }

    public void clear() {
        clearObjects(true);
    }
}
