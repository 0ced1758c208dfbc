/*
 * Connects a MediaObject to the engine's image, video and group visuals. It copies rectangles,
 * z-order, speed and trim onto the image object, then turns the media's first animation group into
 * VisualM key frames. bindToGroup and bindToImage both run applyTrimAndDuration and then
 * buildMediaAnimation. buildMediaAnimation gets the image rectangle from ClipHelper, resets the
 * target visual's animation and rebuilds the key frames, which are installed only on an MGroup.
 * copyImageState mirrors one ImageObject's clip, fit and timeline state onto another, with an
 * opacity.
 */
package com.alvaza.utils.internal;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;

import com.alvaza.BaseVirtual;
import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.Quad2;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.AnimationGroup;
import com.alvaza.models.AnimationObject;
import com.alvaza.models.MediaObject;
import com.alvaza.utils.MiscUtils;
import com.alvaza.utils.internal.keyframe.MediaResult;
import com.alvaza.utils.internal.keyframe.RectResult;

import java.util.ArrayList;
import java.util.List;

/**
 * MediaObject 与 ImageObject 绑定、属性复制、贴纸/组内媒体绑定与动画设定
 */
public class MediaImageBinder {

    /**
     * 为媒体绑定一个 ImageObject（设置区域、层级、速度、截取等）。
     *
     * @param rectsBound 若为 true，不改写 {@code rectOfImage} / {@code rectOfWindow}
     */
    public static ImageObject bindMediaImage(boolean rectsBound, MediaObject media, Rect rectOfImage, Rect rectOfWindow, int zorder,
            boolean addMediaAnim) {
        // With rectsBound true, the rectangles already stored on the internal object are kept, but
        // the ratio below is still taken from rectOfImage.
        if (!rectsBound) {
            media.getInternalObj().setImageRect(rectOfImage);
            media.getInternalObj().setWindowRect(rectOfWindow);
        }
        media.getInternalObj().setZOrder(zorder);
        ImageObject imageObj = media.getInternalObj().getImageObject();
        imageObj.setMotionMode(VisualM.MotionMode.STATIC);
        // A video gets decoder choice, pitch-keeping speed and a speed curve; other images take
        // only the plain speed.
        if (imageObj instanceof VideoObject) {
            VideoObject video = (VideoObject) imageObj;
            video.setForceSoftwareDecoder(media.isForceSWDecoder());
            video.setSpeed(media.getSpeed(), media.getSpeedHoldPitch());
            video.setSpeedCurve(media.getSpeedCurvePoints());
        } else {

            imageObj.setSpeed(media.getSpeed());
        }
        // Trim is set only when start is before end, so an equal or reversed trim leaves the
        // image's existing range.
        if (media.getTrimStart() < media.getTrimEnd()) {
            imageObj.setTrimRange(MiscUtils.s2ms(media.getTrimStart()), MiscUtils.s2ms(media.getTrimEnd()));
        }

        if (addMediaAnim)
            MediaAnimHelper.addMediaAnimation(media, imageObj);

        // The ratio defaults to 1 for a null or empty image rectangle; 1920x1080 gives about 1.78.
        float ratio = 1;
        if (rectOfImage != null && !rectOfImage.isEmpty()) {
            ratio = rectOfImage.width() / (float) rectOfImage.height();
        }

        media.bindImageObjectInternal(imageObj, ratio);

        imageObj.setRepeat(media.isEnableRepeat());
        imageObj.setFillMode(0);
        return imageObj;
    }

    /**
     * 为媒体绑定 ImageObject 构建动画。
     *
     * @param rectsBound 同 {@link #bindMediaImage} 的 {@code rectsBound}
     */
    public static MediaResult buildMediaAnimation(boolean rectsBound, MediaObject media, ImageObject background, Rect rectOfImage, Rect rectOfWindow, VisualM visualM) {
        // The rectangle is computed before createMediaResult resets the visual. It is written back
        // only when rectsBound is false, but MediaResult carries it either way.
        RectResult rectResult = ClipHelper.computeRect(rectsBound, media, background, false, rectOfImage, rectOfWindow);
        // 加入动画
        MediaResult mediaResult = createMediaResult(media, rectOfWindow, visualM);
        if (!rectsBound) {
            media.getInternalObj().setImageRect(rectResult.getRect());
        }
        mediaResult.setResult(rectResult);

        return mediaResult;
    }

