/*
 * Produces AnimationEffects from effect resources. Resources with filter id -1 and an effect type
 * use the generator registered for that type in the static block. All other resources use a
 * KeyFrameEffectGenerator built from the resource's own fields. Both paths write the track index
 * of the first generated effect back onto the resource, and the key-frame path also binds that
 * effect to the resource. applyEffectInfo and applyMultiple wrap each EffectInfo in an
 * EffectResource first.
 */
package com.alvaza.utils.internal;

import android.graphics.Matrix;

import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.EffectMultiple;
import com.alvaza.models.EffectResourceStore;
import com.alvaza.models.EffectType;
import com.alvaza.models.internal.EffectResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EffectUtils {
    /**
     * Filled once by the static block, with one generator per EffectType. Registering the same
     * type again replaces the earlier generator.
     */
    private static Map<EffectType, EffectGenerator> generators = new HashMap<EffectType, EffectGenerator>();
    public static Matrix matrix = new Matrix();

    private static void register(EffectType effectType, EffectGenerator generator) {
        generators.put(effectType, generator);
    }

    static {
        register(EffectType.AWAKENE, new AwakeneEffects());
        register(EffectType.HEARTBEAT, new ScaleKeyframeEffects());
        register(EffectType.TREMBLE, new MoveEffects());
        register(EffectType.SPOTLIGHT, new SpotlightEffects());
    }


    @SuppressWarnings("unused")
    public interface EffectGenerator {
        List<AnimationEffects> generate(float start, float end, EffectResourceStore store);
    }

    /**
     * Returns null for filter id -1, and also when start is not before end; in that case nothing
     * is bound. The resource's single duration is passed as the generator's category argument.
     * Only the first generated effect is returned and bound.
     */
    public static AnimationEffects applyEffect(EffectResource resource) {
        if (resource.getFilterId() == -1) {
            return null;
        }
        EffectGenerator generator;
        AnimationEffects animationEffects = null;
        generator = new KeyFrameEffectGenerator(resource.getFilterId(), resource.getSingleDuration(),
                resource.getFilterConfig(), resource.getApplyRange(), resource.getPIPMediaobject(),
                resource.getUniformParamList());
        if (resource.getStartTime() < resource.getEndTime()) {
            List<AnimationEffects> list = generator.generate(resource.getStartTime(), resource.getEndTime(), resource);
            if (list.size() > 0) {
                animationEffects = list.get(0);
                resource.setTrackIndex(animationEffects.c());
                resource.setBindObject(animationEffects);
            }
        }
        return animationEffects;
    }

    /**
     * A typed resource with id -1 returns null when the range is empty or no generator is
     * registered. A resource with no type and id -1 falls into the second branch, where
     * applyEffect returns null, so it gets an empty list.
     */
    public static List<AnimationEffects> generateEffects(EffectResource resource) {
        EffectGenerator generator;
        if (resource.getEffectType() != null && resource.getFilterId() == -1) {
            generator = generators.get(resource.getEffectType());
            if (resource.getStartTime() < resource.getEndTime() && generator != null) {
                List<AnimationEffects> list = generator.generate(resource.getStartTime(), resource.getEndTime(), resource);
                resource.setTrackIndex(list.get(0).c());
                return list;
            }
        } else {
            ArrayList<AnimationEffects> list = new ArrayList<>();
            AnimationEffects animationEffects = applyEffect(resource);
            if (animationEffects != null) {
                list.add(animationEffects);
            }
            return list;
        }

        return null;
    }


    public static void applyEffectInfo(EffectInfo effectInfo) {
        applyEffect(new EffectResource(effectInfo));
    }

    /**
     * Resources are processed in list order and kept even when applyEffect produced nothing. All
     * of them are then attached to the EffectMultiple.
     */
    @SuppressWarnings("unused")
    public static void applyMultiple(EffectMultiple effectMultiple) {
        if (effectMultiple != null && effectMultiple.hasData()) {
            EffectResource resource;
            EffectInfo einfo;
            ArrayList modelList = new ArrayList<>();
            for(int i=0;i<effectMultiple.getList().size();++i){
                einfo=(EffectInfo) effectMultiple.getList().get(i);
                resource=new EffectResource(einfo);
                applyEffect(resource);
                modelList.add(resource);
            }
            effectMultiple.bindInternalObject(modelList);
        }
    }
}
