/*
 * Wraps an editor visual model (VisualM) so the recorder preview can show, place, filter and
 * release it. Static factories build the model: image, blank, blend, particle or watermark. The
 * constructor fills the whole video area when the model has no show rect. Setters that change the
 * model go through runOnUi, which runs them at once on the preview handler's thread or posts them
 * there; posted changes run later, in the order they were posted. BeautyFrame keeps one ordered
 * filter list in a FilterParam and hands the whole list to setFilters after each change.
 */
package com.alvaza.recorder.modal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Looper;

import com.alvaza.BaseVirtual;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.base.lib.utils.LogUtil;
import com.alvaza.internal.editor.modal.BlendVisualM;
import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.ParticleEffect;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.internal.editor.utils.InputStreamUtils;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.models.Watermark;
import com.alvaza.recorder.RecorderPreviewUtil;
import com.alvaza.recorder.api.RecorderConfig;
import com.alvaza.recorder.RecorderManager;
import com.alvaza.utils.internal.EffectAnimationFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiParamHelper;

/**
 * 代表一个可以预览显示的一个类
 *
 */
public class Frame {
    /**
     * The preview this frame reports progress to and is removed from; its handler decides on which
     * thread model changes run.
     */
    public final RecorderPreviewUtil previewUtil;
    /**
     * The model that every getter reads and every setter changes; subclasses use it directly too.
     */
    public final VisualM internalFrame;
    private float mProgress;
    /**
     * Set by FrameGroup.groupFrames and null until the frame is grouped.
     */
    private FrameGroup parent;

    public Frame(VisualM frame, RecorderPreviewUtil util) {
        this.previewUtil = util;
        this.internalFrame = frame;
        // 未设置显示区域时铺满整个视频
        if (frame.getShowRect().isEmpty()) {
            setRect(new Rect(0, 0, getRecorderConfig().getVideoWidth(), getRecorderConfig().getVideoHeight()));
        }
    }

    public static ImageMedia createImage(int width, int height, RecorderPreviewUtil util) {
        ImageObject frame = new ImageObject(2000, width, height);
        return new ImageMedia(frame, util);
    }

    /**
     * 生成一个空白区域
     */
    public static Frame createBlank(int width, int height, RecorderPreviewUtil util) {
        ImageObject frame = new ImageObject(0, width, height);
        return new Frame(frame, util);
    }

    public static Frame createBlend(int blendType, int srcUniqueID, int dstUniqueID, RecorderPreviewUtil util) {
        BlendVisualM blendVisualM = new BlendVisualM(0, blendType);
        blendVisualM.setSrcUniqueId(srcUniqueID);
        blendVisualM.setDstUniqueId(dstUniqueID);
        return new Frame(blendVisualM, util);
    }

    public static Frame createParticle(ParticleEffect effect, RecorderPreviewUtil util) {
        return new Frame(effect, util);
    }

    /**
     * Decodes the watermark image from its path and copies its pixels into a byte array for a new
     * ImageObject. It then places that object against the recorder's video size through
     * EffectAnimationFactory. Returns null when opening the stream throws IOException or when
     * decoding yields no bitmap.
     */
    public static Frame createWatermark(Context context, Watermark watermark, RecorderPreviewUtil util) {

        try {
            InputStream inputStream = InputStreamUtils.open(context, watermark.getPath());
            Bitmap decodeStream;
            try {
                decodeStream = BitmapFactory.decodeStream(inputStream);
            } finally {
                // Closes the stream whether decoding returns or throws.
                inputStream.close();
            }
            if (decodeStream != null) {
                try {
                    // The buffer is sized by getByteCount so that copyPixelsToBuffer fills it
                    // exactly; for example, a 100x50 ARGB_8888 bitmap gives 100*50*4 = 20000
                    // bytes.
                    ByteBuffer byteBuffer = ByteBuffer.allocate(decodeStream.getByteCount());
                    decodeStream.copyPixelsToBuffer(byteBuffer);
                    ImageObject vMFrame = new ImageObject(1004, byteBuffer.array(), decodeStream.getWidth(), decodeStream.getHeight());

                    EffectAnimationFactory.setupWatermark(watermark, new BaseVirtual.Size(RecorderManager.getInstance().getConfig().getVideoWidth(), RecorderManager.getInstance().getConfig().getVideoHeight()), decodeStream.getWidth(), decodeStream.getHeight(), vMFrame);
                    return new Frame(vMFrame, util);
                } finally {
                    // Recycled on both the success and the exception path; by now the pixels have
                    // already been copied into the array passed to ImageObject.
                    decodeStream.recycle();
                }
            }
        } catch (IOException e) {
            return null;
        }

        return null;
    }

