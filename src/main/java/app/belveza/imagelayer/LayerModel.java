package app.belveza.imagelayer;

import ae.animation.core.AEComposition;
import ae.animation.core.model.animatable.PointProperty;
import ae.animation.core.value.TemplateKeyframe;
import app.belveza.anim.model.animatable.AnimatableFloatValue;
import app.motion.engine.model.value.AnimatedValue;
import app.motion.engine.model.value.AnimatedPoint;
import app.motion.engine.model.value.descriptor.EffectDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One layer of a template as AEParser reads it. Frames are composition frames; inOutKeyframes
 * holds value 1 while the layer is shown and 0 before and after.
 */
public class LayerModel {

    public enum LayerType {
        PRE_COMP, SOLID, IMAGE, EMPTY, SHAPE, TEXT, UNKNOWN
    }

    /**
     * How the layer below this one (its matte) masks it: MASK_ADD keeps it where the matte is
     * opaque, MASK_INTERSECT where the matte is transparent.
     */
    public enum MatteType {
        NONE, MASK_ADD, MASK_INTERSECT
    }

    /**
     * Anchor, position and scale (percent) are points, rotation is in degrees and opacity in
     * percent. AEParser sets all five; the root layer has none.
     */
    public static class Transform {
        public AnimatedPoint anchorPoint;
        public PointProperty position;
        public AnimatedPoint scale;
        public AnimatedValue rotation;
        public AnimatedValue opacity;
    }

    public AEComposition composition;
    public String name = "";
    public String refId;
    public long id = -1;
    public long parentId = -1;
    public LayerType layerType = LayerType.PRE_COMP;
    public MatteType matteType = MatteType.NONE;
    public float startFrame;
    public float timeStretch = 1f;
    public int preCompWidth;
    public int preCompHeight;
    public int solidWidth;
    public int solidHeight;
    public int solidColor;
    public List<TemplateKeyframe<Float>> inOutKeyframes = new ArrayList<>();
    public AnimatableFloatValue timeRemapping;
    public Transform transform = new Transform();
    public EffectDescriptor effects;
    public List<?> shapes = Collections.emptyList();

    /**
     * The end of the last shown span as a fraction of the composition's frame span, e.g. out
     * frame 90 of frames 0 to 120 gives 0.75.
     */
    public float getEndProgress() {
        float end = 0;
        for (TemplateKeyframe<Float> keyframe : inOutKeyframes) {
            if (keyframe.startValue != 0) {
                end = keyframe.endFrame;
            }
        }
        return end / (composition.endFrame - composition.startFrame);
    }
}
