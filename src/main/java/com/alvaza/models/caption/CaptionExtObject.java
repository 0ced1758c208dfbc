/*
 * Holds one caption built from a list of CaptionItems, with optional frame-sequence images, a mask
 * strip, animations and a timeline, and turns them into LabelObjects and CaptionLiteObjects that
 * it hands to a BaseVirtual. Layout is kept in fractions of the parent: showRectF is the on-screen
 * box, originalRect the unscaled box, each item's showRect is a fraction of these, and parentSize
 * converts fractions to pixels. A full refresh rebuilds lite objects from frameInfos, then the
 * mask, then the label objects, and then pushes this object to the virtual. refresh,
 * cutoverCaption and applyZOrderOnTop do nothing until setVirtualVideo has supplied the virtual.
 * The state is carried through copying and through a parcel that starts with a versioned header.
 */
package com.alvaza.models.caption;

import android.content.BroadcastReceiver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alvaza.BaseVirtual;
import com.alvaza.BaseVirtualView;
import com.alvaza.annotation.AnimationType;
import com.alvaza.base.lib.utils.BitmapUtils;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.internal.editor.modal.LabelObject;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.AnimationObject;
import com.alvaza.models.Pip;
import com.alvaza.models.Scene;
import com.alvaza.models.customfilter.IAnimation;
import com.alvaza.models.internal.CaptionBase;
import com.alvaza.models.internal.SimpleAnimation;
import com.alvaza.models.internal.common.MutableAnimatedObject;
import com.alvaza.utils.MiscUtils;
import com.alvaza.utils.internal.AnimationApplier;
import com.alvaza.utils.internal.BroadcastRegistry;
import com.alvaza.utils.internal.IdUtils;
import com.alvaza.utils.internal.StorageDirs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 字幕对象，用来显示字幕，字幕的属性通过内部集合里的CaptionItem来设置。
 */
public class CaptionExtObject extends CaptionBase implements Parcelable, MutableAnimatedObject<CaptionExtObject>, Pip {

    /**
     * Set to a random UUID on construction, kept as-is by the copy constructor, and read from a
     * parcel only when its version is 2 or higher.
     */
    private String id;
    /**
     * The mask colour also names the cached one-pixel PNG in updateMaskObject, so each distinct
     * colour gets its own file; maskAlpha is applied to the mask on every updateMaskObject call.
     */
    private int maskColor = 0;
    private float maskAlpha = 1.0f;
    /**
     * Unscaled caption box in parent fractions; each item's showRect is mapped through it and
     * multiplied by parentSize to get the pixel rect passed to getLabelObject, and refreshSize
     * derives it from showRectF shrunk by 1/scale about its centre.
     */
    private final RectF originalRect = new RectF();
    private final RectF ninePatchRect = new RectF();
    /**
     * Index 0 holds the width patch scale and index 1 the height patch scale; refreshSize uses
     * both to size the borders, while refreshLiteObjects derives both of its scales from index 1.
     */
    private final float[] ninePatchScales = new float[2];
    private final RectF ninePatchBorder = new RectF();
    private float scale = 1.0f;
    /**
     * Strip placed over the centre of showRectF by updateMaskObject and fastRefreshRectF; it is
     * transient and is not written to the parcel.
     */
    private final transient RectF maskRect = new RectF(0, 0, 1.0f, 1.0f);
    /**
     * Cleared and refilled by buildLabelObjects and returned directly by getLabelObjectList, so a
     * caller holding the list sees every later rebuild.
     */
    private final transient ArrayList<LabelObject> labelObjects = new ArrayList<>();//显示用的LabelObject
    private ArrayList<CaptionItem> captionItems = new ArrayList<>();//用来存储用户输入的各种属性
    //图片字幕,实际加载到Virtual内的对象
    private ArrayList<CaptionLiteObject> liteObjects = new ArrayList<>();
    /**
     * A non-empty list marks an image caption (isCaptionLite); the first frame's path seeds the
     * single lite object, and each frame adds its path at its time converted from milliseconds to
     * seconds.
     */
    private ArrayList<FrameInfo> frameInfos = new ArrayList<>();
    private ArrayList<TimeArray> timeArrays = new ArrayList<>();
    /**
     * normalAnimate and keyFrameAnimations are kept mutually exclusive by setNormalAnimate and
     * setKeyAnimate; keyframes are applied to lite objects, labels and mask only while
     * normalAnimate is null.
     */
    private CaptionAnimation normalAnimate;
    private List<AnimationObject> keyFrameAnimations;
    /**
     * Keyed by animation type; putAnimation only stores types 1 and 2.
     */
    private final HashMap<Integer, SimpleAnimation> animations = new HashMap<>();
    /**
     * Fractions of showRectF where lite objects are drawn; refreshLiteObjects resets it to the
     * full box when it is empty.
     */
    private RectF relativeRect = new RectF(0, 0, 1f, 1f);
    private boolean autoSize;
    /**
     * Default box is 0.2 of the parent wide and 0.4 high, centred at (0.5, 0.5).
     */
    private RectF showRectF = new RectF(0.4f, 0.3f, 0.6f, 0.7f);
    private float rotateCaption;
    /**
     * Starts at 1x1, so the first setParentSize with autoSize sets parentScale to the new width
     * itself, for example 1080 for a width of 1080.
     */
    private Point parentSize = new Point(1, 1);
    //用来计算有效时间线的开始和结束
    public float startTimeline;
    /**
     * Start and end are in seconds; their difference is the display duration reused when times are
     * shifted relative to an applied scene.
     */
    public float endTimeline = 1.0f;
    private float opacity = 1.0f;
    private int index = 0;
    private transient CaptionLiteObject maskLiteObject;
    /**
     * Ratio of the new parent width to the previous one when setParentSize runs with autoSize,
     * otherwise 1; it multiplies scale only when autoSize is off.
     */
    private float parentScale = 1.0f;
    /**
     * When set, every timeline range is shifted by getSceneOffset so times become relative to the
     * scene's group start.
     */
    private transient Scene applyScene;
    private transient CaptionSeo captionSeo;//属于内部对象
    /**
     * When set, label positions are made relative to its bounds and its size is passed as the
     * group size; when null the group size is 0x0 and positions are absolute pixels.
     */
    private transient MGroup childGroup;
    private transient BaseVirtual virtual;//用来加载到Virtual
    private transient BaseVirtualView virtualView;


    /**
     * 构造函数
     */
    public CaptionExtObject() {
        // Every other field keeps its declared default, so index 0 and the default showRectF apply
        // until they are set.
        this.id = UUID.randomUUID().toString();
    }

    /**
     * Both creator methods delegate to the parcel constructor and plain array allocation.
     */
    public static final Creator<CaptionExtObject> CREATOR = new Creator<CaptionExtObject>() {
        @Override
        public CaptionExtObject createFromParcel(Parcel in) {
            return new CaptionExtObject(in);
        }

        @Override
        public CaptionExtObject[] newArray(int size) {
            return new CaptionExtObject[size];
        }
    };