    public FrameGroup getParent() {
        return parent;
    }

    public void setParent(FrameGroup frameGroup) {
        this.parent = frameGroup;
    }

    public float getProgress() {
        return mProgress;
    }

    /**
     * The preview is notified right away on the caller's thread, not through runOnUi.
     */
    public void setProgress(float progress) {
        this.mProgress = progress;
        this.previewUtil.onProgressChanged(this);
    }

    /**
     * Frees the model but leaves the frame registered with the preview. destroy both unregisters
     * and frees, and detach only unregisters.
     */
    public void release() {
        if (internalFrame != null) {
            internalFrame.release();
        }
    }

    public void destroy() {
        // The frame is taken out of the preview before its model is freed.
        previewUtil.removeFrame(this);
        release();

    }

    @Override
    public void finalize() throws Throwable {
        try {
            internalFrame.release();
        } finally {
            super.finalize();
        }
    }

    /**
     * Like the setters below, the argument is captured for a possibly deferred run, and the method
     * returns this so calls can be chained.
     */
    public Frame setRect(final Rect rect) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                internalFrame.setShowRect(rect, null);
            }
        });
        return this;
    }

    public Frame setClip(final Rect clip) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                internalFrame.setClipRect(clip, null);
            }
        });
        return this;
    }

    public Frame setLayer(final int layer) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                internalFrame.setLayer(layer);
            }
        });
        return this;
    }

    /**
     * Hands the session size to the model on the preview thread.
     */
    public Frame computeDisplayOrientation(final int sessionWidth, final int sessionhHeight) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                internalFrame.computeDisplayOrientation(sessionWidth, sessionhHeight);
            }
        });
        return this;
    }

    public Frame setEnabled(final boolean enabled) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                internalFrame.setEnabled(enabled);
            }
        });
        return this;
    }

    /**
     * The list is copied when this method is called, so changes made to it after this call do
     * not affect a posted run.
     */
    public Frame setFilters(final List<VisualFilterConfig> filters) {
        final List<VisualFilterConfig> list = filters == null ? null : new ArrayList<VisualFilterConfig>(filters);
        runOnUi(new Runnable() {
            @Override
            public void run() {
                // The first config goes through setFilter with true, the rest are added after it,
                // and then applyFilters runs. For example, [A, B, C] gives setFilter(A),
                // addFilter(B), addFilter(C). A null or empty list calls removeFilters(0) instead.
                if (list != null && list.size() > 0) {
                    VisualFilterConfig config = list.get(0);
                    internalFrame.setFilter(config.getId(), config.build(), true);
                    for (int i = 1; i < list.size(); i++) {
                        VisualFilterConfig filterConfig = list.get(i);
                        internalFrame.addFilter(filterConfig.getId(), filterConfig.build());
                    }
                    internalFrame.applyFilters();
                } else {
                    internalFrame.removeFilters(0);

                }

            }
        });
        return this;
    }

    public void runOnUi(Runnable runnable) {
        // Looper.myLooper() is null on a thread without a looper, so such a thread always posts.
        if (previewUtil.getHandler().getLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            previewUtil.getHandler().post(runnable);
        }
    }

    private RecorderConfig getRecorderConfig() {
        return RecorderManager.getInstance().getConfig();
    }

    public int getWidth() {
        return internalFrame.getWidth();
    }

    public int getHeight() {
        return internalFrame.getHeight();
    }

    public VisualM getVisualM() {
        return internalFrame;
    }

    /**
     * Returns the same object as getVisualM, only typed as Object.
     */
    public Object getNativeFrame() {
        return internalFrame;
    }

    public int getDuration() {
        return internalFrame.getDuration();
    }

    public boolean isVisible() {
        return internalFrame.isVisible();
    }

    /**
     * Unregisters the frame without releasing the model, so the model stays usable.
     */
    public void detach() {
        previewUtil.removeFrame(this);
    }

    @Override
    public String toString() {
        final StringBuilder sb = ApiParamHelper.newStringBuilder("Frame{mProgress=")
                .append(mProgress)
                .append(", previewUtil=")
                .append(previewUtil)
                .append(", mFrameParent=")
                .append(parent)
                .append(", mInternalFrame=")
                .append(internalFrame)
                .append('}');
        return sb.toString();
    }

    /**
     * 美颜的类
     */
    public static class BeautyFrame extends Frame {
        /**
         * Holds the beauty filter slots and the ordered visualFilters list. The list is passed
         * whole to setFilters, so its order decides which filter goes through setFilter.
         */
        private FilterParam beauty = new FilterParam();

        public BeautyFrame(VisualM frame, RecorderPreviewUtil util) {
            super(frame, util);
            // The flags come from RecorderManager and go through runOnUi, while beauty mode is set
            // on the model straight away on the calling thread.
            setFlags(RecorderManager.getInstance().isUpFlag(), RecorderManager.getInstance().isLeftFlag());
            frame.setBeautyMode(true);
        }

        public int getAngle() {
            // Only an ImageObject model reports a rotation; any other model gives 0.
            return internalFrame instanceof ImageObject ? ((ImageObject) internalFrame).getRotation() : 0;
        }

        public static BeautyFrame createBeauty(int width, int height, RecorderPreviewUtil util) {
            return new BeautyFrame(new ImageObject(1006, width, height), util);
        }

        public BeautyFrame setFlags(final boolean up, final boolean left) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    internalFrame.setFlags(up, left);
                }
            });
            return this;
        }

        /**
         * 设置当前的滤镜
         */
        public BeautyFrame setFaceAdjustment(VisualFilterConfig.FaceAdjustment config) {
            // Keeps a single face-adjustment instance. The first non-null config is copied and
            // inserted at the front of the list, and later configs copy their values into that
            // instance, putting it back at the front if it had been removed. Null removes it; a
            // null when none is set changes nothing and pushes no update.
            if (null != config) {
                if (null != beauty.faceAdjustment) {
                    beauty.faceAdjustment.copyValue(config);
                    if (beauty.visualFilters.indexOf(beauty.faceAdjustment) == -1) {
                        beauty.visualFilters.add(0, beauty.faceAdjustment);
                    }
                } else {
                    beauty.faceAdjustment = config.copy();
                    beauty.visualFilters.add(0, beauty.faceAdjustment);
                }
                setFilters(beauty.visualFilters);
            } else {
                if (null != beauty.faceAdjustment) {
                    beauty.visualFilters.remove(beauty.faceAdjustment);
                    beauty.faceAdjustment = null;
                    setFilters(beauty.visualFilters);
                }
            }

            return this;
        }


        /**
         * Same slot logic as setFaceAdjustment. The filter inserted at the front most recently
         * comes first, so enabling skin beauty and then setting an extra adjustment gives
         * [faceAdjustmentExtra, skinBeauty, ...].
         */
        public BeautyFrame setFaceAdjustmentExtra(VisualFilterConfig.FaceAdjustmentExtra config) {
            if (null != config) {
                if (null != beauty.faceAdjustmentExtra) {
                    beauty.faceAdjustmentExtra.copyValue(config);
                    if (beauty.visualFilters.indexOf(beauty.faceAdjustmentExtra) == -1) {
                        beauty.visualFilters.add(0, beauty.faceAdjustmentExtra);
                    }
                } else {
                    beauty.faceAdjustmentExtra = config.copy();
                    beauty.visualFilters.add(0, beauty.faceAdjustmentExtra);
                }
                setFilters(beauty.visualFilters);
            } else {
                if (null != beauty.faceAdjustmentExtra) {
                    beauty.visualFilters.remove(beauty.faceAdjustmentExtra);
                    beauty.faceAdjustmentExtra = null;
                    setFilters(beauty.visualFilters);
                }
            }
            return this;
        }

        /**
         * 设置当前的磨皮
         *
         * @param skinBeauty
         */
        public BeautyFrame setSkinBeauty(VisualFilterConfig.SkinBeauty skinBeauty) {
            // Has an effect only after enableSkinBeauty(true) has created the skin filter;
            // otherwise the call is ignored and nothing is pushed.
            if (null != beauty.skinBeauty) {
                beauty.skinBeauty.copyValue(skinBeauty);
                setFilters(beauty.visualFilters);
            }
            return this;
        }

        /**
         * 是否开启磨皮
         */
        public BeautyFrame enableSkinBeauty(boolean enable) {
            // Enabling twice adds no second instance but still pushes the list. Disabling when
            // nothing is enabled returns early without an update.
            if (enable) {
                if (null == beauty.skinBeauty) {
                    beauty.skinBeauty = new VisualFilterConfig.SkinBeauty();
                    beauty.visualFilters.add(0, beauty.skinBeauty);
                }
            } else {
                if (null == beauty.skinBeauty) {
                    return this;
                }
                beauty.visualFilters.remove(beauty.skinBeauty);
                beauty.skinBeauty = null;
            }
            setFilters(beauty.visualFilters);
            return this;
        }

        /**
         * 设置滤镜路径
         *
         * @param context
         * @param path    滤镜路径
         */
        public void setFilterPath(Context context, String path) {
            // The old lookup filter is always removed first, so a path that does not exist leaves
            // the list pushed without any lookup filter. A new one is appended at the end, after
            // the front-inserted beauty filters.
            if (null != beauty.lookUpFilter) {
                beauty.visualFilters.remove(beauty.lookUpFilter);
                beauty.lookUpFilter = null;
            }
            if (FileUtils.isExist(context, path)) {
                beauty.lookUpFilter = new VisualFilterConfig(path);
                beauty.visualFilters.add(beauty.lookUpFilter);
            }
            setFilters(beauty.visualFilters);
        }

        /**
         * 设置滤镜
         *
         * @param context
         * @param config  滤镜
         */
        public void setFilter(Context context, VisualFilterConfig config) {
            // The config is kept as given rather than copied, unlike the face adjustments. Null
            // clears the lookup slot.
            if (null != beauty.lookUpFilter) {
                beauty.visualFilters.remove(beauty.lookUpFilter);
            }
            beauty.lookUpFilter = config;
            if (null != config) {
                beauty.visualFilters.add(config);
            }
            setFilters(beauty.visualFilters);
        }

        /**
         * Returns the live FilterParam. Direct edits to its list reach the model only when a later
         * call runs setFilters.
         */
        public FilterParam getRecorderConfig() {
            return beauty;
        }

        /**
         * 设置色调滤镜列表
         *
         * @param context
         * @param configs 滤镜列表
         */
        public void setToneList(Context context, List<VisualFilterConfig> configs) {
            // Old tones are taken out of the list before new ones are added. Only configs whose
            // isValid() is true are kept; the others are logged and dropped. A null or all-invalid
            // argument leaves no tones, and the list is still pushed. Kept tones are appended at
            // the end of the list.
            if (null != beauty.toneList) {
                for (VisualFilterConfig toneFilter : beauty.toneList) {
                    beauty.visualFilters.remove(toneFilter);
                }
                beauty.toneList.clear();
            } else {
                beauty.toneList = new ArrayList<VisualFilterConfig>();
            }
            if (null != configs) {
                for (VisualFilterConfig config : configs) {
                    if (config.isValid()) {
                        beauty.toneList.add(config);
                    } else {
                        LogUtil.d("Frame", "setToneList: isvalid ," + config);
                    }
                }
            }
            if (null != beauty.toneList && beauty.toneList.size() > 0) {
                beauty.visualFilters.addAll(beauty.toneList);
            }
            setFilters(beauty.visualFilters);
        }

        /**
         * 设置滤镜强度
         *
         * @param intensity 强度值
         */
        public void setIntensity(float intensity) {
            // Acts only while a lookup filter is set; otherwise nothing is pushed.
            if (null != beauty.lookUpFilter) {
                beauty.lookUpFilter.setDefaultValue(intensity);
                setFilters(beauty.visualFilters);
            }
        }

    }

}
