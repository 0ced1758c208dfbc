/*
 * Holds a picture caption's placement, timing, nine-patch, frame sequence and animation settings,
 * carries them across a Parcel, and produces copies. Copies go through one private constructor
 * that can swap the picture path: copy keeps the path, while moveToDraft copies the picture and
 * each frame file into a folder and points the copy at the new paths. Render objects bound in the
 * current build sit in transient fields that neither copies nor the Parcel carry, and the first
 * bound one is the anchor Pip reports. Animations are kept per type in a map, and a non-positive
 * id removes that type.
 */
package com.alvaza.models.caption;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alvaza.Music;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.AnimationObject;
import com.alvaza.models.FlipType;
import com.alvaza.models.Pip;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.models.internal.AnimationHelper;
import com.alvaza.models.internal.CaptionBase;
import com.alvaza.models.internal.IFrame;
import com.alvaza.models.internal.SimpleAnimation;
import com.alvaza.utils.internal.IdUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A picture caption or sticker: a picture (or a frame sequence) placed in a rect (0..1 of the
 * frame) for a time range (seconds), with alpha, angle, fades, filters and animations.
 */
public class CaptionLiteObject extends CaptionBase implements Pip, Parcelable, AnimationHelper.AnimatedObject {
    /**
     * Shared by every copy and every moveToDraft result, since all of them go through the copy
     * constructor with src.id.
     */
    private final String id;
    private final String path;
    private final int width;
    private final int height;
    /**
     * Fractions of the frame; defaults to the whole frame.
     */
    private RectF showRectF = new RectF(0, 0, 1, 1);
    private int angle;
    private float alpha = 1f;
    private float timelineStart;
    private float timelineEnd;
    /**
     * Final, and set in place by setNinePatch and the Parcel constructor rather than replaced.
     */
    private final RectF ninePatchRectF = new RectF();
    /**
     * Nine-patch size in pixels, index 0 horizontal and 1 vertical, from the picture size times
     * the scales.
     */
    private final int[] ninePatchSize = new int[2];
    /**
     * Null until the first addMediaFilePath; each IFrame holds a time in milliseconds and a
     * picture path.
     */
    private ArrayList<IFrame> frameList;
    private ArrayList<TimeArray> timeList;
    private List<AnimationObject> animationList;
    private CaptionAnimation captionAnimation;
    /**
     * One animation per type key; setting a type again replaces the earlier one.
     */
    private final Map<Integer, SimpleAnimation> animations = new HashMap<>();
    /**
     * Not written to the Parcel and not copied, so an unparcelled object or a copy starts unbound.
     */
    private transient List<SEO> bindSeos;
    private transient List<AudioObject> bindAudios;

    /** A picture of the given size (pixels). */
    public CaptionLiteObject(String path, int width, int height) {
        this(IdUtils.generateId(), path, width, height);
    }

    /** A frame sequence starting with the picture at path; frames are added with addMediaFilePath. */
    public CaptionLiteObject(String id, String path) {
        // Width and height are 0 here, so setNinePatch gives a size of 0 for a frame sequence.
        this(id, path, 0, 0);
    }

    private CaptionLiteObject(String id, String path, int width, int height) {
        this.id = id;
        this.path = path;
        this.width = width;
        this.height = height;
    }

