/*
 * Builds render groups for animated template fragments from the user's scene media. loadFragment
 * reads the current theme and stores the scenes; prepareLayers then takes each fragment timeline
 * and splits its layers into editable and non-editable ones. It pairs media with editable layers,
 * either from each layer's own media or path, or by position across all scenes. It builds one
 * MGroup of timed, trimmed, rotated and clipped image or video objects per layer, records clip
 * tracks, and installs a ResourceLoader that the renderer later asks for each asset's group or
 * bitmap. Fields set by one call are read by later ones, so loadFragment comes first, then
 * prepareLayers, then finishApply or releaseLayers.
 */
package com.alvaza.utils.internal;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import com.alvaza.BaseVirtual;
import com.alvaza.CoreHelper;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.base.lib.utils.LogUtil;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.graphics.BitmapExFactory;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.BaseEffect;
import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.models.BelveZaInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import com.alvaza.models.internal.AEFragTimeLine;
import com.alvaza.models.internal.BelveZaInfoImpl;
import com.alvaza.models.internal.LayerInfoImpl;
import com.alvaza.models.theme.ThemeInfo;
import com.alvaza.recorder.modal.CameraMedia;
import com.alvaza.utils.BelveZaUtils;
import com.alvaza.utils.MiscUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import animation.engine.core.ImageSize;
import ae.core.render.LayerOwner;
import animation.engine.core.ResourceLoader;
import animation.engine.core.assets.ImageAssetManager;
import animation.engine.core.assets.ImageAssetManager.BitmapResource;
import animation.engine.core.assets.ImageAssetManager.GroupResource;
import animation.engine.core.ResourceLoader.ImageResource;

public class BelveZaApplier {
    /**
     * Used as the log tag here and handed to the anonymous loader through getTag.
     */
    private String tag = "ApplyLottieHandler";

    /**
     * When true, fetchResource returns null for every asset, and the all-scene branch of
     * prepareLayer copies layer times onto the first scene's media and uses full progress;
     * finishApply sets it back to false.
     */
    private boolean rangeApplied = false;

    /**
     * Static accessor so the anonymous ResourceLoader can read the flag through the outer
     * instance.
     */
    public static boolean isRangeApplied(BelveZaApplier handler) {
        return handler.rangeApplied;
    }

    public int getFrameRate() {
        // Falls back to 30 when no theme has been loaded by loadFragment.
        return currentMV != null ? currentMV.getFrameRate() : 30;
    }

    public interface LoadListener {
        void onLoaded(BelveZaInfoImpl info);
    }

    /**
     * Returns true when no load was started: there is no theme, the root path is empty or missing,
     * the listener is null, or load threw InvalidArgumentException. Returns false when the
     * asynchronous load began. The scenes are stored either way, so a later prepareLayer uses
     * them.
     */
    public boolean loadFragment(Context context, int flags, List<Scene> scenes, final LoadListener listener) {
        currentMV = CoreHelper.getCurrentMV(flags);
        this.scenes = scenes;
        String path = null;
        if (currentMV != null) {
            path = currentMV.getRootPath();
        }
        if (TextUtils.isEmpty(path) || listener == null || !FileUtils.isExist(path)) {
            return true;
        } else {
            try {
                BelveZaUtils.load(path, new BelveZaUtils.BelveZaListener() {
                    @Override
                    public void onLoadComplete(BelveZaInfo belveZaInfo) {
                        // The cast means the listener only ever receives a BelveZaInfoImpl or
                        // null.
                        listener.onLoaded((BelveZaInfoImpl) belveZaInfo);
                    }

                    @Override
                    public void onLoadFailed(int errorCode, String errStr) {
                        // A failure is reported as a null info, so onLoaded implementations must
                        // handle null.
                        listener.onLoaded(null);
                    }
                });
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
                return true;
            }
            return false;
        }

    }

    /**
     * Read by the renderer's loader through imageSizeLimitOf whenever a bitmap is decoded.
     */
    private int getImageSizeLimit() {
        return imageSizeLimit;
    }

    /**
     * When true, buildMGroup spans each group from 0 to the smaller of the media trim end and the
     * line's source duration, instead of following the layer's window.
     */
    public boolean isTrimToMedia() {
        return trimToMedia;
    }

    public void setTrimToMedia(boolean trimToMedia) {
        this.trimToMedia = trimToMedia;
    }

    /**
     * Null entries in the list are skipped.
     */
    public void releaseLayers(List<AEFragTimeLine> lines) {
        for (AEFragTimeLine line : lines) {
            if (line != null) {
                line.releaseRenderer();
            }
        }
    }

