/*
 * Turns an animated object's slot 1 and slot 2 animations and its mask settings into a list of
 * VisualM.VisualParams and hands that list to a visual or a filter list. collectAnimKeyFrames
 * builds the slot entries for applyAnimations, apply and applyMaskAnimations. applyAnimations
 * first lets MediaAnimHelper add media animation params to the same list. applyMediaAnimations and
 * applyMaskAnimations add mask entries through applyMaskToMedia, which turns key frames into time
 * ranges with buildMaskKeyFrames. Each caller builds one combined list and passes it in a single
 * setAnimationParams call, so the order of the steps decides the order of the entries.
 */
package com.alvaza.utils.internal;

import android.graphics.RectF;

import com.alvaza.BaseVirtual;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.MaskObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.internal.SimpleAnimation;
import com.alvaza.models.internal.anim.AnimatedObject;
import com.alvaza.utils.MiscUtils;

import java.util.ArrayList;
import java.util.List;

public class AnimationApplier {

    /**
     * 将对象上的动画应用到 visual 上；非 MGroup 的媒体会先加入媒体动画。
     */
    public static void applyAnimations(AnimatedObject<?> target, VisualM visual, int timelenMS) {
        // Media animation params are gathered only for a non-MGroup visual whose target is a
        // MediaObject; an MGroup gets only the slot entries from collectAnimKeyFrames.
        boolean isMGroup = visual instanceof MGroup;
        ArrayList<VisualM.VisualParams> list = new ArrayList<>();
        if (!isMGroup) {
            if (target instanceof MediaObject) {
                MediaAnimHelper.applyMediaAnimation((MediaObject) target, 1.0F, (ImageObject) visual, list);
            }
        }
        // skipEnter is false here, so each slot entry gets setFlags(1, 15) rather than flag 4.
        collectAnimKeyFrames(list, target, timelenMS, false);
        // A null visual skips only the hand-off; the params are still computed.
        if (visual != null)
            visual.setAnimationParams(list);
    }

    /**
     * Builds the media animation params (ImageObject visuals only) followed by the mask params,
     * with no slot 1 or slot 2 entries, and sets that list on the visual.
     */
    public static void applyMediaAnimations(MediaObject mediaObj, VisualM visualM, int timelenMS) {
        ArrayList<VisualM.VisualParams> vps = new ArrayList<>();
        if (visualM instanceof ImageObject) {
            MediaAnimHelper.applyMediaAnimation(mediaObj, 1.0F, (ImageObject) visualM, vps);
        }

        //普通蒙版
        applyMaskToMedia(vps, mediaObj.getMaskObject(), mediaObj, timelenMS, visualM);
        if (visualM != null)
            visualM.setAnimationParams(vps);
    }

    /**
     * Each slot entry is wrapped in a FilterInfo keyed by its own animation id and appended to out
     * without clearing it, so repeated calls accumulate. With skipEnter true, each entry gets flag
     * 4 added instead of setFlags(1, 15).
     */
    public static void apply(ArrayList<VisualM.FilterInfo> out, AnimatedObject<?> target, int timelenMS, boolean skipEnter) {
        List<VisualM.VisualParams> list = new ArrayList<>();
        collectAnimKeyFrames(list, target, timelenMS, skipEnter);
        for (VisualM.VisualParams vp : list) {
            out.add(new VisualM.FilterInfo(vp.id, vp));
        }
    }

