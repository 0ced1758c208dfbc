/*
 * Gathers TitleInfo entries and builds, in toGroup, an MGroup with one SEO visual object per
 * title. Each title's animation list decides what its SEO gets. A three-stage fade with a fixed
 * region is detected by hasFullAnimation, else a moving entry by hasEntryAnimation. AnimationInfo
 * pairs a start and an end AnimationParam with times, and AnimationParam turns center coordinates
 * into rects. toGroup expects addTitle to have run at least once, as the list is only created
 * there.
 */
package com.alvaza.models.theme;

import android.graphics.Rect;

import com.alvaza.internal.editor.modal.M;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.internal.editor.modal.VisualM;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题文字
 */
class ThemeTitles {
    private int beginTime;// 开始时间
    private int duration;// 持续时间
    /**
     * Defaults to 1 until setTailDuration is called.
     */
    private int tailDuration = 1;// 尾部持续时间
    private ArrayList<TitleInfo> titles;

    public ThemeTitles() {
    }

    private List<TitleInfo> titleList() {
        if (titles == null) {
            titles = new ArrayList<>();
        }
        return titles;
    }


    public int getDuration() {
        return duration;
    }


    public int getTailDuration() {
        return tailDuration;
    }

    public M toGroup() {
        final ArrayList<VisualM> objects = new ArrayList<>();
        // Iterates the field directly, so it relies on addTitle having created the list.
        for (TitleInfo titleInfo : titles) {
            SEO seo = new SEO(
                    titleInfo.getText(), titleInfo.getWidth(),
                    titleInfo.getHeight());
            // Each SEO's duration and timeline range come straight from its title's begin time and
            // duration.
            seo.setDuration(TitleInfo.durationOf(titleInfo));
            seo.setEnabled(true);
            if (titleInfo.getAnimations() != null) {
                if (titleInfo.hasFullAnimation()) {
                    // For a full animation, the end time of the first animation is the fade-in
                    // length and the end time of the third is the fade-out length.
                    seo.setFadeInOut(titleInfo
                            .getAnimations().get(0).getEndTime(),
                            titleInfo.getAnimations().get(2).getEndTime());
                    // Start and end rects come from the first animation. hasFullAnimation requires
                    // these to match, so no movement is set.
                    seo.setAnimationRects(titleInfo.getAnimations().get(0)
                                    .getStartParam().getRect(true),
                            titleInfo.getAnimations().get(0)
                                    .getEndParam().getRect(true));
                    // The clip rect always covers the whole title area from (0, 0).
                    seo.setClipRect(new Rect(0, 0, titleInfo.getWidth(),
                            titleInfo.getHeight()), null);
                } else if (titleInfo.hasEntryAnimation()) {
                    // An entry animation moves between the first animation's start and end rects,
                    // computed relative to the video.
                    seo.setAnimationType(VisualM.AnimationType.MOVE);
                    seo.setAnimationRects(titleInfo.getAnimations().get(0).getStartParam().getRect(true), titleInfo.getAnimations().get(0).getEndParam().getRect(true));
                    seo.setClipRect(new Rect(0, 0, titleInfo.getWidth(),
                            titleInfo.getHeight()), null);
                }
            }
            // The range runs from the begin time to begin time plus duration.
            seo.setTimelineRange(TitleInfo.beginTimeOf(titleInfo), TitleInfo.beginTimeOf(titleInfo)
                    + TitleInfo.durationOf(titleInfo));
            objects.add(seo);
        }
        return new MGroup(objects);
    }

    @Override
    public String toString() {
        return "ThemeTitlesInfo [begintime=" + beginTime + ", duration="
                + duration + "]";
    }


    public void setDuration(final int duration) {
        this.duration = duration;
    }


    public void setTailDuration(final int tailDuration) {
        this.tailDuration = tailDuration;
    }

    public void addTitle(final TitleInfo titleInfo) {
        // beginTime starts at 0, so this only changes it when a title's begin time is negative.
        beginTime = Math.min(beginTime, TitleInfo.beginTimeOf(titleInfo));
        titleList().add(titleInfo);
    }

    public static class AnimationParam {
        public int x;
        public int y;
        public int width;
        public int height;
        public int originWidth;
        public int originHeight;
        public int alpha;// 透明度
        public int speed;
        private Rect bounds = new Rect();

        /**
         * Only position and size are compared; alpha, speed and origin sizes are ignored.
         */
        public boolean isSameRegion(AnimationParam param) {
            return param.x == x && param.y == y && param.width == width && param.height == height;
        }

        @Override
        public String toString() {
            return String.format("AnimationParam [%d,%d,%d,%d],[a:%d,s:%d]",
                    x, y, width, height, alpha, speed);
        }

        /**
         * The same Rect instance is refilled on each call, so a Rect returned earlier changes when
         * this runs again.
         */
        public Rect getRect(boolean relativeVideo) {
            computeRect(relativeVideo, bounds);
            return bounds;
        }