    // 创建动画媒体（动画场景）
    private static MediaResult createMediaResult(MediaObject media, Rect windowRect, VisualM visualM) {
        // Only the first AnimationGroup is read. A null or empty list marks the media as not
        // animated, yet the visual's animation is still reset and alpha blending turned on.
        List<AnimationGroup> groupList = media.getAnimGroupList();
        boolean isAnimMedia = groupList != null && groupList.size() > 0;
        MediaResult mediaResult = new MediaResult(isAnimMedia);
        media.getInternalObj().setAnimated(isAnimMedia);
        boolean isMGroup = visualM instanceof MGroup;
        if (isMGroup) {
            MGroup mGroup = (MGroup) visualM;
            // Clearing the MGroup's key frames first means a media with no animation groups keeps
            // none from an earlier call.
            mGroup.setKeyFrames((List) null);
        }
        visualM.resetAnimation();
        visualM.setAlphaBlend(true);

        if (isAnimMedia) {

            AnimationGroup animationGroup = groupList.get(0);
            List<AnimationObject> animList = animationGroup.getAnimationObjectList();
            int animCount = animList.size();
            float duration;
            // Length check: a valid timeline span is used, so from 2 to 7 gives 5; otherwise the
            // group's line duration is used, or the media duration if that is 0.
            if (media.getTimelineFrom() >= 0 && media.getTimelineTo() > media.getTimelineFrom()) {
                duration = media.getTimelineTo() - media.getTimelineFrom();
            } else {
                duration = animationGroup.getLineDuration();
                if (duration == 0) {
                    duration = media.getDuration();
                }
            }
            ArrayList<VisualM.KeyFrame> keyFrames = new ArrayList<>();

            // The first animation object decides the mode for every frame: rectangles scaled by
            // the window size, or four corner points.
            boolean isShowRect = animList.get(0).isShowByRectF();
            if (isShowRect) {

                // windowRect must be non-null in this mode, since its width and height are read
                // directly.
                Rect rectResult = windowRect;
                BaseVirtual.Size size = new BaseVirtual.Size(rectResult.width(), rectResult.height());
                // scale key frames
                for (int i = 0; i < animCount; i++) {
                    AnimationObject animObj = animList.get(i);
                    // check time
                    if (animObj.getAtTime() < 0 || animObj.getAtTime() > duration) {
                        // An out-of-range time ends the loop: frames before it are kept and later
                        // ones are dropped, even if they are valid.
                        Log.e("BuildImp", "fixMediaAnim: please check  " +
                                "AnimationObject.setAtTime(float)！");
                        break;
                    }
                    keyFrames.add(toScaledKeyFrame(animObj, size));
                }
            } else {
                for (int i = 0; i < animCount; i++) {
                    AnimationObject animObj = animList.get(i);
                    // check time
                    if (animObj.getAtTime() < 0 || animObj.getAtTime() > duration) {
                        Log.e("BuildImp", "fixMediaAnim: please check  " +
                                "AnimationObject.setAtTime(float)！");
                        break;
                    }
                    keyFrames.add(toQuadKeyFrame(animObj));
                }
            }

            if (isMGroup) {
                MGroup mGroup = (MGroup) visualM;
                mGroup.setKeyFrames(keyFrames);
            }

        }
        return mediaResult;
    }

    /**
     * <p>通过贴纸（组）绑定媒体</p>
     *
     * @param media      媒体
     * @param group      贴纸
     * @param imageObj   当前媒体资源
     * @param windowRect 组的范围
     * @param rectImage  图片资源的范围
     */
    public static MediaResult bindToGroup(
            MediaObject media, MGroup group, ImageObject imageObj,
            Rect windowRect, Rect rectImage) {
        applyTrimAndDuration(media, imageObj);
        return buildMediaAnimation(false, media, imageObj, rectImage, windowRect, group);
    }

