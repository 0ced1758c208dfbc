/*
 * Holds one AE fragment's place on the playback timeline and turns a playback time into a render
 * progress for its LayerOwner. The constructor clamps the trim range and derives duration through
 * setTrim. It then calls setTiming, which fixes the start, the duration and whether the fragment
 * runs without bound. draw, seek and setLooping do nothing until initRenderer has built the
 * renderer, and applyLayers uses the renderer with no null check. Callers collect clip, group and
 * audio lists here, and applyLayers hands the clip lists to the renderer. reset, recycle and
 * recycle(boolean) each clear a different part of this state.
 */
package com.alvaza.models.internal;

import android.content.Context;

import com.alvaza.graphics.BitmapEx;
import com.alvaza.graphics.Canvas;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.models.BelveZaInfo;
import com.alvaza.utils.internal.ClipTrack;

import java.util.ArrayList;
import java.util.List;

import ae.core.render.LayerOwner;

/**
 * 表示 AE 片段的播放状态，用于在 UI 和渲染过程中同步。
 */
public class AEFragTimeLine implements TimedItem {    // 存放AE片段的信息，用于UI显示和渲染过程中每帧绘制时需要的数据同步：主要包含 AE片段的信息，动效片段的位置时间
    /**
     * 相对播放的位置。
     */
    private float startTime;
    /**
     * 时长
     */
    private float duration;

    /**
     * Shared composition description; getSourceDuration reads its duration in seconds, and
     * initRenderer feeds its composition and image folder to the renderer.
     */
    public final BelveZaInfoImpl info;

    private transient LayerOwner renderer; // 渲染器
    /**
     * trimStart and trimEnd are fractions (0 to 1) of the source duration, and progressSpan is
     * their difference, used by draw to scale progress; all three change only through setTrim.
     */
    private float trimStart = 0;
    private float trimEnd = 1;
    private float progressSpan = 1f;

    /**
     * When non-null, draw computes progress through computeProgress instead of the linear trim
     * mapping.
     */
    private BelveZaInfo.FlexibleTimeParam timeParam;
    /**
     * 是否开启时间特殊处理
     */
    private boolean durationUnbounded;

    /**
     * Last frame drawn on the render-type-1 path; this object owns it, recycling it when a newer
     * frame replaces it and in recycle().
     */
    private BitmapEx cachedBitmap = null;

    private transient List<MGroup> groups; // 软渲染添加到seo, line的转换
    private List<ClipTrack> primaryClips;
    private List<ClipTrack> secondaryClips;
    private List<AudioObject> audioObjects;
    /**
     * Only stored here; callers set and read it, and reset clears it.
     */
    private boolean ended;

    /**
     * The trim bounds in seconds after clamping to [0, source duration], kept alongside the
     * fractional trimStart and trimEnd.
     */
    private float trimStartProgress;
    private float trimEndProgress;
    public final boolean enabled;
    public AEFragTimeLine(BelveZaInfoImpl belveZaInfo, float startTime, float trimStartProgress, float trimEndProgress, BelveZaInfo.FlexibleTimeParam timeParam, boolean enabled) {
        // 初始化当前每一个AE片段的信息
        this.enabled = enabled;
        this.info = belveZaInfo;
        this.startTime = startTime;
        groups = new ArrayList<>();
        primaryClips = new ArrayList<>();
        secondaryClips = new ArrayList<>();
        audioObjects = new ArrayList<>();
        // A positive trimEndProgress selects the clamped range: a 10 s source with 2 and 6 gives
        // setTrim(0.2, 0.6), so progressSpan is 0.4 and duration is 4. Zero or negative means the
        // whole source.
        if (trimEndProgress > 0) {
            float validTrimStartProgress = Math.max(0, Math.min(trimStartProgress, this.getSourceDuration()));
            float validTrimEndProgress = Math.max(0, Math.min(trimEndProgress, this.getSourceDuration()));

            this.trimStartProgress = validTrimStartProgress;
            this.trimEndProgress = validTrimEndProgress;
            setTrim(validTrimStartProgress / this.getSourceDuration(), validTrimEndProgress / this.getSourceDuration());
        } else {
            // 如果未设置裁剪范围，使用默认范围
            duration = getSourceDuration();
            this.trimStartProgress = 0;
            this.trimEndProgress = duration;
            setTrim(0, 1);
        }
        // As long as that end is positive, passing duration + startTime keeps the duration setTrim
        // just computed, because setTiming subtracts startTime back out; the call also records
        // timeParam and clears durationUnbounded.
        setTiming(startTime, duration + startTime, timeParam);
    }