    /**
     * Distinct, non-empty ref ids of editable layers, in layer order, rebuilt by each
     * prepareLayer; the id at position i is paired with mMediaObjects at position i.
     */
    private List<String> refIds = new ArrayList<String>();

    /**
     * Pairing is by position only. With refIds [a, b, c] and two media, only the first two ids are
     * searched, so ref c yields null.
     */
    private MediaObject findMediaByRefId(String refId, List<LayerInfoImpl> editableLayerInfos) {
        int index = -1;
        int mMediaObjectsSize = mMediaObjects.size();
        final int editLayersSize = Math.min(refIds.size(), mMediaObjectsSize);
        for (int idx = 0; idx < editLayersSize; idx++) {
            if (refId.equals(refIds.get(idx))) {
                index = idx;
                break;
            }
        }
        if (index != -1 && mMediaObjectsSize > index) {
            return mMediaObjects.get(index);
        }
        return null;

    }


    /**
     * For each layer with this ref id, the name is cut at its first dot ("bg.png" becomes "bg"),
     * and the first non-empty theme keyword containing that text is returned. Returns null without
     * a theme or keywords, or when nothing matches.
     */
    private String findResourcePath(String refId, List<LayerInfoImpl> noneEditLayerInfos) {
        for (LayerInfoImpl noneEditInfo : noneEditLayerInfos) {
            if (noneEditInfo.getRefId().equals(refId)) {
                if (currentMV != null && currentMV.getKeywords() != null) {
                    final String name = noneEditInfo.getName().indexOf(".") < 0 ? noneEditInfo.getName() : noneEditInfo.getName().substring(0, noneEditInfo.getName().indexOf("."));
                    for (String path : currentMV.getKeywords()) {
                        if (!TextUtils.isEmpty(path) && path.contains(name)) {
                            return path;
                        }
                    }
                }
            }
        }
        return null;

    }


    public static String getTag(BelveZaApplier handler) {
        return handler.tag;
    }

    /**
     * With limited set, the flags value itself becomes the image size limit; otherwise the global
     * limit applies. Flags are stored on each line only after prepareLayer has run for it.
     */
    public void prepareLayers(Context context, List<AEFragTimeLine> list, int flags, boolean limited, BaseVirtual.Size size) {
        imageSizeLimit = limited ? flags : CoreHelper.getAEImageSizeLimit();
        for (AEFragTimeLine line : list) {
            prepareLayer(context, line, limited, size);
            line.info.flags = flags;
        }
    }

    /**
     * Resetting every line and clearing rangeApplied lets fetchResource serve assets again.
     */
    public void finishApply(List<AEFragTimeLine> lines) {
        for (AEFragTimeLine line : lines) {
            if (line != null) {
                line.reset();
            }
        }
        rangeApplied = false;
    }

