package ae.animation.core.value;

import app.animation.core.value.KeyframeData;

/**
 * One keyframe of a template property, under the name the template model's readers use.
 */
public class TemplateKeyframe<T> extends KeyframeData<T> {
}