        /**
         * Relative to the video, (x, y) is a center and the rect is width x height around it. A
         * top or left taken from the origin size replaces it when it is at least
         * ThemeConfig.minTop or minLeft. E.g. x 500, width 200 and originWidth 300 give left 400,
         * or 350 if 350 >= minLeft, with right always left + width. Otherwise (x, y) is the
         * top-left corner.
         */
        public void computeRect(boolean relativeVideo, Rect rect) {
            if (relativeVideo) {
                rect.left = x - width / 2;
                rect.top = y - height / 2;

                final int ol = x - originWidth / 2;
                final int ot = y - originHeight / 2;
                if (ot >= com.alvaza.models.theme.ThemeConfig.minTop) {
                    rect.top = ot;
                }

                if (ol >= com.alvaza.models.theme.ThemeConfig.minLeft) {
                    rect.left = ol;
                }

                rect.right = rect.left + width;
                rect.bottom = rect.top + height;
            } else {
                rect.set(x, y, x + width, y + height);
            }
        }
    }

    public static class AnimationInfo {
        public int startTime;
        private AnimationParam startParam;
        private AnimationParam endParam;
        public int endTime;

        public void setStartTime(final int startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(final int endTime) {
            this.endTime = endTime;
        }

        @Override
        public String toString() {
            return String.format(
                    "AnimationsInfo [b:%d,d:%d],start:%s,end:%s", startTime,
                    endTime, startParam, endParam);
        }

        public int getEndTime() {
            return endTime;
        }

        public void setStartParam(final AnimationParam startParam) {
            this.startParam = startParam;
        }


        public void setEndParam(final AnimationParam endParam) {
            this.endParam = endParam;
        }


        public AnimationParam getEndParam() {
            return endParam;
        }

        /**
         * Sets only width and height on both params, skipping any that are null.
         */
        public void setPosition(int width, int height) {
            if (getStartParam() != null) {
                getStartParam().width = width;
                getStartParam().height = height;
            }
            if (getEndParam() != null) {
                getEndParam().width = width;
                getEndParam().height = height;
            }
        }


        public AnimationParam getStartParam() {
            return startParam;
        }

        /**
         * Both params must be set, or this throws.
         */
        public boolean hasSameRegion() {
            return startParam.isSameRegion(endParam);
        }
    }

    public static class TitleInfo {
        private String text;
        private int left;
        private int top;
        private int width;
        private int height;
        private String fontName;
        private int fontSize;
        private String title;
        private List<AnimationInfo> animations;// 动画数组

        private int beginTime;
        private int duration;

        public static int beginTimeOf(TitleInfo info) {
            return info.beginTime;
        }

        public static int durationOf(TitleInfo info) {
            return info.duration;
        }


        /**
         * True only for exactly three animations that each keep one region, all starting in the
         * first one's region. Alpha must go 0 to 1 in the first and 1 to 0 in the third; the
         * second's alpha is not checked.
         */
        public boolean hasFullAnimation() {
            boolean hasFullAnim = getAnimations() != null && getAnimations().size() >= 3;
            hasFullAnim = hasFullAnim &&
                    getAnimations().size() == 3;
            hasFullAnim = hasFullAnim && getAnimations().get(0).hasSameRegion()
                    && getAnimations().get(1).hasSameRegion() && getAnimations().get(2).hasSameRegion()
                    && getAnimations().get(0).getStartParam().isSameRegion(getAnimations().get(1).getStartParam())
                    && getAnimations().get(0).getStartParam().isSameRegion(getAnimations().get(2).getStartParam());
            hasFullAnim = hasFullAnim && getAnimations().get(0).getStartParam().alpha == 0
                    && getAnimations().get(0).getEndParam().alpha == 1
                    && getAnimations().get(2).getStartParam().alpha == 1
                    && getAnimations().get(2).getEndParam().alpha == 0;
            return hasFullAnim;
        }

        /**
         * True when the first animation's start and end regions differ, i.e. the title moves in.
         */
        public boolean hasEntryAnimation() {
            boolean hasEntryAnim = getAnimations() != null && getAnimations().size() >= 1;
            hasEntryAnim = hasEntryAnim && !getAnimations().get(0).hasSameRegion();
            return hasEntryAnim;
        }

        @Override
        public String toString() {
            return String.format(
                    "TitleInfo title:\"%s\"(%s,%d),[%d,%d,%d,%d],anim%s",
                    title, fontName, fontSize, left, top, width, height,
                    getAnimations());
        }

        public void setBeginTime(final int beginTime) {
            this.beginTime = beginTime;
        }

        public void setDuration(final int duration) {
            this.duration = duration;
        }


        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getFontSize() {
            return fontSize;
        }

        public void setFont(String fontName, int fontSize) {
            this.fontName = fontName;
            this.fontSize = fontSize;
        }

        /**
         * With center set, left and top are taken as a center point and shifted by half the size,
         * e.g. left 500 and width 200 become 400.
         */
        public void setBounds(int left, int top, int width, int height, boolean center) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
            if (center) {
                this.left = left - width / 2;
                this.top = top - height / 2;
            }
        }


        public void setAnimations(List<AnimationInfo> animations) {
            this.animations = animations;
        }

        public String getTitle() {
            return title;
        }


        public List<AnimationInfo> getAnimations() {
            return animations;
        }

        public String getText() {
            return text;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }


        public int getLeft() {
            return left;
        }


        public int getTop() {
            return top;
        }
    }
}