    /**
     * Builds one MGroup for an editable layer. It holds one image or video object per sorted
     * segment of the layer, placed on the line's timeline, trimmed from the media, and rotated,
     * clipped and given effects like the media. The group is then bound back to the media.
     */
    private void buildMGroup(AEFragTimeLine line, LayerInfoImpl editInfo, MediaObject mediaObject, BaseVirtual.Size size) {
        // Clears the media's earlier bindings before new objects are created and bound at the end
        // of this method.
        mediaObject.cleanBindImageObjectInternal();
        // Camera media attach to the layer themselves and get no group.
        if (mediaObject instanceof CameraMedia) {
            line.info.setRenderType(0);
            ((CameraMedia) mediaObject).attachLayer(line, editInfo);
            return;
        }

        // A layer starting after the line's trim end has nothing to show, so nothing is built or
        // bound.
        if (editInfo.getStartTime() > line.getTrimEndProgress()) {
            return;
        }
        line.info.setRenderType(0);
        MGroup group = new MGroup();
        final List<BelveZaInfo.TimeLine> timeLines = editInfo.getSortedTimeLines();
        final float offset = editInfo.getStartTime();
        group.setTag(editInfo.getRefId());
        // Several segments put the group in split, multi-segment mode; one segment marks it
        // single-segment.
        if (timeLines.size() > 1) {
            group.setSplitMode(true);
            group.setMultiSegment(true);
        } else {
            group.setMultiSegment(false);
            group.setSingleSegment(true);
        }
        if (trimToMedia) {
            int startTime = MiscUtils.s2ms(0);
            int endTime = MiscUtils.s2ms(Math.min(mediaObject.getTrimEnd(), line.getSourceDuration()));
            group.setTimelineRange(startTime, endTime);
        } else {
            // The layer window is taken relative to the trim start, its end is capped at the trim
            // end, and it is shifted by the line start. Example: line start 2, trim 1..5, layer
            // 3..7 give st 2 and et 4, so the range is s2ms(4)..s2ms(6).
            float st = editInfo.getStartTime() - line.getTrimStartProgress();
            float et = Math.min(editInfo.getEndTime(), line.getTrimEndProgress()) - line.getTrimStartProgress();

            int startTime = MiscUtils.s2ms(line.getStartTime() + st);
            int endTime = MiscUtils.s2ms(line.getStartTime() + et);

            group.setTimelineRange(startTime, endTime);
        }
        // A zero or negative span returns before bindGroup and finishBind are reached.
        final int duration = group.getTimelineEnd() - group.getTimelineStart();
        if (duration <= 0) {
            return;
        }
        ImageObject imageObject;
        for (BelveZaInfo.TimeLine timeLine : timeLines) {
            // Each segment gets a fresh object from the media's internal object.
            imageObject = mediaObject.getInternalObj().createImageObject();
            boolean isVideoObject = imageObject instanceof VideoObject;
            if (isVideoObject) {
                VideoObject videoObject = (VideoObject) imageObject;
                videoObject.setForceSWDecoder(CoreHelper.isForceSWDecoder());
                imageObject.setReady(true);
            }
            // A valid media trim starts at trimStart and lasts at most the group duration. With
            // trimStart 1000 and duration 3000 after s2ms, the range is 1000..min(4000,
            // s2ms(trimEnd)). Without a valid trim, the range runs from 0, capped at the intrinsic
            // duration.
            if (mediaObject.getTrimStart() < mediaObject.getTrimEnd()) {
                int trimStart = MiscUtils.s2ms(mediaObject.getTrimStart());
                int trimEnd = Math.min(trimStart + duration, MiscUtils.s2ms(mediaObject.getTrimEnd()));

                imageObject.setTrimRange(trimStart, trimEnd);
            } else {
                imageObject.setTrimRange(0, Math.min(duration, MiscUtils.s2ms(mediaObject.getIntrinsicDuration())));
            }
            // The rotation is the internal angle plus 360 minus the shown angle. For example, 90
            // and 90 give 360, which fixImageClip reduces to 0 with modulo 360.
            int rotate = mediaObject.getAngleInternal();
            rotate += 360 - mediaObject.getShowAngle();
            imageObject.setRotation(rotate);
            MediaPropertyCopier.copy(imageObject, mediaObject);
            imageObject.setFillMode(0);
            // A non-empty user clip is honoured. Without one, fixImageClip fits a rect of the
            // layer's aspect ratio to the media size.
            Rect clip = mediaObject.getClipRect();
            if (clip != null && !clip.isEmpty()) {
                applyClipRect(mediaObject, editInfo.getAspectRatio(), imageObject);
            } else {
                fixImageClip(mediaObject, imageObject, editInfo.getAspectRatio());
            }
            // Segment times are made relative to the layer start, and each end is capped at the
            // group duration.
            int st = MiscUtils.s2ms(timeLine.getStartTime() - offset);
            int et = Math.min(duration, MiscUtils.s2ms(timeLine.getEndTime() - offset));

            imageObject.setTimelineRange(st, et);

            // Effects are applied after clip and timeline are set, on just this one object.
            MediaEffectApplier.apply(mediaObject, editInfo.getAspectRatio(), Collections.singletonList(imageObject));
            imageObject.setReady(true);
            if (isVideoObject) {
                VideoObject videoObject = (VideoObject) imageObject;
                // The video track is muted in the group. Its sound is rebuilt as a separate
                // AudioObject only when the line is not enabled and the media's audio is not
                // muted.
                videoObject.setMute(true);
                if (!line.enabled && !mediaObject.isAudioMute()) {
                    //音频
                    BaseEffect baseEffect = EnhanceVideoEditor.createMedia(null, imageObject.getSource(), true);
                    if (baseEffect instanceof AudioObject) {
                        AudioObject audioObject = (AudioObject) baseEffect;
                        audioObject.setFromVideo(true);
                        audioObject.setTrimRange(imageObject.getTrimStart(), imageObject.getTrimEnd());
                        // An audio object is not nested in the group, so its timeline is made
                        // absolute by adding the group start to the segment's range.
                        audioObject.setTimelineRange(group.getTimelineStart() + imageObject.getTimelineStart(), group.getTimelineStart() + imageObject.getTimelineEnd());
                        audioObject.setVolumeMode(2);
                        audioObject.setMixFactor(mediaObject.getMixFactor());
                        audioObject.setMixFactorPoints(MixFactorConverter.convert(mediaObject.getMixFactorPoints()));
                        mediaObject.getInternalObj().addAudioObject(audioObject);
                        line.addAudio(audioObject);
                    }

                }
            }
            // An object with an inverted timeline or trim range is logged and left out of the
            // group.
            if (imageObject.getTimelineStart() > imageObject.getTimelineEnd() || imageObject.getTrimStart() > imageObject.getTrimEnd()) {
                Log.e(tag, "buildAsMGroup: imageObject: " + imageObject);
            } else {
                group.addObject(imageObject);
            }
            // Single-use media contribute only their first segment.
            if (mediaObject.getInternalObj().isSingleUse()) {
                break;
            }
        }
        // The group is added to the line only if it has a positive range and at least one object,
        // but it is bound to the media in both cases.
        if (group.getTimelineStart() < group.getTimelineEnd() && group.getObjectCount() > 0) {
            line.addGroup(group);
        } else {
            Log.e(tag, "buildAsMGroup: groupM: " + group);
        }
        mediaObject.getInternalObj().bindGroup(group);
        mediaObject.getInternalObj().finishBind();
    }

