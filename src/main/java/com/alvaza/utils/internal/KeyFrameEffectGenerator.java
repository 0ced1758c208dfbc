/*
 * Builds exactly one AnimationEffects for a start and end given in seconds. The source is chosen
 * in priority order: the filter config (static or key-framed), then a category and uniform
 * parameters, then the bare effect id. applyRange 1 passes true to o. Any other value passes false
 * and, when the media object has an internal visual, links the effect and that visual in both
 * directions.
 */
package com.alvaza.utils.internal;

import com.alvaza.annotation.EffectApplyRange;
import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.EffectResourceStore;
import com.alvaza.models.MediaObject;
import com.alvaza.models.UniformParam;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.models.VisualFilterConfigKeyFrame;

import java.util.ArrayList;
import java.util.List;

class KeyFrameEffectGenerator implements EffectUtils.EffectGenerator {
    private int category;
    private VisualFilterConfig filterConfig;
    @EffectApplyRange
    private int applyRange;
    private MediaObject mediaObject;
    private ArrayList<UniformParam> params;
    private int effectId;

    /**
     * EffectUtils passes the resource's single duration as the second argument, which is stored as
     * category.
     */
    public KeyFrameEffectGenerator(int id, int _category, VisualFilterConfig config, @EffectApplyRange int _applyRange,
                            MediaObject _mediaObject, ArrayList<UniformParam> _params) {
        effectId = id;
        category = _category;
        filterConfig = config;
        applyRange = _applyRange;
        mediaObject = _mediaObject;
        params = _params;
    }

    @Override
    public List<AnimationEffects> generate(float start, float end, EffectResourceStore store) {
        ArrayList<AnimationEffects> list = new ArrayList<>();
        // Seconds are truncated to milliseconds. For example, 1.5 and 4.25 become 1500 and 4250.
        int begin = (int) (start * 1000);
        int ended = (int) (end * 1000);
        AnimationEffects animationEffects = null;
        if (filterConfig != null) {
            List<VisualFilterConfigKeyFrame> configKeyFrames = filterConfig.getKeyFrames();
            // Without keyframes the config's built parameters are used for the whole range.
            // Otherwise FilterKeyFrameUtils converts the keyframes using the range length in
            // seconds.
            if (configKeyFrames == null || configKeyFrames.size() == 0) {
                animationEffects = new AnimationEffects(filterConfig.getId(), filterConfig.build(), begin, ended);
            } else {
                float duration = end - start;
                List<VisualM.VisualParams> paramsList = FilterKeyFrameUtils.toVisualParams(configKeyFrames, duration, filterConfig);
                animationEffects = new AnimationEffects(paramsList, begin, ended);
            }
        } else if (category > 0 || params != null && params.size() > 0) {
            VisualM.VisualParams ve = new VisualM.VisualParams();
            ve.c(category);

            if (params != null && params.size() > 0) {
                for (UniformParam p : params) {
                    p.build(ve);
                }
            }
            animationEffects = new AnimationEffects(effectId, ve, begin, ended);
        } else {
            animationEffects = new AnimationEffects(effectId, begin, ended);
        }


        if (applyRange == 1) {
            animationEffects.o(true);
        } else {
            animationEffects.o(false);
            // The link is made only when the media object exists and its internal object's m() is
            // non-null.
            if (mediaObject != null && mediaObject.getInternalObj().m() != null) {
                animationEffects.a((VisualM) mediaObject.getInternalObj().m());
                mediaObject.getInternalObj().a(animationEffects);
            }
        }
        list.add(animationEffects);
        return list;
    }


}
