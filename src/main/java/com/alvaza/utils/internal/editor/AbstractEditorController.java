/*
 * Base editing controller that owns the scene list, the video objects, a MusicParams registry and
 * a CaptionManager. Caption add, update and remove calls go straight to the CaptionManager,
 * together with the sink or binder the caller supplies. As the playback editor's extra-draw and
 * status callback, it turns each callback into a broadcast through BroadcastRegistry and reuses
 * one intent object of each kind. Extra drawing falls back to an external listener when no effect
 * is given. release tears down the owned media, and subclasses supply the scene binder through
 * createBinder.
 */
package com.alvaza.utils.internal.editor;

import com.alvaza.BaseVirtual;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.internal.editor.EnhancePlaybackView;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.PlaybackEditor;
import com.alvaza.internal.editor.modal.M;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.listener.ExtraDrawFrameListener;
import com.alvaza.models.ExtraDrawFrame;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionLiteObject;
import com.alvaza.models.caption.CaptionObject;
import com.alvaza.models.caption.CaptionSeo;
import com.alvaza.models.internal.ExtraDrawDispatcher;
import com.alvaza.models.internal.ExtraDrawIntent;
import com.alvaza.models.internal.LabelStatusUpdatedIntent;
import com.alvaza.models.internal.MusicParams;
import com.alvaza.utils.internal.BroadcastRegistry;
import com.alvaza.utils.internal.CaptionSeoListener;
import com.alvaza.utils.internal.caption.CaptionManager;
import com.alvaza.utils.internal.caption.VisualSink;

import java.util.ArrayList;
import java.util.List;

/**
 * 字幕 编辑 容器
 */

public abstract class AbstractEditorController implements EnhanceVideoEditor.ExtraDrawCallback, EnhanceVideoEditor.MediaStatusListener {
    /**
     * Public and mutable; subclasses such as the video editor iterate it directly.
     */
    public final List<Scene> scenes;
    public final MusicParams mediaRegistry;
    public final List<VideoObject> videoObjects;
    /**
     * 会话 管理
     */
    private BaseVirtual virtual;
    /**
     * Built with the constructor's listener; receives the size through setSize.
     */
    public final CaptionManager sceneBinder;
    /**
     * Public and assigned by subclasses when they bind views; it stays null until then.
     */
    public EnhancePlaybackView playbackView;
    /**
     * Created on the first status update and reused afterwards, so every broadcast carries the
     * same instance with a new target.
     */
    private LabelStatusUpdatedIntent labelStatusIntent;
    /**
     * Created on the first effect draw and reused, with its fields overwritten on every call.
     */
    private ExtraDrawIntent extraDrawIntent;
    private ExtraDrawFrameListener extraDrawListener;

    public AbstractEditorController(CaptionSeoListener listener, BaseVirtual virtual) {
        this.virtual = virtual;
        this.scenes = new ArrayList<>();
        this.mediaRegistry = new MusicParams();
        this.videoObjects = new ArrayList<>();
        sceneBinder = new CaptionManager(listener);
    }

    public void setSize(BaseVirtual.Size size) {
        sceneBinder.setSize(size);
    }

    /**
     * 获取 场景 下标 未找到 则 返回-1
     */
    public int indexOfScene(Scene scene) {
        if (scene == null)
            return -1;
        // Returns the first position whose scene equals the argument.
        return scenes.indexOf(scene);
    }

    /**
     * 编辑 核心 虚拟
     */
    public BaseVirtual getVirtual() {
        return virtual;
    }

    /**
     * 生命周期 结束
     */
    public void release() {
        // Video objects are released and dropped first, then the registry is reset, then the
        // internal object of each media in each scene is released before the scene list is
        // emptied.
        for (VideoObject ob : videoObjects) {
            ob.release();
        }
        videoObjects.clear();
        mediaRegistry.reset();
        for (Scene scene : scenes) {
            for (MediaObject media : scene.getAllMedia()) {
                media.getInternalObj().release();
            }
        }
        scenes.clear();
    }

    public List<Scene> getScenes() {
        return scenes;
    }

    public MusicParams getMediaRegistry() {
        return mediaRegistry;
    }

    public void removeScene(Scene scene) {
        scenes.remove(scene);
    }

    public synchronized void addScene(Scene scene) {
        scenes.add(scene);
    }

    public void fastCaptionLiteRect(CaptionLiteObject object) {
        sceneBinder.releaseCaption(object, false);
    }

    public void applyFilters(List<VisualFilterConfig> configList) throws
            InvalidArgumentException {
        // Every scene gets the same config list. If one scene throws, the scenes before it keep
        // the new filters and the later ones are left untouched.
        int size = scenes.size();
        for (int i = 0; i < size; i++) {
            Scene scene = scenes.get(i);
            scene.changeFilterList(configList);
        }
    }

