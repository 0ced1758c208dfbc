/*
 * Holds the state of one video editing session and routes every edit of it. The state is a set of
 * typed lists (filters, captions and their render objects, doodles, dewatermarks, blend visuals,
 * effects, particles) plus track and picture-in-picture helpers held in public fields. Most add,
 * update and delete methods branch on enablePipMode: when it is on they hand the object to
 * pipEditor, otherwise they change the local lists and ask captionManager or the view to add or
 * remove the matching visual. Every visual goes in relative to an anchor found by findInsertAt,
 * which walks numbered layers in a fixed chain that enableTitlingAndSpEffectOuter changes. The
 * helper fields and currentView are never created here, so they must be assigned before the
 * methods that use them are called.
 */
package com.alvaza;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alvaza.annotation.Keep;
import com.alvaza.base.lib.utils.LogUtil;
import com.alvaza.doodle.Doodle;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.BaseEffect;
import com.alvaza.internal.editor.modal.BlendVisualM;
import com.alvaza.internal.editor.modal.M;
import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.DewatermarkObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Particle;
import com.alvaza.models.Pip;
import com.alvaza.models.Scene;
import com.alvaza.models.VideoConfig;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.models.VisualFilterInterface;
import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionLiteObject;
import com.alvaza.models.caption.CaptionObject;
import com.alvaza.models.caption.CaptionSeo;
import com.alvaza.models.internal.CaptionBase;
import com.alvaza.models.internal.EffectResource;
import com.alvaza.models.internal.ExtMosaic;
import com.alvaza.utils.Log;
import com.alvaza.utils.MiscUtils;
import com.alvaza.utils.internal.CaptionSeoListener;
import com.alvaza.utils.internal.CollectionUtils;
import com.alvaza.utils.internal.EffectAnimationFactory;
import com.alvaza.utils.internal.MediaImageBinder;
import com.alvaza.utils.internal.PipBuildHelper;
import com.alvaza.utils.internal.PipMediaBuildHelper;
import com.alvaza.utils.internal.ViewBgHolder;
import com.alvaza.utils.internal.caption.CaptionSeoConverter;
import com.alvaza.utils.internal.caption.GroupVisualTarget;
import com.alvaza.utils.internal.caption.VisualSink;
import com.alvaza.utils.internal.editing.MediaUpdater;
import com.alvaza.utils.internal.editing.ViewHost;
import com.alvaza.utils.internal.effect.DewatermarkBinder;
import com.alvaza.utils.internal.effect.PipManager;
import com.alvaza.utils.internal.editor.AbstractEditorController;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the filter and view-host contracts; getInsertAt is the ViewHost hook that views use
 * to learn where a new visual belongs in the layer chain.
 */
public abstract class BaseVirtual implements VisualFilterInterface, ViewHost {
    static public final int INFO_WHAT_PLAYBACK_FPS = 3;
    static public final int INFO_WHAT_PLAYBACK_PREPARING = 2;
    static public final int INFO_WHAT_PLAYBACK_FIRST_FRAME = 4;
    static public int INFO_WHAT_GET_VIDEO_HIGHTLIGHTS = 201;
    static public final int INFO_WHAT_RESTART_WHILE_AUTO_REPEAT = 202;
    public static final float CAPTION_STATIC_SHOW_MIN_DURATION = 2.0f;

    /**
     * 操作意外终止
     */
    public static final int WHAT_INVALID_OPERATION = -2;
    /**
     * 没找到音乐或视频
     */
    public static final int WHAT_EDITOR_NO_MEDIA = -9;
    /**
     * 无效的音乐为或视频
     */
    public static final int RESULT_EDITOR_NO_MEDIA = -9;
    /**
     * 尚未初始化
     */
    public static final int WHAT_EDITOR_NO_INITIALIZED = -10;
    /**
     * 构建失败
     */
    public static final int WHAT_CODE_BUILD_FAILED = -11;

    /**
     * Negative values are failure codes; RESULT_SUCCESS below is 0.
     */
    public static final int WHAT_INVALID_PARAM = -4;
    public static final int WHAT_CODE_AUTH_FAILED = -401; // 授权认证失败
    public static final int WHAT_CORE_API_CALL_FAILED = -7;
    public static final int WHAT_CODE_CORE_INTERNAL = -101;
    public static final int RESULT_CORE_ERROR_UNKNOWN = -257;
    public static final int RESULT_CORE_ERROR_LOW_DISK = -281;
    public static int RESULT_SUCCESS = 0;
    public static int WHAT_EXPORT_CANCEL = -8;
    /**
     * Shares -401 with WHAT_CODE_AUTH_FAILED, so a code of -401 alone cannot tell the two apart;
     * likewise WHAT_EDITOR_NO_MEDIA and RESULT_EDITOR_NO_MEDIA are both -9.
     */
    public static final int RESULT_APPVERIFY_ERROR = -401;
    /**
     * 编码器文件打开失败
     */
    public static final int RESULT_CORE_ERROR_OPEN_VIDEO_ENCODER = -260;
    /**
     * 声音编码器打开失败
     */
    public static final int RESULT_CORE_ERROR_OPEN_AUDIO_ENCODER = -261;
    /**
     * 图像编码失败
     */
    public static final int RESULT_CORE_ERROR_ENCODE_VIDEO = -264;
    /**
     * 声音编码失败
     */
    public static final int RESULT_CORE_ERROR_ENCODE_AUDIO = -265;
    /**
     * 读取文件失败
     */
    public static final int RESULT_CORE_ERROR_LOAD_IMAGE = -274;
    /**
     * 读取视频帧出错
     */
    public static final int RESULT_CORE_ERROR_LOAD_VIDEO = -275;
    /**
     * 写文件失败
     */
    public static final int RESULT_CORE_ERROR_WRITE_FILE = -272;


    /**
     * 图像解码打开失败
     */
    public static final int RESULT_CORE_ERROR_OPEN_VIDEO_DECODER = -262;
    /**
     * 声音解码打开失败
     */
    public static final int RESULT_CORE_ERROR_OPEN_AUDIO_DECODER = -263;
    /**
     * 声音解码失败
     */
    public static final int RESULT_CORE_ERROR_DECODE_AUDIO = -267;
    /**
     * 图像解码失败
     */
    public static final int RESULT_CORE_ERROR_DECODE_VIDEO = -266;