    /**
     * For 90 or 270 degrees the media height and width are passed swapped, so the fitted rect
     * matches the rotated frame; the same rect is used for both clip arguments.
     */
    private void fixImageClip(MediaObject mediaObject, ImageObject imageObject, float mScreenRatio) {
        Rect destRect = new Rect();
        int rotate = imageObject.getRotation();
        rotate = rotate % 360;
        if (rotate == 90 || rotate == 270) {
            MiscUtils.fixClipRect(mScreenRatio, mediaObject.getHeight(), mediaObject.getWidth(), destRect);
        } else {
            MiscUtils.fixClipRect(mScreenRatio, mediaObject.getWidth(), mediaObject.getHeight(), destRect);
        }
        imageObject.setClipRect(destRect, destRect);
    }

    /**
     * The user's clip is kept when its aspect is within 0.01 of the screen ratio, or of its
     * inverse for landscape rotation. For example, 1.7778 against 16/9 is kept; otherwise a
     * recentred rect of the right ratio is computed. In both cases the rect is then rotated by the
     * shown angle.
     */
    private void applyClipRect(MediaObject mediaObject, float mScreenRatio, ImageObject imageObject) {
        final RectF rectF = mediaObject.getClipRectF();
        final float ratio = (float) rectF.width() / rectF.height();
        Rect clipRect;
        if (mediaObject.checkIsLandRotate()) {
            if (Math.abs(ratio - 1.0f / mScreenRatio) < 0.01f) {
                clipRect = mediaObject.getClipRect();
            } else {
                clipRect = computeRotatedRect(mediaObject.getShowAngle(), mScreenRatio, mediaObject.getClipRect());
            }
        } else {
            if (Math.abs(ratio - mScreenRatio) < 0.01f) {
                clipRect = mediaObject.getClipRect();
            } else {
                clipRect = computeRotatedRect(mediaObject.getShowAngle(), mScreenRatio, mediaObject.getClipRect());
            }

        }
        rotateClipRect(clipRect, imageObject, mediaObject.getShowAngle(), mediaObject.getWidth(), mediaObject.getHeight());
    }

    /**
     * For 90 degrees, left takes rect.top, top becomes w minus rect.right, and width and height
     * swap. With w 1000 and rect (100,200,400,600), the result is (200,600,600,900). At 180 both
     * axes are mirrored, and any other angle copies the rect.
     */
    private void rotateClipRect(Rect rect, ImageObject imageObject, int angle, int w, int h) {
        Rect destRect = new Rect(rect);
        if (angle == 90) {
            destRect.left = rect.top;
            destRect.top = w - rect.right;
            destRect.right = destRect.left + rect.height();
            destRect.bottom = destRect.top + rect.width();
        } else if (angle == 180) {
            destRect.left = w - rect.right;
            destRect.top = h - rect.bottom;
            destRect.right = destRect.left + rect.width();
            destRect.bottom = destRect.top + rect.height();
        } else if (angle == 270) {
            destRect.left = h - rect.bottom;
            destRect.top = rect.left;
            destRect.right = destRect.left + rect.height();
            destRect.bottom = destRect.top + rect.width();
        } else {
            destRect = new Rect(rect);

        }
        imageObject.setClipRect(destRect, new Rect(destRect));
    }