    /**
     * 从对象的动画（入/出/循环）生成关键帧列表并写入 list
     */
    public static void collectAnimKeyFrames(List<VisualM.VisualParams> list,
            AnimatedObject<?> mediaObj, int timelenMS, boolean skipEnter) {
        // Slot 1 is accepted with a zero duration, or whenever isKok is true, and then spans the
        // whole clip from 0 to timelenMS. A positive duration uses the animation's own start
        // and end instead.
        SimpleAnimation anima = mediaObj.getAnimation(1);
        if (anima != null && (anima.getDuration() >= 0 || anima.isKok())) {
            VisualM.VisualParams vp = new VisualM.VisualParams();

            if (anima.isKok() || anima.getDuration() == 0) {
                vp.setTimeRange(0, timelenMS);
            } else {
                vp.setTimeRange(MiscUtils.s2ms(anima.getStart()), MiscUtils.s2ms(anima.getEnd()));
            }
            vp.id = anima.getAnimId();
            if (anima.isScreen())
                vp.addFlag(2);
            vp.setCycleDuration(MiscUtils.s2ms(anima.getCycleDuration()));
            if (skipEnter) {
                vp.addFlag(4);
            } else
                vp.setFlags(1, 15);
            list.add(vp);
        }

        // Slot 2 is used only with a positive duration and is anchored to the clip end; its own
        // start and end and isKok are not read. For example, timelenMS 5000 and a duration that
        // s2ms turns into 1000 give the range 4000 to 5000.
        anima = mediaObj.getAnimation(2);
        if (anima != null && anima.getDuration() > 0) {
            VisualM.VisualParams vp = new VisualM.VisualParams();
            vp.setCycleDuration(MiscUtils.s2ms(anima.getCycleDuration()));
            vp.setTimeRange(timelenMS - MiscUtils.s2ms(anima.getDuration()), timelenMS);
            vp.id = anima.getAnimId();
            if (anima.isScreen())
                vp.addFlag(2);
            if (skipEnter) {
                vp.addFlag(4);
            } else
                vp.setFlags(1, 15);
            list.add(vp);
        }
    }

    /**
     * 应用蒙版与动画参数
     */
    public static void applyMaskAnimations(MediaObject bindMedia, MaskObject maskObject, float timelen, VisualM visual, int period) {
        // Mask entries come first, then the slot entries. timelen is in the unit that
        // buildMaskKeyFrames passes through s2ms, while period is used directly as the millisecond
        // clip length, like timelenMS.
        ArrayList<VisualM.VisualParams> mVPlist = new ArrayList<>();
        applyMaskToMedia(mVPlist, maskObject, bindMedia, timelen, visual);

        collectAnimKeyFrames(mVPlist, bindMedia, period, false);
        // visual must be non-null here, because this method has no null check.
        visual.setAnimationParams(mVPlist, true);
    }

