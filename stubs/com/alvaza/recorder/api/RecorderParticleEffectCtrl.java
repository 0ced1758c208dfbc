// Stand-in for the engine's native render core: com.alvaza.recorder.api.RecorderParticleEffectCtrl (not in the tree): the handle for a particle effect shown while recording.
package com.alvaza.recorder.api;

import com.alvaza.internal.editor.modal.ParticleEffect;

public interface RecorderParticleEffectCtrl {
    ParticleEffect getParticleEffect();

    boolean isVisibility();

    void setVisibility(boolean visible);
}