    /**
     * Reads every field in the exact order writeToParcel writes it; adding or moving a field on
     * one side alone misreads everything after it.
     */
    protected CaptionLiteObject(Parcel in) {
        id = in.readString();
        path = in.readString();
        width = in.readInt();
        height = in.readInt();
        showRectF = in.readParcelable(RectF.class.getClassLoader());
        angle = in.readInt();
        alpha = in.readFloat();
        timelineStart = in.readFloat();
        timelineEnd = in.readFloat();
        ninePatchRectF.set((RectF) in.readParcelable(RectF.class.getClassLoader()));
        // readIntArray fills the existing two-element array and needs the written length to match,
        // which holds because the same fixed-size field is written.
        in.readIntArray(ninePatchSize);
        timeList = in.createTypedArrayList(TimeArray.CREATOR);
        animationList = in.createTypedArrayList(AnimationObject.CREATOR);
        captionAnimation = in.readParcelable(CaptionAnimation.class.getClassLoader());
        for (int count = in.readInt(); count > 0; count--) {
            // Each entry is read as type, animation id, duration and cycle duration, matching the
            // write loop.
            setAnimation(in.readInt(), in.readInt(), in.readFloat(), in.readFloat());
        }
        int frames = in.readInt();
        // A count of -1 means the writer had no frame list, so frameList stays null; a count of 0
        // gives an empty list.
        if (frames >= 0) {
            frameList = new ArrayList<>();
            for (int i = 0; i < frames; i++) {
                frameList.add(new IFrame(in.readInt(), in.readString()));
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeParcelable(showRectF, flags);
        dest.writeInt(angle);
        dest.writeFloat(alpha);
        dest.writeFloat(timelineStart);
        dest.writeFloat(timelineEnd);
        dest.writeParcelable(ninePatchRectF, flags);
        dest.writeIntArray(ninePatchSize);
        dest.writeTypedList(timeList);
        dest.writeTypedList(animationList);
        dest.writeParcelable(captionAnimation, flags);
        dest.writeInt(animations.size());
        // HashMap order is not fixed, but each entry carries its key and is put back by key, so
        // the order does not matter.
        for (Map.Entry<Integer, SimpleAnimation> entry : animations.entrySet()) {
            dest.writeInt(entry.getKey());
            dest.writeInt(entry.getValue().getAnimId());
            dest.writeFloat(entry.getValue().getDuration());
            dest.writeFloat(entry.getValue().getCycleDuration());
        }
        // -1 marks a null frame list so the reader can tell it from an empty one.
        dest.writeInt(frameList == null ? -1 : frameList.size());
        if (frameList != null) {
            for (IFrame f : frameList) {
                dest.writeInt(f.getAtTime());
                dest.writeString(f.getPath());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CaptionLiteObject> CREATOR = new Creator<CaptionLiteObject>() {
        @Override
        public CaptionLiteObject createFromParcel(Parcel in) {
            return new CaptionLiteObject(in);
        }

        @Override
        public CaptionLiteObject[] newArray(int size) {
            return new CaptionLiteObject[size];
        }
    };

    @Override
    public CaptionLiteObject copy() {
        // Same id and path; the copy constructor decides which parts become new objects.
        return new CaptionLiteObject(this, path);
    }

    /** A copy showing the picture at newPath. */
    private CaptionLiteObject(CaptionLiteObject src, String newPath) {
        this(src.id, newPath, src.width, src.height);
        // The rect and the frame and time lists become new objects, but their IFrame and TimeArray
        // elements, the animation list, the caption animation and the SimpleAnimation values are
        // the same objects as in src.
        showRectF = new RectF(src.showRectF);
        angle = src.angle;
        alpha = src.alpha;
        timelineStart = src.timelineStart;
        timelineEnd = src.timelineEnd;
        ninePatchRectF.set(src.ninePatchRectF);
        ninePatchSize[0] = src.ninePatchSize[0];
        ninePatchSize[1] = src.ninePatchSize[1];
        frameList = src.frameList == null ? null : new ArrayList<>(src.frameList);
        timeList = src.timeList == null ? null : new ArrayList<>(src.timeList);
        animationList = src.animationList;
        captionAnimation = src.captionAnimation;
        animations.putAll(src.animations);
    }

    @Override
    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    /** The picture's bytes when it is held in memory: pictures are read from getPath(). */
    public byte[] getBytes() {
        return null;
    }

    /** Blend parameters for the engine: none (normal blending). */
    public VisualM.VisualParams getBlendParameters() {
        return null;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public RectF getShowRectF() {
        return showRectF;
    }

    public void setShowRectF(RectF rect) {
        showRectF = new RectF(rect);
    }

    /** Placed by the show rect (corners are not set). */
    public boolean isShowByRectF() {
        // Always true, and the four corner getters below are read from showRectF.
        return true;
    }

    public PointF getLt() {
        // Corners use the same 0..1 frame fractions as the rect: a rect (0.1, 0.2, 0.5, 0.6) gives
        // left-top (0.1, 0.2) and right-bottom (0.5, 0.6).
        return new PointF(showRectF.left, showRectF.top);
    }

    public PointF getRt() {
        return new PointF(showRectF.right, showRectF.top);
    }

    public PointF getLb() {
        return new PointF(showRectF.left, showRectF.bottom);
    }

    public PointF getRb() {
        return new PointF(showRectF.right, showRectF.bottom);
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getFadeInTime() {
        return 0f;
    }

    public float getFadeOutTime() {
        return 0f;
    }

    public void setTimelineRange(float start, float end) {
        timelineStart = start;
        timelineEnd = end;
    }

    public float getTimelineStart() {
        return timelineStart;
    }

    public float getTimelineEnd() {
        return timelineEnd;
    }

    /** Nine-patch stretch area of the picture, with the horizontal and vertical patch scales. */
    public void setNinePatch(RectF rect, float scaleX, float scaleY) {
        ninePatchRectF.set(rect);
        // The scales multiply the picture size: a 200x100 picture with scales 1.5 and 2 gives a
        // size of 300x200.
        ninePatchSize[0] = Math.round(width * scaleX);
        ninePatchSize[1] = Math.round(height * scaleY);
    }

    public RectF getNinePatchRectF() {
        return ninePatchRectF;
    }

    public int[] getNinePatchSize() {
        return ninePatchSize;
    }

    /** Adds the picture at path shown from time seconds. */
    public void addMediaFilePath(float time, String path) {
        if (frameList == null) {
            frameList = new ArrayList<>();
        }
        // Seconds become whole milliseconds, e.g. 2.5 gives 2500; frames are appended as given,
        // not sorted or checked for a repeated time.
        frameList.add(new IFrame(Math.round(time * 1000), path));
    }

    public List<IFrame> getFrameList() {
        return frameList;
    }

    public void setTimeList(ArrayList<TimeArray> list) {
        // Stores a new list, so later changes to the caller's list do not show here; null clears
        // it.
        timeList = list == null ? null : new ArrayList<>(list);
    }

    public List<TimeArray> getTimeList() {
        return timeList;
    }

    public List<VisualFilterConfig> getFilterList() {
        // Always null; callers must allow for a missing list.
        return null;
    }

    public FlipType getFlipType() {
        return FlipType.FLIP_TYPE_NONE;
    }

    /** Music played with the caption: none. */
    public List<Music> getAudioList() {
        return null;
    }

    /** Drawn as a mask over other captions rather than as a caption. */
    public boolean isAppliedByMask() {
        return false;
    }

    public void setAnimationList(List<AnimationObject> list) {
        animationList = list;
    }

    public List<AnimationObject> getAnimationList() {
        return animationList;
    }

    public boolean isAnimTypeByAnimationList() {
        // An empty list counts as no animation list, the same as null.
        return animationList != null && !animationList.isEmpty();
    }

    public void setCaptionAnimation(CaptionAnimation animation) {
        captionAnimation = animation;
    }

    public void setAnimation(int type, int animId, float duration, float cycleDuration) {
        // An id of 0 or less clears that type's animation instead of storing it.
        if (animId <= 0) {
            animations.remove(type);
        } else {
            animations.put(type, new SimpleAnimation(animId, duration, cycleDuration, false, 0));
        }
    }

    @Override
    public SimpleAnimation getAnimation(int type) {
        return animations.get(type);
    }

    @Override
    public boolean existsAnimation() {
        return !animations.isEmpty();
    }

    public void bindInternalObject(List<SEO> seos) {
        bindSeos = seos;
    }

    public List<SEO> getBindInternalObject() {
        return bindSeos;
    }

    public void setBindInternalAudioList(ArrayList<AudioObject> audios) {
        bindAudios = audios;
    }

    public List<AudioObject> getBindInternalAudioList() {
        return bindAudios;
    }

    @Override
    public Object getBindObject() {
        // The bound object is the list of SEOs given to bindInternalObject, or null before
        // binding.
        return bindSeos;
    }

    @Override
    public VisualM getInsertAtImp() {
        // Anchors at the first bound SEO; an empty or missing binding gives null.
        return bindSeos == null || bindSeos.isEmpty() ? null : bindSeos.get(0);
    }

    /**
     * A copy whose picture (and frames) are copied into dir, for keeping with a draft; null when
     * a file cannot be copied.
     */
    public CaptionLiteObject moveToDraft(String dir) {
        if (TextUtils.isEmpty(path)) {
            // With no picture path there is nothing to copy, so this returns a plain copy.
            return copy();
        }
        try {
            // The main picture is copied first, then each frame; an IOException from any of them
            // makes the whole call return null, and files already copied stay in dir.
            CaptionLiteObject out = new CaptionLiteObject(this, copyInto(path, dir));
            if (frameList != null) {
                out.frameList = new ArrayList<>();
                for (IFrame f : frameList) {
                    // Frames keep their times and get the paths of their copies in dir.
                    out.frameList.add(new IFrame(f.getAtTime(), copyInto(f.getPath(), dir)));
                }
            }
            return out;
        } catch (IOException e) {
            return null;
        }
    }

    private static String copyInto(String src, String dir) throws IOException {
        File from = new File(src);
        // The target keeps the source's file name inside dir.
        File to = new File(dir, from.getName());
        // A file already at the target is returned as it is; copying it onto itself would open it
        // for writing and truncate it before it is read.
        if (from.getCanonicalPath().equals(to.getCanonicalPath())) {
            return src;
        }
        to.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the file, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        // Returns the absolute path of the new file, which the copy stores in place of the old
        // path.
        return to.getAbsolutePath();
    }
}