    /**
     * None of the helper fields from here down to currentView is set by the constructor, and the
     * methods below dereference them without null checks, e.g. clearContents calls
     * pipEditor.clear() and findInsertAt calls mainTrack.getFirstVisual(), so a subclass or caller
     * must assign them first.
     */
    public PipBuildHelper pipEditor;
    public PipManager pipManager;
    /**
     * When true, findInsertAt uses the chain 3, 6, 7, 8, 5, 9, 10 after the titling layer; when
     * false it uses 3, 5, 6, 7, 9, 10 and the doodle layer 8 only falls through to 9.
     */
    public boolean enableTitlingAndSpEffectOuter;
    public boolean mvFilterEnabled;
    public EnhanceVideoEditor previewEditor;
    public EnhanceVideoEditor exportEditor;
    public PipMediaBuildHelper mainTrack;
    public PipMediaBuildHelper overlayTrack;
    /**
     * mainTrack, overlayTrack and stickerTrack serve as insert layers 2, 9 and 10; pipEditor is
     * layer 4.
     */
    public MediaUpdater sceneManager;
    public PipMediaBuildHelper stickerTrack;
    public AbstractEditorController captionManager;
    /**
     * Target view for doodle and caption-template edits; resolveTarget falls back to its ext view
     * when a template has no apply scene.
     */
    public BaseVirtualView<?> currentView;
    public int currentMvId = 0;
    /**
     * the max processing progress.
     * <p>
     * 最大进展
     */
    public int maxProgress = 100;
    /**
     * 界面是否准备完成
     */
    public boolean ready = false;
    public float previewAspectRatio = 0.0f;
    /**
     * Starts at 0x0; dewatermark binding, caption conversion and applyPreviewSize all read it, so
     * it should hold the real output size before they run.
     */
    public Size outputSize = new Size(0, 0);
    /**
     * Insert layer 0, the first layer findInsertAt looks at.
     */
    public List<VisualM> headVisuals = new ArrayList<>();
    /**
     * Switches caption, doodle and pip edits from the local lists to pipEditor.
     */
    public boolean enablePipMode = false;
    public List<VisualM> visualList;
    public List<VisualFilterConfig> filterConfigs;
    /**
     * Insert layer 6; getInsertAtAfter and findInsertAt cast its elements to VisualM, so an
     * element that is not a VisualM fails with ClassCastException there.
     */
    public List<BaseEffect> modelList;
    /**
     * Layer 3 holds titlingEffects and layer 1 holds overlayEffects; both are rebuilt from
     * titlingSources and effectSources by updateEffects.
     */
    public List<AnimationEffects> titlingEffects;
    public List<AnimationEffects> overlayEffects;
    /**
     * Insert layer 5; holds SEO or CaptionSeo objects, and lookups and recycling ignore any other
     * type.
     */
    public List<Object> captionSeos;
    /**
     * Insert layer 7; gets the blend visuals of mosaic-style dewatermarks.
     */
    public List<BlendVisualM> blendVisuals;
    public List<EffectResource> titlingSources;
    public List<EffectResource> effectSources;
    public List<Doodle> doodles;
    public List<DewatermarkObject> dewatermarks;
    public List<AnimationEffects> dewatermarkEffects;
    /**
     * Mix of CaptionObject, CaptionLiteObject and CaptionExtObject; the order matters because
     * transparent templates are kept ahead of the first opaque template.
     */
    public List<CaptionBase> captions;
    public CaptionSeoListener timeline;
    /**
     * Lite captions applied by mask are kept here instead of in captions.
     */
    public List<CaptionLiteObject> maskSubtitles;
    public List<Particle> particles;

    /**
     * Only logs when the core is not initialized and still builds the object. Every list is
     * created here, so they start empty and non-null; clearContents still null-checks visualList
     * and modelList because they are public and can be replaced.
     */
    public BaseVirtual() {
        if (!CoreHelper.isInitialized()) {
            LogUtil.e("BaseVirtual", "AlvaZa  not be initialized....");
        }

        currentMvId = 0;
        maxProgress = 100;
        ready = false;
        visualList = new ArrayList<>();
        filterConfigs = new ArrayList<>();
        modelList = new ArrayList<>();

        titlingEffects = new ArrayList<>();
        overlayEffects = new ArrayList<>();
        captionSeos = new ArrayList<>();
        blendVisuals = new ArrayList<>();
        titlingSources = new ArrayList<>();
        effectSources = new ArrayList<>();
        doodles = new ArrayList<>();
        dewatermarks = new ArrayList<>();
        dewatermarkEffects = new ArrayList<>();
        captions = new ArrayList<>();
        timeline = new CaptionSeoListener();
        maskSubtitles = new ArrayList<>();
        particles = new ArrayList<>();
    }

    /**
     * 获取指定视频或音频的时长和默认输出预览分辨率
     *
     * @param filePath 媒体路径
     */
    public static float getMediaInfo(String filePath, VideoConfig size) {
        // Delegates with imageAutoBestDuration set to false.
        return getMediaInfo(filePath, size, false);
    }

    /**
     * 获取指定视频或音频的时长和默认输出预览分辨率
     *
     * @param filePath 媒体路径
     */
    public static float getMediaInfo(String filePath, VideoConfig size,
                                     boolean imageAutoBestDuration) {
        return CollectionUtils.getMediaInfo(filePath, size, imageAutoBestDuration);
    }

    public static float getMediaObjectOutSize(List<Scene> list,
                                              float editMaxDuration, Size size) {
        // Fills a partly unknown size before computing the out size. Example: 0x1920 gives postH
        // 1920 and width round(1920 / 16 * 9) = 1080, so size becomes 1080x0; 0x0 stays 0x0.
        int postH = size.height;
        int width = size.width;
        if (width == 0 || postH == 0) {
            // take the longer side and derive a 9:16 width from it
            postH = Math.max(width, postH);
            width = Math.round(postH / 16f * 9f);
            size.width = width;
            size.height = 0;
        }
        // The fallback leaves height at 0 even when the input had a height, so only the width is
        // fixed here.
        return getMediaObjectOutSize(list, editMaxDuration, size, false, false);
    }

    public static float getMediaObjectOutSize(List<Scene> list, float editMaxDuration, Size size,
                                              boolean imageAutoBestDuration, boolean reserved) {
        // The last argument is not forwarded; only imageAutoBestDuration reaches CollectionUtils.
        return CollectionUtils.getMediaObjectOutSize(list, editMaxDuration, size, imageAutoBestDuration);
    }

