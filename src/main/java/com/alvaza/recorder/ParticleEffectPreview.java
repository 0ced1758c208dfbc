/*
 * Shows one particle effect as a preview layer and drives it by a progress fraction derived from
 * timeline time. seekTo enables or disables the layer by visibility and sets progress from the
 * time relative to the effect's timeline start and end.
 */
package com.alvaza.recorder;

import com.alvaza.internal.editor.modal.ParticleEffect;
import com.alvaza.models.Particle;
import com.alvaza.recorder.api.RecorderParticleEffectCtrl;
import com.alvaza.recorder.modal.Frame;

import java.io.IOException;

class ParticleEffectPreview implements
		RecorderParticleEffectCtrl {

	private ParticleEffect effect;
	private Particle particle;
	private long time;
	private boolean visible = true;
	private Frame layer;
	private boolean started;
	private int startOffset;
	/**
	 * Holds the timeline end, not a length; the span is duration minus startOffset.
	 */
	private int duration;

	public ParticleEffectPreview(RecorderPreviewUtil preview, ParticleEffect effect,
			Particle particle) throws IOException {
		this.effect = effect;
		this.particle = particle;
		// The span is the effect's timeline range, in ms.
		this.startOffset = effect.getTimelineStart();
		this.duration = effect.getTimelineEnd();
		this.layer = Frame.createParticle(effect, preview);
		preview.addLayer(layer, 0);
	}

	public void setStarted(boolean start, boolean fromBegin) {
		this.started = start;
		if (start && fromBegin) {
            // Once started, time stays at this position, because seekTo only updates time while
            // not started.
            this.time = RecorderManager.getInstance().getCurrentPosition();
			seekTo(time);
		}
	}

	public void reset() {
		this.time = 0;
		this.started = false;
		this.layer.setEnabled(false);
	}

	public void seekTo(long ms) {
		if (!started) {
			this.time = ms;
		}
		if (visible) {
			if (!layer.isVisible()) {
				layer.setEnabled(true);
			}
			// Example: start 1000, end 5000 and time 3000 give 2000 / 4000 = 0.5; times outside
			// the span give values below 0 or above 1, and an empty or inverted span gives 0.
			long pastTime = time - startOffset;
			long totalTime = duration - startOffset;

			if (totalTime > 0) {
				layer.setProgress(pastTime / (float) totalTime);
			} else {
				layer.setProgress(0);
			}
		} else {
			if (layer.isVisible()) {
				layer.setEnabled(false);
			}
		}
	}

	public Frame getLayer() {
		return layer;
	}

	public void recycleParticle() {
		particle.recycle();
	}

	@Override
	public ParticleEffect getParticleEffect() {
		return effect;
	}

	@Override
	public synchronized boolean isVisibility() {
		return visible;
	}

	@Override
	public synchronized void setVisibility(boolean visibility) {
		// The layer follows the new value on the next seekTo.
		this.visible = visibility;
	}
}
