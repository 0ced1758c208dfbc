/*
 * Builds a video composition from scenes, tracks, particles, captions, music, filters and fragment
 * templates, and feeds it either to a live preview view or to an offline export editor. Scenes and
 * media tracks all share one Timeline.TimelineM held in captionManager, while audio lists, effect
 * source lists and the fragment list belveZaList are fields changed by the add and set methods.
 * build() loads the fragment for currentMvId and then buildPreview assembles layers, background
 * media, fragments, the custom-draw layer and all bindings into the view; export() and
 * getSnapshot() do the same through configureEditor on an EnhanceVideoEditor. After a build the
 * object refuses export until clearContents (also reached through reset) clears usedForPlayback,
 * and scene-editing methods such as addScene(scene, index) and updateScene only work after a build
 * has created sceneTimeline.
 */
package com.alvaza;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.alvaza.annotation.Option;
import com.alvaza.base.auth.AlvaZaAuth;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.base.lib.utils.LogUtil;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.exception.InvalidStateException;
import com.alvaza.exception.SnapshotOnMainThreadException;
import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.PlaybackEditor;
import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.BaseEffect;
import com.alvaza.internal.editor.modal.BlendVisualM;
import com.alvaza.internal.editor.modal.CustomDrawM;
import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.LabelObject;
import com.alvaza.internal.editor.modal.TransitionObject;
import com.alvaza.internal.editor.modal.VideoEncodeConfig;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.listener.ExportListener;
import com.alvaza.listener.ExtraDrawFrameListener;
import com.alvaza.listener.ExtraLabelUpdatedListener;
import com.alvaza.models.BelveZaInfo;
import com.alvaza.models.BaseVisualFilterConfig;
import com.alvaza.models.BlendEffectObject;
import com.alvaza.models.CustomDrawObject;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.EffectType;
import com.alvaza.models.MaskObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.MusicFilterType;
import com.alvaza.models.Particle;
import com.alvaza.models.PermutationMode;
import com.alvaza.models.Scene;
import com.alvaza.models.Trailer;
import com.alvaza.models.VideoConfig;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.models.Watermark;
import com.alvaza.models.WatermarkBuilder;
import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionLiteObject;
import com.alvaza.models.caption.CaptionObject;
import com.alvaza.models.internal.AEFragTimeLine;
import com.alvaza.models.internal.BelveZaInfoImpl;
import com.alvaza.models.internal.CaptionBase;
import com.alvaza.models.internal.EffectResource;
import com.alvaza.models.internal.MusicParams;
import com.alvaza.models.internal.TimelineItem;
import com.alvaza.utils.Log;
import com.alvaza.utils.MiscUtils;
import com.alvaza.utils.internal.BelveZaApplier;
import com.alvaza.utils.internal.AudioBinder;
import com.alvaza.utils.internal.CollectionUtils;
import com.alvaza.utils.internal.CustomDrawRenderer;
import com.alvaza.utils.internal.EffectAnimationFactory;
import com.alvaza.utils.internal.ExportCache;
import com.alvaza.utils.internal.MediaVisualBinder;
import com.alvaza.utils.internal.PipBuildHelper;
import com.alvaza.utils.internal.PipMediaBuildHelper;
import com.alvaza.utils.internal.RecorderException;
import com.alvaza.utils.internal.SceneTimelineEditor;
import com.alvaza.utils.internal.Timeline;
import com.alvaza.utils.internal.VisualLayerBuilder;
import com.alvaza.utils.internal.caption.CaptionSeoBuilder;
import com.alvaza.utils.internal.caption.CaptionSeoConverter;
import com.alvaza.utils.internal.editing.MediaInsertHelper;
import com.alvaza.utils.internal.editing.MediaReplacer;
import com.alvaza.utils.internal.editing.MediaUpdater;
import com.alvaza.utils.internal.effect.PipManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Video Editor,Mainly including several way of editing:<BR>
 * 1 Particles {@link #addParticle(Particle)}<BR>
 * 2 Filter {@link #changeFilter(VisualFilterConfig)}<BR>
 * 3 Tail {@link #setEndMedia(MediaObject)}<BR>
 * 4 Mask {@link com.alvaza.models.MaskObject}...<BR>
 */
public final class VirtualVideo extends BaseVirtual {

    public static final float CAPTION_STATIC_SHOW_MIN_DURATION = 2f;

    /**
     * VirtualVideo:保存成功（全部为关键帧）。
     */
    public static int RESULT_SUCCESS_AND_ALL_KEY_FRAMES = 2;

    private static final String TAG = "AlvaZa(VirtualVideo)";

    /**
     * Watermark used at export only when watermarkBuilder is null; exportWithConfig gives the
     * builder precedence.
     */
    private Watermark watermark;

    /**
     * Trailer applied to the preview view in buildPreview and to the export editor in
     * exportWithConfig whenever it is non-null.
     */
    private Trailer trailer;

    /**
     * Builder whose view is saved to its path at export time and turned into a Watermark
     * positioned by gravity or by rectangle.
     */
    private WatermarkBuilder watermarkBuilder;

    /**
     * Set to true at the end of buildPreview; export throws IllegalArgumentException while it is
     * true, and only clearContents resets it.
     */
    private boolean usedForPlayback;

    /**
     * Created by buildCustomDrawLayer only when fragments or custom draw objects exist; it
     * receives the filter configs and is recycled and nulled in clearContents.
     */
    private CustomDrawM customDraw;

    /**
     * Created lazily by setEndMedia and holding only the latest end media, because an existing
     * holder is cleared before each add; configureEditor places it after all other content.
     */
    private PipMediaBuildHelper endMediaHolder;

    /**
     * Created at the end of buildPreview; while it is null, which is before a build and after
     * clearContents, the scene-editing methods log and return false.
     */
    private SceneTimelineEditor sceneTimeline;

    /**
     * Layer list assembled by buildPreview and shared with sceneTimeline so later scene edits act
     * on the same list.
     */
    private List<VisualM> visualList2;

    /**
     * The VisualLayerBuilder from the most recent createVisualLayers call.
     */
    public VisualLayerBuilder helper;

    /**
     * Binder created for the preview view in buildPreview; updateRenderer pushes filter changes
     * through it once it exists.
     */
    private RecorderException renderParams;

    /**
     * Effects recycled and cleared by clearContents; createVisualLayers also clears the list
     * before building.
     */
    private List<BaseEffect> tempObjects = new ArrayList<>();

    /**
     * Export length in milliseconds from setExportDuration, passed to VisualLayerBuilder and used
     * as part of the ExportCache lookup key.
     */
    private int exportDurationMs = 0;

    /**
     * Fragment entries on the timeline, added by addBelveZa and buildAEFragments and consumed by
     * buildCustomDrawLayer; submitAEFragments hands them to buildHelper and empties the list.
     */
    private List<AEFragTimeLine> belveZaList = new ArrayList<>();

    /**
     * 背景视频段落
     */
    private List<MediaObject> backgroundMedia = new ArrayList<>();

    /**
     * Copied from deleteAfterBuild in createVisualLayers; when true, clearContents leaves the
     * image bindings of scene media in place.
     */
    private boolean bindingsKept = false;

    /**
     * true: 多个滤镜
     */
    private boolean multiFilter = true;

    /**
     * Monitor on which prepareSnapshot blocks until an asynchronous fragment load sets its flag
     * and calls notifyAll.
     */
    final private Object waitLock = new Object();

    /**
     * Stays at -1 until exportWithConfig copies the ratio from the VideoConfig; VisualLayerBuilder
     * receives the current value.
     */
    private float aspectRatio = -1;

    /**
     * Taken from the VideoConfig at export, switched off by configureEditor when
     * CollectionUtils.needSoftwareEncoder says so, and written back into the config afterwards.
     */
    private boolean hwEncoderEnabled = true;

    /**
     * Transitions gathered by buildPreview; clearContents recycles each one before clearing.
     */
    private List<TransitionObject> extraEffects = new ArrayList<>();

    @Deprecated
    private List<CustomDrawObject> customDraws = new ArrayList<CustomDrawObject>();

    /**
     * Music audio tracks filled through VirtualAudio.bindMusic; setMusicMixFactor changes only
     * these.
     */
    private List<AudioObject> musicAudios;

    /**
     * Original-sound tracks filled by VirtualAudio.bindMusic and also by buildCustomDrawLayer with
     * audio from custom draws and fragments; music filters and original mix factors apply to them.
     */
    private List<AudioObject> originalAudios;

    /**
     * Music objects that applyMusicFilter configures and getCadenceTime analyses; clearContents
     * unbinds them from their audio objects.
     */
    private List<Music> musics;

    /**
     * MV blend effects; setMV clears them whenever the MV id is set.
     */
    private List<BlendEffectObject> mvEffects;

    /**
     * Loads the fragment for currentMvId and prepares, marks and releases fragment layers.
     */
    private BelveZaApplier buildHelper;

    /**
     * Wires every track and editor to one shared timeline, so scenes, overlays, stickers and
     * picture-in-picture media all edit the same data; captionManager must be assigned before the
     * tracks that receive it are created.
     */
    public VirtualVideo() {
        enableTitlingAndSpEffectOuter = true;
        musicAudios = new ArrayList<>();
        originalAudios = new ArrayList<>();

        musics = new ArrayList<>();
        dewatermarkEffects = new ArrayList<>();
        mvEffects = new ArrayList<>();
        currentMvId = 0;
        ready = false;
        buildHelper = new BelveZaApplier();
        // The parenthesised assignment stores the new timeline in captionManager and casts the
        // same instance, so timelineM and captionManager refer to one object.
        Timeline.TimelineM timelineM = (Timeline.TimelineM) (captionManager = new Timeline.TimelineM(this, timeline));

        mainTrack = new PipMediaBuildHelper(timelineM);
        overlayTrack = new PipMediaBuildHelper(captionManager);
        stickerTrack = new PipMediaBuildHelper(captionManager);
        sceneManager = new MediaUpdater(overlayTrack, this);
        PipBuildHelper pipBuildHelper = pipEditor = new PipBuildHelper(captionManager);
        pipManager = new PipManager(pipBuildHelper, this);
    }

    /**
     * 设置音乐滤镜
     */
    private void applyMusicFilter() {
        // Reads the one MusicParams held by the timeline and pushes it to each video object, each
        // original audio and each Music, so setApulsatorDB, setFFmpegFitler and setMusicFilter
        // only change the params and then call this method to spread the change.
        MusicParams params = ((Timeline.TimelineM) captionManager).getMusicParams();

        MusicFilterType filterType = params.getFilterType();
        List<VideoObject> videoObjects = ((Timeline.TimelineM) captionManager).getVideoObjects();
        //音频
        for (int j = 0; j < videoObjects.size(); j++) {
            // Video objects receive the filter type as its ordinal together with params converted
            // by AudioBinder, while Music objects below take the enum and the raw values.
            videoObjects.get(j).setMusicFilter(filterType.ordinal(), AudioBinder.toFilterParams(params));
        }
        for (int j = 0; j < originalAudios.size(); j++) {
            originalAudios.get(j).setMusicFilter(filterType.ordinal(), AudioBinder.toFilterParams(params));
        }
        //配乐
        for (int j = 0; j < musics.size(); j++) {
            Music music = musics.get(j);
            music.setMusicFilter(filterType, params.getMix(), params.getOptions(), params.getExtraOptions());
            music.setApulsatorDB(params.getOffset());
            music.setFFmpegFilter(params.getLabel());
        }
    }

    /**
     * 应用滤镜
     */
    private void applyVisualFilters() {
        // Does nothing before buildCustomDrawLayer has made customDraw; each config is re-added
        // with the third argument true only for the first one, then applyFilters commits them.
        if (customDraw != null) {
            for (int i = 0; i < filterConfigs.size(); i++) {
                customDraw.addFilter(filterConfigs.get(i).getId(), filterConfigs.get(i).build(), i == 0);
            }

            customDraw.applyFilters();
        }
    }

    /**
     * 获取该mediaobject的信息
     * @param videoPath
     * @param config
     * @return
     */
    public static float getMediaInfo(String videoPath, VideoConfig config) {
        // Same as the three-argument form with isFaceAgeDetect false.
        return getMediaInfo(videoPath, config, false);
    }

    private void updateRenderer() {
        // The local copy makes the null check and the call see the same reference.
        RecorderException renderParams = this.renderParams;
        if (renderParams != null) {
            // renderParams exists only after buildPreview, so filter changes made before a build
            // reach the renderer only through the next build.
            renderParams.updateFilters(mvFilterEnabled, modelList, filterConfigs);
        }
    }

    /**
     * Appends to belveZaList without clearing it. Entries are dropped only by
     * submitAEFragments, which clearContents calls. Both buildPreview and configureEditor call
     * this method.
     */
    private void buildAEFragments() {
        // For each scene, takes at most the first fragment and shifts its start by the summed
        // duration of the scenes before it: scenes of 2.5 s and 3 s whose fragments start at 0.5 s
        // and 0 s give entries at 0.5 s and 2.5 s.
        float timelineMs = 0;
        for (int i = 0, size = ((Timeline.TimelineM) captionManager).getScenes().size(); i < size; i++) {

            Scene scene = ((Timeline.TimelineM) captionManager).getScenes().get(i);
            List<AEFragTimeLine> fragTimeLines = scene.getAllBelveZaList();
            if (fragTimeLines != null) {
                // 每个场景只取第一个片段
                int max = Math.min(1, fragTimeLines.size());
                for (int j = 0; j < max; j++) {
                    AEFragTimeLine b = fragTimeLines.get(j);
                    // The copy keeps the info and its duration, uses a trim start of 0 and forMute
                    // false, and carries the shifted start time.
                    AEFragTimeLine fragTimeLine = new AEFragTimeLine(b.getInfo(), b.getStartTime() + timelineMs, 0, b.getDuration(), false);
                    belveZaList.add(fragTimeLine);
                }

            }

            // The running total of scene durations, in seconds: 2.5 and 2.5 give offsets of 0,
            // then 2.5, then 5.
            timelineMs = scene.getDuration() + timelineMs;

        }
    }

    private void submitAEFragments() {

        // Hands the entries to buildHelper before emptying the list; clearContents relies on this
        // as the only place entries are removed.
        buildHelper.finishApply(belveZaList);
        belveZaList.clear();

    }

    /**
     * 清除 以下属性列表
     *
     * @return
     */
    private VirtualVideo clearEffectLists() {

        // Only clears the four lists; clearContents and clearEffects recycle the titling and
        // overlay effects before calling this.
        titlingEffects.clear();
        titlingSources.clear();
        effectSources.clear();
        overlayEffects.clear();
        return this;
    }

    private boolean hasAllSceneFragment() {
        // A whole-scene fragment makes buildPreview and configureEditor skip scene layers and
        // transitions, so the fragment stands in for the scenes.
        for (AEFragTimeLine item : belveZaList) {
            if (item.info.isUseAllScene()) {
                return true;
            }
        }
        return false;
    }

    public VirtualVideo addBelveZa(BelveZaInfo info) {
        // Starts at 0 with forMute false, so an info marked use-all-scene resets currentMvId to 0.
        return addBelveZa(info, 0.0F, false);
    }

    public void addCustomDraw(CustomDrawObject object) {
        // A null object is ignored; the object's canvas binding is reset before it is stored.
        if (object != null) {
            object.bindCanvasObjectInternal(null, null);
            customDraws.add(object);
        }
    }

    public VirtualVideo addEffect(EffectInfo info) throws InvalidArgumentException {
        // An info needs a filter id other than -1 or a non-null effect type, otherwise it is
        // skipped silently.
        if (!(info != null && (info.getFilterId() != -1 || info.getEffectType() != null))) {
            return this;
        }
        EffectResource resource = new EffectResource(info);
        // Range 1 goes to effectSources, which bindAllElements turns into overlay effects, and
        // range 0 to titlingSources; any other range builds a resource that is not stored.
        if (info.getApplyRange() == 1) {
            effectSources.add(resource);
        } else if (info.getApplyRange() == 0) {
            titlingSources.add(resource);
        }
        return this;
    }

    public Music addMusic(String audioPath, float start, float end, int mixFactor) throws InvalidArgumentException {
        // Uses the normal music filter.
        return addMusic(audioPath, start, end, mixFactor, MusicFilterType.MUSIC_FILTER_NORMAL);
    }

    public void addOverLayMediaObject(Object object) {
        // Casts to MediaObject, so any other type throws ClassCastException.
        addOverLayMediaObject((MediaObject) object);
    }

    public void addPIPMediaObject(Object object) {
        addPIPMediaObject((MediaObject) object);
    }

    /**
     * @param particle 详情代看 Particle
     * @return false 未添加 true 成功添加
     */
    public boolean addParticle(Particle particle) {
        // In PIP mode particles go to pipManager and the call reports true; otherwise the list
        // rejects a particle it already contains by equals and reports false.
        if (enablePipMode) {
            pipManager.addPip(particle, null, true);
            return true;
        }
        if (!particles.contains(particle)) {
            particles.add(particle);
            return true;
        }
        return false;
    }

    public synchronized VirtualVideo addScene(Scene scene) {
        ((Timeline.TimelineM) captionManager).addScene(scene);
        return this;
    }

    public void asyncGetPreviewSize(final VirtualVideoView view, final PreviewSizeCallBack callBack) throws InvalidArgumentException {
        // Throws when the view or callback is null or the timeline has no scenes.
        if (view == null || callBack == null || ((Timeline.TimelineM) captionManager).getScenes().size() == 0) {
            throw new InvalidArgumentException("asyncGetPreviewSize, param is null");
        }

        // Stays true when no MV id is set, so the size is computed at once on the calling thread.
        boolean loadedSync = true;

        if (currentMvId != 0) {
            // true: 无需等待回调，直接同步处理
            loadedSync = buildHelper.loadFragment(view.getContext(), currentMvId, ((Timeline.TimelineM) captionManager).getScenes(),
                    new BelveZaApplier.LoadListener() {
                @Override
                public void onLoaded(BelveZaInfoImpl belveZaInfoImpl) {
                    float ratio = 0f;
                    if (belveZaInfoImpl != null) {
                        ratio = belveZaInfoImpl.getAspectRatio();

                    }
                    // The size is seeded with the preview's largest side and height 0;
                    // getMediaObjectOutSize fills in the missing side from the scenes and the
                    // fragment ratio.
                    Size mSize = new Size(0, 0);
                    mSize.set(view.getPreviewMaxWH(), 0);
                    getMediaObjectOutSize(((Timeline.TimelineM) captionManager).getScenes(), ratio, mSize, false, false);
                    callBack.onPreivewSize(mSize);

                 }
            });
        }

        // The immediate path passes ratio 0, leaving the scenes alone to decide the shape.
        if (loadedSync) {
            Size mSize = new Size(0, 0);
            mSize.set(view.getPreviewMaxWH(), 0);
            BaseVirtual.getMediaObjectOutSize(((Timeline.TimelineM) captionManager).getScenes(), 0, mSize, false, false);
            callBack.onPreivewSize(mSize);
        }

    }

    public synchronized void build(final VirtualVideoView view) throws InvalidStateException {
        // A null view returns without reporting anything.
        if (null == view) {
            return;
        }
        // An uninitialised core is reported to the view with code -10 and nothing is built.
        if (!CoreHelper.isInitialized()) {
            LogUtil.e("AlvaZa  not be initialized.................");
            view.notifyError(-10, 0, "AlvaZa  not be initialized");
            return;
        }
        LogUtil.d("AlvaZa(VirtualVideo)", "build: " + view);
        // The view is stored before loading so the listener and later edits can reach it.
        this.currentView = view;

        pipManager.setView(view);
        view.bindTimeline((Timeline.TimelineM) captionManager);

        // The listener applies the fragment's frame rate and aspect ratio, adds the fragment as a
        // whole-scene entry and builds the preview; when loadFragment returns true the preview is
        // built here instead.
        final boolean loadedSync = buildHelper.loadFragment(view.getContext(), currentMvId, ((Timeline.TimelineM) captionManager).getScenes(), new BelveZaApplier.LoadListener() {
            @Override
            public void onLoaded(BelveZaInfoImpl belveZaInfoImpl) {
                currentView.setPreviewFrameRate(buildHelper.getFrameRate());
                if (null != belveZaInfoImpl) {
                    view.setPreviewAspectRatio(belveZaInfoImpl.getAspectRatio());
                    belveZaInfoImpl.setUseAllScene(true);

                    // forMute true keeps currentMvId from being reset by addBelveZa.
                    addBelveZa(belveZaInfoImpl, 0, 0, true);
                }

                buildPreview(view);
            }
        });

        if (loadedSync)
            //无需等待片段加载则同步执行，反之等回调
            buildPreview(view);
    }

    /**
     * 设置滤镜
     * @param currentFilterPosition 滤镜种类
     * @return
     */
    public boolean changeFilter(int currentFilterPosition) {
        // Position 0 selects single-filter mode; an InvalidArgumentException is printed and turned
        // into a false result.
        ArrayList<VisualFilterConfig> configList = new ArrayList<>();
        boolean multiFilter = currentFilterPosition != 0;

        configList.add(new VisualFilterConfig(currentFilterPosition));
        try {
            setFilterConfigs(configList, multiFilter);
            return true;
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * 清除特效
     *
     * @param effect
     * @return
     */
    public VirtualVideo clearEffect(EffectInfo effect) {
        // Only resources bound as EffectResource are removed from both source lists; animation
        // effects already built from them stay until clearEffects or the next build.
        Object bindObject = effect.getBindObject();
        if (bindObject instanceof EffectResource) {
            titlingSources.remove(bindObject);
            effectSources.remove(bindObject);
        }
        return this;
    }

    /**
     * 清除特效
     * @param videoView
     * @return
     */
    public VirtualVideo clearEffects(VirtualVideoView videoView) {

        return clearEffects(videoView, false);
    }

    /**
     * 清除音乐 配乐
     *
     * @return
     */
    public VirtualVideo clearMusic() {
        // Empties the three music lists without recycling the audio objects, unlike clearContents,
        // which recycles them first.
        originalAudios.clear();

        musicAudios.clear();

        musics.clear();
        return this;
    }

    public VirtualVideo copy() {
        // Deep copies scenes, particles, doodles, three caption types, mask subtitles,
        // dewatermarks, effect sources, background media and custom draws, and sets the MV id;
        // music, watermark, trailer and end media of this class are not carried over.
        VirtualVideo video = new VirtualVideo();
        int size = ((Timeline.TimelineM) captionManager).getScenes().size();
        for (int i = 0; i < size; i++) {
            ((Timeline.TimelineM) video.captionManager).getScenes()
                    .add(((Timeline.TimelineM) captionManager).getScenes().get(i).copy());
        }
        for (int i = 0; i < particles.size(); i++) {
            video.particles.add(particles.get(i).copy());
        }
        for (int i = 0; i < doodles.size(); i++) {
            video.doodles.add(doodles.get(i).copy());
        }
        // Captions of any other type are left out of the copy.
        for (Object object : captions) {
            if (object instanceof CaptionLiteObject) {
                video.captions.add(((CaptionLiteObject) object).copy());
                continue;
            }
            if (object instanceof CaptionObject) {
                video.captions.add(((CaptionObject) object).copy());
                continue;
            }
            if (object instanceof CaptionExtObject) {
                video.captions.add(((CaptionExtObject) object).copy());
            }
        }
        for (int i = 0; i < maskSubtitles.size(); i++) {
            video.maskSubtitles.add(maskSubtitles.get(i).copy());
        }
        for (int i = 0; i < dewatermarks.size(); i++) {
            video.dewatermarks.add(dewatermarks.get(i).copy());
        }
        for (int i = 0; i < titlingSources.size(); i++) {
            video.titlingSources.add(titlingSources.get(i).copy());
        }
        for (int i = 0; i < effectSources.size(); i++) {
            video.effectSources.add(effectSources.get(i).copy());
        }
        for (int i = 0; i < backgroundMedia.size(); i++) {
            video.backgroundMedia.add(backgroundMedia.get(i).copy());
        }
        // setMV also clears the copy's MV effects, which are still empty at this point.
        video.setMV(currentMvId);
        for (int i = 0; i < customDraws.size(); i++) {
            CustomDrawObject object = customDraws.get(i).copy();
            // A custom draw whose copy returns null is dropped.
            if (object != null) {
                video.customDraws.add(object);
            }
        }
        return video;
    }

    public void applyAEFragments() {
        // Marks the first layers of the current fragment entries; nothing happens without a
        // buildHelper.
        BelveZaApplier buildHelper = this.buildHelper;
        if (buildHelper != null) {
            buildHelper.markFirstLayers(belveZaList);
        }
    }

    public void deleteOverLayMediaObject(Object object) {
        deleteOverLayMediaObject((MediaObject) object);
    }

    public void deletePIPMediaObject(Object object) {
        deletePIPMediaObject((MediaObject) object);
    }

    /**
     * In PIP mode deletion goes to pipEditor; otherwise a particle is removed, recycled and the
     * view refreshed only when a view has been built, and the call does nothing before build.
     */
    public final void deleteParticle(Particle object) {
        if (enablePipMode) {
            pipEditor.deletePip(object, true);
        } else if (object != null) {
            BaseVirtualView<?> currentView = this.currentView;
            if (currentView != null) {
                currentView.getExtVirtualView().removeVisual(object.getEffect(), false);
                object.recycle();
                particles.remove(object);
                this.currentView.refresh();
            }
        }
    }

    public void clearAEFragments() {
        // Releases the layers of the fragment entries but keeps the entries in belveZaList.
        BelveZaApplier buildHelper = this.buildHelper;
        if (buildHelper != null) {
            List<AEFragTimeLine> list = belveZaList;
            if (list != null) {
                buildHelper.releaseLayers(list);
            }
        }
    }

    public VirtualVideo export(Context context, final String filepath, final VideoConfig config, final ExportListener listener) {
        // An uninitialised core is reported with -10 and nothing is exported.
        if (!CoreHelper.isInitialized()) {
            LogUtil.e("AlvaZa not be initialized.................");
            if (listener != null) {
                listener.onExportEnd(-10, 0, "AlvaZa not be initialized");
            }
            return this;
        }
        // An object built for preview cannot export, because its layers are bound to the view.
        if (usedForPlayback) {
            throw new IllegalArgumentException("Current object using for playback,Please create new one!");
        }
        // A non-null exportEditor means an export is already running, which the listener hears as
        // -2; otherwise a new editor is created and initialised.
        if (exportEditor == null) {
            (exportEditor = new EnhanceVideoEditor()).initialize();
            int enableEditorBase = AlvaZaAuth.enableEditorBase();
            // Auth failure is reported with -401 and the base result only when both checks return
            // non-zero.
            if (enableEditorBase != 0 && AlvaZaAuth.enablePEAdv() != 0) {
                Log.e(TAG, "Export auth failed,result:" + enableEditorBase);
                if (listener != null) {
                    listener.onExportEnd(-401, enableEditorBase, "AlvaZa auth faild");
                }
            } else {
                AlvaZaAuth.checkExport();
                // Same two-path load as build: a true result exports at once, a false one waits
                // for the listener.
                if (buildHelper.loadFragment(context, currentMvId, ((Timeline.TimelineM) captionManager).getScenes(),
                        new BelveZaApplier.LoadListener() {
                    @Override
                    public void onLoaded(BelveZaInfoImpl belveZaInfoImpl) {
                        if (belveZaInfoImpl != null) {
                            belveZaInfoImpl.setUseAllScene(true);
                            // forMute true keeps currentMvId when the fragment is added.
                            addBelveZa(belveZaInfoImpl, 0.0F, 0.0F, true);
                        }
                        exportWithConfig(filepath, config, listener);
                    }
                })) {
                    exportWithConfig(filepath, config, listener);
                }
            }
            return this;
        }
        Log.e(TAG, "Exporting.");
        if (listener != null) {
            listener.onExportEnd(-2, 0, "Exporting");
        }
        return this;
    }

    public void getCadenceTime(VirtualAudio.CadenceTimeCallback callback) {
        // Uses a threshold of 0.5.
        getCadenceTime(0.5F, callback);
    }

    @Override
    public synchronized boolean getSnapshot(Context context, float position, Bitmap bitmap, boolean exactFrame,
            boolean aspectRatioForOut, int backgroundColor) {
        // Snapshots block and must run off the main thread; calling from it throws
        // SnapshotOnMainThreadException.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.w(TAG, "Snapshot on main thread.");
            throw new SnapshotOnMainThreadException("Snapshot on main thread.");
        }
        // The preview editor is prepared once on the first snapshot and reused afterwards; the
        // smaller bitmap side is the size hint, so a 1280x720 bitmap gives 720.
        if (previewEditor == null) {
            if (context == null) {
                Log.w(TAG, "Context is null while snapshot`s not built.");
                return false;
            }
            try {
                prepareSnapshot(context, aspectRatioForOut, backgroundColor, Math.min(bitmap.getWidth(), bitmap.getHeight()));
            } catch (InvalidStateException e) {
                e.printStackTrace();
                return false;
            }
        }
        // Clears any label listener that measureLabel left so this snapshot reports nothing.
        previewEditor.setLabelListener(null);
        // The position is given in seconds and converted to milliseconds for the editor.
        return previewEditor.snapshot(MiscUtils.s2ms(position), bitmap, exactFrame);
    }

    public void measureLabel(Context context, final ExtraLabelUpdatedListener listener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.w(TAG, "Snapshot on main thread.");
            throw new SnapshotOnMainThreadException("Snapshot on main thread.");
        }
        // Adds a 100x100 placeholder scene, prepares a snapshot at size 100 and renders frame 0 so
        // the editor reports label status; the placeholder scene stays in the timeline after the
        // call.
        Scene scene = createScene();
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        try {
            scene.addMedia(new MediaObject(bitmap));
        } catch (InvalidArgumentException e) {
            throw new RuntimeException(e);
        }
        addScene(scene);
        if (previewEditor == null) {
            if (context == null) {
                Log.w(TAG, "Context is null while snapshot`s not built.");
                return;
            }
            try {
                // aspectRatioForOut is true, so the output is at least 320 wide and a pending
                // fragment load is waited for.
                prepareSnapshot(context, true, -16777216, 100);
            } catch (InvalidStateException e) {
                e.printStackTrace();
                return;
            }
        }
        previewEditor.setLabelListener(new EnhanceVideoEditor.LabelUpdateListener() {
            @Override
            public void onLabelUpdated(BaseEffect effect) {
                if (effect instanceof LabelObject) {
                    listener.onStatusUpdated(((LabelObject) effect).getStatus());
                }
            }
        });
        // Renders into a separate bitmap, then recycles it and the placeholder bitmap.
        Bitmap measureBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        previewEditor.snapshot(0, measureBitmap, false);
        measureBitmap.recycle();
        bitmap.recycle();
    }

    public boolean removeScene(Scene scene) {
        // Needs a built view; the caption of the scene's first media is removed first, and a scene
        // without media makes get(0) throw.
        if (currentView != null && sceneTimeline != null) {
            if (scene != null) {
                MediaInsertHelper.removeCaption(scene.getAllMedia().get(0));
            }
            return sceneTimeline.removeScene(scene, true);
        }
        Log.e(TAG, "removeScene while not build: " + currentView + "," + sceneTimeline);
        return false;
    }

    @Override
    public void reset() {
        // Stops the preview editor before clearContents releases it.
        EnhanceVideoEditor previewEditor = this.previewEditor;
        if (previewEditor != null) {
            previewEditor.stop();
        }
        clearContents();
    }

    /**
     * 设置apulsator
     * @param apulsator
     * @return
     */
    public VirtualVideo setApulsatorDB(float apulsator) {
        // The offset is stored in the shared params, then applyMusicFilter passes it to each Music
        // as its apulsator value.
        MusicParams params = ((Timeline.TimelineM) captionManager).getMusicParams();
        params.setOffset(apulsator);
        applyMusicFilter();
        return this;
    }

    /**
     * 设置片尾
     *
     * @param obj
     */
    public VirtualVideo setEndMedia(MediaObject obj) {
        // A null object is ignored; an existing holder is cleared so only the latest end media
        // remains.
        if (obj != null) {
            PipMediaBuildHelper holder = endMediaHolder;
            if (holder == null) {
                endMediaHolder = new PipMediaBuildHelper(captionManager);
            } else {
                holder.clear();
            }
            endMediaHolder.addObject(obj);
        }
        return this;
    }

    public VirtualVideo setFFmpegFitler(String ffmpegFilter) {
        // The label is stored in the shared params and passed to each Music as its FFmpeg filter.
        MusicParams params = ((Timeline.TimelineM) captionManager).getMusicParams();
        params.setLabel(ffmpegFilter);
        applyMusicFilter();
        return this;
    }

    /**
     * 设置 mv id
     *
     * @param mvId
     */
    public void setMV(int mvId) {

        // Setting any id, even the current one, discards the MV effects.
        this.currentMvId = mvId;
        mvEffects.clear();

    }

    /**
     * mv 音量调节
     *
     * @param mv_factor
     */
    public void setMVFactor(int mv_factor) {
        // Negative factors are clamped to 0, so -5 becomes 0 and 80 stays 80; the value goes to
        // each audio object in modelList.
        this.maxProgress = Math.max(mv_factor, 0);
        List<BaseEffect> modelList = this.modelList;
        if (modelList != null) {
            for (BaseEffect effect : modelList) {
                if (effect instanceof AudioObject) {
                    ((AudioObject) effect).setMixFactor(maxProgress);
                }
            }
        }
    }

    public VirtualVideo setMusicFilter(String path, MusicFilterType filterType) {
        setMusicFilter(path, filterType, 0.0F);
        return this;
    }

    /**
     * 设置音乐音量
     *
     * @param mixFactor 配乐音量
     */
    public void setMusicMixFactor(int mixFactor) {

        // Changes only the music audio tracks; original sound uses setOriginalMixFactor.
        for (int i = 0; i < musicAudios.size(); i++) {
            AudioObject object = musicAudios.get(i);
            object.setMixFactor(mixFactor);
        }
    }

    /**
     * set original mix factor
     *
     * @param originalMixFactor [0, 100] int 0 - 100 The background audio volume adjustments
     */
    public void setOriginalMixFactor(int originalMixFactor) {
        ((Timeline.TimelineM) captionManager).setMixFactorForAll(originalMixFactor);
        // After the timeline's own media, the same factor goes to each original audio and to each
        // audio object in modelList.
        for (int i = 0; i < originalAudios.size(); i++) {
            AudioObject object = originalAudios.get(i);
            object.setMixFactor(originalMixFactor);
        }
        List<BaseEffect> modelList = this.modelList;
        if (modelList != null) {
            for (int i = 0, size = modelList.size(); i < size; i++) {
                BaseEffect object = this.modelList.get(i);
                if (object instanceof AudioObject) {
                    AudioObject object1 = (AudioObject) object;

                    object1.setMixFactor(originalMixFactor);
                }
            }
        }
    }

    public void setWatermark(Object object) {
        // Casts to MediaObject, so any other type throws ClassCastException.
        setWatermark((MediaObject) object);
    }

    public void updateEffects(EffectInfo resource) {
        // Ignored and logged when the resource is null or PIP mode is on; otherwise the effect is
        // bound into the effect lists and the view.
        if (resource != null && !enablePipMode) {
            Timeline.EffectBinder.bindEffect(this, currentView, resource, effectSources, titlingSources,
                    overlayEffects, titlingEffects);
            return;
        }
        Log.e(TAG, "updateEffects: " + enablePipMode + " :" + resource);
    }

    public synchronized void updateMusic(VirtualVideoView videoView) {

        // Rebuilds the view's audio from scratch: clears it, then adds the original tracks before
        // the music tracks.
        if (videoView == null) {
            Log.e(TAG, "updateMusic: videoView is null");
            return;
        }

        videoView.getExtVirtualView().clearAudio();
        for (int i = 0; i < originalAudios.size(); i++) {
            AudioObject object = originalAudios.get(i);

            videoView.getExtVirtualView().addAudio(object);

        }
        for (int i = 0; i < musicAudios.size(); i++) {
            AudioObject object = musicAudios.get(i);
            videoView.getExtVirtualView().addAudio(object);
        }
    }

    public void updateOverLayMediaObject(Object object) {
        updateOverLayMediaObject((MediaObject) object);
    }

    public boolean updatePIPMediaInsertAt(Object nextMedia, Object preMedia, boolean forMute) {
        return updatePIPMediaInsertAt((MediaObject) nextMedia, (MediaObject) preMedia, forMute);
    }

    public void updatePIPMediaObject(Object object) {
        updatePIPMediaObject((MediaObject) object);
    }

    /**
     * 更新粒子呈现参数，未添加的粒子会先添加
     *
     * @param particle
     */
    public final void updateParticle(Particle particle) {
        // In PIP mode the update goes to pipManager; otherwise it needs a built view, and a
        // particle that addParticle accepts as new gets its visual added while a known one only
        // refreshes its config.
        if (enablePipMode) {
            pipManager.updatePip(particle);
        } else if (particle != null && currentView != null) {
            if (addParticle(particle)) {
                currentView.getExtVirtualView().addVisual(particle.getEffect(), false);
            } else {
                particle.refreshConfig();
            }
            currentView.refresh();
        }
    }

    public boolean updateScene(Scene scene) {
        // Refreshes the view after the update.
        return updateScene(scene, true);
    }

    public boolean updateSceneTimeline(Scene scene, boolean refresh) {
        // Needs a built view and sceneTimeline; otherwise the call logs and returns false.
        if (currentView != null) {
            SceneTimelineEditor sceneTimeline = this.sceneTimeline;
            if (sceneTimeline != null) {
                return sceneTimeline.updateSceneTimeline(scene, refresh);
            }
        }
        Log.e(TAG, "updateSceneTimeline while not build: " + currentView + "," + this.sceneTimeline);
        return false;
    }

    private void buildCustomDrawLayer(Context context, List<VisualM> visuals, boolean forExport) {
        // Collects the time span, visuals and audio of custom draws and fragment entries, then
        // creates one CustomDrawM covering that span that draws both kinds each frame.
        final List<TimelineItem> fragments = new ArrayList<>();
        buildHelper.prepareLayers(context, belveZaList, outputSize.max(), forExport, outputSize);
        // Float.MIN_VALUE is the smallest positive float, not the most negative one, so the end
        // time is never below it.
        float timelineStart = Float.MAX_VALUE;
        float timelineEnd = Float.MIN_VALUE;
        for (CustomDrawObject object : customDraws) {
            timelineStart = Math.min(object.getTimelineFrom(), timelineStart);
            timelineEnd = Math.max(object.getTimelineTo(), timelineEnd);
            object.fixMediaList(outputSize);
            visuals.addAll(object.getMGroupList());
            originalAudios.addAll(object.getOriginalAudios());
        }
        for (AEFragTimeLine item : belveZaList) {
            timelineStart = Math.min(timelineStart, item.getStartTime());
            // In trim-to-media mode, set through setIsZishuo, the fragment's full end time is used
            // instead of its trimmed end.
            if (buildHelper.isTrimToMedia()) {
                timelineEnd = Math.max(timelineEnd, item.getFullEndTime());
            } else {
                timelineEnd = Math.max(timelineEnd, item.getEndTime());
            }
            fragments.add(item);
            visuals.addAll(item.getGroups());
            originalAudios.addAll(item.getAudioObjects());
        }
        if (fragments.size() > 0 || customDraws.size() > 0) {
            // The layer spans from the earliest start to the latest end: items from 1.0 s to 4.5 s
            // give 3.5 s, or 3500 ms.
            final float duration = timelineEnd - timelineStart;
            int durationMs = (int) (1000.0F * duration);
            LogUtil.i(TAG, "buildCustomDraw: " + durationMs + " " + fragments);
            (customDraw = new CustomDrawM(durationMs) {
                public Paint paint = new Paint();

                @Override
                public void onDraw(Canvas canvas, float progress) {
                    paint.setAntiAlias(true);
                    paint.setColor(-1);
                    // Progress from 0 to 1 maps linearly onto the layer: progress 0.5 of a 3.5 s
                    // layer gives 1.75 s.
                    float time = duration * progress;
                    Rect clipBounds = canvas.getClipBounds();
                    for (CustomDrawObject drawObject : customDraws) {
                        // A custom draw object is drawn only when its duration is positive and the
                        // time falls in its half-open range from..to.
                        if (drawObject.getDuration() > 0.0F && drawObject.getTimelineFrom() <= time
                                && time < drawObject.getTimelineTo()) {
                            CustomDrawRenderer.drawObject(canvas, (Timeline.TimelineM) captionManager, drawObject,
                                    time, clipBounds, paint);
                        }
                    }
                    for (TimelineItem item : fragments) {
                        // The range is half-open, but on the final frame, at progress 1, an item
                        // that ends exactly then is still drawn.
                        if (time >= item.getStartTime() && time < item.getEndTime()
                                || progress == 1.0F && time == item.getEndTime()) {
                            CustomDrawRenderer.drawFragment(canvas, item, time, clipBounds, paint);
                            continue;
                        }
                        // A fragment more than 10 s past its end is recycled, passing whether it
                        // starts at time 0.
                        if (time > item.getEndTime() + 10.0F && item instanceof AEFragTimeLine) {
                            ((AEFragTimeLine) item).recycle(item.getStartTime() == 0.0F);
                        }
                    }
                }
            }).setTimeline(0, durationMs);
            // The newly created layer has no filters yet, so the current configs are added here
            // with the first one flagged.
            int size = filterConfigs.size();
            for (int i = 0; i < size; i++) {
                VisualFilterConfig config = filterConfigs.get(i);
                customDraw.addFilter(config.getId(), config.build(), i == 0);
            }
            customDraw.applyFilters();
            ((Timeline.TimelineM) captionManager).setCustomDraw(customDraw);
        }
    }

    /**
     * 获取该mediaobject的信息
     * @param videoPath
     * @param config
     * @param isFaceAgeDetect
     * @return 0 失败
     */
    public static float getMediaInfo(String videoPath, VideoConfig config, boolean isFaceAgeDetect) {
        // Returns 0 on failure, as the method's own doc says; the work is done by CollectionUtils.
        return CollectionUtils.getMediaInfo(videoPath, config, isFaceAgeDetect);
    }

    public VirtualVideo addBelveZa(BelveZaInfo info, float timelineFrom) {
        return addBelveZa(info, timelineFrom, false);
    }

    public Music addMusic(String audioPath, float start, float end,
                          int mixFactor, MusicFilterType filterType)
            throws InvalidArgumentException {
        // Trims the source to start..end and leaves the timeline range at 0..0 with speed 1.
        return createAndAddMusic(audioPath, start, end, 0.0F, 0.0F, mixFactor, 1.0F, filterType, 0.0F, false);
    }

    public synchronized void addOverLayMediaObject(MediaObject capture) {
        // Adds to the overlay track, which bindAllElements sets up and binds at the next build.
        overlayTrack.addObject(capture);
    }

    public synchronized void addPIPMediaObject(MediaObject object) {
        // PIP mode sends the media to pipEditor; otherwise it joins the main track.
        if (enablePipMode) {
            pipEditor.addPip(object);
        } else {
            mainTrack.addObject(object);
        }
    }

    public boolean addScene(Scene scene, int index) {
        // Refreshes the view after insertion.
        return addScene(scene, index, true);
    }

    @Override
    public synchronized void clearContents() {
        // Resets every list, editor and flag this class owns after the base class clears its own
        // state, so the object can be built again from scratch.
        super.clearContents();

        this.watermark = null;
        watermarkBuilder = null;
        trailer = null;
        aspectRatio = -1;
        previewAspectRatio = 0;
        usedForPlayback = false;
        ready = false;
        currentMvId = 0;
        mvEffects.clear();

        List<VisualM> visualList2 = this.visualList2;
        if (visualList2 != null) {
            visualList2.clear();
        }

        // Audio objects are recycled before their lists are cleared.
        for (AudioObject info : originalAudios) {
            info.recycle();
        }
        originalAudios.clear();
        for (AudioObject info : musicAudios) {
            info.recycle();
        }
        musicAudios.clear();

        for (AnimationEffects effects : titlingEffects) {
            effects.recycle();
        }
        titlingEffects.clear();
        titlingSources.clear();
        for (AnimationEffects effects : overlayEffects) {
            effects.recycle();
        }
        overlayEffects.clear();
        effectSources.clear();
        // Each Music is unbound from its audio object before the list is emptied.
        for (Music busy : musics) {
            busy.bindAudioObject(null);
        }
        musics.clear();

        clearEffectLists();

        for (BaseEffect object : tempObjects) {
            object.recycle();
        }
        tempObjects.clear();

        // When createVisualLayers did not ask to keep bindings, each scene media drops its bound
        // image object.
        if (!bindingsKept) {
            int size = ((Timeline.TimelineM) captionManager).getScenes().size();
            for (int i = 0; i < size; i++) {
                Scene scene = ((Timeline.TimelineM) captionManager).getScenes().get(i);
                List<MediaObject> objects = scene.getAllMedia();
                if (null != objects) {
                    for (int j = 0, oSize = objects.size(); j < oSize; j++) {
                        MediaObject object = objects.get(j);
                        object.cleanBindImageObjectInternal();
                    }
                }
            }
        }

        // Releasing and nulling both editors lets the next export or snapshot create fresh ones,
        // so export no longer reports an export in progress.
        if (null != exportEditor) {
            exportEditor.release();
            exportEditor = null;
        }

        if (null != previewEditor) {
            previewEditor.release();
            previewEditor = null;
        }
        backgroundMedia.clear();
        enableTitlingAndSpEffectOuter = true;

        // Hands the fragment entries to buildHelper and empties belveZaList.
        submitAEFragments();

        if (customDraw != null) {
            customDraw.recycle();
            customDraw = null;
        }

        if (endMediaHolder != null) {
            endMediaHolder.clear();
            endMediaHolder = null;
        }
        mainTrack.clear();
        overlayTrack.clear();
        stickerTrack.clear();
        ((Timeline.TimelineM) captionManager).release();
        if (customDraws != null) {
            customDraws.clear();
        }

        sceneTimeline = null;

        if (extraEffects != null && !extraEffects.isEmpty()) {
            for (TransitionObject effects : extraEffects) {
                effects.recycle();
            }
            extraEffects.clear();
        }
        // Asks the JVM to collect the freed objects.
        System.gc();
    }

    /**
     * 清除特效
     * @param videoView
     * @param refresh
     * @return
     */
    public VirtualVideo clearEffects(VirtualVideoView videoView,
                                     boolean refresh) {
        // With a view, each titling and overlay effect is removed from it and recycled; with a
        // null view the lists are only cleared.
        if (videoView != null && titlingEffects.size() > 0) {
            for (AnimationEffects effect : titlingEffects) {
                videoView.removeEffect(effect, false);
                effect.recycle();
            }
        }

        if (videoView != null && overlayEffects.size() > 0) {
            for (AnimationEffects effect : overlayEffects) {
                videoView.removeEffect(effect, false);
                effect.recycle();
            }
        }
        clearEffectLists();

        // The view is refreshed only when asked, so callers can batch changes.
        if (videoView != null && refresh) {
            videoView.refresh();
        }
        return this;
    }

    public synchronized void deleteOverLayMediaObject(MediaObject object) {
        // Overlay media are removed through sceneManager, which is built over the overlay track.
        sceneManager.removeMedia(object);
    }

    /**
     * 删除画中画素材
     *
     * @param object
     */
    public synchronized void deletePIPMediaObject(MediaObject object) {
        // Deletes without forcing.
        deletePIPMediaObject(object, false);
    }

    public void getCadenceTime(float threshold, VirtualAudio.CadenceTimeCallback callback) {
        // Analyses the music list with the given threshold.
        VirtualAudio.getCadenceTime(musics, threshold, callback);
    }

    public VirtualVideo setMusicFilter(String path, MusicFilterType filterType,
                                       float filterPitch) {
        // No reverb options are passed.
        return setMusicFilter(path, filterType, filterPitch, null, null);
    }

    /**
     * 设置水印
     *
     * @param water
     * @return
     */
    public VirtualVideo setWatermark(Watermark water) {
        // Used at export only when no WatermarkBuilder is set.
        this.watermark = water;
        return this;
    }

    public void updateOverLayMediaObject(Object object, boolean replace) {
        updateOverLayMediaObject((MediaObject) object, replace);
    }

    public synchronized boolean updatePIPMediaInsertAt(MediaObject nextMedia, MediaObject preMedia, boolean forMute) {
        // Fails for null media, an unbuilt view or moving media before itself.
        if (nextMedia == null || currentView == null || nextMedia == preMedia) {
            return false;
        }

        if (enablePipMode) {
            return updatePIPInsertAt(nextMedia, preMedia, forMute);
        }
        VisualM preAt;

        // nextMedia is removed before preMedia is looked up, so reinserting at that index places
        // it just before preMedia: with [A, B, C], moving C before A removes C to give [A, B],
        // finds A at 0 and yields [C, A, B].
        int index = mainTrack.indexOfObject(nextMedia);
        if (index < 0) {
            Log.e(TAG, "updatePIPMediaInsertAt: " + index + " " + nextMedia);
            return false;
        }
        mainTrack.getObjectList().remove(nextMedia);
        int preIndex = -1;
        if (preMedia != null) {
            preIndex = mainTrack.indexOfObject(preMedia);
            preAt = preMedia.getInsertAtImp();
        } else {
            // Without preMedia the layer anchor comes from getInsertAt(2) and the media is
            // appended at the end of the list.
            preAt = getInsertAt(2);
        }
        boolean retval = mainTrack.updateInsertAt(nextMedia, preAt, false, forMute);
        if (preIndex >= 0) {
            mainTrack.getObjectList().add(preIndex, nextMedia);
        } else {
            mainTrack.getObjectList().add(nextMedia);
        }

        return retval;
    }

    public void updatePIPMediaObject(Object object, @Option int soundState, boolean isSpeedChange) {
        updatePIPMediaObject((MediaObject) object, soundState, isSpeedChange);
    }

    public boolean updateScene(Scene scene, boolean refresh) {
        if (currentView != null && sceneTimeline != null) {
            // Needs a built view; the first media's mask is refreshed before the timeline update,
            // and a scene without media makes get(0) throw.
            scene.getAllMedia().get(0).refreshMask();
            return sceneTimeline.updateScene(scene, refresh);
        }
        Log.e(TAG, "updateScene while not build: " + currentView + "," + sceneTimeline);
        return false;
    }

    public VirtualVideo addBelveZa(BelveZaInfo info, float timelineFrom, float trimEnd) {
        // Sets the fragment's trim end, then adds it with forMute false.
        info.setTrimEnd(trimEnd);
        addBelveZa(info, timelineFrom, false);
        return this;
    }

    public Music addMusic(String audioPath, float start, float end,
                          int mixFactor, MusicFilterType filterType,
                          float filterPitch) throws InvalidArgumentException {
        return createAndAddMusic(audioPath, start, end, 0.0F, 0.0F, mixFactor, 1.0F, filterType, filterPitch, false);
    }

    public boolean addScene(Scene scene, int index, boolean refresh) {
        // Needs a built view and sceneTimeline; otherwise the call logs and returns false.
        if (currentView != null) {
            SceneTimelineEditor sceneTimeline = this.sceneTimeline;
            if (sceneTimeline != null) {
                return sceneTimeline.addScene(scene, index, refresh);
            }
        }
        Log.e(TAG, "addScene while not built: " + currentView + " >" + this.sceneTimeline);
        return false;
    }

    /**
     * @param object
     * @param force
     */
    public synchronized void deletePIPMediaObject(MediaObject object, boolean force) {
        // Null is ignored; PIP mode deletes through pipEditor, otherwise through MediaInsertHelper
        // on the main track.
        if (object == null) {
            return;
        }
        if (enablePipMode) {
            pipEditor.deletePip(object, force);
        } else {

            MediaInsertHelper.removeMedia(this, mainTrack, object);

        }
    }

    public VirtualVideo setMusicFilter(String path, MusicFilterType filterType,
                                       float mixFactor, MusicFilterType.MusicReverbOption[] leftOptions,
                                       MusicFilterType.MusicReverbOption[] rightOptions) {
        // Uses a background-music pitch of 0.
        setMusicFilter(path, filterType, mixFactor, leftOptions, rightOptions, 0);
        return this;
    }

    public VirtualVideo setWatermark(WatermarkBuilder model) {
        // Takes precedence over any Watermark at export.
        watermarkBuilder = model;
        return this;
    }

    public synchronized void updateOverLayMediaObject(MediaObject object) {
        // Replaces the existing overlay media by default.
        updateOverLayMediaObject(object, true);
    }

    public void updatePIPMediaObject(Object object, boolean isSpeedChange) {
        updatePIPMediaObject((MediaObject) object, isSpeedChange);
    }

    public Music addMusic(String audioPath, float startTime, float endTime,
                          int mixFactor, float speed, boolean tempReplace) throws InvalidArgumentException {
        // Uses the normal music filter.
        return addMusic(audioPath, startTime, endTime, mixFactor, speed, MusicFilterType.MUSIC_FILTER_NORMAL, tempReplace);
    }

    public VirtualVideo setMusicFilter(String path, MusicFilterType filterType,
                                       float mixFactor, MusicFilterType.MusicReverbOption[] leftOptions,
                                       MusicFilterType.MusicReverbOption[] rightOptions, float bgmPitch) {
        // Passes no apulsator value.
        return setMusicFilter(path, filterType, mixFactor, leftOptions,
                rightOptions, bgmPitch, null);

    }

    /**
     * Load the watermark
     *
     * @param mediaObject
     */
    public void setWatermark(MediaObject mediaObject) {
        // Swaps the sticker track content for this media; this is separate from the Watermark
        // field used at export.
        MediaReplacer.replaceMedia(this, stickerTrack, mediaObject);
    }

    public synchronized void updateOverLayMediaObject(MediaObject object, boolean replace) {
        // The media is updated with index 0.
        sceneManager.updateMedia(object, 0, replace);
    }

    public synchronized void updatePIPMediaObject(MediaObject object) {
        updatePIPMediaObject(object, true);
    }

    private Music createAndAddMusic(String audioPath, float start, float end,
                                    float startTime, float endTime, int mixFactor,
                                    float speed, MusicFilterType filterType, float filterPitch, boolean tempReplace)
            throws InvalidArgumentException {
        // start and end trim the source, startTime and endTime place it on the timeline; the
        // overloads pass 0 for whichever pair they do not set, and the Music is then bound through
        // addMusic.
        Music music = BaseVirtual.createMusic(audioPath);
        music.setTimeRange(start, end);
        music.setTimelineRange(startTime, endTime);
        music.setMixFactor(mixFactor);
        music.setSpeed(speed);
        music.setMusicFilter(filterType, filterPitch);
        addMusic(music, tempReplace);
        return music;
    }

    public Music addMusic(String audioPath, float startTime, float endTime,
                          int mixFactor, float speed, MusicFilterType filterType,
                          boolean tempReplace) throws InvalidArgumentException {
        // Keeps the whole source and places it from startTime to endTime.
        return createAndAddMusic(audioPath, 0, 0, startTime, endTime, mixFactor, speed,
                filterType, 0.0f, tempReplace);
    }

    public synchronized boolean addPIPMediaObject(MediaObject object, MediaObject next) {
        // Needs a built view; the new media is inserted at next's index with next's visual as the
        // anchor, and a null next or one without a visual falls back to getInsertAt(2).
        if (object == null || currentView == null) {
            return false;
        }
        int index = -1;

        VisualM nextAt = null;

        if (next != null) {
            index = mainTrack.indexOfObject(next);
            nextAt = next.getInternalObj().getVisual();

        }

        if (nextAt == null) {
            nextAt = getInsertAt(2);

        }

        mainTrack.insertObject(object, nextAt, index, false, true);


        return true;
    }

    @Override
    public void changeFilter(int filterType, float... args) throws InvalidArgumentException {

        // Wraps the type and arguments in one config; id 0 selects single-filter mode, and errors
        // are printed and rethrown.
        BaseVisualFilterConfig filterConfig = new VisualFilterConfig(filterType, args);
        ArrayList filterConfigArrayList = new ArrayList<>();
        filterConfigArrayList.add(filterConfig);
        try {
            setFilterConfigs(filterConfigArrayList, filterConfig.getId() != 0);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
            throw e;
        }
    }

    public VirtualVideo setMusicFilter(String path, MusicFilterType filterType,
                                       float mixFactor, MusicFilterType.MusicReverbOption[] leftOptions,
                                       MusicFilterType.MusicReverbOption[] rightOptions, float bgmPitch,
                                       String apulsator) {

        // Passes the path and filter settings to EffectAnimationFactory together with the
        // timeline's video objects and the original audio list.
        EffectAnimationFactory.applyMusicFilter(((Timeline.TimelineM) captionManager).getVideoObjects(), originalAudios,
                path, filterType, mixFactor, leftOptions, rightOptions,
                bgmPitch, apulsator);

        return this;
    }

    public synchronized void updatePIPMediaObject(MediaObject object, boolean isSpeedChange) {
        // Uses sound state 0.
        updatePIPMediaObject(object, 0, isSpeedChange);
    }

    public Music addMusic(String audioPath, float start, float end,
                          float startTime, float endTime, int mixFactor,
                          float speed, boolean tempReplace)
            throws InvalidArgumentException {
        return createAndAddMusic(audioPath, start, end, startTime, endTime,
                mixFactor, speed, MusicFilterType.MUSIC_FILTER_NORMAL, 0.0F, tempReplace);
    }

    /**
     * 添加音乐效果（包括原片以及添加的音乐）
     *
     * @param filterType 音乐滤镜
     * @return
     */
    public VirtualVideo setMusicFilter(MusicFilterType filterType) {
        // Uses a mix factor of 0.5.
        setMusicFilter(filterType, 0.5f);
        return this;
    }

    public synchronized void updatePIPMediaObject(MediaObject object, @Option int soundState, boolean isSpeedChange) {
        // Needs media and a built view; in PIP mode known media are re-inserted below the layer
        // above them, or at getInsertAt(4) when topmost, and unknown media are added as new PIPs.
        if (object != null && currentView != null) {
            if (enablePipMode) {
                int index = pipEditor.indexOfPip(object);
                if (index >= 0) {
                    //取上部图层
                    VisualM upperAt = pipEditor.getVisualAt(index + 1);
                    VisualM insertAt = upperAt == null ? getInsertAt(4) : upperAt;
                    pipEditor.updateMedia(object, insertAt, false, soundState, isSpeedChange);
                } else {
                    addPip(object, null);
                }
            } else {
                MediaInsertHelper.addMediaAt(this, mainTrack, object, soundState, isSpeedChange);
            }
        }
    }

    /**
     * 方法- 添加和背景音乐
     *
     * @param music 音乐
     * @return 当前Virtualvideo 对象
     * @throws InvalidArgumentException
     */
    public VirtualVideo addMusic(Music music) throws InvalidArgumentException {
        // Does not replace the video's own soundtrack.
        return addMusic(music, false);
    }

    public VirtualVideo setMusicFilter(MusicFilterType filterType, float mixFactor) {
        // Passes no reverb options.
        return setMusicFilter(filterType, mixFactor, null, null);
    }

    /**
     * 方法- 添加和背景音乐
     *
     * @param music       配乐
     * @param tempReplace 是否替换视频中的配乐
     * @return
     * @throws InvalidArgumentException
     */
    public VirtualVideo addMusic(Music music, boolean tempReplace) throws InvalidArgumentException {
        // VirtualAudio.bindMusic sorts the music into the original, music and Music lists,
        // depending on tempReplace.
        VirtualAudio.bindMusic(music, tempReplace, originalAudios, musicAudios, musics, TAG);
        return this;
    }

    public VirtualVideo setMusicFilter(MusicFilterType filterType, float mixFactor,
                                       MusicFilterType.MusicReverbOption[] leftOptions,
                                       MusicFilterType.MusicReverbOption[] rightOptions) {
        // Passes no delay or position options.
        return setMusicFilter(filterType, mixFactor, leftOptions, rightOptions,
                null, null);

    }

    public void updateEffects(VirtualVideoView view, MediaObject object) {
        // Removes and recycles the media's current animation effects, rebuilds them from its
        // effect resources, adds each at getInsertAt(3) and refreshes the view; the effect list
        // stays null when nothing is rebuilt.
        List<AnimationEffects> list = object.getInternalObj().getAnimationEffects();
        if (list != null) {
            for (AnimationEffects effects : list) {
                view.removeEffect(effects, false);
                effects.recycle();
            }
            object.getInternalObj().setAnimationEffects(null);
        }
        object.getInternalObj().resetEffects();
        List<AnimationEffects> newEffects = convertEffects(object.getInternalObj().getEffectResources());
        if (newEffects.size() > 0) {
            object.getInternalObj().setAnimationEffects(newEffects);
        }
        for (AnimationEffects effects : newEffects) {
            view.addEffect(effects, getInsertAt(3), false, false);
        }
        view.refresh();
    }

    /**
     * 添加音乐效果（包括原片以及添加的音乐）
     *
     * @param filterType       音乐滤镜
     * @param mixFactor        [0, 1]
     * @param leftOptions      音箱左通道配置
     * @param rightOptions     音箱右通道配置
     * @param rightDelayOption
     * @param positionOptions
     * @return
     */
    public VirtualVideo setMusicFilter(MusicFilterType filterType, float mixFactor,
                                       MusicFilterType.MusicReverbOption[] leftOptions, MusicFilterType.MusicReverbOption[] rightOptions,
                                       int[] rightDelayOption, float[] positionOptions) {
        // A null type means the normal filter; reverb values are stored only for the custom type,
        // with the mix clamped to 0..1, so 1.4 becomes 1.0 and -0.2 becomes 0.
        if (filterType == null) {
            filterType = MusicFilterType.MUSIC_FILTER_NORMAL;
        }
        boolean reverb = filterType == MusicFilterType.MUSIC_FILTER_CUSTOM;
        MusicParams musicParams = ((Timeline.TimelineM) captionManager).getMusicParams();
        musicParams.setFilterType(filterType);
        if (reverb) {
            musicParams.setReverb(Math.min(1.0f, Math.max(0.0f, mixFactor)), leftOptions, rightOptions, rightDelayOption, positionOptions);
        }
        applyMusicFilter();
        return this;
    }

    @Override
    public void changeFilter(VisualFilterConfig filterConfig) throws com.alvaza.exception.InvalidArgumentException {
        // Wraps the one config in a list; id 0 selects single-filter mode, and errors are printed
        // and rethrown.
        ArrayList<VisualFilterConfig> configList = new ArrayList<>();
        configList.add(filterConfig);
        try {
            setFilterConfigs(configList, filterConfig.getId() != 0);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 设置配音原声音频音量
     *
     * @param path 配音音频路径
     * @param originalMixFactor 配音原声音频音量
     */
    public void setOriginalMixFactor(String path, int originalMixFactor) {
        // An empty path is ignored; timeline video and original audio are matched to the path by
        // equals.
        if (!TextUtils.isEmpty(path)) {
            ((Timeline.TimelineM) captionManager).setVideoMixFactorById(path, originalMixFactor);
            for (int i = 0; i < originalAudios.size(); i++) {
                AudioObject object = originalAudios.get(i);
                if (path.equals(object.getPath())) {
                    object.setMixFactor(originalMixFactor);
                }
            }
        }
    }

    @Override
    public void setFilterConfigs(List<VisualFilterConfig> filterConfigs, boolean multiFilter) throws InvalidArgumentException {
        // The flag passed in goes only to the base class; this class derives multiFilter from the
        // list size, then pushes the configs to the timeline, the preview renderer, the
        // custom-draw layer and applyFilterConfigs, in that order.
        super.setFilterConfigs(filterConfigs, multiFilter);
        this.multiFilter = filterConfigs != null && filterConfigs.size() > 1;

        ((Timeline.TimelineM) captionManager).applyFilters(this.filterConfigs);
        updateRenderer();
        applyVisualFilters();
        applyFilterConfigs();

    }

    private void prepareSnapshot(Context context, boolean aspectRatioForOut, int transparentColor, int outputWH) throws InvalidStateException {
        // An uninitialised core throws InvalidStateException, which getSnapshot turns into false.
        if (!CoreHelper.isInitialized()) {
            LogUtil.e("AlvaZa  not be initialized.................");
            throw new InvalidStateException("AlvaZa  not be initialized.");
        }
        EnhanceVideoEditor previewEditor = this.previewEditor;
        // The first call creates the editor; later calls re-initialise the existing one.
        if (previewEditor == null) {
            this.previewEditor = new EnhanceVideoEditor();
        } else {
            previewEditor.initialize();

        }
        // With aspectRatioForOut and exactly one scene holding one unclipped media, the output
        // takes that media's own size.
        if (aspectRatioForOut && ((Timeline.TimelineM) captionManager).getScenes().size() == 1) {
            Scene scene = ((Timeline.TimelineM) captionManager).getScenes().get(0);
            if (scene.getAllMedia().size() == 1) {
                MediaObject object = scene.getAllMedia().get(0);
                if (object.getClipRect().isEmpty()) {
                    outputSize.set(object.getWidth(), object.getHeight());

                }
            }

        }

        // Otherwise only the width is set from the hint, capped at 7680 and raised to at least 320
        // with aspectRatioForOut: a hint of 100 becomes 320, 10000 becomes 7680, and without the
        // flag 100 stays 100.
        if (outputSize.width == 0 || outputSize.height == 0) {
            int maxWH = Math.min(7680, aspectRatioForOut ? Math.max(320, outputWH) : outputWH);
            outputSize.set(maxWH, 0);
        }

        // A one-element array lets the anonymous listener set a flag that this method can read.
        final boolean[] fragmentLoaded = new boolean[1];
        // false: 片段异步加载，等待回调
        if (aspectRatioForOut && !buildHelper.loadFragment(context, currentMvId, ((Timeline.TimelineM) captionManager).getScenes(), new BelveZaApplier.LoadListener() {
            @Override
            public void onLoaded(BelveZaInfoImpl belveZaInfoImpl) {

                if (null != belveZaInfoImpl) {
                    belveZaInfoImpl.setUseAllScene(true);

                    addBelveZa(belveZaInfoImpl, 0, 0, true);
                }
                synchronized (waitLock) {
                    fragmentLoaded[0] = true;
                    waitLock.notifyAll();
                }
            }
        })) {
            synchronized (waitLock) {
                try {
                    // The loop re-checks the flag after each wakeup; an interrupt ends the wait
                    // and the editor is prepared anyway.
                    while (!fragmentLoaded[0]) {
                        waitLock.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        prepareEditor(aspectRatioForOut, transparentColor);

    }

    private void prepareEditor(boolean aspectRatioForOut, int transparentColor) {
        // The preview ratio comes from the first fragment entry only: 1080 by 1920 gives 0.5625,
        // and adding 0.0F forces float division.
        for (AEFragTimeLine item : belveZaList) {
            previewAspectRatio = item.getInfo().getWidth() / (item.getInfo().getHeight() + 0.0F);
            break;
        }

        configureEditor(previewEditor, previewAspectRatio, false, false, aspectRatioForOut);

        // Combination mode is used with aspectRatioForOut or when any scene uses COMBINATION_MODE.
        boolean combinateMode = aspectRatioForOut;
        if (!combinateMode) {
            for (Scene scene : ((Timeline.TimelineM) captionManager).getScenes()) {
                if (scene.getPermutationMode() == PermutationMode.COMBINATION_MODE) {
                    combinateMode = true;
                    break;
                }
            }
        }

        previewEditor.setCombinationMode(combinateMode);
        previewEditor.setMaxOutputSize(outputSize.max());
        // The ratio is computed as a float so 1280 by 720 gives about 1.78 rather than 1.
        previewEditor.build(true, (float) outputSize.width / outputSize.height, combinateMode, false, false, transparentColor);
    }

    private void exportWithConfig(String filepath, VideoConfig config, final ExportListener listener) {

        // The requested size is copied into outputSize before configureEditor, which resolves only
        // a missing width or height.
        outputSize.set(config.getVideoWidth(), config.getVideoHeight());
        LogUtil.i(TAG, "Export config: " + config + " out:" + outputSize);

        aspectRatio = config.getAspectRatio();

        // Combination mode is used only when hardware encoding is requested and CoreUtils.hasP()
        // returns false.
        boolean isVideoCombinate = (hwEncoderEnabled = config.isEnableHWEncoder()) && !CoreUtils.hasP();

        configureEditor(exportEditor, config.getAspectRatio(), isVideoCombinate, true, false);


        // configureEditor may have turned hardware encoding off, so the final choice and size are
        // written back into the config.
        config.enableHWEncoder(hwEncoderEnabled);
        config.setVideoSize(outputSize.getWidth(), outputSize.getHeight());
        String info = " model:" + Build.MODEL + "  manufacturer:" + Build.MANUFACTURER + " sdk: " + Build.VERSION.SDK_INT + " release:" + Build.VERSION.RELEASE;

        LogUtil.i(TAG, "Export  fixed config:" + config + " \ndevice:" + info + " , " + CoreHelper.getVersion());

        // A builder's view is saved to its path and becomes a watermark placed either by gravity
        // with x and y offsets or by a rectangle, with the builder's start and end times.
        if (watermarkBuilder != null) {
            CollectionUtils.saveView(watermarkBuilder.getView(), watermarkBuilder.getPath());
            Watermark watermark = new Watermark(watermarkBuilder.getPath());

            if (watermarkBuilder.isGravityMode()) {
                watermark.setGravity(watermarkBuilder.getGravity());
                watermark.setXAdj(watermarkBuilder.getXAdj());
                watermark.setYAdj(watermarkBuilder.getYAdj());
            } else {
                watermark.setShowRect(watermarkBuilder.getShowRect());
            }


            watermark.setStartTime(watermarkBuilder.getStartTime());

            watermark.setEndTime(watermarkBuilder.getEndTime());

            applyWatermark(watermark, exportEditor);
        } else {
            if (null != this.watermark) {
                applyWatermark(this.watermark, exportEditor);
            }
        }

        if (trailer != null) {
            applyTrailer(exportEditor);
        }

        VideoEncodeConfig videoConfiguration = config.getVideoConfiguration();

        // An empty path throws only here, after the editor has been configured.
        if (TextUtils.isEmpty(filepath)) {
            throw new IllegalArgumentException("Export filepath is null.");
        }
        // Missing parent directories are created so the encoder or file copy can write the output.
        File outParent = new File(filepath).getParentFile();
        if (outParent != null && !outParent.exists()) {
            outParent.mkdirs();
        }

        // Looks up a previously rendered file keyed on everything that affects the output; a match
        // lets the export become a file copy.
        MediaObject media = ExportCache.find(config.getAspectRatio(), config.getVideoWidth(), currentMvId, multiFilter, musics,
                watermarkBuilder, trailer, ((Timeline.TimelineM) captionManager).getScenes(), exportDurationMs, captions,
                maskSubtitles, dewatermarks, mvEffects, titlingEffects, titlingSources, belveZaList, customDraws,
                effectSources);
        // Any media on the main track disables the cache.
        if (mainTrack.hasObjects()) {
            media = null;
        }


        LogUtil.i(TAG, "Export :" + filepath + ">> " + media);
        // The cached file is used only when its path is absolute.
        if (null != media && !TextUtils.isEmpty(media.getMediaPath()) && media.getMediaPath().startsWith("/")) {

            if (null != listener) {
                listener.onExportStart();
            }
            FileUtils.AsyncCopyFile(new File(media.getMediaPath()), new File(filepath), new FileUtils.IExport2() {
                @Override
                public void onError() {
                    releaseExportEditor();

                    if (null != listener) {
                        listener.onExportEnd(WHAT_EXPORT_CANCEL, 0, "Export cancel");
                    }

                }

                @Override
                public boolean onProgress(int finished, int max) {

                    // While copying, a listener returning false cancels with WHAT_EXPORT_CANCEL,
                    // and a failed export permission check ends with -401.
                    if (finished < max) {
                        if (listener != null && !listener.onExporting(finished, max)) {
                            releaseExportEditor();
                            listener.onExportEnd(WHAT_EXPORT_CANCEL, 0, "Export cancel");
                            return true;
                        }
                        if (!AlvaZaAuth.exportEnable()) {
                            releaseExportEditor();
                            if (null != listener) {
                                listener.onExportEnd(-401, 0, AlvaZaAuth.exportFailedMsg());
                            }
                            return true;
                        }
                    } else {
                        // Reaching the total counts as success and releases the editor.
                        releaseExportEditor();

                        if (null != listener) {
                            listener.onExportEnd(BaseVirtual.RESULT_SUCCESS, 0, null);
                        }
                    }
                    return false;
                }
            });

        } else {
            exportEncoded(filepath, config, videoConfiguration, listener);
        }
    }

    /**
     * 开始正式输出
     *
     * @param filepath
     * @param config
     * @param videoConfiguration
     * @param listener
     */
    private void exportEncoded(String filepath, VideoConfig config, VideoEncodeConfig videoConfiguration, final ExportListener listener) {
        int result = exportEditor.export(filepath, videoConfiguration, config.getAudioConfiguration(), new EnhanceVideoEditor.ExportCallback() {

            // Stops progress callbacks and further cancel calls once cancelled.
            private boolean cancelled;

            @Override
            public void onStart(EnhanceVideoEditor editor) {
                //开始编码
                if (listener != null) {
                    listener.onExportStart();
                }
            }

            @Override
            public void onProgress(EnhanceVideoEditor editor, int progress, int total) {
                if (cancelled) {
                    return;
                }
                if (listener != null && !listener.onExporting(progress, total)) {
                    cancelled = true;
                    exportEditor.cancel();
                }
                // The export permission is checked on every progress tick, and a failure cancels
                // the encoder.
                if (!AlvaZaAuth.exportEnable()) {
                    cancelled = true;
                    exportEditor.cancel();
                }
            }

            @Override
            public void onEnd(EnhanceVideoEditor editor, int result) {
                // The editor is released before the listener hears the result, so a new export can
                // start from the callback.
                releaseExportEditor();
                if (result < BaseVirtual.RESULT_SUCCESS) {
                    Log.i(TAG, "onExportPost: " + result + " , " + CoreHelper.getVersion());
                }
                if (AlvaZaAuth.exportEnable()) {
                    if (listener != null) {
                        // Results that CollectionUtils accepts are passed on as they are; others
                        // become -101 with the raw code as the second argument.
                        if (CollectionUtils.isValidResult(result)) {
                            listener.onExportEnd(result, 0, null);
                        } else {
                            listener.onExportEnd(-101, result, null);
                        }
                    }
                } else {
                    android.util.Log.e(TAG, "onSavePost: " + AlvaZaAuth.exportFailedMsg());
                    if (null != listener) {
                        listener.onExportEnd(-401, 0, AlvaZaAuth.exportFailedMsg());
                    }
                }
            }
        }, -1, false, config.getVideoDescription());

        // A start result below RESULT_SUCCESS is reported here with the same mapping as onEnd.
        if (result < BaseVirtual.RESULT_SUCCESS) {
            releaseExportEditor();
            if (listener != null) {
                if (CollectionUtils.isValidResult(result)) {
                    listener.onExportEnd(result, 0, null);

                } else {
                    listener.onExportEnd(-101, result, null);

                }
            }
        }
    }

    public void applyWatermark(Watermark watermark, EnhanceVideoEditor editor) {
        // Places the watermark for the current output size and scenes.
        EffectAnimationFactory.applyWatermark(watermark, editor, outputSize, ((Timeline.TimelineM) captionManager).getScenes(), false);
    }

    /**
     * 添加片尾
     *
     * @param editor
     */
    private void applyTrailer(PlaybackEditor editor) {
        // Adds the trailer to the given editor.
        EffectAnimationFactory.applyTrailer(editor, trailer);
    }

    private void buildPreview(VirtualVideoView videoView) {
        // The view is reset before any layers are rebuilt into it.
        videoView.reset();
        outputSize.set(videoView.getPreviewMaxWH(), 0);
        // The width comes from the view's largest preview side, and the scenes and view ratio give
        // the height and the preview aspect ratio.
        previewAspectRatio = getMediaObjectOutSize(((Timeline.TimelineM) captionManager).getScenes(), videoView.getPreviewAspectRatio(), outputSize);

        visualList2 = new ArrayList<>();
        extraEffects.clear();

        // Scene layers and transitions are built only when no whole-scene fragment replaces them.
        if (!hasAllSceneFragment()) {
            List<VisualM> list = visualList2 = createVisualLayers(videoView, false, false);
            headVisuals.addAll(list);
            List<TransitionObject> transitions = getTransitionList();
            if (!transitions.isEmpty()) {
                extraEffects.addAll(transitions);
            }
        }
        ((Timeline.TimelineM) captionManager).setSize(outputSize);

        setBGFame(videoView, outputSize);

        // Background media go in front of the scene layers, then fragments and the custom-draw
        // layer are added; buildCustomDrawLayer reads belveZaList, so buildAEFragments must run
        // first.
        appendBackgroundMedia(videoView.getContext(), visualList2, false);
        buildAEFragments();
        buildCustomDrawLayer(videoView.getContext(), visualList2, false);
        renderParams = new RecorderException(videoView.getExtVirtualView());
        bindAllElements(videoView.getContext(), renderParams, visualList2, extraEffects);
        applyPreviewSize(videoView);
        if (trailer != null) {
            applyTrailer(videoView.getInternalView());
        }

        // The view is built and sought to the start before the scene editor is created.
        videoView.build();
        videoView.seekTo(0.0F);
        videoView.setBuildVirtualVideo(this);
        // Creating sceneTimeline enables the scene-editing methods, and usedForPlayback then
        // blocks export on this object.
        sceneTimeline = new SceneTimelineEditor(captionManager, videoView, visualList2, videoView.getExtVirtualView());
        usedForPlayback = true;

    }

    private void appendBackgroundMedia(Context context, List<VisualM> mVisualList, boolean forExport) {
        // The inherited visualList is rebuilt from backgroundMedia on each call.
        visualList.clear();
        for (MediaObject item : backgroundMedia) {

            ImageObject effect;
            if (item.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
                // Durations in seconds become milliseconds: 3.2 s gives 3200.
                effect = new ImageObject(item.getMediaPath(), (int) (item.getMotionIntrinsicDuration() * 1000),
                        item.getWidthInternal(), item.getHeightInternal());
            } else if (item.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                effect = new VideoObject(item.getMediaPath(), (int) (item.getIntrinsicDuration() * 1000), item.getWidthInternal(), item.getHeightInternal(), item.isHasAudio());

            } else {
                // Media of other types are skipped.
                continue;
            }
            // Background media fill the whole output frame.
            Rect rect = new Rect(0, 0, outputSize.width, outputSize.height);
            MediaVisualBinder.bind(context, effect, item, forExport, rect, new Rect(rect), false, false);

            if (item.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                VideoObject videoObject = (VideoObject) effect;
                int time_gap = videoObject.getTrimEnd() - videoObject.getTrimStart();
                // When the trimmed source is longer than its timeline slot, for example trim
                // 0..5000 ms in a 0..3000 ms slot, the video is trimmed to the timeline.
                if (time_gap > 0 && time_gap > videoObject.getTimelineEnd() - videoObject.getTimelineStart()) {
                    videoObject.setTrimToTimeline(true);
                }
                // Trim and timeline ranges are applied only when they are non-empty.
                if (item.getTrimEnd() > item.getTrimStart()) {
                    videoObject.setTrimRange(MiscUtils.s2ms(item.getTrimStart()), MiscUtils.s2ms(item.getTrimEnd()));
                }
                if (item.getTimelineTo() > item.getTimelineFrom()) {

                    videoObject.setTimelineRange(MiscUtils.s2ms(item.getTimelineFrom()), MiscUtils.s2ms(item.getTimelineTo()));

                }

                videoObject.setAudioMute(item.isAudioMute());
                videoObject.setVolume(item.getMixFactor());
                videoObject.setVolumePoints(AudioBinder.toVolumePoints(item.getMixFactorPoints()));
                videoObject.setSpeed(item.getSpeed(), item.getSpeedHoldPitch());
                videoObject.setSpeedCurve(item.getSpeedCurvePoints());
                videoObject.setForceSoftwareDecoder(item.isForceSWDecoder());
                // Independent mix factor selects mix mode 2, otherwise 0.
                videoObject.setMixMode(item.isIndependentMixFactor() ? 2 : 0);

            }


            visualList.add(effect);

        }
        // Inserting at index 0 keeps background media ahead of every other layer in the list.
        mVisualList.addAll(0, visualList);


    }

    private synchronized void configureEditor(EnhanceVideoEditor editor, float aspectRatio, boolean isCombinateMode, boolean forExport, boolean checkAspectRatio) {
        LogUtil.i(TAG, "build: " + forExport + " " + isCombinateMode + " " + aspectRatio + "  " + outputSize);

        // A missing dimension is resolved from the export ratio, from the fragment or default size
        // when there are no scenes, or from the scenes.
        if (outputSize.width <= 0 || outputSize.height <= 0) {
            if (forExport && aspectRatio > 0) {
                CollectionUtils.fixOutputSize(aspectRatio, isCombinateMode, outputSize);
            } else {
                if (((Timeline.TimelineM) captionManager).getScenes().size() == 0) {
                    resolveOutputSize(aspectRatio, outputSize, !forExport && isCombinateMode);
                } else {
                    getMediaObjectOutSize(((Timeline.TimelineM) captionManager).getScenes(), aspectRatio, outputSize, !forExport && isCombinateMode, false);

                }

            }
        }
        LogUtil.i(TAG, "build: " + outputSize);
        if (forExport) {
            // Export falls back to software encoding when CollectionUtils.needSoftwareEncoder
            // rejects this size and mode.
            if (CollectionUtils.needSoftwareEncoder(outputSize, isCombinateMode)) {
                hwEncoderEnabled = false;
            }
            LogUtil.i(TAG, "build:" + isCombinateMode + " aspectRatio:" + aspectRatio + " mOutputSize:" + outputSize);
        }

        List<VisualM> visuals = new ArrayList<>();
        List<TransitionObject> transitions = new ArrayList<>();

        // Scene layers and transitions are skipped when a whole-scene fragment replaces them.
        if (!hasAllSceneFragment()) {
            visuals = createVisualLayers(editor, !forExport, checkAspectRatio);
            headVisuals.addAll(visuals);
            transitions = getTransitionList();
        }

        appendBackgroundMedia(EnhanceVideoEditor.getContext(), visuals, !forExport);
        buildAEFragments();
        buildCustomDrawLayer(EnhanceVideoEditor.getContext(), visuals, forExport);
        // The returned length in milliseconds places the end media.
        int recorderLength = bindAllElements(EnhanceVideoEditor.getContext(), new RecorderException(editor), visuals, transitions);

        // End media without a valid timeline range start after all content, and each holder object
        // is then added to the editor.
        if (endMediaHolder != null) {
            MediaObject media = endMediaHolder.getFirstObject();

            if (media != null) {
                // 未设置有效时间线时，接在所有内容之后
                if (!(media.getTimelineFrom() >= 0 && media.getTimelineFrom() < media.getTimelineTo())) {
                    // The start is the longer of the bound content and the custom-draw layer:
                    // 12000 ms and 15000 ms give a start of 15 s and an end of 15 s plus the media
                    // duration.
                    float startTime;
                    if (customDraw != null) {
                        startTime = MiscUtils.ms2s(Math.max(recorderLength, customDraw.getDuration()));
                    } else {
                        startTime = MiscUtils.ms2s(recorderLength);
                    }

                    media.setTimelineRange(startTime, media.getDuration() + startTime);

                }

                endMediaHolder.setup(EnhanceVideoEditor.getContext(), outputSize, false);
                List<MediaObject> objectList = endMediaHolder.getObjectList();
                for (MediaObject object : objectList) {
                    editor.addVisual(object.getInsertAtImp());

                }
            }

        }

    }

    private int bindAllElements(Context context, RecorderException recorderM, List<VisualM> headMedia, List<TransitionObject> mTransitionList) {

        // Effect sources are converted into new animation effects on each build and appended to
        // overlayEffects.
        List<AnimationEffects> list = convertEffects(effectSources);
        if (list.size() > 0) {
            overlayEffects.addAll(list);
        }

        mainTrack.setup(context, outputSize, false);

        List<AnimationEffects> list2 = convertEffects(titlingSources);

        if (list2.size() > 0) {
            titlingEffects.addAll(list2);
        }

        // PIPs are built for export when the recorder is not a preview.
        pipEditor.buildPips(context, outputSize, false, timeline, !recorderM.isPreview());

        recorderM.bindVisuals(headMedia, overlayEffects, mainTrack.getObjectList(), titlingEffects, customDraw, particles, pipEditor.getPips(), outputSize.width, outputSize.height, this, (VirtualVideoView) currentView);
        recorderM.bindDoodles(doodles, outputSize.width, outputSize.height);
        // Caption outputs are rebuilt: scene mask captions first, in scene order, then main-track
        // mask captions, then the regular captions.
        captionSeos.clear();
        //保证场景顺序
        for (Scene scene : ((Timeline.TimelineM) captionManager).getScenes()) {
            // Only each scene's first media is checked for a mask caption, so a scene without
            // media throws here.
            MediaObject object = scene.getAllMedia().get(0);
            MaskObject maskObject = object.getMaskObject();
            if (maskObject != null) {
                CaptionExtObject item = maskObject.getCaption();
                if (item != null) {
                    // An InvalidArgumentException is ignored and the caption is still built with
                    // its previous timing.
                    try {
                        item.setVirtualVideo(this, currentView);
                        BaseEffect effect = scene.getExtScene().getMGroup();
                        if (effect != null) {
                            item.setTimeline(MiscUtils.ms2s(effect.getTimelineStart()),
                                    MiscUtils.ms2s(effect.getTimelineEnd()));
                        }
                    } catch (InvalidArgumentException e) {
                    }
                    captionSeos.add(CaptionSeoBuilder.buildSeo(item, outputSize, !recorderM.isPreview(), true));

                }
            }
        }

        for (MediaObject object : mainTrack.getObjectListAlias()) {

            MaskObject maskObject = object.getMaskObject();
            if (maskObject != null) {
                CaptionExtObject item = maskObject.getCaption();
                if (item != null) {
                    try {
                        item.setVirtualVideo(this, currentView);
                        item.setTimeline(object.getTimelineFrom(),
                                object.getTimelineTo());
                    } catch (InvalidArgumentException e) {
                    }
                    captionSeos.add(CaptionSeoBuilder.buildSeo(item, outputSize, !recorderM.isPreview(), true));

                }
            }
        }

        captionSeos.addAll(getCaptions(!recorderM.isPreview()));
        // Blend visuals and dewatermark effects are rebuilt from the current dewatermark bindings.
        blendVisuals.clear();
        this.dewatermarkEffects.clear();
        collectDewatermarkBindings(blendVisuals, this.dewatermarkEffects);
        overlayTrack.setup(context, outputSize, false);
        stickerTrack.setup(context, outputSize, false);

        // Binds MV, filter, dewatermark, blend, caption, transition, overlay and sticker state in
        // one call.
        recorderM.bindEffects(enableTitlingAndSpEffectOuter, currentMvId, ready, maxProgress, modelList, mvFilterEnabled, mvEffects, filterConfigs, this.dewatermarkEffects, blendVisuals, getBlendVisuals(), captionSeos, mTransitionList, overlayTrack.getObjectList(), stickerTrack.getObjectList());
        recorderM.bindAudios(originalAudios, musicAudios);

        // Audio bound inside lite captions is added to the recorder as well.
        for (CaptionBase captionBase : captions) {

            if (captionBase instanceof CaptionLiteObject) {
                CaptionLiteObject captionObject = (CaptionLiteObject) captionBase;
                List<AudioObject> internalAudios = captionObject.getBindInternalAudioList();
                if (internalAudios != null) {
                    for (AudioObject audioObject : internalAudios) {
                        recorderM.addAudio(audioObject);
                    }
                }


            }
        }

        applyFilterConfigs();
        // The recorder's duration in milliseconds is returned to configureEditor to place the end
        // media.
        return recorderM.getDuration();
    }

    /**
     * Create all renderers
     *
     * @param captionObjects   VirtualVideoView or EnhanceVideoEditor the layers are built for
     * @param deleteAfterBuild
     * @param blend
     */
    private List<VisualM> createVisualLayers(Object captionObjects, boolean deleteAfterBuild, boolean blend) {
        // Uses the editor's static context rather than the view's.
        Context context = EnhanceVideoEditor.getContext();
        // Records whether image bindings are kept, which clearContents checks later.
        bindingsKept = deleteAfterBuild;
        headVisuals.clear();
        tempObjects.clear();

        PlaybackEditor editor;
        // A view contributes its internal editor, an EnhanceVideoEditor is used directly, and any
        // other object leaves the editor null.
        if (captionObjects instanceof VirtualVideoView) {
            editor = ((VirtualVideoView) captionObjects).getInternalView();
        } else if (captionObjects instanceof EnhanceVideoEditor) {
            editor = (PlaybackEditor) captionObjects;
        } else {
            editor = null;
        }

        // The builder is kept in helper and receives the current size, ratio, encoder choice,
        // export length, audio, fragments and titling sources.
        VisualLayerBuilder builder = helper = new VisualLayerBuilder(context, outputSize, aspectRatio, hwEncoderEnabled, exportDurationMs, originalAudios, buildHelper, titlingSources, captionManager);
        try {
            return builder.build(bindingsKept, blend);
        } finally {
            // The finally block binds the timeline to the editor even when building throws;
            // preview and export pass deleteAfterBuild false and so always bind, while a snapshot
            // binds only with blend true.
            if (!deleteAfterBuild || blend) {
                ((Timeline.TimelineM) captionManager).bindEditor(editor);
            }
        }
    }

    private List<AnimationEffects> convertEffects(List<EffectResource> list) {
        // Converts resources into new animation effects.
        return EffectAnimationFactory.createEffects(list);
    }

    private VirtualVideo addBelveZa(BelveZaInfo info, float timelineFrom, float trimEnd, boolean forMute) {
        // Sets the trim end before adding.
        info.setTrimEnd(trimEnd);
        addBelveZa(info, timelineFrom, forMute);
        return this;
    }

    private VirtualVideo addBelveZa(BelveZaInfo info, float timelineFrom, boolean forMute) {
        // The info must be a BelveZaInfoImpl or the cast throws; a use-all-scene fragment not
        // added for mute resets currentMvId to 0.
        belveZaList.add(new AEFragTimeLine((BelveZaInfoImpl) info, timelineFrom, info.getTrimStart(), info.getTrimEnd(), forMute));
        if (info.isUseAllScene() && !forMute) {
            currentMvId = 0;
        }

        return this;
    }

    private float resolveOutputSize(float aspectRatio, Size mSize, boolean largeThanParent) {
        // With scenes, the size and ratio come from them.
        if (((Timeline.TimelineM) captionManager).getScenes().size() > 0) {
            return getMediaObjectOutSize(((Timeline.TimelineM) captionManager).getScenes(), aspectRatio, mSize, largeThanParent, false);
        } else {
            // 540 is the shorter side used when nothing else supplies one.
            int maxWH = 540;
            if (!belveZaList.isEmpty()) {
                // With fragments, the shorter side of an existing size replaces 540.
                if (mSize.min() > 0) {
                    maxWH = mSize.min();
                }

                if (aspectRatio <= 0) {
                    BelveZaInfo fragmentInfo = belveZaList.get(0).getBelveZaInfo();

                    // The first fragment gives the ratio when none is passed: 1920 by 1080 gives
                    // 1.78 and a 960x540 size.
                    aspectRatio = fragmentInfo.getWidth() / (fragmentInfo.getHeight() + 0.0F);

                    if (aspectRatio >= 1) {
                        mSize.set((int) (maxWH * aspectRatio), maxWH);

                    } else {
                        // A portrait ratio fixes the width: 0.5625 gives 540x960.
                        mSize.set(maxWH, (int) (maxWH / aspectRatio));
                    }

                } else if (aspectRatio >= 1) {
                    mSize.set((int) (maxWH * aspectRatio), maxWH);

                } else {
                    mSize.set(maxWH, (int) (maxWH / aspectRatio));
                }
            } else {
                // Without fragments, an existing size supplies the ratio, else the output becomes
                // a 540x540 square with ratio 1.
                if (mSize.max() > 0) {
                    aspectRatio = (float) mSize.getWidth() / mSize.getHeight();
                } else {
                    aspectRatio = 1;
                    mSize.set(maxWH, maxWH);
                }

            }
        }
        return aspectRatio;
    }

    public static Scene createScene() {
        // Returns a new empty scene.
        return new Scene();
    }

    private List<BlendVisualM> getBlendVisuals() {
        // Builds filter blends from the mask subtitles for the current output size.
        return CaptionSeoConverter.buildFilterBlends(maskSubtitles, outputSize);
    }

    public static boolean isVideoAllKeyFrame(String path) {
        // Asks the editor whether every frame of the file is a key frame.
        return EnhanceVideoEditor.isAllKeyFrame(path);
    }

    private List<TransitionObject> getTransitionList() {
        // Builds transitions from the timeline scenes and the head visuals of the last build.
        return EffectAnimationFactory.createTransitions(((Timeline.TimelineM) captionManager).getScenes(), headVisuals);
    }

    public synchronized VirtualVideo addBackgroundMedia(MediaObject media) {

        // Background media take effect at the next build or export.
        backgroundMedia.add(media);

        return this;

    }

    public void addMVEffect(BlendEffectObject effect) {
        // Cleared again by setMV and clearContents.
        mvEffects.add(effect);
    }

    public VirtualVideo addSubtitle(CaptionLiteObject captionLiteObject) {
        // Adds the caption through addCaptionLiteObject.
        addCaptionLiteObject(captionLiteObject);
        return this;
    }

    public ArrayList<PointF> bitmapToPath(Bitmap bitmap, int threshold) {
        // Delegates to MiscUtils.bitmapToPath with the given threshold.
        return MiscUtils.bitmapToPath(bitmap, threshold);
    }

    @Override
    public void changeFilterList(List<VisualFilterConfig> filterConfigList) throws InvalidArgumentException {
        // Always passes multi-filter true, though setFilterConfigs derives its own flag from the
        // list size.
        setFilterConfigs(filterConfigList, true);
    }

    @Deprecated
    public VirtualVideo clearEffect(EffectType effectType) {
        // Returns this without changing anything.
        return this;
    }

    public float getDuration() {
        // Computed from the timeline scenes by EffectAnimationFactory.
        return EffectAnimationFactory.getDuration(((Timeline.TimelineM) captionManager).getScenes());
    }

    /**
     * 获取滤镜
     *
     * @return
     */
    @Override
    public List<VisualFilterConfig> getFilterList() {
        // Returns the list held by this instance rather than a copy.
        return filterConfigs;
    }

    @Override
    public BaseVirtualView<?> getVirtualView() {
        // Null until build has run.
        return currentView;
    }

    /**
     * @param ready
     */
    public void removeMVMusic(boolean ready) {
        // The value is passed to the recorder as the ready flag in bindAllElements.
        this.ready = ready;

    }

    public void setExportDuration(float future) {

        // Seconds become whole milliseconds: 2.5 gives 2500, and the cast drops any fraction.
        exportDurationMs = (int) (future * 1000);

    }

    public void setExtraDrawListener(ExtraDrawFrameListener listener) {
        ((Timeline.TimelineM) captionManager).setExtraDrawListener(listener);
    }

    public void setIsZishuo(boolean isZishuo) {
        // Sets buildHelper's trim-to-media mode, which buildCustomDrawLayer reads to choose each
        // fragment's full end time.
        buildHelper.setTrimToMedia(isZishuo);
    }

    /**
     * 设置片尾
     *
     * @param trailer
     */
    public VirtualVideo setTrailer(Trailer trailer) {
        // The trailer is applied at the next build or export.
        this.trailer = trailer;
        return this;
    }

    /**
     * Receives the computed preview size from asyncGetPreviewSize, possibly later from a fragment
     * load listener.
     */
    public interface PreviewSizeCallBack {
        void onPreivewSize(BaseVirtual.Size size);
    }
}