    /**
     * 获取指定视频的关键帧
     *
     * @param path      视频文件路径
     * @param timeStamp 关键帧时间戳
     * @param imgOut    关键帧位图(调用者需要分配合适的BMP)
     * @return 查找成功, 返回true, 否则返回false
     */
    public static boolean getSnapShot(String path, float timeStamp,
                                      Bitmap imgOut) {
        // Seconds become whole milliseconds by truncation, e.g. 1.5 s gives 1500; the fast
        // (non-accurate) seek mode is used.
        return EnhanceVideoEditor.getSnapShot(path, imgOut,
                (int) (timeStamp * 1000), false);
    }

    public static boolean getSnapShot(String path, float timeStamp,
                                      Bitmap imgOut, boolean accurate) {
        // Same conversion as above, with the caller choosing whether the frame lookup must be
        // accurate.
        return EnhanceVideoEditor.getSnapShot(path, imgOut,
                (int) (timeStamp * 1000), accurate);
    }

    public static boolean getSnapShot(String path, String outputPath, float timeStamp,
                                      int outWidth, int outHeight) {
        // Writes the frame to outputPath at the given size, with the time passed through in
        // seconds.
        return EffectAnimationFactory.getSnapShot(path, outputPath, timeStamp, outWidth, outHeight);
    }

    public static Music createMusic(String path) {
        return new Music(path);
    }

    public BaseVirtual setMVFilterEnabled(boolean enabled) {
        mvFilterEnabled = enabled;
        return this;
    }

    public boolean isMVFilterEnabled() {
        return mvFilterEnabled;
    }

    /**
     * 设置将要应用的调节滤镜信息
     *
     * @param filters 滤镜相关信息
     */
    public void setFilterConfigs(final List<VisualFilterConfig> filters, boolean replace) throws InvalidArgumentException {
        // Clears first, so a null or empty list leaves no filters; the configs are only stored
        // here and reach the visuals when applyFilterConfigs runs.
        filterConfigs.clear();
        for (int i = 0; filters != null && i < filters.size(); i++) {
            filterConfigs.add(filters.get(i));

        }
    }

    public BaseVirtual addCaption(CaptionObject caption) {
        // Non-pip captions are appended with no duplicate check, so adding the same caption twice
        // lists it twice.
        if (enablePipMode) {
            pipEditor.addPip(caption);
        } else {
            captions.add(caption);
        }
        return this;
    }

    public void addCaptionLiteObject(CaptionLiteObject caption) {
        assert null != caption;
        // A caption with an empty or null path is not added at all; only a warning is logged.
        if (!TextUtils.isEmpty(caption.getPath())) {
            if (enablePipMode) {
                pipEditor.addPip(caption);
            } else {
                // Mask-applied captions go to maskSubtitles, all others to captions.
                if (caption.isAppliedByMask())
                    maskSubtitles.add(caption);
                else
                    captions.add(caption);
            }
        } else {
            Log.w("BaseVirtual", "Add subtitle failed,path not exists.");
        }
    }

    /**
     * 添加涂鸦还是添加在最末尾
     */
    public final boolean addDoodle(Doodle doodle) {
        // Returns true only when the doodle was newly stored: in pip mode whatever pipEditor
        // reports, otherwise false for a doodle already in the list. updateDoodle relies on this
        // to add the doodle's visual to the view just once.
        if (enablePipMode) {
            return pipEditor.addPip(doodle);
        } else {
            if (!doodles.contains(doodle)) {
                doodles.add(doodle);
                return true;
            }
        }
        return false;
    }

    /**
     * @param pip 画中画
     */
    public void addPip(Pip pip) {
        // The boolean result of the manager is dropped here; use the three-argument form to see
        // it.
        pipManager.addPip(pip, null, true);
    }

    public boolean addPip(Pip pip, Pip afterInsertable) {
        return addPip(pip, afterInsertable, true);
    }

    /**
     * @param pip 画中画
     */
    public boolean addPip(Pip pip, Pip afterInsertable, boolean addGroupPIPEnabled) {
        // afterInsertable is the pip the new one is placed after, and null is passed for no such
        // pip by the one-argument form.
        return pipManager.addPip(pip, afterInsertable, addGroupPIPEnabled);
    }

    public final BaseVirtual addSubTemplate(CaptionExtObject captionExt) {
        if (enablePipMode) {
            pipEditor.addPip(captionExt);
        } else {
            // A template already in the list is left in place, so a repeat call does not move or
            // duplicate it.
            if (captions.contains(captionExt))
                return this;
            //字幕模板上方的逻辑
            if (captionExt.isTransparent()) {
                // Transparent templates are inserted just before the first opaque template,
                // skipping other caption types. Example: [lite A, opaque B] with transparent T
                // becomes [A, T, B]; with no opaque template T is appended.
                for (int i = 0; i < captions.size(); i++) {
                    Object o = captions.get(i);
                    if (o instanceof CaptionExtObject) {
                        if (!((CaptionExtObject) o).isTransparent()) {
                            captions.add(i, captionExt);
                            return this;
                        }
                    }
                }
            }
            captions.add(captionExt);
        }
        return this;
    }

    /**
     * release export editor.
     * <p>
     * 释放导出编辑器
     */
    public void releaseExportEditor() {
        if (exportEditor != null) {
            exportEditor.release();
            // Nulling the field makes a second call and a later cancelExport no-ops.
            exportEditor = null;
        }
    }

    /**
     * Empties the session: each doodle, dewatermark effect, dewatermark, blend visual, caption
     * render object and particle is recycled or unbound before its list is cleared.
     * titlingEffects, overlayEffects, headVisuals and the effect source lists are not touched.
     */
    public void clearContents() {
        /*pip*/
        pipEditor.clear();
        /*visual*/
        if (null != visualList) {
            visualList.clear();
        }
        filterConfigs.clear();
        if (null != modelList) {
            modelList.clear();
        }

        for (Doodle dw : doodles) {
            dw.recycle();
        }
        doodles.clear();

        for (AnimationEffects ae : dewatermarkEffects)
            ae.recycle();
        dewatermarkEffects.clear();

        for (DewatermarkObject d : dewatermarks)
            d.recycle();
        dewatermarks.clear();

        for (VisualM bvm : blendVisuals)
            bvm.recycle();
        blendVisuals.clear();
        /*caption*/
        for (CaptionBase captionBase : captions) {
            // The first matching type wins; for a template, each lite caption it contains is
            // unbound instead of the template itself.
            if (captionBase instanceof CaptionLiteObject)
                ((CaptionLiteObject) captionBase).bindInternalObject(null);
            else if (captionBase instanceof CaptionObject) {
                ((CaptionObject) captionBase).bindInternalObject(null);
            } else if (captionBase instanceof CaptionExtObject) {
                CaptionExtObject extObject = (CaptionExtObject) captionBase;
                List<CaptionLiteObject> lites = extObject.getCaptionLiteList();
                for (CaptionLiteObject captionLiteObject : lites) {
                    captionLiteObject.bindInternalObject(null);
                }
            }
        }
        captions.clear();
        for (Object captionSeo : captionSeos) {
            // Recycles only SEO and CaptionSeo entries; anything else in the list is just dropped
            // by the clear.
            recycleCaptionObject(captionSeo);
        }
        captionSeos.clear();
        for (CaptionLiteObject captionLiteObject : maskSubtitles) {
            captionLiteObject.bindInternalObject(null);
        }
        maskSubtitles.clear();
        for (Particle resource : particles) {
            resource.recycle();
        }
        particles.clear();
    }

