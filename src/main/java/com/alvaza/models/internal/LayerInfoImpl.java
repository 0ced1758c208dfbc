/*
 * Describes one layer of a timeline: its name, reference id, duration, path, type, media object
 * and aspect ratio, plus a list of TimeLine intervals stored as start and end ratios. The layer's
 * start and end times are the smallest start ratio and the largest end ratio, each scaled by the
 * layer duration. Layers order themselves by the start time of their earliest interval. Helpers
 * find that earliest interval, return a start-sorted copy of the list and detect overlapping
 * intervals.
 */
package com.alvaza.models.internal;

import android.graphics.RectF;

import com.alvaza.models.BelveZaInfo;
import com.alvaza.models.MediaObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LayerInfoImpl implements BelveZaInfo.LayerInfo, Comparable<LayerInfoImpl>, CallbackLayer {
    private String name;
    private String refId;
    private float duration;
    private String path;
    private BelveZaInfo.LayerType layerType = BelveZaInfo.LayerType.UNKNOWN;


    private List<BelveZaInfo.TimeLine> timeLines;
    private BelveZaInfo.LayerCallBack callBack;

    private MediaObject mediaObject;

    private float aspectRatio = 1;

    public LayerInfoImpl(String name, String refId, float duration) {
        this.name = name;
        this.refId = refId;
        this.duration = duration;
        this.timeLines = new ArrayList();
    }

    /**
     * Orders by the start time of each layer's earliest interval, so starts of 1.5 and 3 give -1.
     * A layer with no intervals compares equal to every other layer.
     */
    @Override
    public int compareTo(LayerInfoImpl o) {
        BelveZaInfo.TimeLine thisTimeline = getEarliestTimeLine();
        BelveZaInfo.TimeLine oTimeline = o.getEarliestTimeLine();
        if (thisTimeline == null || oTimeline == null) {
            return 0;
        }
        if (thisTimeline.getStartTime() < oTimeline.getStartTime()) {
            return -1;
        } else if (thisTimeline.getStartTime() == oTimeline.getStartTime()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Every interval must be a TimeLineImpl, since each one is cast to read its raw end ratio; an
     * empty list returns 0, which makes getEndTime 0.
     */
    public float getMaxEndRatio() {
        float maxEndRatio = 0;
        List<BelveZaInfo.TimeLine> timeLines = getTimeLine();
        for (BelveZaInfo.TimeLine timeLineImpl : timeLines) {
            TimeLineImpl timeLine = (TimeLineImpl) timeLineImpl;

            if (timeLine.getEndRatio() > maxEndRatio) {
                maxEndRatio = timeLine.getEndRatio();
            }
        }
        return maxEndRatio;
    }

    /**
     * An interval held as ratios of a length. Both ratios are clamped to [0, 1], so -0.2 becomes 0
     * and 1.5 becomes 1. Times are ratio times scale: a start ratio of 0.25 with scale 8 gives
     * time 2. A start ratio above the end ratio is not reordered.
     */
    public static class TimeLineImpl implements BelveZaInfo.TimeLine {
        private float startRatio;
        private float endRatio;
        private float scale;

        public TimeLineImpl(float startRatio, float endRatio, float scale) {
            this.startRatio = Math.min(1, Math.max(0, startRatio));
            this.endRatio = Math.min(1, Math.max(0, endRatio));
            this.scale = scale;
        }

        public float getEndRatio() {
            return endRatio;
        }

        public float getStartRatio() {
            return startRatio;
        }

        @Override
        public float getEndTime() {
            return endRatio * scale;
        }

        @Override
        public float getStartTime() {
            return startRatio * scale;
        }

        /**
         * Any TimeLine whose start and end times each differ by less than 0.0001 counts as equal,
         * so equality goes by times rather than ratios: ratio 0.5 with scale 4 equals ratio 0.25
         * with scale 8.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof BelveZaInfo.TimeLine) {
                BelveZaInfo.TimeLine other = (BelveZaInfo.TimeLine) obj;
                boolean startEqual = approxEquals(this.getStartTime(), other.getStartTime());
                boolean endEqual = approxEquals(this.getEndTime(), other.getEndTime());
                return startEqual && endEqual;
            }
            return super.equals(obj);
        }

        @Override
        public String toString() {
            return "Timeline{" +
                    "start:" + startRatio + "end:" + endRatio +
                    '}';
        }

        public boolean approxEquals(float a, float b) {
            return Math.abs(a - b) < 0.0001;
        }
    }


    /**
     * Picks the smallest start time and breaks ties by the smaller end time; on a full tie the
     * earlier list entry stays. Returns null when the list is empty. For example, (2,5), (1,4),
     * (1,3) gives (1,3).
     */
    public BelveZaInfo.TimeLine getEarliestTimeLine() {
        BelveZaInfo.TimeLine earliest = null;
        if (timeLines != null && timeLines.size() > 0) {
            earliest = timeLines.get(0);
            int size = timeLines.size();
            for (int i = 1; i < size; i++) {
                BelveZaInfo.TimeLine timeLine = timeLines.get(i);
                if (timeLine.getStartTime() < earliest.getStartTime()
                        || (timeLine.getStartTime() == earliest.getStartTime()
                        && timeLine.getEndTime() < earliest.getEndTime())) {
                    earliest = timeLine;
                }
            }
        }
        return earliest;
    }

    private static final Comparator<BelveZaInfo.TimeLine> START_TIME_COMPARATOR = new Comparator<BelveZaInfo.TimeLine>() {
        @Override
        public int compare(BelveZaInfo.TimeLine timeLine, BelveZaInfo.TimeLine other) {
            return Float.compare(timeLine.getStartTime(), other.getStartTime());
        }
    };

    /**
     * Sorts a new list, so the stored order is untouched; Collections.sort is stable, so intervals
     * with equal start times keep their insertion order.
     */
    public List<BelveZaInfo.TimeLine> getSortedTimeLines() {
        List<BelveZaInfo.TimeLine> timeLines = new ArrayList<>(this.timeLines);
        Collections.sort(timeLines, START_TIME_COMPARATOR);
        return timeLines;
    }

    /**
     * Whether some timeline of this layer runs to the end of the fragment.
     */
    public boolean isAtEnd() {
        return getMaxEndRatio() >= 1;
    }

    /**
     * Starts from 1, so an empty list gives 1 and getStartTime then equals duration; like
     * getMaxEndRatio, it casts every interval to TimeLineImpl.
     */
    public float getMinStartRatio() {
        float minStartRatio = 1;
        List<BelveZaInfo.TimeLine> timeLines = getTimeLine();
        for (BelveZaInfo.TimeLine timeLineImpl : timeLines) {
            TimeLineImpl timeLine = (TimeLineImpl) timeLineImpl;

            if (timeLine.getStartRatio() < minStartRatio) {
                minStartRatio = timeLine.getStartRatio();
            }
        }
        return minStartRatio;
    }

    /**
     * Checks every ordered pair and skips any pair that equals treats as equal, which covers an
     * interval paired with itself or with a duplicate. The test is strict, so [0,2] and [2,4] do
     * not overlap while [0,3] and [2,4] do.
     */
    public boolean hasOverlap() {
        boolean hasOverlap = false;
        for (BelveZaInfo.TimeLine timeLine : timeLines) {
            for (BelveZaInfo.TimeLine other : timeLines) {
                if (other.equals(timeLine)) {
                    continue;
                }

                if (timeLine.getStartTime() < other.getEndTime() &&
                        timeLine.getEndTime() > other.getStartTime()) {
                    hasOverlap = true;
                    break;
                }
            }

            if (hasOverlap) {
                break;
            }
        }

        return hasOverlap;
    }

    @Override
    public String toString() {
        return "LayerInfoImpl{" +
                "hash='" + hashCode() + '\'' +
                ", name='" + name + '\'' +
                ", refId='" + refId + '\'' +
                ", mDuration=" + duration +
                ", path='" + path + '\'' +
                ", mLayerType=" + layerType +
                ", mMediaObject=" + mediaObject +
                ", mAspectRatio=" + aspectRatio +
                " ,line=" + getStartTime() + " <>" + getEndTime() +
                '}';
    }

    @Override
    public LayerInfoImpl copy() {
        return new LayerInfoImpl(this);
    }

    /**
     * Uses width over height of the end rectangle, so 16 by 9 gives about 1.78; null resets the
     * ratio to 1.
     */
    public void setAspectRatio(RectF endRect) {
        if (endRect != null)
            this.aspectRatio = endRect.width() / endRect.height();
        else
            this.aspectRatio = 1;
    }

    public BelveZaInfo.LayerCallBack getCallBack() {
        return callBack;
    }

    /**
     * Copies the media object through its own copy method, while the interval objects themselves
     * stay shared with the source; callBack is not copied.
     */
    private LayerInfoImpl(LayerInfoImpl other) {
        this.name = other.name;
        this.refId = other.refId;
        this.duration = other.duration;
        this.layerType = other.layerType;
        this.path = other.path;
        if (other.mediaObject != null)
            this.mediaObject = other.mediaObject.copy();
        this.timeLines = new ArrayList<>();
        if (other.timeLines != null)
            timeLines.addAll(other.timeLines);
        this.aspectRatio = other.aspectRatio;
    }

    public void addTimeLine(BelveZaInfo.TimeLine timeline) {
        timeLines.add(timeline);
    }

    @Override
    public float getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Largest end ratio times duration. For example, intervals (0.2,0.5) and (0.4,1.0) over
     * duration 10 give an end of 10 and, through getStartTime, a start of 2.
     */
    @Override
    public float getEndTime() {
        return getMaxEndRatio() * duration;
    }

    @Override
    public BelveZaInfo.LayerType getLayerType() {
        return layerType;
    }

    @Override
    public MediaObject getMediaObject() {
        return mediaObject;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String getRefId() {
        return refId;
    }

    @Override
    public float getStartTime() {
        return getMinStartRatio() * duration;
    }

    @Override
    public List<BelveZaInfo.TimeLine> getTimeLine() {
        // Returns the live list, so changes made by callers also change what the ratio helpers and
        // hasOverlap see.
        return timeLines;
    }


    @Override
    public void setCallBack(BelveZaInfo.LayerCallBack objectCallback) {
        this.callBack = objectCallback;
    }

    @Override
    public BelveZaInfo.LayerInfo setLayerType(BelveZaInfo.LayerType type) {
        this.layerType = type;
        return this;
    }

    @Override
    public void setMediaObject(MediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }
}
