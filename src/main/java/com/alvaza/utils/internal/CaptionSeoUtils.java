/*
 * Turns a CaptionLiteObject into configured SEO objects for the editor. Caption times are in
 * seconds and are truncated to milliseconds, and rectangles and points are multiplied by the
 * output width and height before being handed over. createFullSeo first builds the SEO from the
 * caption's bytes, path or bare size, then applyCaption sets timing, alpha, angle, frames,
 * nine-patch area, flip and filters, and finally position. Position comes from keyframes, from
 * quads or from the caption's own rectangle or corners. createSeoList wraps that one SEO in a list
 * and also rebuilds the caption's bound audio list.
 */
package com.alvaza.utils.internal;

import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import com.alvaza.BaseVirtual;
import com.alvaza.Music;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.Quad2;
import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.AnimationObject;
import com.alvaza.models.FlipType;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.models.caption.CaptionLiteObject;
import com.alvaza.models.caption.TimeArray;
import com.alvaza.models.internal.IFrame;
import com.alvaza.utils.MiscUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiParamHelper;

public class CaptionSeoUtils {
    /**
     * Converts opacity into the inverted percentage passed to seo.j, truncated toward zero. For
     * example, alpha 0.25 gives (1 - 0.25) * 100 = 75, alpha 1 gives 0 and alpha 0 gives 100.
     */
    public static void applyAlpha(SEO seo, float alpha) {
        seo.j((int) ((1 - alpha) * 100));
    }

    /**
     * The source is chosen in priority order: bytes if non-null, otherwise the path if it is not
     * empty, otherwise only the width and height. Blend parameters are passed only when set, but
     * alpha is applied in every case.
     */
    public static SEO createSeo(CaptionLiteObject captionLiteObject) {
        SEO seo;
        if (captionLiteObject.getBytes() != null) {
            seo = new SEO(captionLiteObject.getBytes(), captionLiteObject.getWidth(), captionLiteObject.getHeight());
        } else if (!TextUtils.isEmpty(captionLiteObject.getPath())) {
            seo = new SEO(captionLiteObject.getPath(), captionLiteObject.getWidth(), captionLiteObject.getHeight());
        } else {
            seo = new SEO(captionLiteObject.getWidth(), captionLiteObject.getHeight());
        }
        if (captionLiteObject.getBlendParameters() != null) {
            seo.a(captionLiteObject.getBlendParameters());
        }
        applyAlpha(seo, captionLiteObject.getAlpha());
        return seo;
    }

    /**
     * createSeo must run first because applyCaption only configures an SEO that already exists.
     */
    public static SEO createFullSeo(CaptionLiteObject captionLiteObject, BaseVirtual.Size size) {
        SEO seo = createSeo(captionLiteObject);
        applyCaption(seo, captionLiteObject, size);
        return seo;
    }

    /**
     * Only frames whose atTime is below captionDuration (milliseconds) are registered, and
     * lastTime tracks the last one accepted. The value passed to seo.g is the time of the
     * getFromEnd(frames, 1) entry plus an interval. The second TimeArray then picks a frame index
     * range for seo.s and seo.r. If there is no frame list, or fewer than two TimeArrays, those
     * calls are not made.
     */
    public static void applyFrames(CaptionLiteObject captionLiteObject, int captionDuration, SEO seo) {
        List<IFrame> frames = captionLiteObject.getFrameList();
        if (frames != null && frames.size() > 0) {//有贴图
            seo.P();
            int lastTime = 0;
            for (int i = 0; i < frames.size(); i++) {
                IFrame iFrame = frames.get(i);
                int time = iFrame.getAtTime();
                // Frames at or past the caption duration are skipped, so lastTime stays 0 when no
                // frame is accepted.
                if (time < captionDuration) {
                    seo.a(iFrame.getAtTime(), iFrame.getPath());
                    lastTime = iFrame.getAtTime();
                }
            }
            int capintervalTime;
            // The interval is the time difference between the getFromEnd entries 1 and 2. A single
            // frame, or a difference of zero or less, falls back to 20. Frames at 0, 40 and 80
            // give 80 - 40 = 40, so seo.g receives 120.
            if (frames.size() >= 2) {
                capintervalTime = ((IFrame) ApiParamHelper.getFromEnd(frames, 1)).getAtTime()
                        - ((IFrame) ApiParamHelper.getFromEnd(frames, 2)).getAtTime();
                if (capintervalTime <= 0) {
                    capintervalTime = 20;
                }
            } else {
                capintervalTime = 20;
            }
            seo.g(((IFrame) ApiParamHelper.getFromEnd(frames, 1)).getAtTime() + capintervalTime);
            List<TimeArray> timeArrayList = captionLiteObject.getTimeList();
            if (timeArrayList != null && timeArrayList.size() > 0) {
                if (timeArrayList.size() >= 2) {
                    TimeArray timeArray = timeArrayList.get(1);
                    // When the range begins at or after the last accepted frame time, seo.g gets
                    // the whole caption duration and both indexes are set to -1.
                    if (timeArray.getBegin() < lastTime) {
                        int start = Math.min(timeArray.getBegin(), timeArray.getEnd()),
                                end = Math.max(timeArray.getBegin(), timeArray.getEnd());
                        int indexFrom = -1;
                        int indexTo = -1;
                        for (int i = 0; i < frames.size(); i++) {
                            IFrame iFrame = frames.get(i);
                            // indexFrom is fixed once, at the first frame at or after start. The
                            // scan then continues until the first frame at or after end and stops
                            // there. With frames at 0, 40, 80 and 120 and a range of 100..40,
                            // start is 40 and end is 100, so indexFrom is 1 and indexTo is 3.
                            if (!(indexFrom >= 0)) {
                                if (iFrame.getAtTime() >= start) {
                                    indexFrom = i;
                                }
                            }
                            if (iFrame.getAtTime() >= end) {
                                indexTo = i;
                                break;
                            }
                        }
                        // When a start frame exists but no frame reaches end, indexTo becomes
                        // frames.size(). When neither is found, both stay -1.
                        if (indexFrom >= 0 && indexTo < 0) {
                            indexTo = frames.size();
                        }
                        seo.s(indexFrom);
                        seo.r(indexTo);
                    } else {
                        seo.g(captionDuration);
                        seo.s(-1);
                        seo.r(-1);
                    }
                }
            }
        }
    }