    /**
     * fixClipRect fits a rect of the screen ratio inside the clip's size, using the inverse ratio
     * for 90 or 270. The fitted rect is then recentred on the clip's centre, with the left and top
     * floored.
     */
    private Rect computeRotatedRect(int rotate, float mScreenRatio, Rect clipRect) {
        Rect destRect = new Rect();
        if (rotate == 90 || rotate == 270) {
            MiscUtils.fixClipRect(1.0f / mScreenRatio, clipRect.width(), clipRect.height(), destRect);
        } else {
            MiscUtils.fixClipRect(mScreenRatio, clipRect.width(), clipRect.height(), destRect);
        }
        Rect clip = new Rect();
        clip.left = (int) Math.floor(clipRect.centerX() - (destRect.centerX() - destRect.left));
        clip.top = (int) Math.floor(clipRect.centerY() - (destRect.centerY() - destRect.top));
        clip.right = clip.left + destRect.width();
        clip.bottom = clip.top + destRect.height();
        return clip;
    }

    /**
     * Any one of these makes a layer get its own group: video, a real filter, single-use media, a
     * non-zero shown or stored angle, or a motion image.
     */
    private boolean needsRender(MediaObject mediaObject) {
        return mediaObject.getMediaType() == MediaType.MEDIA_VIDEO_TYPE
                || !hasNoEffectiveFilter(mediaObject)
                || mediaObject.getInternalObj().isSingleUse() || mediaObject.getShowAngle() != 0
                || mediaObject.getAngle() != 0
                || (mediaObject.isMotionImage()
                && mediaObject.getMediaType() == MediaType.MEDIA_IMAGE_TYPE);
    }

    /**
     * A list whose only filter has id 0 counts as having no filter.
     */
    private boolean hasNoEffectiveFilter(MediaObject mediaObject) {
        return mediaObject.getFilterList() == null
                || mediaObject.getFilterList().size() <= 0
                || (mediaObject.getFilterList().size() == 1
                && mediaObject.getFilterList().get(0).getId() == 0);
    }

