package app.motion.engine.model.value.descriptor;

import app.motion.engine.model.value.AnimatedValue;
import app.motion.engine.model.value.AnimatedPoint;
import app.motion.engine.model.value.AnimatedColor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The effects of one layer, in template order.
 */
public class EffectDescriptor {
    public final List<EffectLayer> layers = new ArrayList<>();

    /**
     * One effect: its kind (type, and subtype for generic effects), names and parameters in
     * order. paramMap finds a parameter by the hash code of its lower-cased match name.
     */
    public static class EffectLayer {
        public int type;
        public int subtype;
        public String name = "";
        public String matchName = "";
        public final List<EffectParam> params = new ArrayList<>();
        public final Map<Integer, EffectParam> paramMap = new HashMap<>();

        /**
         * Whether the display or match name contains key, ignoring case.
         */
        public boolean matchesName(String key) {
            String k = key.toLowerCase();
            return name.toLowerCase().contains(k) || matchName.toLowerCase().contains(k);
        }
    }

    /**
     * A parameter of a kind no effect reads; it keeps the positions of the others.
     */
    public static class EffectParam {
    }

    public static class AnimatedRefParam extends EffectParam {
        public final AnimatedValue value;

        public AnimatedRefParam(AnimatedValue value) {
            this.value = value;
        }
    }

    public static class ColorParam extends EffectParam {
        public final float[] value;

        public ColorParam(float[] value) {
            this.value = value;
        }
    }

    public static class AnimatedColorParam extends EffectParam {
        public final AnimatedColor value;

        public AnimatedColorParam(AnimatedColor value) {
            this.value = value;
        }
    }

    public static class PointsParam extends EffectParam {
        public final AnimatedPoint value;

        public PointsParam(AnimatedPoint value) {
            this.value = value;
        }
    }

    public static class BooleanParam extends EffectParam {
        public final boolean value;

        public BooleanParam(boolean value) {
            this.value = value;
        }
    }
}