    /**
     * Sets the angle, the timeline and fade times in milliseconds, and the scaled show rectangle.
     * It then applies flip and filters, passing seo.m() - seo.l(), which is read only after the
     * timeline and rectangle calls.
     */
    public static SEO createSeoWithTransform(CaptionLiteObject captionLiteObject, BaseVirtual.Size size) {
        SEO seo = createSeo(captionLiteObject);
        seo.e(captionLiteObject.getAngle(), seo.v());
        RectF showRect = scaleRect(captionLiteObject.getShowRectF(), size);
        seo.c(toMillis(captionLiteObject.getTimelineStart()), toMillis(captionLiteObject.getTimelineEnd()));
        seo.a_6(toMillis(captionLiteObject.getFadeInTime()), toMillis(captionLiteObject.getFadeOutTime()));
        int src;
        seo.a(showRect, showRect);
        List<VisualFilterConfig> filters2 = captionLiteObject.getFilterList();
        src = seo.m() - seo.l();
        if (filters2 != null && filters2.size() > 0) {
            applyFilters(captionLiteObject.getFlipType(), filters2, seo, captionLiteObject, src);
        } else {
            applyFilters(captionLiteObject.getFlipType(), captionLiteObject.getFilterList(), seo, captionLiteObject, src);
        }
        return seo;
    }

    /**
     * The list always holds exactly one SEO. Building it also replaces the caption's bound audio
     * list as a side effect.
     */
    public static List<SEO> createSeoList(CaptionLiteObject captionLiteObject, BaseVirtual.Size size) {
        ArrayList<SEO> list = new ArrayList<SEO>();
        list.add(createFullSeo(captionLiteObject, size));
        bindAudio(captionLiteObject);
        return list;
    }