    /**
     * release the resources which have been plotted.
     * <p>
     * 释放已经绘制过的资源
     */
    public abstract void reset();

    /**
     * 释放资源
     */
    public void release() {
        // Release is only the subclass reset.
        reset();
    }

    @Override
    public void finalize() throws Throwable {
        // super.finalize runs even if release throws; when reached this way, release runs on the
        // garbage collector's finalizer thread.
        try {
            release();
        } finally {
            super.finalize();
        }
    }

    /**
     * cancel exporting
     */
    public void cancelExport() {
        if (exportEditor != null) {
            // Does nothing when no export editor exists or it was already released.
            exportEditor.cancel();
        }
    }

    public void deleteCaption(BaseVirtualView ext, CaptionObject captionObject) {
        // Nothing happens unless both the view and the caption are given.
        if (null != captionObject && null != ext) {
            if (enablePipMode) {
                pipEditor.deletePip(captionObject, true);
            } else {
                if (captions.contains(captionObject))
                    captions.remove(captionObject);
                // Removes the caption's render object from the view and from captionSeos; this
                // runs even when the caption was not in captions.
                captionManager.removeCaptionObject(ext.getExtVirtualView(), captionObject, captionSeos);
            }
        }
    }

    /**
     * 删除模板中的遮罩
     */
    public final void deleteCaptionMask(CaptionExtObject caption) {
        // Main-track templates find their render object by matching id in captionSeos and stop at
        // the first match; pip templates use the object bound to them. Either way the template is
        // then updated on its resolved target, which needs currentView when it has no apply scene.
        if (caption == null)
            return;
        if (!enablePipMode) {
            for (Object object : captionSeos) {
                if (object instanceof CaptionSeo) {
                    //主轨道
                    CaptionSeo captionSeo = (CaptionSeo) object;
                    if (caption.getId().equals(captionSeo.getId())) {
                        captionSeo.setMaskCaption(null);
                        break;
                    }
                }
            }
        } else {
            CaptionSeo seo = caption.getBindInternalObject();
            if (seo != null)
                seo.setMaskCaption(null);
        }
        final VisualSink target = resolveTarget(caption);
        captionManager.updateCaptionExt(target, caption);
    }

    public void deleteDewatermark(BaseVirtualView ext, DewatermarkObject dewatermarkObject) {
        if (null != dewatermarkObject) {
            // Removed from the list before unbinding; with a null view the visual is still
            // released but not taken off a view.
            dewatermarks.remove(dewatermarkObject);
            unbindDewatermark(ext, dewatermarkObject);
        }
    }

    public final void deleteDoodle(Doodle doodle) {
        if (doodle != null && currentView != null) {
            // The doodle is recycled and removed only when it has an insert visual, but the view
            // is refreshed either way.
            VisualM insertAt = doodle.getInsertAtImp();
            if (insertAt != null) {
                currentView.getExtVirtualView().removeVisual(insertAt, false);
                doodle.recycle();
                doodles.remove(doodle);
            }
            currentView.refresh();
        }
    }

    public void deleteSubtitleObject(CaptionLiteObject caption) {
        // Uses currentView, which the two-argument form allows to be null.
        deleteSubtitleObject(currentView, caption);
    }

    public final void fastCaptionExtObject(CaptionExtObject caption) {
        // Does nothing in pip mode.
        if (!enablePipMode) {
            final VisualSink target = resolveTarget(caption);
            captionManager.fastCaptionExt(target, caption);
        }
    }

    /**
     * 所有资源都是基于分辨率生成，刷新操作保证了涂鸦分辨率与输出分辨率是一致的。即保证 涂鸦与视频、拍摄的预览分辨率保持一致
     */
    public final void updateDoodle(Doodle doodle) {
        if (doodle != null && currentView != null) {
            // The preview size is set before the doodle is added so that its resources match the
            // view's resolution.
            doodle.setPreviewSize(currentView.getPreviewWidth(), currentView.getPreviewHeight());
            if (addDoodle(doodle)) {
                currentView.getExtVirtualView().addVisual(doodle.getDoodleObject(), false);
            }
            doodle.refreshConfig(false);
            doodle.refresh(false, true);
            currentView.refresh();
        }
    }

    public void updateEffects(BaseVirtualView view) {
        // Rebuilds the effect layers: old overlay and titling effects are taken off the view and
        // recycled, then new ones are created from effectSources and titlingSources.
        mainTrack.refreshAll();
        for (AnimationEffects esp : overlayEffects) {
            view.removeVisual(esp, false);
            esp.recycle();
        }
        overlayEffects.clear();
        for (AnimationEffects esp : titlingEffects) {
            view.removeVisual(esp, false);
            esp.recycle();
        }
        titlingEffects.clear();
        List<AnimationEffects> effectSps = convertEffects(effectSources);
        if (effectSps.size() > 0) {
            overlayEffects.addAll(effectSps);
            for (AnimationEffects effectSp : effectSps) {
                // getInsertAt(1) skips layer 1 itself, so every new overlay effect is placed at
                // the same anchor: the first visual of the main track or of a later layer.
                view.replaceVisual(effectSp, getInsertAt(1), false, false);
            }
        }

        List<AnimationEffects> titlingEffec = convertEffects(titlingSources);
        if (titlingEffec.size() > 0) {
            titlingEffects.addAll(titlingEffec);
            for (AnimationEffects esp : titlingEffec) {
                // Titling effects are anchored the same way after layer 3, i.e. at the first
                // caption render object or a later layer.
                view.replaceVisual(esp, getInsertAt(3), false, false);
            }
        }

        view.refresh();
    }

