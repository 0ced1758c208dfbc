package com.alvaza.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alvaza.doodle.Doodle;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.internal.EffectResource;
import com.alvaza.models.internal.SimpleAnimation;
import com.alvaza.models.internal.anim.AnimatedObject;
import com.alvaza.utils.MiscUtils;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * One picture or video placed on the timeline. Times are in seconds. The size, rotation, length
 * and audio track are read from the file when the object is made.
 */
public class MediaObject implements Pip, Parcelable, AnimatedObject<MediaObject> {
    /** How long a still picture shows when no range is set. */
    public static final float IMAGE_DEFAULT_DURATION = 3f;

    private String mediaPath;
    private Bitmap bitmap;
    private MediaType mediaType = MediaType.MEDIA_IMAGE_TYPE;
    private int width;
    private int height;
    private int angleInternal;
    private int angle;
    private float intrinsicDuration;
    private boolean hasAudio;
    private boolean motionImage;
    private float trimStart;
    private float trimEnd;
    private float timelineFrom;
    private float timelineTo;
    private float speed = 1f;
    private int mixFactor = 100;
    private boolean audioMute;
    private Object tag;
    private Rect clipRect;
    private RectF clipRectF;
    private FlipType flipType = FlipType.FLIP_TYPE_NONE;
    private List<VisualFilterConfig> filterList;
    private MaskObject maskObject;
    private Doodle doodle;
    private List<AnimationGroup> animGroupList;
    private boolean childGroupEnabled;
    private MGroup childGroup;
    private ImageObject bindedImageObject;
    private final List<VisualM> extraBindedImages = new ArrayList<>();
    private boolean blendEnabled;
    private boolean clearImageDefaultAnimation;
    private transient Binding binding;

    /** Used by subclasses that set their own size with applyMediaObjectParams. */
    protected MediaObject() {
    }

    public MediaObject(String path) throws InvalidArgumentException {
        if (TextUtils.isEmpty(path)) {
            throw new InvalidArgumentException("Empty media path.");
        }
        mediaPath = path;
        probe();
    }

    /** The context is not needed to read a file path. */
    public MediaObject(Context context, String path) throws InvalidArgumentException {
        this(path);
    }

    /** A picture held in memory. */
    public MediaObject(Bitmap bitmap) throws InvalidArgumentException {
        if (bitmap == null || bitmap.isRecycled()) {
            throw new InvalidArgumentException("Invalid bitmap.");
        }
        this.bitmap = bitmap;
        applyMediaObjectParams(MediaType.MEDIA_IMAGE_TYPE, IMAGE_DEFAULT_DURATION, bitmap.getWidth(), bitmap.getHeight(), 0);
    }