    public AEFragTimeLine(BelveZaInfoImpl belveZaInfo, float startTime, float trimStartProgress, float trimEndProgress, boolean enabled) {
        this(belveZaInfo, startTime, trimStartProgress, trimEndProgress, null, enabled);
    }

    @Override
    public String toString() {
        return "AEFragTimeLineInfo{" +
                "hash=" + hashCode() +
                ", mStartTime=" + startTime +
                ", mTrimStartProgress=" + trimStart +
                ", mTrimEndProgress=" + trimEnd +
                ", mActualDurationProgress=" + progressSpan +
                ", mDuration=" + duration +
                '}';
    }

    public float getSourceDuration() {
        return info.getDuration();

    }

    public BelveZaInfoImpl getInfo() {
        return info;
    }

    public BelveZaInfo getBelveZaInfo() {
        return info;
    }

    @Override
    public float getDuration() {
        return duration;
    }

    @Override
    public float getEndTime() {
        return getDuration() + startTime;
    }

    @Override
    public float getStartTime() {
        return startTime;
    }

    /**
     * The end the untrimmed source would reach from startTime, e.g. start 2 with a 10s source
     * gives 12.
     */
    public float getFullEndTime() {
        return startTime + getSourceDuration();
    }

    public LayerOwner getRenderer() {
        return renderer;
    }


    /**
     * @param aeTime AE片段相对播放的位置
     * @param canvas canvas实例
     */
    @Override
    public void draw(Canvas canvas, float aeTime) {
        // 绘制每一帧画面
        if (renderer == null) return;
        // Fraction of the composition to show, handed to renderer.setProgress.
        float progress;
        // Unbounded fragments read aeTime as seconds and wrap over the full source; bounded ones
        // read aeTime as a 0..1 fraction of the trimmed span.
        if (durationUnbounded) {
            // 循环
            if (timeParam != null) {
                progress = computeProgress(timeParam, getSourceDuration(), Float.POSITIVE_INFINITY, aeTime);
            } else {
                float timeDuration = getSourceDuration();
                // For example, a 4 s source at aeTime 9 gives 1 / 4 = 0.25.
                progress = (aeTime % timeDuration) / timeDuration;
            }
        } else {
            // 非循环
            if (timeParam != null) {
                // aeTime * getDuration() turns the fraction back into seconds for computeProgress.
                progress = computeProgress(timeParam, getSourceDuration(), getDuration(), aeTime * getDuration());
            } else {
                // Linear map into the trim window, capped at trimEnd: with trim 0.2..0.6, aeTime
                // 0.5 gives 0.5 * 0.4 + 0.2 = 0.4.
                progress = Math.min((aeTime * progressSpan) + trimStart, trimEnd);
            }
        }
        renderer.setProgress(progress);
        // Render type 1 draws into a fresh ARGB bitmap the size of the canvas and copies it onto
        // the canvas. It then keeps that bitmap as cachedBitmap after recycling the previous one.
        // Any other type draws straight onto the canvas.
        if (info.getRenderType() == 1) { // 非硬渲染
            // 缓存上一帧画面
            BitmapEx bitmap = BitmapEx.createBitmap(canvas.getWidth(), canvas.getHeight(), BitmapEx.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bitmap);
            renderer.draw(canvas1);
            canvas.drawBitmap(bitmap, 0, 0, null);
            if (cachedBitmap != null && !cachedBitmap.isRecycled())
                cachedBitmap.recycle();
            cachedBitmap = bitmap;
        } else {// 硬渲染
            renderer.draw(canvas);
        }
    }

    /**
     * Frees the renderer's resources but keeps the reference, whereas recycle() destroys the
     * renderer and sets it to null.
     */
    public void releaseRenderer() {
        if (renderer != null)
            renderer.release();
    }

    public void addGroup(MGroup group) {
        groups.add(group);
    }

    public List<AudioObject> getAudioObjects() {
        return audioObjects;
    }

    public void addAudio(AudioObject audioObject) {
        audioObjects.add(audioObject);
    }

    /**
     * A NaN or negative startTime leaves the current start unchanged. A NaN or infinite endTime
     * marks the fragment unbounded with duration 1. A finite positive end gives end minus start,
     * and a zero or negative end falls back to the source duration. The trim fractions are not
     * touched.
     */
    public void setTiming(float startTime, float endTime, BelveZaInfo.FlexibleTimeParam timeParam) {
        this.timeParam = timeParam;
        if (!Float.isNaN(startTime) && startTime >= 0) {
            this.startTime = startTime;
        }
        if (Float.isNaN(endTime) || Float.isInfinite(endTime)) {
            // 无限的情况
            this.duration = 1f;
            this.durationUnbounded = true;
        } else {
            this.durationUnbounded = false;
            if (endTime > 0) {
                this.duration = endTime - this.startTime;
            } else {
                // 持续时间为AE片段的原始时长
                this.duration = this.getSourceDuration();
            }
        }
    }