    @Deprecated
    public final void updateMosaic(Doodle doodle) {
        if (doodle != null && currentView != null) {
            doodle.setPreviewSize(currentView.getPreviewWidth(), currentView.getPreviewHeight());
            if (!doodles.contains(doodle)) {
                // The anchor is taken before the doodle is stored, so it is the current first
                // doodle or a later layer, never the doodle itself; the doodle is then put at the
                // front of the list to match.
                VisualM after = findInsertAt(8, true);
                doodles.add(0, doodle);
                currentView.getExtVirtualView().addVisual(doodle.getDoodleObject(), after, false, false);
            }
            doodle.refreshConfig(false);
            doodle.refresh(true, true);
            currentView.refresh();
        }
    }

    /**
     * update PIP info
     */
    public void updatePip(Pip pip) {
        pipManager.updatePip(pip);
    }

    public void updateSubtitleObject(CaptionLiteObject caption) {
        updateSubtitleObject(currentView, caption);
    }

    /**
     * get frame capture
     * <p>
     * 获取帧截图
     *
     * @param timeStamp The time stamp
     * @param imgOut    Sampled bitmap, the caller must be prepared BMP conforms to
     *                  particular specifications
     * @return true if successful
     */
    public boolean getSnapshot(Context context, float timeStamp,
                               Bitmap imgOut) {
        // Defaults to an opaque background and shouldExecute false.
        return getSnapshot(context, timeStamp, imgOut, false);
    }

    public void deletePIP(Pip pip, boolean sync) {
        pipEditor.deletePip(pip, sync);
    }

    public void enablePIPMode(boolean enable) {
        enablePipMode = enable;
    }

    public void fastCaptionLite(CaptionLiteObject caption) {
        captionManager.fastCaptionLite(caption);
    }

    public void fastCaptionLiteRect(CaptionLiteObject caption) {
        captionManager.fastCaptionLiteRect(caption);
    }

    public int getCurrentMVId() {
        return currentMvId;
    }

    public AbstractEditorController getExtVirtual() {
        return captionManager;
    }

    @Override
    public final VisualM getInsertAt(int insertMode) {
        // Searching with after set to false skips the requested layer and returns the first visual
        // of the nearest following non-empty layer, or null when none follows.
        return findInsertAt(insertMode, false);
    }

    /**
     * @param timeStamp time
     * @param imgOut    generate bitmap, the caller must format the prepared BMP
     * @return true if successful, else false.
     */
    public synchronized boolean getSnapshot(Context context, float timeStamp,
                                            Bitmap imgOut, boolean shouldExecute) {
        // -16777216: opaque black background
        return getSnapshot(context, timeStamp, imgOut, shouldExecute, -16777216);
    }

    /**
     * @param context   context
     * @param timeStamp time
     * @param imgOut    generate bitmap, the caller must format the prepared BMP
     * @param bgColor   background color
     * @return true if successful, else false.
     */
    public synchronized boolean getSnapshot(Context context, float timeStamp,
                                            Bitmap imgOut, boolean shouldExecute, int bgColor) {
        // transparent defaults to false.
        return getSnapshot(context, timeStamp, imgOut, false, shouldExecute, bgColor);
    }

    public synchronized boolean getSnapshot(Context context, float timeStamp,
                                            Bitmap imgOut, boolean shouldExecute, boolean transparent) {
        // Uses the same opaque black background value as the overload above.
        return getSnapshot(context, timeStamp, imgOut, transparent, shouldExecute, -16777216);
    }

    /**
     * @param context   context
     * @param timeStamp time
     * @param imgOut    generate bitmap, the caller must format the prepared BMP
     * @param bgColor   background color
     * @return true if successful, else false.
     */
    public abstract boolean getSnapshot(Context context, float timeStamp,
                                        Bitmap imgOut, boolean transparent, boolean shouldExecute, int bgColor);

    public synchronized boolean updatePIPInsertAt(Pip pip,
                                                  Pip afterPip, boolean sync) {
        // Moves pip after afterPip through the manager; the result is the manager's answer.
        return pipManager.movePip(pip, afterPip, sync);
    }

    public void applyPreviewSize(BaseVirtualView baseVirtualView) {
        // Passes the longer side and width/height, e.g. 1080x1920 gives 1920 and 0.5625. A zero
        // height makes the float ratio infinite, or NaN when width is also 0.
        baseVirtualView.configurePreviewSize(outputSize.max(), 1.0f
                        * outputSize.width / outputSize.height,
                false);
    }

    public void applyFilterConfigs() {
        for (VisualM visualM : visualList) {
            // Every visual gets every config in order; the last argument is true only for the
            // first config of each visual, and each visual's filters are refreshed once after all
            // are added.
            for (int i = 0; i < filterConfigs.size(); i++) {
                VisualFilterConfig filterConfig = filterConfigs.get(i);
                visualM.addFilter(filterConfig.getId(), filterConfig.build(), i == 0);
            }
            visualM.refreshFilters();
        }
    }

    public List<Object> getCaptions(boolean hasId) {
        // Converts the stored captions against the output size and shared timeline; hasId is
        // passed through to the converter.
        List<Object> list = CaptionSeoConverter.convertSubtitleObjects(captions, outputSize, timeline, hasId);
        return list;
    }

    private VisualSink resolveTarget(CaptionExtObject caption) {
        // Templates applied to a scene draw into that scene's group; all others draw into the
        // current view, which must then be non-null.
        Scene applyScene = caption.getApplyScene();
        if (applyScene != null) {
            GroupVisualTarget target = new GroupVisualTarget(applyScene.getExtScene().getMGroup());
            return target;
        }
        return currentView.getExtVirtualView();
    }

    private void unbindDewatermark(BaseVirtualView ext, DewatermarkObject dewatermarkObject) {
        // The bound object is read before the binding is cleared. An animation effect is removed
        // from dewatermarkEffects, the view and recycled; a mosaic's blend visual is removed from
        // the view and blendVisuals and the mosaic released. Any other bound object is just
        // unbound.
        Object o = dewatermarkObject.getBindObject();
        dewatermarkObject.bindInternalObject(null);
        if (o instanceof AnimationEffects) {
            AnimationEffects ae = (AnimationEffects) o;
            dewatermarkEffects.remove(ae);
            if (ext != null) {
                ext.removeVisual(ae, false);
            }
            ae.recycle();
        } else if (o instanceof ExtMosaic) {
            ExtMosaic extMosaic = (ExtMosaic) o;
            if (ext != null) {
                ext.removeVisual(extMosaic.getBlendVisual(), false);
            }
            blendVisuals.remove(extMosaic.getBlendVisual());
            extMosaic.release();
        }
    }