    /**
     * <p>通过 ImageObject 绑定媒体</p>
     *
     * @param media     媒体
     * @param obj       资源
     * @param windowRect 媒体的范围
     * @param rectImage 图片资源的范围
     */
    public static MediaResult bindToImage(
            MediaObject media, ImageObject obj, Rect windowRect, Rect rectImage) {
        applyTrimAndDuration(media, obj);
        return buildMediaAnimation(false, media, obj, rectImage, windowRect, obj);
    }

    public static void applyTrimAndDuration(MediaObject media, ImageObject imageObject) {
        // Trim applies only to videos and motion images. The timeline always starts at 0 and lasts
        // the media duration, unless a valid timeline span exists, in which case getLineDuration
        // is used.
        if (imageObject instanceof VideoObject || media.isMotionImage()) {
            if (media.getTrimStart() < media.getTrimEnd()) {
                imageObject.setTrimRange(MiscUtils.s2ms(media.getTrimStart()),
                        MiscUtils.s2ms(media.getTrimEnd()));
            }
        }
        if (media.getTimelineFrom() < 0 || media.getTimelineFrom() >= media.getTimelineTo()) {
            imageObject.setTimelineRange(0, MiscUtils.s2ms(media.getDuration()));
        } else {
            imageObject.setTimelineRange(0, MiscUtils.s2ms(media.getLineDuration()));
        }
    }

    //quad
    private static PointF p(PointF point) {
        // Copies the point so the quad does not share PointF instances with the AnimationObject.
        return new PointF(point.x, point.y);
    }

    private static VisualM.KeyFrame toScaledKeyFrame(AnimationObject animObj, BaseVirtual.Size size) {
        // The rectangle position is scaled by the window size through scaleRectF, so 0.5 of a
        // 1080-wide window gives 540, and a null position stays null. Alpha is converted by
        // MediaAnimHelper.toAlpha.
        VisualM.KeyFrame frame = new VisualM.KeyFrame(
                MiscUtils.s2ms(animObj.getAtTime()),
                AnimationApplier.scaleRectF(animObj.getRectPosition(), size),
                animObj.getRotate());

        frame.setAlpha(MediaAnimHelper.toAlpha(animObj.getAlpha()));
        return frame;
    }

    private static VisualM.KeyFrame toQuadKeyFrame(AnimationObject animObj) {
        VisualM.KeyFrame frame = new VisualM.KeyFrame(
                MiscUtils.s2ms(animObj.getAtTime()),
                new Quad2(p(animObj.getLt()), p(animObj.getRt()), p(animObj.getLb()), p(animObj.getRb())));

        frame.setAlpha(MediaAnimHelper.toAlpha(animObj.getAlpha()));
        return frame;
    }

    /**
     * 将 effectImage 的区域、时间线等状态复制到 background
     */
    public static void copyImageState(ImageObject effectImage, ImageObject background, float percent) {
        /* init background data */

        Rect rectWindow = new Rect(0, 0, background.getWidth(), background.getHeight());
        // Both the window and the on-screen rectangles cover background's own size from the
        // origin.
        Rect rOnScreen = new Rect(rectWindow);
        background.setWindowRects(rectWindow, rOnScreen);
        /* rec and window */

        Rect virtual = new Rect(effectImage.getClipRect());
        // Clip rectangles are copied into new Rect objects, so later changes to effectImage's
        // rectangles do not reach background.
        Rect vretWindow = new Rect(effectImage.getClipWindowRect());
        background.setClipRects(virtual, vretWindow);

        background.setFitMode(effectImage.getFitMode());
        background.setTimelineRange(effectImage.getTimelineStart(), effectImage.getTimelineEnd());
        background.setMotionMode(VisualM.MotionMode.STATIC);
        background.setRepeat(true);
        background.setFillMode(0);
        // Alpha blending is on only below 1: 0.6 blends, while 1.0 draws opaque. applyOpacity then
        // applies the same percent.
        if (percent < 1.0f)
            background.setAlphaBlend(true);
        else
            background.setAlphaBlend(false);


        MediaAnimHelper.applyOpacity(background, percent);

        // Marked ready only after all of its state has been set.
        background.setReady(true);
    }
}
