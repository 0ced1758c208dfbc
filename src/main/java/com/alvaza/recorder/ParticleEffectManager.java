/*
 * Keeps one ParticleEffectPreview per Particle. Each preview is stored in an ordered list for
 * iteration and in a SparseArray keyed by the particle's hashCode for lookup and de-duplication.
 * addParticle prepares the particle's effect for the current video size and hands it to
 * createEffect, which reuses an existing preview for the same hash or builds and registers a new
 * one. Time updates, resets and start flags are passed to every registered preview.
 */
package com.alvaza.recorder;

import android.util.SparseArray;

import com.alvaza.internal.editor.modal.ParticleEffect;
import com.alvaza.models.Particle;
import com.alvaza.recorder.api.RecorderParticleEffectCtrl;
import com.alvaza.recorder.modal.ParticleEffectHost;

import java.io.IOException;
import java.util.ArrayList;

class ParticleEffectManager implements ParticleEffectHost {

	private ArrayList<ParticleEffectPreview> effects;
	private SparseArray<ParticleEffectPreview> effectsByHash;

	private RecorderPreviewUtil preview;

	public ParticleEffectManager(RecorderPreviewUtil preview) {
		this.preview = preview;
		effects = new ArrayList<>();
		effectsByHash = new SparseArray<>();
	}

	public synchronized void updateAll(long ms) {
		for (ParticleEffectPreview item : effects) {
			item.seekTo(ms);
		}
	}

	public synchronized boolean removeParticle(Particle p) {
		boolean ret = false;
		if (p == null) {
			return ret;
		}
		// Two particles with equal hashCode share one entry.
		ParticleEffectPreview item = effectsByHash.get(p.hashCode());
		if (item != null) {
			effectsByHash.remove(p.hashCode());
			effects.remove(item);
			item.recycleParticle();
			ret = true;
		}
		return ret;
	}

	/**
	 * Returns true only if at least one preview was registered; each layer is destroyed and its
	 * particle recycled before both collections are emptied.
	 */
	public synchronized boolean clearAll() {
		boolean ret = false;
		if (effects.size() > 0) {
			ret = true;
		}
		for (ParticleEffectPreview item : effects) {
			item.getLayer().destroy();
			item.recycleParticle();
		}
		effects.clear();
		effectsByHash.clear();
		return ret;
	}

	public void resetAll() {
		for (ParticleEffectPreview item : effects) {
			item.reset();
		}
	}

	public RecorderParticleEffectCtrl addParticle(Particle p) {
		RecorderVideoConfig config = preview.getConfig();
		p.recycle();
		ParticleEffect effect = p.getEffect();
		// The effect is sized to the recorder's video width and height and centered on the
		// particle's gravity-or-center point.
		effect.setCanvasSize(
				config.getVideoWidth(), config.getVideoHeight());
		effect.setPlayEnabled(true);
		effect.setCenter(p.getGravityOrCenterPoint().x, p.getGravityOrCenterPoint().y);
		effect.setPaused(false);

		return createEffect(p, effect);
	}

	private RecorderParticleEffectCtrl createEffect(Particle p,
			ParticleEffect effect) {
		RecorderParticleEffectCtrl paster = null;
		if (p == null) {
			return paster;
		}
		paster = effectsByHash.get(p.hashCode());
		// A preview already registered under this hash is returned as is, without the newly
		// configured effect.
		if (paster != null) {
			return paster;
		}
		try {
			paster = new ParticleEffectPreview(preview, effect, p);
		} catch (IOException e) {
			// On IOException null is returned and nothing is registered.
			e.printStackTrace();
			return paster;
		}
		effectsByHash.put(p.hashCode(), (ParticleEffectPreview) paster);
		effects.add((ParticleEffectPreview) paster);

		return paster;
	}

	@Override
	public void setPaused(boolean start, boolean fromBegin) {
		for (ParticleEffectPreview item : effects) {
			// The first argument is forwarded unchanged as the started flag.
			item.setStarted(start, fromBegin);
		}
	}

	/**
	 * Particle previews take no speed scale, so this does nothing.
	 */
	@Override
	public void setSpeedScale(double speed) {
	}

	public boolean hasEffects() {
		return effects.size() > 0;
	}

}