    public void collectDewatermarkBindings(List<BlendVisualM> blendVisuals2, List<AnimationEffects> dewatermarkEffects2) {
        // Rebinds each dewatermark against outputSize and appends the resulting visuals to the
        // caller's lists, not to the fields unless they are the lists passed in. The size is read
        // once, so the list must not change during the loop.
        for (int i = 0, size = dewatermarks.size(); i < size; i++) {
            final DewatermarkObject dewatermark = dewatermarks.get(i);
            DewatermarkBinder.bindDewatermark(dewatermark, outputSize);
            final Object object = dewatermark.getBindObject();
            if (object instanceof ExtMosaic) {
                ExtMosaic extMosaic = (ExtMosaic) object;
                blendVisuals2.add(extMosaic.getBlendVisual());
            } else if (object instanceof AnimationEffects) {
                dewatermarkEffects2.add((AnimationEffects) object);
            }
        }
    }

    private List<AnimationEffects> convertEffects(List<EffectResource> list) {
        return EffectAnimationFactory.createEffects(list);
    }

    /**
     * Last visual of the given insert layer, or null when the layer is empty.
     */
    public final VisualM getInsertAtAfter(int mode) {
        // Mode numbers match findInsertAt: 0 head, 1 overlay effects, 2 main track, 3 titling, 4
        // pip, 5 caption render objects, 6 models, 7 blend visuals, 8 doodles, 9 overlay track, 10
        // sticker track; any other mode gives null. Track modes return whatever the track reports.
        if (mode == 0) {
            if (headVisuals.size() > 0) {
                return headVisuals.get(headVisuals.size() - 1);
            }
        } else if (mode == 1) {
            if (overlayEffects.size() > 0) {
                return overlayEffects.get(overlayEffects.size() - 1);
            }
        } else if (mode == 2) {
            return mainTrack.getLastVisual();
        } else if (mode == 4) {
            return pipEditor.getLastVisual();
        } else if (mode == 3) {
            if (titlingEffects.size() > 0) {
                return titlingEffects.get(titlingEffects.size() - 1);
            }
        } else if (mode == 6) {
            if (modelList != null && modelList.size() > 0) {
                return (VisualM) modelList.get(modelList.size() - 1);
            }
        } else if (mode == 7) {
            if (blendVisuals.size() > 0) {
                return blendVisuals.get(blendVisuals.size() - 1);
            }
        } else if (mode == 8) {
            if (doodles.size() > 0) {
                return doodles.get(doodles.size() - 1).getDoodleObject();
            }
        } else if (mode == 5) {
            // A plain SEO is itself the visual; a CaptionSeo supplies its after-insert visual, and
            // other types give null.
            if (captionSeos.size() > 0) {
                Object object = captionSeos.get(captionSeos.size() - 1);
                if (object instanceof SEO) {
                    return (SEO) object;
                }
                if (object instanceof CaptionSeo) {
                    return ((CaptionSeo) object).getAfterInsertAt();
                }
            }
        } else if (mode == 9) {
            return overlayTrack.getLastVisual();
        } else if (mode == 10) {
            return stickerTrack.getLastVisual();
        }
        return null;
    }

    /**
     * Walks the insert layers in order and returns the first visual found.
     */
    public final VisualM findInsertAt(int mode, boolean after) {
        // With after true each layer returns its first visual if it has one; otherwise the search
        // recurses into the next layer. Without the outer flag the chain is 0, 1, 2, 4, 3, 5, 6,
        // 7, 9, 10; with it, 0, 1, 2, 4, 3, 6, 7, 8, 5, 9, 10. Example: flag off, findInsertAt(3,
        // false) with one CaptionSeo stored goes to layer 5 and returns that CaptionSeo's insert
        // visual.
        if (mode == 0) {
            if (after) {
                if (headVisuals.size() > 0) {
                    return headVisuals.get(0);
                }
            }
            return findInsertAt(1, true);
        } else if (mode == 1) {
            if (after) {
                if (overlayEffects.size() > 0) {
                    return overlayEffects.get(0);
                }
            }
            return findInsertAt(2, true);
        } else if (mode == 2) {
            VisualM firstVisual = null;
            if (after) {
                firstVisual = mainTrack.getFirstVisual();
            }
            if (firstVisual != null)
                return firstVisual;
            return findInsertAt(4, true);
        } else if (mode == 4) {
            VisualM firstVisual = null;
            if (after) {
                firstVisual = pipEditor.getFirstVisual();
            }
            if (firstVisual != null)
                return firstVisual;
            return findInsertAt(3, true);
        } else if (mode == 3) {
            if (after) {
                if (titlingEffects.size() > 0) {
                    return titlingEffects.get(0);
                }
            }
            if (enableTitlingAndSpEffectOuter) {
                return findInsertAt(6, true);
            } else {
                return findInsertAt(5, true);
            }
        } else if (mode == 6) {
            if (after) {
                if (modelList != null && modelList.size() > 0) {
                    return (VisualM) modelList.get(0);
                }
            }
            return findInsertAt(7, true);
        } else if (mode == 7) {
            if (after) {
                if (blendVisuals.size() > 0) {
                    return blendVisuals.get(0);
                }
            }
            if (enableTitlingAndSpEffectOuter) {
                return findInsertAt(8, true);
            } else {
                return findInsertAt(9, true);
            }
        } else if (mode == 8) {
            if (after) {
                if (doodles.size() > 0) {
                    return doodles.get(0).getDoodleObject();
                }
            }
            if (enableTitlingAndSpEffectOuter) {
                return findInsertAt(5, true);
            } else {
                return findInsertAt(9, true);
            }
        } else if (mode == 5) {
            if (after) {
                if (captionSeos.size() > 0) {
                    Object object = captionSeos.get(0);
                    if (object instanceof SEO) {
                        return ((SEO) object);
                    } else if (object instanceof CaptionSeo) {
                        // For a CaptionSeo the anchor is its insert visual, not the object itself.
                        return ((CaptionSeo) object).getInsertAt();
                    }
                }
            }
            if (enableTitlingAndSpEffectOuter) {
                return findInsertAt(9, true);
            } else {
                return findInsertAt(6, true);
            }
        } else if (mode == 9) {

            VisualM firstVisual = null;
            if (after) {
                firstVisual = overlayTrack.getFirstVisual();
            }
            if (firstVisual != null)
                return firstVisual;
            return findInsertAt(10, true);
        } else if (mode == 10) {
            VisualM firstVisual = null;
            if (after) {
                firstVisual = stickerTrack.getFirstVisual();
            }
            if (firstVisual != null)
                return firstVisual;
        }
        return null;
    }