    /**
     * Prepares one fragment timeline: it rebuilds the media list and ref ids, builds groups for
     * layers that need rendering, installs the resource loader and records clip tracks. Reuses the
     * instance fields mMediaObjects and refIds, so calls must not overlap.
     */
    public void prepareLayer(Context context, AEFragTimeLine line, boolean limited, BaseVirtual.Size size) {
        line.initRenderer(context, limited);
        line.info.splitLayers();
        final List<LayerInfoImpl> editableLayerInfos = line.info.getEditableLayers();
        final List<LayerInfoImpl> noneEditLayerInfos = line.info.getNoneEditLayers();
        // All scene media are flattened in scene order; null scenes and scenes with no media are
        // skipped.
        mMediaObjects = new ArrayList<>();
        if (scenes != null) {
            for (int x = 0, size1 = scenes.size(); x < size1; x++) {
                final Scene scene = scenes.get(x);
                if (scene == null || scene.getAllMedia() == null) {
                    continue;
                }
                for (int y = 0; y < scene.getAllMedia().size(); y++) {
                    mMediaObjects.add(scene.getAllMedia().get(y));
                }
            }
        }
        // Duplicate ref ids keep their first position, so positions stay aligned with
        // mMediaObjects.
        refIds.clear();
        for (int i = 0; i < editableLayerInfos.size(); i++) {
            final LayerInfoImpl layerInfo = editableLayerInfos.get(i);
            if (layerInfo == null) {
                continue;
            }
            final String key = layerInfo.getRefId();
            if (!TextUtils.isEmpty(key) && !refIds.contains(key)) {
                refIds.add(key);
            }
        }
        // Clips are cleared before buildImportItems adds them again at the end.
        line.clearClips();
        final boolean isUseAllScene = line.info.isUseAllScene();
        LogUtil.i(tag, "prepareAEFragTimeLineInfo: " + isUseAllScene + " editableLayerInfos:" + editableLayerInfos.size() + " noneEditLayerInfos:" + noneEditLayerInfos.size() + " mMediaObjects:" + mMediaObjects.size());
        // Each layer uses its own media or media built from its path.
        if (!isUseAllScene) {
            // First pass: the line is marked ended at the first layer that needs rendering and is
            // flagged as at the end.
            for (final LayerInfoImpl item : editableLayerInfos) {
                boolean needs = false;
                MediaObject mediaObject = item.getMediaObject();
                LogUtil.i(tag, "prepareAEFragTimeLineInfo: item: " + item.getName() + " >" + item.getRefId() + " " + mediaObject + " " + item.getPath());
                if (mediaObject != null && needsRender(mediaObject)) {
                    needs = true;
                } else if (FileUtils.isExist(item.getPath())) {
                    try {
                        mediaObject = new MediaObject(item.getPath());
                        needs = needsRender(mediaObject);
                    } catch (InvalidArgumentException e) {
                        Log.w(tag, "prepareAEFragTimeLineInfo: a: " + item.getPath());
                    }
                }
                if (needs && item.isAtEnd()) {
                    line.setEnded(true);
                    break;
                }
            }
            for (final LayerInfoImpl item : editableLayerInfos) {
                if (item == null) {
                    continue;
                }
                MediaObject mediaObject = item.getMediaObject();
                // Media are created only for a non-empty path; a failure is logged and that layer
                // gets no group.
                if (mediaObject == null && !TextUtils.isEmpty(item.getPath())) {
                    try {
                        mediaObject = new MediaObject(item.getPath());
                    } catch (InvalidArgumentException e) {
                        LogUtil.w(tag, "prepareAEFragTimeLineInfo: b: " + item.getPath());
                    }
                }
                if (mediaObject != null && needsRender(mediaObject)) {
                    buildMGroup(line, item, mediaObject, size);
                }
            }
        } else {
            // All-scene mode: the media at position i feeds editable layer i.
            int mMediaSize = mMediaObjects.size();
            if (rangeApplied) {
                for (int item = 0; item < scenes.get(0).getAllMedia().size(); item++) {
                    final LayerInfoImpl editLayer = editableLayerInfos.get(item);
                    scenes.get(0).getAllMedia().get(item).setTimelineRange(editLayer.getStartTime(), editLayer.getEndTime());
                }
            }
            final float ergodicEndProgress;
            // With fewer media than layers, playback stops where the first unfilled layer starts.
            // For example, with 3 media and 5 layers, layer 3's minimum start ratio, say 0.6,
            // becomes the trim end when the line is enabled.
            if (mMediaSize < editableLayerInfos.size()) {
                LayerInfoImpl affectedLayer = editableLayerInfos.get(mMediaSize);
                ergodicEndProgress = affectedLayer.getMinStartRatio();
            } else {
                ergodicEndProgress = 1.0f;
            }
            final float progress;

            // Ratios outside the open range 0..1, or an applied range, play the whole line.
            if (ergodicEndProgress <= 0 || ergodicEndProgress >= 1f || rangeApplied) {
                progress = 1.0f;
            } else {
                progress = line.enabled ? ergodicEndProgress : 1.0f;
            }

            // Layers beyond the media count, and media beyond the layer count, are ignored.
            final int end = Math.min(mMediaObjects.size(), editableLayerInfos.size());
            for (int i = 0; i < end; i++) {
                MediaObject mediaObject = mMediaObjects.get(i);
                if (needsRender(mediaObject) && editableLayerInfos.get(i).isAtEnd()) {
                    line.setEnded(true);
                    break;
                }
            }
            for (int i = 0; i < end; i++) {
                MediaObject mediaObject = mMediaObjects.get(i);
                if (needsRender(mediaObject)) {
                    buildMGroup(line, editableLayerInfos.get(i), mediaObject, size);
                }
            }

            // The groups above were built with the trim in effect before this call, since
            // buildMGroup reads the trim progress.
            line.setTrim(0, progress);
        }
        // The loader reads the clip lists only when assets are fetched, so it may be installed
        // before buildImportItems fills them.
        bindResourceFetcher(line);
        buildImportItems(isUseAllScene, line, noneEditLayerInfos, editableLayerInfos);
    }