    public List<ClipTrack> getPrimaryClips() {
        return primaryClips;
    }

    public List<MGroup> getGroups() {
        return groups;
    }

    public List<ClipTrack> getSecondaryClips() {
        return secondaryClips;
    }

    public void clearClips() {
        primaryClips.clear();
        secondaryClips.clear();
    }

    /**
     * Builds the renderer only while none exists, so clearBackground takes effect on the first
     * build only; recycle() sets renderer to null so a later call can rebuild it.
     */
    public void initRenderer(Context context, boolean clearBackground) {
        if (renderer == null) {
            renderer = new LayerOwner(context);
            renderer.setClearBackground(clearBackground);
            renderer.fragmentInfo = info;
            renderer.imagesFolder = info.getImagesFolder();
            renderer.setComposition(info.getComposition());
        }
    }

    /**
     * Clears groups, audio and the ended flag but keeps both clip lists, the trim and the
     * renderer.
     */
    public void reset() {
        groups.clear();
        audioObjects.clear();
        ended = false;
    }

    /**
     * Full teardown: frees the cached frame, empties groups and both clip lists, restores the full
     * trim (so duration returns to the source length) and destroys the renderer. Audio objects
     * stay in place.
     */
    public void recycle() {
        if (cachedBitmap != null && !cachedBitmap.isRecycled())
            cachedBitmap.recycle();
        cachedBitmap = null;
        groups.clear();
        primaryClips.clear();
        secondaryClips.clear();
        setTrim(0, 1);
        if (renderer != null) {
            renderer.destroy();
            renderer = null;
        }
    }


    /**
     * A fragment starting at 0 comes round again when playback loops, so it only frees its
     * renderer's caches; any other fragment is recycled.
     */
    public void recycle(boolean startsAtZero) {
        if (startsAtZero) {
            releaseRenderer();
        } else {
            recycle();
        }
    }

    /**
     * seekTime is in seconds and the renderer takes milliseconds, so 1.5 becomes 1500.
     */
    public void seek(float seekTime) {
        if (renderer != null) {
            renderer.seekTo(seekTime * 1000);
        }
    }

    /**
     * Both arguments are fractions of the source, and duration becomes their span times the source
     * duration: 0.25..0.75 of an 8 s source gives 4 s. Returns this for chaining.
     */
    public AEFragTimeLine setTrim(float trimStart, float trimEnd) {
        this.trimStart = trimStart;
        this.trimEnd = trimEnd;
        this.progressSpan = trimEnd - trimStart;
        this.duration = progressSpan * getBelveZaInfo().getDuration();
        return this;
    }

    public float getTrimStartProgress() {
        return trimStartProgress;
    }

    public float getTrimEndProgress() {
        return trimEndProgress;
    }

    public void setLooping(boolean loop) {
        if (renderer != null)
            renderer.setLooping(loop);
    }

    public boolean isEnded() {
        return ended;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    /**
     * Needs initRenderer first, because renderer is used here without a null check.
     */
    public void applyLayers() {
        renderer.bindLayers(primaryClips, secondaryClips, info);
    }

    /**
     * Maps a time in seconds within showDuration onto a 0..1 fraction of aeDuration. The section
     * between fixedStart and aeDuration - fixedEnd repeats, and the last fixedEnd seconds of
     * showDuration play the source's tail once.
     */
    public static float computeProgress(BelveZaInfo.FlexibleTimeParam timeParam, float aeDuration, float showDuration, float time) {
        // The negated >= also sends NaN into the repeating branch. With an infinite showDuration,
        // as draw passes for unbounded fragments, the tail branch is never reached.
        if (Float.isInfinite(time) || !(time >= showDuration - timeParam.getFixedEnd())) {
            // 非最后一遍播放区域
            if (timeParam.isFixedStartVisibility()) {
                time -= timeParam.getFixedStart();
            }
            // Example: aeDuration 10, fixedStart 2, fixedEnd 3, start visibility on. remain is 5,
            // and time 12 becomes 10, wraps to 0, then returns to 2, giving 0.2.
            float remain = aeDuration - timeParam.getFixedStart() - timeParam.getFixedEnd();
            // Negative times skip the wrap.
            if (time >= 0)
                time %= remain;
            if (timeParam.isFixedStartVisibility()) {
                time += timeParam.getFixedStart();
            }
            return time / aeDuration;
        } else {
            // 最后一遍播放区域
            time -= (showDuration - timeParam.getFixedEnd());
            return (aeDuration - timeParam.getFixedEnd() + time) / aeDuration;

        }

    }

}