    private void recycleCaptionObject(Object object) {
        // Types other than SEO and CaptionSeo are ignored.
        if (object instanceof SEO) {
            ((SEO) object).recycle();
        } else if (object instanceof CaptionSeo) {
            ((CaptionSeo) object).recycle();
        }
    }

    public final void setBGFame(BaseVirtualView view, Size size) {
        // Runs only when a holder image path is set and the view enables the holder. The image is
        // bound to a rect of the given size, and its show rect is expanded to the image's
        // width/height ratio before it becomes the view background. A failed build is only
        // printed, so no background is set.
        String path = ViewBgHolder.getImagePath();
        if (!TextUtils.isEmpty(path) && view.isEnableViewBGHolder()) {
            try {
                MediaObject mediaObject = new MediaObject(view.getContext(), path);
                mediaObject.setClearImageDefaultAnimation(true);
                Rect rect = new Rect(0, 0, size.width, size.height);
                VisualM visual = MediaImageBinder.bindMediaImage(false, mediaObject, rect, new Rect(rect), 0, false);
                RectF showRect = new RectF();
                MiscUtils.fixShowRectByExpanding(visual.getWidth() * 1.0f / visual.getHeight(), size.width, size.height, showRect);
                visual.setShowRect(showRect);
                visual.setBackgroundHolder(true);
                view.getExtVirtualView().setBackground(visual);
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public void updatePip(Pip pip, boolean sync) {
        // Same as updatePip(Pip), but the caller chooses sync.
        pipManager.updatePip(pip, sync);
    }

    public void addDewatermark(DewatermarkObject dewatermarkObject) {
        // Only stores the object; no visual is built until the dewatermarks are bound by
        // collectDewatermarkBindings or updateDewatermark.
        dewatermarks.add(dewatermarkObject);
    }

    /**
     * 删除主轨道的字幕
     */
    public void deleteSubtitleObject(BaseVirtualView ext, CaptionLiteObject caption) {
        // In the main-track case the caption leaves the list even with a null view; only removing
        // its render object is skipped then.
        if (null != caption) {
            if (enablePipMode) {
                pipEditor.deletePip(caption, true);
            } else {
                captions.remove(caption);
                if (null != ext)
                    captionManager.removeCaptionLite(ext.getExtVirtualView(), caption, captionSeos);
            }
        }
    }

    public void updateSubtitleObject(BaseVirtualView ext, CaptionLiteObject caption) {
        if (caption != null && ext != null) {
            if (enablePipMode) {
                // Looks up the existing pip slot; the anchor is the visual just after it, or the
                // first visual after the pip layer when there is none. Example: a caption at index
                // 2 is anchored at the visual at index 3.
                int index = pipEditor.indexOfPip(caption);
                VisualM afterInsertAt = null;
                if (index >= 0) {
                    afterInsertAt = pipEditor.getVisualAt(index + 1);
                }
                if (afterInsertAt == null)
                    afterInsertAt = getInsertAt(4);
                if (index >= 0) {
                    pipEditor.updateCaptionLite(caption, afterInsertAt, true);
                } else {
                    // A caption not yet in the pip list is inserted at that anchor instead of
                    // updated.
                    pipEditor.insertPip(caption, afterInsertAt, -1, false, 0, true);
                }
            } else {
                if (!captions.contains(caption))
                    captions.add(caption);
                // Main-track captions are re-rendered by removing and re-adding their render
                // object, anchored after the caption layer.
                captionManager.removeCaptionLite(ext.getExtVirtualView(), caption, captionSeos);
                captionManager.addCaptionLite(ext.getExtVirtualView(), caption, captionSeos, getInsertAt(5));
            }
        }
    }

    public void updateCaption(BaseVirtualView ext, CaptionObject captionObject) {
        if (captionObject != null && ext != null) {
            if (enablePipMode) {
                // Pip mode just moves the caption with no after-pip; its content is not rebuilt
                // here.
                updatePIPInsertAt(captionObject, null, true);
            } else {
                if (!captions.contains(captionObject))
                    captions.add(captionObject);

                // Same remove-then-add as for lite captions, so any change to the object is picked
                // up.
                captionManager.removeCaptionObject(ext.getExtVirtualView(), captionObject, captionSeos);
                captionManager.addCaptionObject(ext.getExtVirtualView(), captionObject, captionSeos, getInsertAt(5));
            }
        }

    }

    public final void updateCaptionExtObject(CaptionExtObject caption, boolean sync) {
        if (caption != null && currentView != null) {
            // The index is read before addSubTemplate because in pip mode that call adds the
            // template to pipEditor; index 0 or more therefore means it already existed and is
            // updated in place.
            int index = -1;
            if (enablePipMode) {
                index = pipEditor.indexOfPip(caption);
            }
            // Ensures the template is stored, placing a transparent one ahead of the first opaque
            // template.
            addSubTemplate(caption);
            final VisualSink target = resolveTarget(caption);
            if (enablePipMode) {
                if (index >= 0) {
                    VisualM visualM = pipEditor.getVisualAt(index + 1);
                    if (visualM == null)
                        visualM = getInsertAt(4);
                    pipEditor.updateCaptionExt(target, caption, visualM, sync);
                } else {
                    pipEditor.insertPip(caption, null, -1, false, 0, sync);
                }
            } else {
                VisualM afterInsertAt = null;
                // In sync mode the old render object is left and no transparent anchor is
                // computed.
                if (!sync) {
                    captionManager.removeCaptionExt(target, caption, captionSeos);
                    if (caption.isTransparent()) {
                        if (captionSeos.size() > 0) {
                            int i = -1;
                            // i ends as the number of captions ahead of the first opaque template
                            // minus one, or size minus one when there is none. Example: [T1, T2,
                            // opaque B] gives i = 1, so captionSeos entry 1 supplies the anchor;
                            // an opaque first entry gives i = -1, which Math.max turns into 0.
                            for (Object o : captions) {
                                if (o instanceof CaptionExtObject) {
                                    if (!((CaptionExtObject) o).isTransparent()) {
                                        break;
                                    }
                                }
                                i++;
                            }
                            if (i < captionSeos.size()) {
                                Object object = captionSeos.get(Math.max(0, i));
                                if (object instanceof CaptionSeo) {
                                    afterInsertAt = ((CaptionSeo) object).getInsertAt();
                                }
                            }
                        }
                    }
                }
                // Falls back to the position after the caption layer when no transparent anchor
                // was found.
                if (afterInsertAt == null)
                    afterInsertAt = getInsertAt(5);
                captionManager.addCaptionExt(target, caption, captionSeos, afterInsertAt, sync);
            }
        }
    }

    public final void deleteSubtitleObject(CaptionExtObject caption) {
        // Needs currentView; the render object is removed before the template leaves the list.
        if (null != caption && currentView != null) {
            if (enablePipMode) {
                pipEditor.deletePip(caption, true);
            } else {
                final VisualSink target = resolveTarget(caption);
                captionManager.removeCaptionExt(target, caption, captionSeos);
                captions.remove(caption);
            }
        }
    }

    /**
     * 更新模板中的遮罩字幕
     */
    public final void updateCaptionMask(CaptionExtObject caption) {
        // Finds the render object the same way as deleteCaptionMask and uses its insert visual as
        // the anchor for rebuilding the mask.
        if (caption == null)
            return;
        if (!enablePipMode) {
            for (Object object : captionSeos) {
                if (object instanceof CaptionSeo) {
                    //主轨道
                    CaptionSeo captionSeo = (CaptionSeo) object;
                    if (caption.getId().equals(captionSeo.getId())) {
                        final VisualSink target = resolveTarget(caption);
                        VisualM afterInsertAt = captionSeo.getInsertAt();
                        captionManager.updateCaptionMask(target, caption, captionSeo, afterInsertAt);
                        break;
                    }
                }
            }
        } else {
            CaptionSeo seo = caption.getBindInternalObject();
            if (seo != null) {
                final VisualSink target = resolveTarget(caption);
                VisualM afterInsertAt = seo.getInsertAt();
                captionManager.updateCaptionMask(target, caption, seo, afterInsertAt);
            }
        }
    }

    /**
     * 会直接操作
     */
    public void updateDewatermark(BaseVirtualView ext, DewatermarkObject dewatermarkObject) {
        if (null != dewatermarkObject && ext != null) {
            if (enablePipMode) {
                pipEditor.indexOfPip(dewatermarkObject);
            }
            // delete the original operations
            unbindDewatermark(ext, dewatermarkObject);
            // Listed once even when updated many times.
            if (!dewatermarks.contains(dewatermarkObject)) {
                dewatermarks.add(dewatermarkObject);
            }
            DewatermarkBinder.bindDewatermark(dewatermarkObject, outputSize);
            // apply to the video
            Object object = dewatermarkObject.getBindObject();
            if (object instanceof ExtMosaic) {
                ExtMosaic extMosaic = (ExtMosaic) object;
                // join the transformation list
                blendVisuals.add(extMosaic.getBlendVisual());
                // insert the visual model
                M seo = extMosaic.getSeo();
                // The blend visual is always listed, but it is inserted into the view only when
                // its time range is not empty, i.e. start before end.
                if (seo.getStartTime() < seo.getEndTime()) {
                    // getInsertAt(7) skips the blend layer, so the visual goes at the first visual
                    // of the following layer.
                    ext.replaceVisual(extMosaic.getBlendVisual(), getInsertAt(7), false, false);
                }
            } else if (object instanceof AnimationEffects) {
                // join effect list
                AnimationEffects ae = (AnimationEffects) object;
                dewatermarkEffects.add(ae);
                ext.replaceVisual(ae, getInsertAt(7), false, false);
            }
        }
    }

    public boolean isEnablePipMode() {
        return enablePipMode;
    }

    public boolean isEnableTitlingAndSpEffectOuter() {
        return enableTitlingAndSpEffectOuter;
    }

    public void setEnableTitlingAndSpEffectOuter(boolean enableTitlingAndSpEffectOuter) {
        this.enableTitlingAndSpEffectOuter = enableTitlingAndSpEffectOuter;
    }

    public void setPreviewAspectRatio(float previewAspectRatio) {
        this.previewAspectRatio = previewAspectRatio;
    }

    /**
     * Store width, height fraction of the value class.
     * <p/>
     * <br>
     * 存储宽度，高度分数值的类
     */
    @Keep
    public static class SizeF implements Parcelable {
        /**
         * Rebuilds a SizeF from a parcel through the Parcel constructor.
         */
        public static final Parcelable.Creator<SizeF> CREATOR = new Creator<SizeF>() {
            @Override
            public SizeF createFromParcel(Parcel source) {
                return new SizeF(source);
            }

            @Override
            public SizeF[] newArray(int size) {
                return new SizeF[size];
            }
        };
        /**
         * the width of the resolution.
         * <p>
         * 宽度分辨率
         */
        private float width;
        /**
         * the height resolution.
         * <p/>
         * <br>
         * 高度分辨率
         */
        private float height;

        public SizeF(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public void set(float width, float height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Width is written before height; the Parcel constructor reads them in the same order,
            // and the two must stay matched.
            dest.writeFloat(width);
            dest.writeFloat(height);
        }

        /**
         * Copies the two floats from another SizeF, which must not be null.
         */
        public SizeF(SizeF size) {
            width = size.width;
            height = size.height;
        }

        public SizeF(Parcel source) {
            width = source.readFloat();
            height = source.readFloat();
        }

        public float getHeight() {
            return height;
        }

        public float getWidth() {
            return width;
        }

        public float max() {
            return Math.max(width, height);
        }

        @Override
        public String toString() {
            // Prefixes the default Object text, so the output includes the class name and hash
            // code.
            return super.toString() + " w:" + width + ",h:" + height;
        }
    }

    /**
     * Integer size that reuses the width and height fields of the editor canvas, so it can be
     * passed where a canvas is expected.
     */
    @Keep
    public static class Size extends EnhanceVideoEditor.EditorCanvas {

        public Size(int width, int height) {
            super(width, height);
        }

        public Size(EnhanceVideoEditor.EditorCanvas canvas) {
            this(canvas.width, canvas.height);

        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public int max() {
            return Math.max(width, height);
        }

        public int min() {
            // Ignores a non-positive side. Example: 1280x720 gives 720, 0x720 gives 720, and when
            // neither side is positive the height is returned.
            if (width > 0 && height > 0) {
                return Math.min(width, height);
            }
            if (width > 0) {
                return width;
            } else {
                return height;
            }
        }

        public void set(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            return "Size w:" + width + ",h:" + height;
        }
    }


}