    /**
     * 解析蒙版配置：文件蒙版写入绑定图片；按 id 的蒙版写入 outList；否则取消灰度蒙版
     */
    private static void applyMaskToMedia(List<VisualM.VisualParams> outList,
            MaskObject maskObject, MediaObject bindMedia, float timelen, VisualM visualM) {
        // A null mask changes nothing. Otherwise one of three cases applies, tested in order: the
        // mask path names an existing file, the mask has a positive id, or neither.
        if (maskObject != null) {
            boolean isMaskFile = MiscUtils.existsFile(EnhanceVideoEditor.getContext(), maskObject.getMediaPath());
            // File mask case: nothing is added to outList. The picture goes onto the bound image
            // as a mask, and the mask is marked gray so that a later call in the third case can
            // clear it.
            if (isMaskFile) {
                bindMedia.setBlendEnabled(true);
                VisualM bindImage = bindMedia.getBindedImageObject();
                // Without a bound image, only setBlendEnabled takes effect and the mask file is
                // not applied.
                if (bindImage != null) {
                    maskObject.setGrayMedia(true);
                    bindImage.setAlphaBlend(true);
                    // Legacy masks pass the clip rectangle; the others pass the repeat flag and
                    // the key frames from buildMaskKeyFrames.
                    if (maskObject.isLegacyMode()) {
                        bindImage.setMask(maskObject.getMediaPath(), 0, 255, maskObject.getClipRectF());
                    } else {
                        bindImage.setMask(maskObject.getMediaPath(), maskObject.isRepeat(),
                                buildMaskKeyFrames(maskObject, timelen));
                    }
                }
            } else {
                // Id mask case: visualM must be non-null here. A file mask left on the bound image
                // is removed with setMask(null, 0, 0, null), and the mask's params are appended to
                // outList.
                int maskID = maskObject.getMaskId();
                if (maskID > 0) {
                    visualM.setAlphaBlend(true);
                    bindMedia.setBlendEnabled(true);
                    VisualM bindImage = bindMedia.getBindedImageObject();
                    if (bindImage != null) {
                        maskObject.setGrayMedia(false);
                        bindImage.setMask(null, 0, 0, null);
                    }
                    outList.addAll(buildMaskKeyFrames(maskObject, timelen));
                } else {
                    // Neither case: a mask still flagged gray has its bound image mask reset once
                    // and the flag cleared. A mask that is not gray is left alone.
                    if (maskObject.isGrayMedia()) {
                        VisualM bindImage = bindMedia.getBindedImageObject();
                        if (bindImage != null) {
                            maskObject.setGrayMedia(false);
                            bindImage.setMask(null, 1, 255, null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each key frame becomes one entry that runs from its own time to the next frame's time and is
     * built by keyFrame.build(next). The last frame is paired with a synthetic frame at timelen
     * that holds the mask's current values, and runs to the clip end. Frames whose time is not
     * below the clip length are skipped. Example: timelen converting to 5000 with frames at 0,
     * 2000 and 4000 gives entries 0–2000, 2000–4000 and 4000–5000, each with the mask id.
     */
    private static List<VisualM.VisualParams> buildMaskKeyFrames(
            MaskObject maskObject, float timelen) {
        ArrayList<VisualM.VisualParams> resultList = new ArrayList<>();
        List<MaskObject.KeyFrame> keyframeList = maskObject.getFrameList();
        if (keyframeList != null && keyframeList.size() > 0) {
            int duration = MiscUtils.s2ms(timelen);
            for (int i = 0; i < keyframeList.size(); i++) {
                MaskObject.KeyFrame keyFrame = keyframeList.get(i);
                int frameTime = MiscUtils.s2ms(keyFrame.getAtTime());
                if (frameTime < duration) {
                    MaskObject.KeyFrame nextKeyFrame = null;
                    if (i < keyframeList.size() - 1) {
                        nextKeyFrame = keyframeList.get(i + 1);
                    } else { // 最后一帧处理
                        nextKeyFrame = new MaskObject.KeyFrame(
                                timelen);
                        nextKeyFrame.setAngle(maskObject.getAngle())
                                .setCenter(maskObject.getCenter())
                                .setCornerRadius(maskObject.getCornerRadius())
                                .setDisf(maskObject.getDisf())
                                .setFeather(maskObject.getFeather())
                                .setInvert(maskObject.isInvert())
                                .setSize(maskObject.getSize());
                    }

                    VisualM.VisualParams params = keyFrame
                            .build(nextKeyFrame);
                    int nextFrametime = (i == keyframeList.size() - 1) ? duration
                            : MiscUtils.s2ms(nextKeyFrame.getAtTime());
                    params.setTimeRange(frameTime, nextFrametime);
                    params.id = maskObject.getMaskId();
                    resultList.add(params);
                    // The loop stops once a frame's successor sits exactly on timelen, so a real
                    // key frame placed at the clip end ends the list and no entry starts from it.
                    if (nextKeyFrame.getAtTime() == timelen) {
                        break;// 满了
                    }
                }
            }
        } else {
            // Without key frames the mask gives a single entry from maskObject.build(); no time
            // range or id is set on it here.
            resultList.add(maskObject.build());
        }
        return resultList;
    }

    /**
     * Multiplies the x edges by width and the y edges by height on a new RectF, leaving the input
     * unchanged. For example, left 0.25 with width 800 becomes 200. A null rectangle gives null.
     */
    public static RectF scaleRectF(RectF rectF, BaseVirtual.Size size) {
        if (rectF != null) {
            RectF rf = new RectF(rectF);
            rf.left *= size.width;
            rf.right *= size.width;
            rf.top *= size.height;
            rf.bottom *= size.height;
            return rf;
        }
        return null;
    }
}