    public void setMaskAlpha(float maskAlpha) {
        this.maskAlpha = maskAlpha;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Z轴置顶，请先保证已设置合法的Virtual有效 参见:{@link #setVirtualVideo(BaseVirtual, BaseVirtualView)}
     */
    public void applyZOrderOnTop() {
        // Re-sends this object with repair set to false, which the virtual uses to place it again.
        if (virtual == null)
            return;
        refreshVirtual(false);
    }

    /**
     * 替换当前位置的字幕对象，请先保证已设置合法的Virtual {@link #setVirtualVideo(BaseVirtual, BaseVirtualView)}
     *
     * @param broadcastReceiver 注册到当前CaptionItem的广播接收器
     */
    public void cutoverCaption(BroadcastReceiver broadcastReceiver) {
        if (virtual == null) {
            return;
        }
        // Old objects are removed from the virtual first, then labels are rebuilt with bitmaps and
        // image refresh; lite objects are not rebuilt from frameInfos here, and the receiver goes
        // only to the current item.
        removeListLiteObject();
        liteObjects.clear();
        buildLabelObjects(true, true);
        registered(broadcastReceiver);
        refreshVirtual(false);
    }

    /**
     * 以快速模式刷新显示区域，不重新测量。
     */
    public void fastRefreshRectF() {

        // Repositions without rebuilding bitmaps, filters or keyframes, and expects
        // setVirtualVideo to have supplied the virtual because it ends by calling it.
        RectF referRect = mapRelativeRect(showRectF, relativeRect);
        for (CaptionLiteObject taskInfo : liteObjects) {
            RectF rectF = new RectF(referRect);
            // The angle is negated and truncated toward zero, so a rotateCaption of 30.7 gives
            // -30.
            taskInfo.setAngle((int) -rotateCaption);
            taskInfo.setShowRectF(new RectF(rectF));
        }
        if (maskLiteObject != null) {
            // Relies on a current item whenever a mask exists; vertical value 1 gives a horizontal
            // strip across the full width, anything else a vertical strip across the full height.
            if (getCaptionItem().getVertical() == 1) {
                maskRect.set(0, -2, showRectF.width(), 2);
            } else {
                maskRect.set(-2, 0, 2, showRectF.height());
            }
            maskRect.offset(showRectF.centerX() - maskRect.centerX(), showRectF.centerY() - maskRect.centerY());
            maskLiteObject.setShowRectF(maskRect);
            maskLiteObject.setAngle((int) -rotateCaption);
        }
        for (CaptionItem item : captionItems) {
            RectF showRect = item.getShowRect();
            // Pixel rect of the item: with showRect (0,0,1,1), originalRect (0.4,0.3,0.6,0.7) and
            // parent 1000x500 this gives (400,150,600,350).
            RectF rectF = new RectF((showRect.left * originalRect.width() + originalRect.left) * parentSize.x,
                    (showRect.top * originalRect.height() + originalRect.top) * parentSize.y, (showRect.right * originalRect.width() + originalRect.left) * parentSize.x,
                    (showRect.bottom * originalRect.height() + originalRect.top) * parentSize.y);
            float t = endTimeline - startTimeline;
            LabelObject object = null;
            // With a scene, the label starts at the offset clamped to 0 but ends at offset plus
            // duration, so an offset of -1 with duration 3 gives the range 0 to 2.
            if (getApplyScene() != null) {
                float st = getSceneOffset();
                // 无效偏移时不生成LabelObject
                if (st != -2.1474836E09F)
                    object = item.getLabelObject(Math.max(0, st), st + t, rectF, autoSize, false);
            } else
                object = item.getLabelObject(startTimeline, endTimeline, rectF, autoSize, false);
            // Each object returned by getLabelObject is updated in place here but is not added to
            // labelObjects.
            if (object != null) {
                float left = showRect.left * showRectF.width() + showRectF.left;
                float top = showRect.top * showRectF.height() + showRectF.top;
                float right = showRect.right * showRectF.width() + showRectF.left;
                float bottom = showRect.bottom * showRectF.height() + showRectF.top;
                RectF testRect = new RectF(left, top, right, bottom);
                // Pivot is the centre of showRectF in the item's own fractions: an item filling
                // the left half of showRectF (0.4,0.3,0.6,0.7) has testRect left 0.4, width 0.1,
                // so px = (0.5 - 0.45 + 0.05) / 0.1 = 1, its right edge.
                float degreeH = showRectF.centerX() - testRect.centerX() + testRect.width() / 2;
                float px = degreeH / testRect.width();
                float degreeV = showRectF.centerY() - testRect.centerY() + testRect.height() / 2;
                float py = degreeV / testRect.height();
                int angle = (int) (-item.getAngle() - rotateCaption);
                object.setAngle(angle, angle, new PointF(px, py));
                // Without autoSize the parent width ratio is folded into the label scale as well.
                object.setScale(autoSize  ? scale : scale * parentScale);
                if (childGroup == null) {
                    object.setGroupSize(0, 0);
                    // With no group the top-left corner in pixels is used directly; with a group
                    // it is shifted by the group's left and top bounds.
                    RectF rect = scaleToParent(testRect);
                    object.setPosition(new PointF(rect.left, rect.top));
                } else {
                    Rect rect = childGroup.getBounds();
                    object.setGroupSize(rect.width(), rect.height());
                    RectF rectf = scaleToParent(testRect);
                    object.setPosition(new PointF(rectf.left - rect.left, rectf.top - rect.top));
                }
            }
        }
        virtual.fastCaptionExtObject(this);
    }

    private void refreshVirtual(boolean repair) {
        virtual.updateCaptionExtObject(this, repair);
    }

    /**
     * 获得修饰字幕的CaptionAnimation （关键帧动画优先于CaptionAnimation动画）。
     *
     * @return 源动画的拷贝
     */
    public CaptionAnimation getNormalAnimate() {
        // A copy is returned, so changing it has no effect until it is passed back through
        // setNormalAnimate.
        return normalAnimate == null ? null : normalAnimate.copy();
    }

    /**
     * 获得关键帧动画的拷贝
     *
     * @return 关键帧集合
     */
    public List<AnimationObject> getKeyFrameAnimateList() {
        // The list is new but its AnimationObject elements are the stored ones.
        if (keyFrameAnimations != null)
            return new ArrayList<>(keyFrameAnimations);
        return null;
    }

    /**
     * 返回字幕对象的缩放比例
     *
     * @return
     */
    public float getScale() {
        return scale;
    }

    /**
     * 获得字幕对象的RectF
     *
     * @return
     */
    public RectF getShowRectF() {
        return showRectF;
    }

    /**
     * 返回字幕对象的旋转角度
     *
     * @return
     */
    public float getRotateCaption() {
        return rotateCaption;
    }

    /**
     * 字幕开始显示的时间点
     *
     * @return
     */
    public float getStartTimeline() {
        return startTimeline;
    }

    /**
     * 字幕结束显示的时间点
     *
     * @return
     */
    public float getEndTimeline() {
        return endTimeline;
    }

    private boolean hasCurrentItem() {
        // index is only changed by setIndex, which rejects out-of-range values, but removing items
        // through reset can still leave it outside the list.
        return index >= 0 && index < captionItems.size();
    }

    /**
     * 获得当前索引的字幕项
     */
    public CaptionItem getCaptionItem() {
        return hasCurrentItem() ? captionItems.get(index) : null;
    }

    public String getText() {
        return hasCurrentItem() ? captionItems.get(index).getTextContent() : null;
    }

    public void setText(String text) {
        if (hasCurrentItem()) {
            captionItems.get(index).setTextContent(text);
        }
    }

    public int getIndex() {
        return index;
    }

    /**
     * 设置当前字幕项的索引，超出范围时忽略
     */
    public void setIndex(int index) {
        if (index >= 0 && index < captionItems.size()) {
            this.index = index;
        }
    }

    /**
     * 字幕集合
     *
     * @return
     */
    public ArrayList<CaptionItem> getCaptionAll() {
        // Shallow copy: adding or removing entries does not affect this object, but the
        // CaptionItems are shared.
        return new ArrayList<>(captionItems);
    }

    /**
     * 获得显示用的LabelObject集合
     *
     * @param needRefresh 为true时重新生成
     */
    public ArrayList<LabelObject> getLabelObjectList(boolean needRefresh) {
        if (needRefresh) {
            // Rebuilds with bitmaps but without image refresh.
            buildLabelObjects(true, false);
        }
        return labelObjects;
    }

    /**
     * 获得遮罩的CaptionLiteObject
     *
     * @param needRefresh 为true时先更新遮罩
     */
    public CaptionLiteObject getMaskLiteObject(boolean needRefresh) {
        if (needRefresh) {
            // Creates the mask first if it does not exist, so the result can still be null when
            // writing the mask image fails.
            updateMaskObject();
        }
        return maskLiteObject;
    }

    /**
     * buildImageBmp is passed to each item's getLabelObject and imageIsRefresh to each resulting
     * label; items whose scene offset equals the sentinel produce no label and are left out of
     * labelObjects.
     */
    private void buildLabelObjects(boolean buildImageBmp, boolean imageIsRefresh) {
        labelObjects.clear();
        if (captionItems.size() <= 0) {
            return;
        }
        for (CaptionItem item : captionItems) {
            RectF showRect = item.getShowRect();
            RectF rectF = new RectF((showRect.left * originalRect.width() + originalRect.left) * parentSize.x,
                    (showRect.top * originalRect.height() + originalRect.top) * parentSize.y, (showRect.right * originalRect.width() + originalRect.left) * parentSize.x,
                    (showRect.bottom * originalRect.height() + originalRect.top) * parentSize.y);
            float t = endTimeline - startTimeline;
            LabelObject object = null;
            if (getApplyScene() != null) {
                float st = getSceneOffset();
                if (st != -2.1474836E09F)
                    object = item.getLabelObject(Math.max(0, st), st + t, rectF, autoSize,
                            buildImageBmp);
            } else
                object = item.getLabelObject(startTimeline, endTimeline, rectF, autoSize, buildImageBmp);
            if (object != null) {
                float left = showRect.left * showRectF.width() + showRectF.left;
                float top = showRect.top * showRectF.height() + showRectF.top;
                float right = showRect.right * showRectF.width() + showRectF.left;
                float bottom = showRect.bottom * showRectF.height() + showRectF.top;
                RectF testRect = new RectF(left, top, right, bottom);
                float degreeH = showRectF.centerX() - testRect.centerX() + testRect.width() / 2;
                float px = degreeH / testRect.width();
                float degreeV = showRectF.centerY() - testRect.centerY() + testRect.height() / 2;
                float py = degreeV / testRect.height();
                int angle = (int) (-item.getAngle() - rotateCaption);
                object.setAngle(angle, angle, new PointF(px, py));
                // Filters are applied only when type 1 or 2 animations exist, with the duration
                // converted from seconds to milliseconds.
                if (existsAnimation()) {
                    ArrayList<VisualM.FilterInfo> actionInfos = item.getFilterList();
                    AnimationApplier.apply(actionInfos, this, MiscUtils.s2ms(t), true);
                    object.setFilterList(actionInfos);
                }
                // Keyframes are built per item because their positions are relative to that item's
                // showRect and rotation.
                if (normalAnimate == null) {
                    List<VisualM.KeyFrame> frames = buildKeyFrames(item.getShowRect(), -item.getAngle());
                    object.setKeyFrames(frames);
                }
                object.setScale(autoSize ?  scale : scale * parentScale);
                object.setImageRefresh(imageIsRefresh);
                // The cast passes childGroup as the label's group even when it is null.
                object.setGroup((VisualM) childGroup);
                if (childGroup == null) {
                    object.setGroupSize(0, 0);
                    RectF rect = scaleToParent(testRect);
                    object.setPosition(new PointF(rect.left, rect.top));
                } else {
                    Rect rect = childGroup.getBounds();
                    object.setGroupSize(rect.width(), rect.height());
                    RectF rectf = scaleToParent(testRect);
                    object.setPosition(new PointF(rectf.left - rect.left, rectf.top - rect.top));
                }
                labelObjects.add(object);
            }
        }
    }

    /**
     * Maps fractions of reference into its space: reference (0.4,0.3,0.6,0.7) with relative
     * (0.5,0,1,1) gives (0.5,0.3,0.6,0.7).
     */
    private RectF mapRelativeRect(RectF reference, RectF relativeRect) {
        float left = reference.width() * relativeRect.left + reference.left;
        float top = reference.height() * relativeRect.top + reference.top;
        float right = reference.width() * relativeRect.right + reference.left;
        float bottom = reference.height() * relativeRect.bottom + reference.top;
        return new RectF(left, top, right, bottom);
    }

    /**
     * Offset in seconds from the scene's group start: startTimeline 5 with a group start of 3000
     * ms gives 2.
     */
    private float getSceneOffset() {
        float s = MiscUtils.ms2s(getApplyScene().getExtScene().getMGroup().getTimelineStart());
        return startTimeline - s;
    }

    /**
     * Multiplies fractions by the parent pixel size and returns a new rect; a null input gives
     * null.
     */
    private RectF scaleToParent(RectF reference) {
        if (reference != null) {
            RectF rectF = new RectF(reference);
            rectF.left = rectF.left * parentSize.x;
            rectF.top = rectF.top * parentSize.y;
            rectF.right = rectF.right * parentSize.x;
            rectF.bottom = rectF.bottom * parentSize.y;
            return rectF;
        }
        return null;
    }

    /**
     * Every lite object gets the same box, animation choice, nine-patch scales, angle and time
     * range, derived from showRectF and relativeRect.
     */
    private void refreshLiteObjects() {
        if (relativeRect.isEmpty()) relativeRect.set(0, 0, 1, 1);
        RectF referRect = mapRelativeRect(showRectF, relativeRect);
        for (CaptionLiteObject taskInfo : liteObjects) {
            RectF rectF = new RectF(referRect);
            if (normalAnimate != null) {
                // The CaptionAnimation and the keyframe list replace each other on the lite
                // object, matching the exclusive setters.
                taskInfo.setCaptionAnimation(normalAnimate);
                taskInfo.setAnimationList(null);
            } else {
                taskInfo.setCaptionAnimation(null);
                taskInfo.setAnimationList(buildRelativeKeyFrames());
            }
            if (existsAnimation()) {
                // Each stored type-1 or type-2 animation is forwarded with its id, duration and
                // cycle duration.
                for (Map.Entry<Integer, SimpleAnimation> entry : animations.entrySet()) {
                    SimpleAnimation animationInfo = entry.getValue();
                    taskInfo.setAnimation(entry.getKey(), animationInfo.getAnimId(),
                            animationInfo.getDuration(), animationInfo.getCycleDuration());
                }
            }
            if (!ninePatchRect.isEmpty()) {
                // Horizontal patch scale is the pixel aspect of the box times the height scale: a
                // 0.2 by 0.4 box on a 1920x1080 parent gives 384/432, about 0.89, times 2 for
                // about 1.78.
                float left = referRect.width() * parentSize.x / (referRect.height() * parentSize.y);
                taskInfo.setNinePatch(ninePatchRect, left * ninePatchScales[1], ninePatchScales[1]);
            } else {
                // An empty nine-patch rect is still passed with zero scales so earlier patch
                // settings on the lite object are replaced.
                taskInfo.setNinePatch(ninePatchRect, 0, 0);
            }
            taskInfo.setAngle((int) -rotateCaption);
            taskInfo.setShowRectF(new RectF(rectF));
            if (getApplyScene() != null) {
                float st = getSceneOffset();
                if (st != -2.1474836E09F)
                    taskInfo.setTimelineRange(Math.max(0, st), endTimeline - startTimeline + st);
            } else
                taskInfo.setTimelineRange(startTimeline, endTimeline);
        }
    }

    /**
     * Returns copies with negated rotation and positions mapped into relativeRect, or null when no
     * keyframes exist.
     */
    private List<AnimationObject> buildRelativeKeyFrames() {
        if (keyFrameAnimations == null || keyFrameAnimations.size() <= 0)
            return null;
        List<AnimationObject> lists = new ArrayList<>();
        for (AnimationObject frame : keyFrameAnimations) {
            AnimationObject object = frame.copy();
            object.setRotate(-object.getRotate());
            RectF rect = mapRelativeRect(frame.getRectPosition(), relativeRect);
            object.setRectPosition(rect);
            object.setAlpha(object.getAlpha());
            lists.add(object);
        }
        return lists;
    }

    /**
     * Returns null without keyframes; each frame's position is taken relative to the item's
     * showRect and converted to pixels.
     */
    private List<VisualM.KeyFrame> buildKeyFrames(RectF inRectF, int rotate) {
        if (keyFrameAnimations == null || keyFrameAnimations.size() <= 0)
            return null;
        List<VisualM.KeyFrame> lists = new ArrayList<>();
        for (AnimationObject animationObject : keyFrameAnimations) {
            // Keyframe time is in seconds and becomes whole milliseconds, so 1.2345 gives 1234.
            int t = (int) (animationObject.getAtTime() * 1000);
            RectF rect = mapRelativeRect(animationObject.getRectPosition(), inRectF);
            rect = scaleToParent(rect);
            if (rect == null) {
                continue;
            }
            VisualM.KeyFrame keyFrame = new VisualM.KeyFrame(t, new PointF(rect.left, rect.top), autoSize ? animationObject.getScale(): animationObject.getScale() * parentScale);
            keyFrame.setAngle(rotate - animationObject.getRotate());
            // Alpha maps to a 0 to 100 transparency, so alpha 0.75 gives 25.
            keyFrame.setTransparency((int) ((1 - animationObject.getAlpha()) * 100));
            lists.add(keyFrame);
        }
        return lists;
    }


    /**
     * 添加字幕项
     *
     * @param object 字幕项
     */

    public void addLabel(CaptionItem object) {
        // Items are appended without a check for duplicates or null.
        captionItems.add(object);
    }

    public void refresh(boolean rebuild, boolean imageIsRefresh) {
        refresh(rebuild, imageIsRefresh, true);
    }

    /**
     * 刷新字幕对象，rebuild为true时重新生成LiteObject和LabelObject
     *
     * @param updateVirtual 是否同步更新到Virtual
     */
    public void refresh(boolean rebuild, boolean imageIsRefresh, boolean updateVirtual) {
        // Without a virtual nothing happens, including no rebuild of local objects.
        if (virtual == null) {
            return;
        }
        boolean repair = false;
        // Repair is used only when no rebuild is asked, labels already exist, and either this is
        // not an image caption or its lite object is already built; any other case rebuilds from
        // scratch.
        if (!rebuild && (frameInfos.size() <= 0 || liteObjects.size() > 0) && labelObjects.size() > 0) {
            repair = true;
        } else {
            removeListLiteObject();
            liteObjects.clear();
            if (frameInfos.size() > 0) {
                // One lite object holds every frame, seeded with the first frame's path.
                CaptionLiteObject object = new CaptionLiteObject(IdUtils.generateId(), frameInfos.get(0).path);
                for (int i = 0; i < frameInfos.size(); i++) {
                    FrameInfo info = frameInfos.get(i);
                    object.addMediaFilePath(MiscUtils.ms2s(info.time), info.path);
                }
                object.setTimeList(timeArrays);
                liteObjects.add(object);
            }
            // A rebuild forces bitmap generation for the labels.
            rebuild = true;
        }
        // Order matters: lite objects get their layout, then the mask is created or updated, then
        // labels are built, before the virtual is told.
        refreshLiteObjects();
        updateMaskObject();
        buildLabelObjects(rebuild, imageIsRefresh);
        if (updateVirtual) {
            refreshVirtual(repair);
        }
    }

    /**
     * 从Virtual中移除字幕，并清空LabelObject、LiteObject和遮罩
     */
    public void removeListLiteObject() {
        if (virtual != null) {
            // The virtual is asked to delete only when something had been built; without a virtual
            // nothing is cleared at all.
            if (labelObjects.size() > 0 || liteObjects.size() > 0) {
                virtual.deleteSubtitleObject(this);
            }
            labelObjects.clear();
            liteObjects.clear();
            maskLiteObject = null;
        }
    }

    public void reset() {
        // The virtual objects are removed before the data lists are emptied; animations, rects and
        // timeline are kept.
        removeListLiteObject();
        labelObjects.clear();
        captionItems.clear();
        liteObjects.clear();
        frameInfos.clear();
        timeArrays.clear();
    }

    private void updateMaskObject() {
        if (maskLiteObject == null) {
            // The mask image is a one-pixel bitmap of maskColor, written once per colour and
            // reused from disk when the file exists.
            String fileName = StorageDirs.newNamedFile("mask", maskColor + ".png");
            if (!FileUtils.isExist(fileName)) {
                Bitmap maskBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(maskBitmap);
                canvas.drawColor(maskColor);
                try {
                    BitmapUtils.saveBitmapToFile(maskBitmap, true, 100, fileName);
                } catch (Exception e) {
                    // When the file cannot be written the mask stays null and no layout is
                    // applied.
                    return;
                }
            }
            maskLiteObject = new CaptionLiteObject(fileName,  1, 1);
            if (virtual != null) {
                // The virtual is notified only when the mask object is first created.
                virtual.updateCaptionMask(this);
            }
        }
        // Without a current item the mask exists but is not positioned.
        if (!hasCurrentItem()) {
            return;
        }
        if (getCaptionItem().getVertical() == 1) {
            maskRect.set(0, -2, showRectF.width(), 2);
        } else {
            maskRect.set(-2, 0, 2, showRectF.height());
        }
        maskRect.offset(showRectF.centerX() - maskRect.centerX(), showRectF.centerY() - maskRect.centerY());
        maskLiteObject.setShowRectF(maskRect);
        maskLiteObject.setAlpha(maskAlpha);
        // With a CaptionAnimation set, the mask keeps whatever animation it already had.
        if (normalAnimate == null) {
            maskLiteObject.setCaptionAnimation(null);
            maskLiteObject.setAnimationList(buildMaskKeyFrames());
        }
        maskLiteObject.setAngle((int) -rotateCaption);
        if (getApplyScene() != null) {
            float st = getSceneOffset();
            if (st != -2.1474836E09F)
                maskLiteObject.setTimelineRange(Math.max(0, st), endTimeline - startTimeline + st);
        } else
            maskLiteObject.setTimelineRange(startTimeline, endTimeline);
    }

    /**
     * For each keyframe, builds a strip centred on the frame rect, oriented by the current item's
     * vertical flag, with negated rotation.
     */
    private List<AnimationObject> buildMaskKeyFrames() {
        if (keyFrameAnimations == null || keyFrameAnimations.size() <= 0)
            return null;
        List<AnimationObject> lists = new ArrayList<>();
        for (AnimationObject frame : keyFrameAnimations) {
            AnimationObject object = frame.copy();
            object.setRotate(-object.getRotate());
            RectF rect = new RectF();
            RectF rectPosition = frame.getRectPosition();
            if (getCaptionItem().getVertical() == 1) {
                rect.set(0, -2, rectPosition.width(), 2);
            } else {
                rect.set(-2, 0, 2, rectPosition.height());
            }
            rect.offset(rectPosition.centerX() - rect.centerX(), rectPosition.centerY() - rect.centerY());
            object.setRectPosition(rect);
            lists.add(object);
        }
        return lists;
    }

    /**
     * 获得图片字幕的CaptionLiteObject集合
     *
     * @return
     */
    public ArrayList<CaptionLiteObject> getCaptionLiteList() {
        return liteObjects;
    }


    /**
     * 获得图片字幕的CaptionLiteObject集合，needRefresh为true时按需生成并刷新
     */
    public ArrayList<CaptionLiteObject> getCaptionLiteList(boolean needRefresh) {
        // Only image captions are handled; text captions get the list back unchanged.
        if (frameInfos != null && frameInfos.size() > 0) {
            boolean needUpdate = needRefresh;
            // The lite object is built only when a refresh is requested and none exists yet.
            if (needRefresh && liteObjects.size() <= 0) {
                //1.设置图片
                CaptionLiteObject object = new CaptionLiteObject(IdUtils.generateId(), frameInfos.get(0).path);
                for (int i = 0; i < frameInfos.size(); i++) {
                    FrameInfo info = frameInfos.get(i);
                    object.addMediaFilePath(MiscUtils.ms2s(info.time), info.path);
                }
                object.setTimeList(timeArrays);
                liteObjects.add(object);
            }
            // Layout is also refreshed without a request when any lite object already has a
            // non-empty box.
            boolean liteVisibility = false;
            for (CaptionLiteObject lite : liteObjects) {
                if (lite.getShowRectF() != null && !lite.getShowRectF().isEmpty()) {
                    liteVisibility = true;
                    break;
                }
            }
            if (liteVisibility || needUpdate) {
                refreshLiteObjects();
            }
        }
        return liteObjects;
    }

    /**
     * 设置图片字幕帧集合, 重新设置数据，不影响其他属性
     *
     * @param frameInfos 图片帧集合
     * @param timeArrays 动画集合
     */
    public void setFrameArray(SparseArray<FrameInfo> frameInfos, ArrayList<TimeArray> timeArrays) {
        // Both lists are replaced rather than merged; frames are added in the SparseArray's key
        // order.
        this.frameInfos.clear();
        this.timeArrays.clear();
        if (frameInfos != null) {
            int count = frameInfos.size();
            for (int i = 0; i < count; i++) {
                this.frameInfos.add(frameInfos.valueAt(i));
            }
        }
        if (timeArrays != null) {
            int count = timeArrays.size();
            for (int i = 0; i < count; i++) {
                this.timeArrays.add(timeArrays.get(i));
            }
        }

    }

    /**
     * 是否是图片字幕（即Lite字幕）
     *
     * @return true 图片字幕
     */
    public boolean isCaptionLite() {
        return frameInfos.size() > 0;
    }

    /***
     * 设置原始区域和显示区域
     * @param rectF  原始区域
     * @param capRectF 显示区域
     */
    public void setOriginalRectF(RectF rectF, RectF capRectF) {
        // originalRect is cleared first, so a null or empty rectF leaves it empty, which turns off
        // the scale recalculation in refreshShowRectF.
        originalRect.set(0, 0, 0, 0);
        if (rectF != null && !rectF.isEmpty())
            originalRect.set(rectF);
        if (capRectF != null && !capRectF.isEmpty())
            this.showRectF.set(capRectF);
    }

    public void setNinePatch(RectF rect, RectF border, float wPatch, float hPatch) {
        // A null rect clears the patch rect and border but keeps the previous scales.
        ninePatchRect.set(0, 0, 0, 0);
        ninePatchBorder.set(0, 0, 0, 0);
        if (rect != null) {
            ninePatchRect.set(rect);
            ninePatchBorder.set(border);
            ninePatchScales[0] = wPatch;
            ninePatchScales[1] = hPatch;
        }
    }

    /**
     * 设置父级的大小和相对大小比例
     */
    public void setParentSize(int width, int height, boolean autoSize) {
        // Non-positive sizes are ignored, leaving parentSize and parentScale unchanged.
        if (width <= 0 || height <= 0) {
            return;
        }
        if (autoSize) {
            // Ratio against the previous width: going from 540 to 1080 gives 2.
            parentScale = width * 1.0f / parentSize.x;
        } else parentScale = 1;
        this.parentSize.set(width, height);
    }

    /**
     * 设置要加载到的Virtual及父级大小
     *
     * @throws InvalidArgumentException virtual为null时
     */
    public void setVirtualVideo(BaseVirtual virtual, int width, int height) throws InvalidArgumentException {
        // The field is assigned before the check, so a null argument leaves virtual null when the
        // exception is thrown.
        this.virtual = virtual;
        if (this.virtual == null) {
            throw new InvalidArgumentException("setVirtualVideo 参数不能为null");
        }
        setParentSize(width, height, false);
    }

    public void setVirtualVideo(BaseVirtual virtual, BaseVirtualView baseVirtualView) throws InvalidArgumentException {
        this.virtual = virtual;
        this.virtualView = baseVirtualView;
        if (this.virtual == null || this.virtualView == null) {
            throw new InvalidArgumentException("setVirtualVideo 参数不能为null");
        }
        // parentScale is reset to 1 because autoSize is passed as false.
        setParentSize(baseVirtualView.getPreviewWidth(), virtualView.getPreviewHeight(), false);
    }

    /**
     * Set animation.
     *
     * @param type        {@link AnimationType}
     * @param animationId {@link SimpleAnimation#getAnimId()} should be greater than 0.
     *                    If not, the animation of this type is removed.
     * @param in          duration of the animation
     * @return this
     */
    @Override
    public CaptionExtObject setAnimation(@AnimationType int type, int animationId, float in) {
        // Same as setAdvanceAnimate with a zero delay: duration 0 and cycle equal to in.
        return setAdvanceAnimate(type, animationId, in, 0);
    }

    @Override
    public CaptionExtObject setAnimation(@AnimationType int type, int animationId, float duration, float cycleDuration) {
        // Stored only when cycleDuration is at least duration, with no delay.
        return putAnimation(type, animationId, duration, cycleDuration, 0);
    }

    @Override
    public CaptionExtObject setAnimation(@AnimationType int type, IAnimation iAnimation, float duration) {
        return setAdvanceAnimate(type, iAnimation.getId(), duration, 0);
    }

    /**
     * 设置动画，具体在字幕的开始时间线到开始的持续时间内生效。
     *
     * @param type   {@link AnimationType}
     * @param animId {@link SimpleAnimation#getAnimId()} 应该大于0,否则移除当前类型的动画
     * @param in     动画时长
     * @return
     */
    public CaptionExtObject setAdvanceAnimate(@AnimationType int type, int animId, float in, float duration) {
        // Arguments are reordered: duration becomes 0, in becomes the cycle and duration becomes
        // the delay.
        return putAnimation(type, animId, 0, in, duration);
    }
    /**
     * 首尾动画
     */
    private CaptionExtObject putAnimation(@AnimationType int type, int animId, float duration, float cycle, float delay) {
        // Types other than 1 and 2 are ignored.
        if (type != 1 && type != 2) {
            return this;
        }
        if (animId <= 0) {
            animations.remove(type);
        } else {
            // When cycle is less than duration the call has no effect, so an earlier animation of
            // the same type stays; duration 1 with cycle 0.5 is dropped.
            if (cycle - duration >= 0)
                animations.put(type, new SimpleAnimation(animId, duration, cycle, false, delay));
        }
        return this;
    }

    /**
     * 不做处理，直接返回当前对象
     *
     * @param animations
     * @return
     */
    public CaptionExtObject setAnimationList(List<AnimationObject> animations) {
        return this;
    }

    /**
     * 设置关键帧动画
     *
     * @param animations
     */
    public void setKeyAnimate(List<AnimationObject> animations) {
        // Clears any CaptionAnimation, and an empty or null list leaves an empty keyframe list
        // rather than null.
        normalAnimate = null;
        if(this.keyFrameAnimations == null)
            this.keyFrameAnimations = new ArrayList<>();
        else this.keyFrameAnimations.clear();
        if (animations != null && animations.size() > 0) {
            this.keyFrameAnimations.addAll(animations);
        }
    }

    /**
     * 设置字幕动画.
     *
     * @param captionAnimation 从{@link #getNormalAnimate()}得到
     */
    public void setNormalAnimate(CaptionAnimation captionAnimation) {
        this.normalAnimate = captionAnimation;
        // Drops keyframes so only the CaptionAnimation applies; passing null leaves neither
        // animation.
        keyFrameAnimations = null;
    }

    /**
     * 刷新边框和显示区域等的显示，但不重新测量。
     */
    public void refreshMeasuring() {
        // Refreshes without rebuilding, and asks for image refresh only when autoSize is off.
        refresh(false, !isAutoSize());
    }


    @Override
    public String registered(BroadcastReceiver broadcastReceiver) {
        // Only the current item registers the receiver; without one, null is returned.
        return hasCurrentItem() ? captionItems.get(index).registered(broadcastReceiver) : null;
    }

    @Override
    public void unRegistered(BroadcastReceiver broadcastReceiver) {
        // Unregisters through the shared registry, independent of any item.
        BroadcastRegistry.getInstance().unregister(broadcastReceiver);
    }

    @Override
    public CaptionExtObject copy() {
        return new CaptionExtObject(this);
    }

    /**
     * Keeps the same id and shares the virtual, view, scene and child group; items, lite objects,
     * animations and the mask are copied, while captionSeo and label objects are not carried over.
     */
    public CaptionExtObject(CaptionExtObject in) {
        this.id = in.id;
        this.virtualView = in.virtualView;
        this.virtual = in.virtual;
        this.applyScene = in.applyScene;
        this.childGroup = in.childGroup;
        this.showRectF.set(in.getShowRectF());
        this.relativeRect.set(in.relativeRect);
        this.captionItems.clear();
        if (in.captionItems.size() > 0) {
            for (CaptionItem item : in.captionItems) {
                this.captionItems.add(item.copy());
            }
        }
        // Passing false means only the copy is taken, without building or refreshing the source's
        // lite objects.
        List<CaptionLiteObject> list = in.getCaptionLiteList(false);
        for (CaptionLiteObject object : list) {
            this.liteObjects.add(object.copy());
        }
        // The frame and time entries themselves are shared with the source.
        this.frameInfos.addAll(in.frameInfos);
        this.timeArrays.addAll(in.timeArrays);
        this.rotateCaption = in.getRotateCaption();
        this.parentSize.set(in.parentSize.x, in.parentSize.y);
        this.setTimeline(in.getStartTimeline(), in.getEndTimeline());
        this.scale = in.scale;
        this.opacity = in.opacity;
        if(in.normalAnimate != null)
            this.normalAnimate = in.normalAnimate.copy();
        if(in.keyFrameAnimations != null && in.keyFrameAnimations.size() > 0) {
            this.keyFrameAnimations = new ArrayList<>();
            for(AnimationObject object : in.keyFrameAnimations) {
                this.keyFrameAnimations.add(object.copy());
            }
        }
        if(in.animations.size() > 0)
            for(Map.Entry<Integer, SimpleAnimation> entry : in.animations.entrySet()) {
                this.animations.put(entry.getKey(), entry.getValue().copy());
            }
        this.autoSize = in.autoSize;
        this.index = in.index;
        this.setNinePatch(in.ninePatchRect, in.ninePatchBorder, in.ninePatchScales[0], in.ninePatchScales[1]);
        this.originalRect.set(in.originalRect);
        this.parentScale = in.parentScale;
        if(in.maskLiteObject != null)
            this.maskLiteObject = in.maskLiteObject.copy();
        this.maskRect.set(in.maskRect);
        this.maskColor = in.getMaskColor();
        this.maskAlpha = in.getMaskAlpha();
    }


    @Override
    public String getId() {
        return id;
    }

    /**
     * 是否自适应显示区域
     *
     * @return true 自适应 false不自适应
     */
    public boolean isAutoSize() {
        return autoSize;
    }

    /**
     * 设置是否自适应显示区域
     *
     * @param autoSize true:重新适应 false:按照比例缩放
     */
    public void setAutoSize(boolean autoSize) {
        this.autoSize = autoSize;
    }

    /**
     * 刷新字幕RectF
     *
     * @param showRectF             显示 位置
     * @param autoSizeIfNeeded 是否自适应显示区域
     */
    public void refreshShowRectF(RectF showRectF, boolean autoSizeIfNeeded) {
        if (showRectF != null && !showRectF.isEmpty()) {
            this.showRectF.set(showRectF);
            if (autoSizeIfNeeded && !originalRect.isEmpty()) {
                if (!isAutoSize() && captionItems.size() > 0) {
                    CaptionItem item = captionItems.get(0);
                    if (!TextUtils.isEmpty(TextUtils.isEmpty(item.getTextContent()) ? item.getHintContent() : item.getTextContent())) {
                        if (item.getVertical() == 0) {
                            scale = this.showRectF.height() / originalRect.height();
                        } else {
                            scale = this.showRectF.width() / originalRect.width();
                        }
                    }
                } else {
                    scale = this.showRectF.height() / originalRect.height();
                }
            }
        }
    }

    /**
     * 设置角度
     *
     * @param angle ：角度
     */
    public void setRotateCaption(float angle) {
        this.rotateCaption = angle;
    }

    /**
     * 设置字幕的透明度
     *
     * @param opacity ：透明度
     */
    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    @Override
    public boolean existsAnimation() {
        return animations.size() > 0;
    }

    @Override
    public SimpleAnimation getAnimation(int type) {
        return animations.get(type);
    }

    /**
     * 设置显示区域的中心点
     */
    public void setCenter(PointF point) {
        if (point == null) return;
        if (!showRectF.isEmpty())
            showRectF.offset(point.x - showRectF.centerX(), point.y - showRectF.centerY());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fixed header string followed by format version 3; the parcel constructor checks both, so
        // the write order below must match its read order.
        dest.writeString("210613NewObject");
        dest.writeInt(3);
        dest.writeInt(maskColor);
        dest.writeFloat(maskAlpha);

        dest.writeString(id);
        dest.writeParcelable(originalRect, flags);
        dest.writeParcelable(ninePatchBorder, flags);
        dest.writeFloatArray(ninePatchScales);
        dest.writeParcelable(ninePatchRect, flags);
        dest.writeParcelable(normalAnimate, flags);
        // index, parentScale, maskRect and the transient fields are not written, so a parceled
        // object starts with index 0 and parentScale 1.
        dest.writeTypedList(keyFrameAnimations);
        dest.writeMap(animations);
        dest.writeParcelable(relativeRect, flags);
        dest.writeByte((byte) (autoSize ? 0x01 : 0x00));
        dest.writeParcelable(showRectF, flags);
        dest.writeTypedList(captionItems);
        dest.writeTypedList(liteObjects);
        dest.writeTypedList(frameInfos);
        dest.writeTypedList(timeArrays);
        dest.writeFloat(rotateCaption);
        dest.writeParcelable(parentSize, flags);
        dest.writeFloat(startTimeline);
        dest.writeFloat(endTimeline);
        dest.writeFloat(scale);
        dest.writeFloat(opacity);

    }

    public CaptionExtObject(Parcel in) {
        // When the header does not match, the read position is rewound and only a new id is set,
        // leaving every other field at its default.
        int start = in.dataPosition();
        String header = in.readString();
        if (!"210613NewObject".equals(header)) {
            in.setDataPosition(start);
            id = UUID.randomUUID().toString();
        } else {
            int version = in.readInt();
            // Mask colour and alpha are present from version 3, and the id from version 2.
            if (version >= 3) {
                maskColor = in.readInt();
                maskAlpha = in.readFloat();
            }
            if (version >= 2) {
                id = in.readString();
            } else id = UUID.randomUUID().toString();
            // Read order mirrors writeToParcel: original rect, border, scales, then the patch rect
            // passed with them to setNinePatch.
            originalRect.set((RectF) in.readParcelable(RectF.class.getClassLoader()));
            RectF border = in.readParcelable(RectF.class.getClassLoader());
            in.readFloatArray(ninePatchScales);
            setNinePatch((RectF) in.readParcelable(RectF.class.getClassLoader()), border, ninePatchScales[0], ninePatchScales[1]);
            normalAnimate = in.readParcelable(CaptionAnimation.class.getClassLoader());
            keyFrameAnimations = in.createTypedArrayList(AnimationObject.CREATOR);
            in.readMap(animations, CaptionExtObject.class.getClassLoader());
            relativeRect = in.readParcelable(RectF.class.getClassLoader());
            autoSize = in.readByte() == 0x01;
            showRectF = in.readParcelable(RectF.class.getClassLoader());
            captionItems = in.createTypedArrayList(CaptionItem.CREATOR);
            liteObjects = in.createTypedArrayList(CaptionLiteObject.CREATOR);
            frameInfos = in.createTypedArrayList(FrameInfo.CREATOR);
            timeArrays = in.createTypedArrayList(TimeArray.CREATOR);
            rotateCaption = in.readFloat();
            // relativeRect, showRectF and parentSize are replaced by the parceled objects rather
            // than copied into the existing ones.
            parentSize = in.readParcelable(Point.class.getClassLoader());
            startTimeline = in.readFloat();
            endTimeline = in.readFloat();
            scale = in.readFloat();
            opacity = in.readFloat();
        }
    }

    /**
     * No check that the end is after the start.
     */
    public void setTimeline(float timeline, float endTimeLine) {
        this.startTimeline = timeline;
        this.endTimeline = endTimeLine;
    }

    @Override
    public String toString() {
        return "CaptionExtObject{" +
                ", hash=" + hashCode() +
                ", mShowRectF=" + showRectF +
                '}';
    }

    /**
     * 将字幕的liteobject移动到草稿目录，并删除原文件。
     */
    public void moveToDraft(String prefixPath) {
        String outPath;
        CaptionLiteObject object;
        int size = liteObjects.size();
        // The size is read once and entries are only replaced, so the list length does not change
        // during the loop.
        for (int i = 0; i < size; i++) {
            object = liteObjects.get(i);
            outPath = object.getPath();
            // The returned object replaces the list entry only when it is non-null. The old file is
            // deleted only when the new object is non-null and its path differs; an empty old path
            // is skipped.
            object = object.moveToDraft(prefixPath);
            if (object != null) liteObjects.set(i, object);
            if (TextUtils.isEmpty(outPath)) continue;
            if (object != null) {
                if (!outPath.equals(object.getPath())) {
                    FileUtils.deleteAll(outPath);
                }
            }
        }
    }

    public boolean refreshFontSize() {
        int size = captionItems.size();
        // An empty item list gives false; otherwise every item is refreshed even after one fails,
        // and the result is true only when all succeed.
        boolean result = size > 0;
        if (result) {
            for (CaptionItem item : captionItems) {
                if (!item.refreshFontSize()) {
                    result = false;
                }
            }
        }
        return result;
    }

    /***
     * 获得原始显示区域
     *
     * @return
     */
    public RectF getOriginShow() {
        return originalRect;
    }

    public int getMaskColor() {
        return maskColor;
    }

    /**
     * 设置遮罩颜色，颜色变化时移除已有的遮罩
     */
    public void setMaskColor(int maskColor) {
        // A colour change removes the old mask from the virtual and drops it, so the next
        // updateMaskObject builds one from the new colour's file.
        if (maskColor != this.maskColor) {
            if (virtual != null) {
                virtual.deleteCaptionMask(this);
            }
            maskLiteObject = null;
        }
        this.maskColor = maskColor;
    }

    public float getMaskAlpha() {
        return maskAlpha;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 立即更新缩放尺寸
     */
    public void fixAsp() {
        // Only a fixed-size caption has its size recalculated.
        if (!isAutoSize())
            refreshSize();
    }

    /**
     * 重新刷新缩放尺寸，不改变当前中心点的位置
     */
    public void refreshSize() {
        refreshSize(true);
    }

    /**
     * 刷新字幕缩放旋转的尺寸
     *
     * @param keepCenterPivot true: 中心点不变，尺寸变化。false:左竖中点不变，尺寸变化
     */
    public void refreshSize(boolean keepCenterPivot) {
        if (captionItems.size() <= 0)
            return;
        CaptionItem caption = captionItems.get(0);
        // Size is only recalculated when autoSize is off and at least one item exists, using the
        // first item.
        if (!isAutoSize()) {
            final RectF tempShowRectF = new RectF(showRectF);
            // Image captions with a nine-patch grow the box around the text size by the patch
            // borders; other captions let the item compute the new box.
            if (frameInfos.size() > 0 && !ninePatchRect.isEmpty()) {
                float[] expectSize = caption.getSize(scale, parentSize.x, parentSize.y);
                if (expectSize != null && expectSize[0] > 0 && expectSize[1] > 0) {
                    // Border widths in parent fractions: the patch scale times the border fraction
                    // divided by the parent size on that axis.
                    float ninexL = ninePatchScales[0] * ninePatchBorder.left / parentSize.x;
                    float ninexR = ninePatchScales[0] * (1 - ninePatchBorder.right) / parentSize.x;
                    float nintyT = ninePatchScales[1] * ninePatchBorder.top / parentSize.y;
                    float nintyB = ninePatchScales[1] * (1 - ninePatchBorder.bottom) / parentSize.y;
                    float newWidth = expectSize[0];
                    float newHeight = expectSize[1];
                    float newExpectWidth = newWidth / scale;
                    float newExpectHeight = newHeight / scale;
                    float realWidth = newExpectWidth + (ninexL + ninexR);
                    float realHeight = newExpectHeight + (nintyT + nintyB);
                    // Content share of the final box: text width 0.4 at scale 1 with borders
                    // totalling 0.1 gives realWidth 0.5, ratio 0.8, so the box becomes 0.4 / 0.8 =
                    // 0.5 wide.
                    float widthRatio = 1 - (ninexL + ninexR) / realWidth;
                    float heightRatio = 1 - (nintyT + nintyB) / realHeight;
                    showRectF.right = showRectF.left + newWidth / widthRatio;
                    showRectF.bottom = showRectF.top + newHeight / heightRatio;
                    // The item's box becomes the inner content area; with a left border of 0.05
                    // and realWidth 0.5 it spans 0.1 to 0.9 horizontally.
                    caption.setShowRect(new RectF(ninexL / realWidth, nintyT / realHeight, ninexL / realWidth + widthRatio, nintyT / realHeight + heightRatio));
                }
            } else {
                showRectF = caption.refreshSize(showRectF, scale, parentSize.x, parentSize.y);
            }
            Matrix matrix = new Matrix();
            // originalRect is showRectF shrunk by 1/scale about its centre, so scale 2 and width
            // 0.4 give width 0.2.
            matrix.postScale(1 / scale, 1 / scale, showRectF.centerX(), showRectF.centerY());
            matrix.mapRect(originalRect, showRectF);

            //中心点不变，尺寸变化，左竖边中点变化
            if (keepCenterPivot) {
                showRectF.offset(tempShowRectF.centerX() - showRectF.centerX(), tempShowRectF.centerY() - showRectF.centerY());
            } else {
                //中心点变化，尺寸变化，左竖边中点不变
                showRectF.offset(tempShowRectF.left - showRectF.left, tempShowRectF.centerY() - showRectF.centerY());
            }
            // Refreshes without a rebuild, which returns early when no virtual is set.
            refresh(false, false);
        }
    }

    public Scene getApplyScene() {
        return applyScene;
    }

    public void setApplyScene(Scene applyScene) {
        this.applyScene = applyScene;
    }

    @Override
    public VisualM getInsertAtImp() {
        // Returns null when no internal object is bound.
        return (captionSeo != null) ? captionSeo.getInsertAt() : null;
    }

    @Override
    public void setChildGroup(MGroup childGroup) {
        this.childGroup = childGroup;
    }

    @Override
    public Object getBindObject() {
        return captionSeo;
    }

    /**
     * 立即测量字幕
     */
    public void measureImmediately() {
        // Only the first label is measured.
        if(labelObjects.size() > 0)
            labelObjects.get(0).measure();
    }

    public CaptionSeo getBindInternalObject() {
        return captionSeo;
    }

    public void bindInternalObject(CaptionSeo seoObject) {
        this.captionSeo = seoObject;
    }

    /**
     * 是否是透明背景的字幕
     *
     * @return
     */
    public boolean isTransparent() {
        // True when at least one item reports itself as a mask.
        for (CaptionItem item : captionItems) {
            if (item.isMask()) return true;
        }
        return false;
    }

}