    /**
     * Records a clip track per layer and then lets the line apply them. Editable layers span their
     * own start and end times; non-editable layers span the whole line duration.
     */
    private void buildImportItems(boolean isUseAllScene, final AEFragTimeLine line, List<LayerInfoImpl> noneEditLayerInfos, List<LayerInfoImpl> editLayerInfos) {
        final float totalDuration = line.info.getDuration();
        int size = editLayerInfos.size();
        for (int i = 0; i < size; i++) {
            final LayerInfoImpl layer = editLayerInfos.get(i);
            final float startProgress = layer.getStartTime();
            final float endProgress = layer.getEndTime();
            if (layer.getMediaObject() != null) {
                // The track source is chosen in this order: the layer's media, then its path, then
                // in all-scene mode the media paired by position, which may be null. Otherwise the
                // layer gets no track.
                line.getPrimaryClips().add(new ClipTrack(startProgress, endProgress, layer.getRefId(), layer.getMediaObject(), layer));
            } else if (!TextUtils.isEmpty(layer.getPath())) {
                line.getPrimaryClips().add(new ClipTrack(startProgress, endProgress, layer.getRefId(), layer.getPath(), layer));
            } else if (isUseAllScene) {
                MediaObject mediaObject = findMediaByRefId(layer.getRefId(), editLayerInfos);
                line.getPrimaryClips().add(new ClipTrack(startProgress, endProgress, layer.getRefId(), mediaObject, layer));
            }

        }

        // The primary clips are ordered by start time; layers with equal starts keep their
        // insertion order.
        Collections.sort(line.getPrimaryClips(), new Comparator<ClipTrack>() {
            @Override
            public int compare(ClipTrack clipTrack, ClipTrack clipTrack2) {
                return Float.compare(clipTrack.getStart(), clipTrack2.getStart());
            }
        });
        // A non-editable layer with media goes to the secondary list; one with only a theme
        // keyword path is resolved through findResourcePath.
        if (noneEditLayerInfos != null) {
            int noneEditSize = noneEditLayerInfos.size();
            if (noneEditSize > 0) {
                for (int x = 0; x < noneEditSize; x++) {
                    final LayerInfoImpl layer = noneEditLayerInfos.get(x);
                    if (layer.getMediaObject() != null) {
                        line.getSecondaryClips().add(new ClipTrack(0.0f, totalDuration, layer.getRefId(), layer.getMediaObject(), layer));
                    } else if (!TextUtils.isEmpty(layer.getPath())) {
                        line.getPrimaryClips().add(new ClipTrack(0.0f, totalDuration, layer.getRefId(), layer.getPath(), layer));
                    } else {
                        String path = findResourcePath(layer.getRefId(), noneEditLayerInfos);
                        if (!TextUtils.isEmpty(path)) {
                            line.getSecondaryClips().add(new ClipTrack(0.0f, totalDuration, layer.getRefId(), path, layer));
                        }
                    }
                }
            }
        }
        // Called once both lists are complete.
        line.applyLayers();
    }