    /**
     * Each Music is converted by AudioBinder and given the caption's timeline start and end in
     * milliseconds. bindAudioObject is called even when the conversion returned null. An
     * InvalidArgumentException for one entry is printed and the loop moves on to the next. A null
     * or empty list stores null, not an empty list.
     */
    private static void bindAudio(CaptionLiteObject captionLiteObject) {
        List<Music> list = captionLiteObject.getAudioList();
        if (list != null && list.size() > 0) {
            ArrayList<AudioObject> objects = new ArrayList<>();
            AudioObject audioObject;
            Music music;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                music = list.get(i);
                try {
                    audioObject = AudioBinder.toAudioObject(music);
                    if (audioObject != null) {
                        audioObject.c(MiscUtils.s2ms(captionLiteObject.getTimelineStart()), MiscUtils.s2ms(captionLiteObject.getTimelineEnd()));
                        objects.add(audioObject);
                    }
                    music.bindAudioObject(audioObject);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
            captionLiteObject.setBindInternalAudioList(objects);
        } else {
            captionLiteObject.setBindInternalAudioList(null);
        }
    }

    public static void applyCaption(SEO seo, CaptionLiteObject captionLiteObject, BaseVirtual.Size size) {
        // The caption length in milliseconds limits both frame times and animation times. For
        // example, a timeline from 2.5 to 6.0 s gives 3500.
        int subDuration2 = toMillis(captionLiteObject.getTimelineEnd() - captionLiteObject.getTimelineStart());
        seo.c(toMillis(captionLiteObject.getTimelineStart()), toMillis(captionLiteObject.getTimelineEnd()));
        seo.a_6(toMillis(captionLiteObject.getFadeInTime()), toMillis(captionLiteObject.getFadeOutTime()));
        seo.i(true);
        seo.o(true);
        applyAlpha(seo, captionLiteObject.getAlpha());
        seo.e(captionLiteObject.getAngle(), captionLiteObject.getAngle());
        // Frames are applied before the filters, and animations are applied last, once timing is
        // in place.
        applyFrames(captionLiteObject, subDuration2, seo);
        //ninePatch rect
        if (!captionLiteObject.getNinePatchRectF().isEmpty()) {
            int[] rectSrc = captionLiteObject.getNinePatchSize();
            seo.a(captionLiteObject.getNinePatchRectF(), rectSrc[0], rectSrc[1]);
        }
        applyFilters(captionLiteObject.getFlipType(), captionLiteObject.getFilterList(), seo, captionLiteObject, seo.m() - seo.l());
        applyAnimations(captionLiteObject, seo, size, subDuration2);
    }

    /**
     * The same trackIndex is passed as both arguments of seo.e. The relative show rectangle is
     * scaled to the output size and used for both rectangle arguments.
     */
    public static void applySize(SEO seo, int trackIndex, BaseVirtual.Size size, RectF showRect) {
        seo.e(trackIndex, trackIndex);
        RectF showRectF = scaleRect(showRect, size);
        seo.a(showRectF, showRectF);
        seo.b(false);
    }

    /**
     * The first animation object decides the mode. In rectangle mode, every object contributes a
     * keyframe made from its scaled rectangle's top-left corner, its rotation and its inverted
     * alpha percentage. Otherwise the objects are applied as quads through applyAnimationList.
     */
    public static void applyAnimations(CaptionLiteObject captionLiteObject, SEO seo, BaseVirtual.Size size, int duration) {
        List<AnimationObject> animationObjects = captionLiteObject.getAnimationList();
        if (animationObjects != null && animationObjects.size() > 0) {
            int len = animationObjects.size();
            AnimationObject animationObject = animationObjects.get(0);
            if (animationObject.isShowByRectF()) {
                RectF showRectF = scaleRect(captionLiteObject.getShowRectF(), size);
                seo.a(showRectF, showRectF);
                ArrayList<VisualM.KeyFrame> keyFrames = new ArrayList<>();
                for (int index = 0; index < len; ++index) {
                    AnimationObject animationObject1 = animationObjects.get(index);
                    // Scanning stops at the first object with a negative time or a time past
                    // duration, and the keyframes collected so far are still set. With duration
                    // 3500, an atTime of 3.6 s gives 3600, so the loop ends there.
                    if (animationObject1.getAtTime() < 0 || toMillis(animationObject1.getAtTime()) > duration) {
                        Log.e("SEOUtils", "applyAnimationList: please check CaptionLiteObject AnimationObject.setAtTime(float)");
                        break;
                    }
                    PointF pointF = new PointF(animationObject1.getRectPosition().left, animationObject1.getRectPosition().top);
                    VisualM.KeyFrame kf = new VisualM.KeyFrame(toMillis(animationObject1.getAtTime()), scalePoint(pointF, size), animationObject1.getRotate());
                    kf.a((int) ((1 - animationObject1.getAlpha()) * 100));
                    keyFrames.add(kf);
                }
                seo.b(keyFrames);
                return;
            } else{
                applyAnimationList(seo, animationObjects, size, captionLiteObject);
                return;
            }
    }
        // Without animations, the caption is placed either by its own scaled show rectangle or by
        // its four scaled corner points.
        if (captionLiteObject.isShowByRectF())

    {
        RectF showRectF = scaleRect(captionLiteObject.getShowRectF(), size);
        seo.a(showRectF, showRectF);
    } else

    {
        PointF lt = scalePoint(captionLiteObject.getLt(), size);
        PointF rt = scalePoint(captionLiteObject.getRt(), size);
        PointF lb = scalePoint(captionLiteObject.getLb(), size);
        PointF rb = scalePoint(captionLiteObject.getRb(), size);
        // scalePoint returns null when the point or the size is null. In that case the corners are
        // logged and no quad is set.
        if (lt != null && rt != null && lb != null && rb != null) {
            Quad2 quad2 = new Quad2(lt, rt, lb, rb);
            seo.a(quad2);
        } else {
            Log.e("SEOUtils", "applyAnimationList:  lt:" + captionLiteObject.getLt() + " rt:" + captionLiteObject.getRt() + " lb:" + captionLiteObject.getLb() +
                    "  rb:" + captionLiteObject.getRb());
        }
    }

}

    /**
     * The first object is applied without any time check. Each later object is kept only if its
     * atTime in seconds does not exceed the caption length in seconds. Later objects that fail
     * this are logged and skipped individually, rather than ending the loop as rectangle mode
     * does. Alpha uses the same 100 - alpha * 100 inversion as applyAlpha.
     */
    private static void applyAnimationList(SEO seo, List<AnimationObject> animationObjects, BaseVirtual.Size size,
CaptionLiteObject captionLiteObject){

        AnimationObject firstAnimationObject = animationObjects.get(0);
        PointF lt = scalePoint(firstAnimationObject.getLt(), size);
        PointF rt = scalePoint(firstAnimationObject.getRt(), size);
        PointF lb = scalePoint(firstAnimationObject.getLb(), size);
        PointF rb = scalePoint(firstAnimationObject.getRb(), size);
        Quad2 quad2 = new Quad2(lt, rt, lb, rb);
        int alpha = (int) (100 - firstAnimationObject.getAlpha() * 100);
        seo.i(true);
        seo.o(true);
        seo.a(quad2, toMillis(firstAnimationObject.getAtTime()), alpha);

        //时间校验
        float subduration = captionLiteObject.getTimelineEnd() - captionLiteObject.getTimelineStart();
        int len = animationObjects.size();
        for (int i = 1; i < len; ++i) {
            AnimationObject animationObject = animationObjects.get(i);
            PointF lt1 = scalePoint(animationObject.getLt(), size);
            PointF rt1 = scalePoint(animationObject.getRt(), size);
            PointF lb1 = scalePoint(animationObject.getLb(), size);
            PointF rb1 = scalePoint(animationObject.getRb(), size);
            Quad2 quad = new Quad2(lt1, rt1, lb1, rb1);
            alpha = (int) (100 - animationObject.getAlpha() * 100);
            if (animationObject.getAtTime() <= subduration) {
                seo.a(quad, toMillis(animationObject.getAtTime()), alpha);
            } else {
                Log.e("SEOUtils", "createSEO: time error： atTime:" + animationObject.getAtTime() + " subline:" + subduration);
            }
        }
    }

    /**
     * Returns a scaled copy, so the source rectangle is left unchanged, and returns null for a
     * null source. For example, (0.1, 0.2, 0.5, 0.6) with a 1000x500 size becomes (100, 100, 500,
     * 300).
     */
    public static RectF scaleRect(RectF src, BaseVirtual.Size size){
        if(src !=null){
            RectF rectF=new RectF(src);
        rectF.left *= size.width;
        rectF.right *= size.width;
        rectF.top *= size.height;
        rectF.bottom *= size.height;
        return rectF;
    }
        return null;
}

    /**
     * Returns null when either the point or the size is null. Otherwise it returns a new point
     * with x multiplied by width and y multiplied by height.
     */
    public static PointF scalePoint(PointF src,BaseVirtual.Size size){
    if(src !=null&&size!=null){
        return new PointF(src.x*size.width,src.y*size.height);
    }
        return null;
}

    /**
     * FlipUtils.applyFlip is called only when the FlipUtils value for flipType differs from
     * seo.A(). A null flipType leaves the SEO as it is.
     */
    public static void applyFlip(FlipType flipType,SEO seo){
    if(flipType !=null){
        int anotherFlip=FlipUtils.toValue(flipType);
        if(anotherFlip !=seo.A()){
            FlipUtils.applyFlip(seo,flipType);
        }
    }
}
    /**
     * The flip is applied first. Each filter config is then built into a VisualParams in list
     * order, and animation keyframes are appended when filterObject reports any. The resulting
     * list, which may be empty, is always passed to seo.a.
     */
    public static void applyFilters(FlipType flipType, List<VisualFilterConfig> filterConfigs, SEO seo,
com.alvaza.models.internal.AnimationHelper.AnimatedObject filterObject,int src){
        applyFlip(flipType,seo);

        ArrayList<VisualM.VisualParams> veList=new ArrayList<>();
        if(filterConfigs !=null&&filterConfigs.size()>0){
            int size=filterConfigs.size();
            for(int i=0;i<size;++i){
                veList.add(filterConfigs.get(i).build());
            }
        }

        if(filterObject.existsAnimation()){
            AnimationApplier.collectAnimKeyFrames(veList,filterObject,src,true);
        }
        seo.a(veList);
        }

    /**
     * Truncates seconds to whole milliseconds. For example, 1.2345 s gives 1234.
     */
    private static int toMillis(float time){
        return (int)(time*1000);
        }
        }