    private void probe() throws InvalidArgumentException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mediaPath, options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            motionImage = "image/gif".equals(options.outMimeType);
            applyMediaObjectParams(MediaType.MEDIA_IMAGE_TYPE, IMAGE_DEFAULT_DURATION, options.outWidth, options.outHeight, 0);
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mediaPath);
            if (!"yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO))) {
                throw new InvalidArgumentException("Not a picture or video: " + mediaPath);
            }
            hasAudio = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
            applyMediaObjectParams(MediaType.MEDIA_VIDEO_TYPE,
                    parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000f,
                    parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)),
                    parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)));
        } catch (RuntimeException e) {
            throw new InvalidArgumentException("Cannot read media: " + mediaPath, e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Sets type, length (seconds), decoded size and the source's own rotation in degrees. */
    protected void applyMediaObjectParams(MediaType type, float duration, int width, int height, int angle) {
        this.mediaType = type;
        this.intrinsicDuration = duration;
        this.width = width;
        this.height = height;
        this.angleInternal = ((angle % 360) + 360) % 360;
    }

    protected MediaObject(Parcel in) {
        mediaPath = in.readString();
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        mediaType = MediaType.values()[in.readInt()];
        width = in.readInt();
        height = in.readInt();
        angleInternal = in.readInt();
        angle = in.readInt();
        intrinsicDuration = in.readFloat();
        hasAudio = in.readByte() != 0;
        motionImage = in.readByte() != 0;
        trimStart = in.readFloat();
        trimEnd = in.readFloat();
        timelineFrom = in.readFloat();
        timelineTo = in.readFloat();
        speed = in.readFloat();
        mixFactor = in.readInt();
        audioMute = in.readByte() != 0;
        tag = in.readValue(MediaObject.class.getClassLoader());
        clipRect = in.readParcelable(Rect.class.getClassLoader());
        clipRectF = in.readParcelable(RectF.class.getClassLoader());
        flipType = FlipType.values()[in.readInt()];
        filterList = in.readArrayList(VisualFilterConfig.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaPath);
        dest.writeParcelable(bitmap, flags);
        dest.writeInt(mediaType.ordinal());
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(angleInternal);
        dest.writeInt(angle);
        dest.writeFloat(intrinsicDuration);
        dest.writeByte((byte) (hasAudio ? 1 : 0));
        dest.writeByte((byte) (motionImage ? 1 : 0));
        dest.writeFloat(trimStart);
        dest.writeFloat(trimEnd);
        dest.writeFloat(timelineFrom);
        dest.writeFloat(timelineTo);
        dest.writeFloat(speed);
        dest.writeInt(mixFactor);
        dest.writeByte((byte) (audioMute ? 1 : 0));
        // Only a tag that can be parcelled travels with the media.
        dest.writeValue(tag instanceof Parcelable || tag instanceof Serializable ? tag : null);
        dest.writeParcelable(clipRect, flags);
        dest.writeParcelable(clipRectF, flags);
        dest.writeInt(flipType.ordinal());
        dest.writeList(filterList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaObject> CREATOR = new Creator<MediaObject>() {
        @Override
        public MediaObject createFromParcel(Parcel in) {
            return new MediaObject(in);
        }

        @Override
        public MediaObject[] newArray(int size) {
            return new MediaObject[size];
        }
    };

    /** A copy of the settings; render objects are not shared. */
    public MediaObject copy() {
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            MediaObject copy = new MediaObject(parcel);
            copy.tag = tag;
            copy.maskObject = maskObject;
            copy.doodle = doodle;
            copy.animGroupList = animGroupList;
            copy.blendEnabled = blendEnabled;
            copy.childGroupEnabled = childGroupEnabled;
            copy.clearImageDefaultAnimation = clearImageDefaultAnimation;
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public Object getTag() {
        return tag;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    /** An animated picture (GIF). */
    public boolean isMotionImage() {
        return motionImage;
    }

    public int getWidthInternal() {
        return width;
    }

    public int getHeightInternal() {
        return height;
    }

    /** The source's own rotation (video metadata). */
    public int getAngleInternal() {
        return angleInternal;
    }

    public int getOriginalAngle() {
        return angleInternal;
    }

    /** The rotation the user adds on top of the source's own, degrees (a multiple of 90). */
    public void setAngle(int angle) {
        this.angle = ((angle % 360) + 360) % 360;
    }

    /** The rotation the user adds on top of the source's own. */
    public int getAngle() {
        return angle;
    }

    public int getShowAngle() {
        return angle;
    }

    /** True when the total rotation turns the picture on its side. */
    public boolean checkIsLandRotate() {
        return ((angleInternal + angle) / 90) % 2 == 1;
    }

    /** Width as shown, after rotation. */
    public int getWidth() {
        return checkIsLandRotate() ? height : width;
    }

    public int getHeight() {
        return checkIsLandRotate() ? width : height;
    }

    /** The file's own length in seconds. */
    public float getIntrinsicDuration() {
        return intrinsicDuration;
    }

    /** Length of one pass of an animated picture, else the picture's shown length. */
    public float getMotionIntrinsicDuration() {
        return intrinsicDuration;
    }

    /** The part of the file to show, seconds; end 0 (or not past start) shows the whole file. */
    public void setTimeRange(float start, float end) {
        trimStart = start;
        trimEnd = end;
    }

    public float getTrimStart() {
        return trimStart;
    }

    public float getTrimEnd() {
        return trimEnd;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** Playback at another speed keeps the sound's pitch. */
    public boolean getSpeedHoldPitch() {
        return true;
    }

    /** No speed curve: playback runs at getSpeed(). */
    public float[] getSpeedCurvePoints() {
        return null;
    }

    /** Seconds this media lasts: its timeline range once placed, else its (trimmed) length at its speed. */
    public float getDuration() {
        if (timelineTo > timelineFrom) {
            return timelineTo - timelineFrom;
        }
        float length = trimStart < trimEnd ? trimEnd - trimStart : intrinsicDuration;
        return length / (speed > 0 ? speed : 1f);
    }

    /** The length laid out on the line (the timeline range). */
    public float getLineDuration() {
        return getDuration();
    }

    public void setTimelineRange(float from, float to) {
        timelineFrom = from;
        timelineTo = to;
    }

    public float getTimelineFrom() {
        return timelineFrom;
    }

    /** 0 (with from 0) until the media is placed on the timeline. */
    public float getTimelineTo() {
        return timelineTo;
    }

    /** Volume 0..100. */
    public int getMixFactor() {
        return mixFactor;
    }

    public void setMixFactor(int mixFactor) {
        this.mixFactor = mixFactor;
    }

    /** No volume envelope: the volume is getMixFactor() throughout. */
    public float[] getMixFactorPoints() {
        return null;
    }

    public boolean isIndependentMixFactor() {
        return false;
    }

    public boolean isAudioMute() {
        return audioMute;
    }

    public float getAudioFadeIn() {
        return 0f;
    }

    public float getAudioFadeOut() {
        return 0f;
    }

    public boolean isForceSWDecoder() {
        return false;
    }

    public boolean isEnableRepeat() {
        return false;
    }

    public float getHDR() {
        return 0f;
    }

    public Rect getClipRect() {
        return clipRect;
    }

    /** The part of the picture shown, in pixels of the picture as shown (after rotation); null for all of it. */
    public void setClipRect(Rect rect) {
        clipRect = rect == null ? null : new Rect(rect);
    }

    public RectF getClipRectF() {
        return clipRectF;
    }

    public FlipType getFlipType() {
        return flipType;
    }

    public void setFlipType(FlipType type) {
        flipType = type == null ? FlipType.FLIP_TYPE_NONE : type;
    }

    public List<VisualFilterConfig> getFilterList() {
        return filterList;
    }

    void setFilterList(List<VisualFilterConfig> filters) {
        filterList = filters;
    }

    public MaskObject getMaskObject() {
        return maskObject;
    }

    public Doodle getDoodle() {
        return doodle;
    }

    /** Entry (1) and exit (2) animations: none are set on media. */
    @Override
    public SimpleAnimation getAnimation(int type) {
        return null;
    }

    public List<AnimationGroup> getAnimGroupList() {
        return animGroupList;
    }

    /** Redraws the mask picture from the mask's caption. */
    public void refreshMask() {
        if (maskObject != null && maskObject.getCaption() != null) {
            maskObject.setGrayMedia(true);
        }
    }

    public void enableChildGroup(boolean enable) {
        childGroupEnabled = enable;
    }

    public boolean isChildGroupEnabled() {
        return childGroupEnabled;
    }

    public void setChildGroup(MGroup group) {
        childGroup = group;
    }

    public void setBlendEnabled(boolean enabled) {
        blendEnabled = enabled;
    }

    public void setClearImageDefaultAnimation(boolean clear) {
        clearImageDefaultAnimation = clear;
    }

    /** The picture object that shows this media (the first one when it is split). */
    public ImageObject getBindedImageObject() {
        return bindedImageObject;
    }

    public void bindImageObjectInternal(ImageObject image, float aspectRatio) {
        bindedImageObject = image;
        extraBindedImages.clear();
    }

    /** A further picture object for the same media (repeat-time effects). */
    public void addBindedImageObjectInternal(VideoObject video, float timelineStart) {
        extraBindedImages.add(video);
    }

    public void cleanBindImageObjectInternal() {
        bindedImageObject = null;
        extraBindedImages.clear();
    }

    public Binding getInternalObj() {
        if (binding == null) {
            binding = new Binding();
        }
        return binding;
    }

    @Override
    public Object getBindObject() {
        return binding == null ? null : binding.group;
    }

    @Override
    public VisualM getInsertAtImp() {
        return binding == null ? null : binding.getRoot();
    }

    /** Builds a fresh render object for this media. */
    ImageObject newImageObject() {
        int ms = MiscUtils.s2ms(Math.min(intrinsicDuration, Integer.MAX_VALUE / 1000f));
        if (mediaType == MediaType.MEDIA_VIDEO_TYPE) {
            return new VideoObject(mediaPath, ms, width, height, hasAudio);
        }
        if (mediaPath == null && bitmap != null) {
            ByteBuffer pixels = ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(pixels);
            return new ImageObject(1004, pixels.array(), width, height);
        }
        return new ImageObject(mediaPath, ms, width, height);
    }

    /**
     * How this media is bound into the render objects of the current build: its picture object,
     * the group holding it, its scene, animations, effects and the audio split from it.
     */
    public final class Binding {
        private Scene scene;
        private ImageObject imageObject;
        private ImageObject cropImage;
        private MGroup group;
        private MGroup boundGroup;
        private boolean bound;
        private final List<AnimationEffects> animations = new ArrayList<>();
        private List<AnimationEffects> animationEffects;
        private final List<EffectResource> effectResources = new ArrayList<>();
        private final List<AudioObject> audioObjects = new ArrayList<>();
        private Rect imageRect;
        private Rect windowRect;
        private int zOrder;
        private boolean animated;
        private boolean hasKeyFrame;
        private float boundFrom;
        private float boundTo;

        Binding() {
        }

        void setScene(Scene scene) {
            this.scene = scene;
        }

        public Scene getScene() {
            return scene;
        }

        /** This media's picture object, made on first use. */
        public ImageObject getImageObject() {
            if (imageObject == null) {
                imageObject = newImageObject();
            }
            return imageObject;
        }

        /** A new picture object, not kept by the binding (one per template segment). */
        public ImageObject createImageObject() {
            return newImageObject();
        }

        /** A standalone picture object, e.g. for a one-media export. */
        public ImageObject toImageObject() {
            return newImageObject();
        }

        /** A media without a file (a bitmap, a live frame) can be shown only once. */
        public boolean isSingleUse() {
            return mediaPath == null;
        }

        public MGroup getGroup() {
            return group;
        }

        public void setGroup(MGroup group) {
            this.group = group;
        }

        public void bindGroup(MGroup group) {
            boundGroup = group;
        }

        public void finishBind() {
            bound = boundGroup != null;
        }

        /** What stands for the media inside its group: its child group or its picture. */
        public VisualM getVisual() {
            return childGroup != null ? childGroup : imageObject;
        }

        /** The object the media is inserted by: its own group, else its visual. */
        public VisualM getRoot() {
            if (scene == null && group != null) {
                return group;
            }
            return bound ? boundGroup : getVisual();
        }

        /** The last object this media puts in the view: its last animation, else its root. */
        public VisualM getTailVisual() {
            return animations.isEmpty() ? getRoot() : animations.get(animations.size() - 1);
        }

        /** The target of effects bound to this media. */
        public Object m() {
            return getVisual();
        }

        /** An effect whose target is this media. */
        public void a(AnimationEffects effect) {
            if (animationEffects == null) {
                animationEffects = new ArrayList<>();
            }
            animationEffects.add(effect);
        }

        public void addAnimation(AnimationEffects effect) {
            animations.add(effect);
        }

        public List<AnimationEffects> getAnimations() {
            return animations;
        }

        public List<AnimationEffects> getAnimationEffects() {
            return animationEffects;
        }

        public void setAnimationEffects(List<AnimationEffects> effects) {
            animationEffects = effects;
        }

        /** Drops the effects built for this media; they are built again from its resources. */
        public void resetEffects() {
            animationEffects = null;
        }

        public List<EffectResource> getEffectResources() {
            return effectResources;
        }

        public void addAudioObject(AudioObject audio) {
            audioObjects.add(audio);
        }

        public ImageObject getCropImage() {
            return cropImage;
        }

        public void setCropImage(ImageObject image) {
            cropImage = image;
        }

        /** Gives the crop picture the media's clip. */
        public void applyCropImage() {
            if (cropImage != null && clipRect != null && !clipRect.isEmpty()) {
                cropImage.setClipRect(new Rect(clipRect), windowRect == null ? null : new Rect(windowRect));
            }
        }

        /** Gives the crop picture the main picture's timing. */
        public void syncCropImage() {
            if (cropImage != null && imageObject != null) {
                cropImage.setTimelineRange(imageObject.getTimelineStart(), imageObject.getTimelineEnd());
                cropImage.setTrimRange(imageObject.getTrimStart(), imageObject.getTrimEnd());
            }
        }

        public void setImageRect(Rect rect) {
            imageRect = rect == null ? null : new Rect(rect);
        }

        public void setImageRect(RectF rect) {
            if (rect == null) {
                imageRect = null;
            } else {
                imageRect = new Rect();
                rect.round(imageRect);
            }
        }

        public void setWindowRect(Rect rect) {
            windowRect = rect == null ? null : new Rect(rect);
        }

        public void setZOrder(int zOrder) {
            this.zOrder = zOrder;
        }

        public void setAnimated(boolean animated) {
            this.animated = animated;
        }

        public void setHasKeyFrame(boolean hasKeyFrame) {
            this.hasKeyFrame = hasKeyFrame;
        }

        /** Where the media was placed on the timeline in this build (seconds). */
        public void setTimeline(float from, float to) {
            boundFrom = from;
            boundTo = to;
        }

        /** Takes the media's objects out of the view order so they can be inserted again. */
        public void detach() {
            VisualM root = getRoot();
            if (root != null) {
                root.setInsertAt(null, false, false);
            }
            animations.clear();
        }

        /** Forgets group, animations and split audio; the picture object is kept. */
        public void clearBinding() {
            group = null;
            boundGroup = null;
            bound = false;
            animations.clear();
            audioObjects.clear();
            imageRect = null;
            windowRect = null;
        }

        /** Releases the render objects; the next build makes new ones. */
        public void release() {
            if (imageObject != null) {
                imageObject.release();
                imageObject = null;
            }
            if (cropImage != null) {
                cropImage.release();
                cropImage = null;
            }
            for (AudioObject audio : audioObjects) {
                audio.recycle();
            }
            clearBinding();
        }

        /** Release, keeping the media's place in its scene. */
        public void reset() {
            release();
        }
    }
}