    /**
     * 功能：字幕模块 更新
     */
    public void updateCaptionExt(VisualSink sink, CaptionExtObject object) {
        sceneBinder.clearMaskCaption(sink, object);
    }

    /**
     * 设置 deeplay 绘制 监听
     */
    public void setExtraDrawListener(ExtraDrawFrameListener listener) {
        this.extraDrawListener = listener;
    }

    public void attachPlaybackView(PlaybackEditor editor) {
        if (editor != null) {
            editor.setExtraDrawListener(this);
            // Extra drawing is enabled only if a listener is already set, so setExtraDrawListener
            // must be called first; setting a listener later does not change the flag on an editor
            // that is already attached.
            editor.setExtraDrawEnabled(extraDrawListener != null);
        }
    }

    /**
     * 添加 字幕
     */
    public void addCaptionObject(AbstractSceneBinder extVirtualView, CaptionObject captionObject, List<Object> uuid, VisualM object) {
        sceneBinder.bindCaptionObject(extVirtualView, captionObject, uuid, object);
    }

    public void addCaptionObject(CaptionObject captionObject) {
        sceneBinder.restoreBindings(captionObject);
    }

    public void fastCaptionLite(CaptionLiteObject captionObject) {
        sceneBinder.unbindCaption(captionObject, false);
    }

    public void addCaptionLite(AbstractSceneBinder extVirtualView, CaptionLiteObject captionObject, List<Object> uuid, VisualM object) {
        sceneBinder.bindCaption(extVirtualView, captionObject, uuid, object);
    }

    public void updateCaptionMask(VisualSink sink, CaptionExtObject captionObject, CaptionSeo seoList, VisualM visualM) {
        sceneBinder.bindMaskCaption(sink, captionObject, seoList, visualM);
    }

    public void addCaptionExt(VisualSink sink, CaptionExtObject object, List<Object> uuid, VisualM visualM, boolean isSeize) {
        sceneBinder.applyCaptionSeo(sink, object, uuid, visualM, isSeize);
    }

    /**
     * 获取 场景 预览 对象
     */
    public abstract AbstractSceneBinder createBinder();

    public void fastCaptionExt(VisualSink sink, CaptionExtObject gifObject) {
        sceneBinder.refreshCaptionSeo(sink, gifObject);
    }

    public void removeCaptionObject(AbstractSceneBinder extVirtualView, CaptionObject captionObject, List<Object> uuid) {
        sceneBinder.unbindCaptionObject(extVirtualView, captionObject, uuid);
    }

    public void removeCaptionExt(VisualSink sink, CaptionExtObject gifObject, List<Object> uuidObj) {
        sceneBinder.removeCaptionSeo(sink, gifObject, uuidObj);
    }

    public void removeCaptionLite(AbstractSceneBinder extVirtualView, CaptionLiteObject captionObject, List<Object> uuid) {
        sceneBinder.unbindCaptionLite(extVirtualView, captionObject, uuid);
    }

    /**
     * 绘制 deeplay 效果 图 回调：有 效果 对象 时 广播 绘制 请求，否则 交给 外部 监听
     */
    @Override
    public long onExtraDraw(EnhanceVideoEditor processor, M effect, long renderMSec, ExtraDrawFrame extraData, Object extraData_Obj) {
        if (effect != null) {
            if (extraDrawIntent == null)
                extraDrawIntent = new ExtraDrawIntent();
            // The dispatcher is created once per frame data object and stays on it for later
            // calls.
            if (extraData.internalObj == null) {
                extraData.internalObj = new ExtraDrawDispatcher(processor);
            }
            extraDrawIntent.set(effect, extraData);
            extraDrawIntent.renderTime = renderMSec;
            BroadcastRegistry.getInstance().sendExtraDraw(extraDrawIntent);
            // Returns whatever result the shared intent holds after the broadcast, so receivers
            // report back through that intent.
            return extraDrawIntent.result;
        }
        if (extraDrawListener != null) {
            return extraDrawListener.onDrawFrame(extraData, renderMSec, extraData_Obj);
        }
        // With no effect and no listener, nothing is drawn and 0 is returned.
        return 0L;
    }

    /**
     * 标签 、 字幕 状态 变更 广播
     */
    @Override
    public void onStatusUpdated(M obj) {
        // A null object is ignored and no broadcast is sent.
        if (obj != null) {
            if (labelStatusIntent == null) {
                labelStatusIntent = new LabelStatusUpdatedIntent();
            }
            labelStatusIntent.setTarget(obj);
            BroadcastRegistry.getInstance().sendLabelStatus(labelStatusIntent);
        }
    }

    public List<VideoObject> getVideoObjects() {
        return videoObjects;
    }
}