    @SuppressWarnings("rawtypes")
    private void bindResourceFetcher(final AEFragTimeLine timeLine) {
        final LayerOwner renderer = timeLine.getRenderer();
        renderer.resourceLoader = new ResourceLoader() {
            // Once a bitmap decode for a file name comes back empty, later fetches of that file
            // return null until recycle.
            private ArrayList<String> failedKeys = new ArrayList<>();

            // The first track with the ref id wins, even if its media is null.
            private MediaObject findMedia(List<ClipTrack> layers, String refId) {
                final int end = layers.size();
                for (int i = 0; i < end; i++) {
                    final ClipTrack layer = layers.get(i);
                    if (layer.getRefId().equals(refId)) {
                        return layer.getMediaObject();
                    }
                }
                return null;

            }

            private String findPath(List<ClipTrack> layers, String refId) {
                final int end = layers.size();
                for (int i = 0; i < end; i++) {
                    final ClipTrack layer = layers.get(i);
                    if (layer.getRefId().equals(refId)) {
                        return layer.getPath();
                    }
                }
                return null;

            }

            private BelveZaInfo.LayerInfo layerInfoOf(ImageSize asset) {
                return timeLine.info.findLayer(asset.refId);
            }

            // Only absolute folders, those starting with "/", are tried. The file is the folder
            // plus dirName plus fileName, and any exception yields null.
            private ImageResource decodeLocal(ImageSize asset) {
                String folder = timeLine.getInfo().getImagesFolder();
                if (!TextUtils.isEmpty(folder) && folder.startsWith("/")) {
                    try {
                        File file = new File(folder, asset.dirName + asset.fileName);
                        if (FileUtils.isExist(file.getAbsolutePath())) {
                            return BitmapResource.obtain(BitmapLoader.decodeFileBitmap(file.getAbsolutePath(), asset, imageSizeLimitOf(BelveZaApplier.this)), layerInfoOf(asset));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }


            @Override
            public final ImageResource<?> fetchResource(ImageSize asset) {
                // Returns null while a range is applied or after an earlier failure for this file.
                if (isRangeApplied(BelveZaApplier.this) || failedKeys.contains(asset.fileName)) {
                    LogUtil.w(getTag(BelveZaApplier.this), "fetchResource: " + isRangeApplied(BelveZaApplier.this) + " " + asset.fileName);
                    return null;
                }
                ImageResource<?> res = null;
                // For a media-backed clip, the group that buildMGroup tagged with this ref id is
                // wrapped in a GroupResource; if none matches, a bitmap is decoded from the media
                // within the size limit.
                MediaObject media = findMedia(timeLine.getPrimaryClips(), asset.refId);
                if (media != null) {
                    for (MGroup group : timeLine.getGroups()) {
                        Object handle = group.getTag();
                        if (handle != null && handle.equals(asset.refId)) {
                            BelveZaInfo.LayerInfo layerInfo = layerInfoOf(asset);
                            // A pooled instance is reused by overwriting its group and layer info;
                            // a new one is made only when the pool is empty.
                            GroupResource pooledResource = GroupResource.pool.acquire();
                            if (pooledResource == null) {
                                pooledResource = new GroupResource(group, layerInfo);
                            } else {
                                pooledResource.layerInfo = layerInfo;
                                pooledResource.group = group;
                            }

                            res = pooledResource;
                            break;
                        }
                    }
                    if (res == null) {
                        res = BitmapResource.obtain(BitmapLoader.decodeMediaBitmap(media, asset, imageSizeLimitOf(BelveZaApplier.this)), layerInfoOf(asset));
                    }
                } else {
                    // For a path-backed clip, a tagged group is used in the same way, otherwise
                    // the file is decoded.
                    String path = findPath(timeLine.getPrimaryClips(), asset.refId);
                    if (!TextUtils.isEmpty(path)) {
                        for (MGroup group : timeLine.getGroups()) {
                            Object handle = group.getTag();
                            if (handle != null && handle.equals(asset.refId)) {
                                BelveZaInfo.LayerInfo layerInfo = timeLine.info.findLayer(asset.refId);
                                GroupResource pooledResource = GroupResource.pool.acquire();
                                if (pooledResource == null) {
                                    pooledResource = new GroupResource(group, layerInfo);
                                } else {
                                    pooledResource.layerInfo = layerInfo;
                                    pooledResource.group = group;
                                }

                                res = pooledResource;
                            }
                        }
                        if (res == null) {
                            res = BitmapResource.obtain(BitmapLoader.decodeFileBitmap(path, asset, imageSizeLimitOf(BelveZaApplier.this)), layerInfoOf(asset));
                        }
                    } else {
                        // With neither media nor path, the template's own images folder is tried.
                        res = decodeLocal(asset);
                    }
                }
                // Only bitmap results are checked for an empty decode; group results are returned
                // as they are.
                if (res instanceof BitmapResource && res.getResource() == null) {
                    failedKeys.add(asset.fileName);
                    res = null;
                }

                return res;
            }


            @Override
            public final ImageResource<?> fetchNoneEditResource(ImageSize asset) {
                ImageResource<?> res = null;
                String path = findPath(timeLine.getSecondaryClips(), asset.refId);
                if (!TextUtils.isEmpty(path)) {
                    res = BitmapResource.obtain(BitmapExFactory.decodeFile(path), layerInfoOf(asset));
                } else {
                    res = decodeLocal(asset);
                }
                return res;
            }


            @Override
            public void recycle() {
                // Clearing failures lets earlier failed files be tried again.
                failedKeys.clear();
            }
        };

        // The asset manager, when present, gets the same loader so that both resolve assets alike.
        final ImageAssetManager assets = renderer.assetManager;
        if (assets != null) {
            assets.resourceLoader = renderer.resourceLoader;
        }
    }

    /**
     * Only lines whose start time is exactly 0 loop.
     */
    public void markFirstLayers(List<AEFragTimeLine> timeLines) {
        for (AEFragTimeLine line : timeLines) {
            if (line != null) {
                line.setLooping(line.getStartTime() == 0);
            }
        }
    }

    /**
     * Set by loadFragment; supplies the frame rate, root path and keywords.
     */
    private ThemeInfo currentMV;
    private List<Scene> scenes;
    private List<MediaObject> mMediaObjects;
    private boolean trimToMedia = false;
    /**
     * Taken from the global limit when the instance is built; prepareLayers overwrites it.
     */
    private int imageSizeLimit = CoreHelper.getAEImageSizeLimit();

    public static int imageSizeLimitOf(BelveZaApplier tmp) {
        return tmp.getImageSizeLimit();
    }
}
