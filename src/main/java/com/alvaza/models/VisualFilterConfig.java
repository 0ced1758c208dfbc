package com.alvaza.models;

import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.modal.VisualM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A filter for the engine: a built-in one by id with its parameter values, or a lookup table
 * (LUT) picture by path. The strength (default value) runs from 0 to 1.
 */
public class VisualFilterConfig extends BaseVisualFilterConfig {
    /** Id of a lookup-table filter given by a picture file. */
    public static final int FILTER_ID_LOOKUP = 65536;
    public static final int FILTER_ID_SKIN_BEAUTY = 65537;
    public static final int FILTER_ID_FACE_ADJUSTMENT = 65538;
    public static final int FILTER_ID_FACE_ADJUSTMENT_EXTRA = 65539;
    public static final int FILTER_ID_CHROMA_KEY = 65560;

    protected String path;
    protected float[] values;
    protected float defaultValue = 1f;
    private final List<VisualFilterConfigKeyFrame> keyFrames = new ArrayList<>();

    public VisualFilterConfig(int id) {
        this(id, (float[]) null);
    }

    public VisualFilterConfig(int id, float[] values) {
        super(id);
        this.values = values == null ? null : values.clone();
    }

    /** A lookup-table filter read from a picture file ("asset://" allowed). */
    public VisualFilterConfig(String path) {
        super(FILTER_ID_LOOKUP);
        this.path = path;
    }

    public void setDefaultValue(float value) {
        defaultValue = value;
    }

    public List<VisualFilterConfigKeyFrame> getKeyFrames() {
        return keyFrames;
    }

    /** A lookup filter needs its file; id 0 is "no filter" and is valid. */
    public boolean isValid() {
        return id >= 0 && (path == null || FileUtils.isExist(EnhanceVideoEditor.getContext(), path));
    }

    /** The engine-side parameters of this filter. */
    public VisualM.VisualParams build() {
        VisualM.VisualParams params = new VisualM.VisualParams();
        params.filterId = id;
        params.path = path;
        params.values = values == null ? null : values.clone();
        params.strength = defaultValue;
        return params;
    }

    public VisualFilterConfig copy() {
        VisualFilterConfig c = new VisualFilterConfig(id, values);
        copyBase(c);
        return c;
    }

    void copyBase(VisualFilterConfig target) {
        target.id = id;
        target.path = path;
        target.values = values == null ? null : values.clone();
        target.defaultValue = defaultValue;
        target.keyFrames.clear();
        target.keyFrames.addAll(keyFrames);
    }

    @Override
    public String toString() {
        return "VisualFilterConfig{id=" + id + ", path=" + path + ", values=" + Arrays.toString(values)
                + ", value=" + defaultValue + "}";
    }

    /** Keys out one colour (green screen). */
    public static class ChromaKey extends VisualFilterConfig {
        private final int color;

        public ChromaKey(int color) {
            super(FILTER_ID_CHROMA_KEY);
            this.color = color;
        }

        /** Keying mode with its low and high thresholds (0..1). */
        public ChromaKey setMode(int mode, float low, float high) {
            values = new float[]{mode, low, high, color};
            return this;
        }
    }

    /** Smoothing, whitening and ruddiness, each 0..1. */
    public static class SkinBeauty extends VisualFilterConfig {
        public SkinBeauty() {
            super(FILTER_ID_SKIN_BEAUTY, new float[3]);
        }

        /** Valid when any of the three is set. */
        @Override
        public boolean isValid() {
            for (float v : values) {
                if (v != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public SkinBeauty copy() {
            SkinBeauty c = new SkinBeauty();
            copyBase(c);
            return c;
        }

        public void copyValue(SkinBeauty other) {
            other.copyBase(this);
        }
    }

    /** Face shape adjustment values. */
    public static class FaceAdjustment extends VisualFilterConfig {
        public FaceAdjustment() {
            super(FILTER_ID_FACE_ADJUSTMENT);
        }

        @Override
        public FaceAdjustment copy() {
            FaceAdjustment c = new FaceAdjustment();
            copyBase(c);
            return c;
        }

        public void copyValue(FaceAdjustment other) {
            other.copyBase(this);
        }
    }

    /** Further face adjustment values. */
    public static class FaceAdjustmentExtra extends VisualFilterConfig {
        public FaceAdjustmentExtra() {
            super(FILTER_ID_FACE_ADJUSTMENT_EXTRA);
        }

        @Override
        public FaceAdjustmentExtra copy() {
            FaceAdjustmentExtra c = new FaceAdjustmentExtra();
            copyBase(c);
            return c;
        }

        public void copyValue(FaceAdjustmentExtra other) {
            other.copyBase(this);
        }
    }
}
