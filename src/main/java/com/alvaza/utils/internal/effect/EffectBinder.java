/*
 * Pushes media, effects, particles, doodles and captions into the editor's render graph through
 * binders created by the host controller. setup must run first, since the apply methods read the
 * stored view size, time range listener and music params. Effect updates follow one pattern: clear
 * the object's binding, remove and recycle its old visual, let EffectUtils bind it again, then add
 * the new visual relative to the given anchor. host.createBinder() is called fresh at each point
 * of use.
 */
package com.alvaza.utils.internal.effect;

import android.graphics.Rect;

import com.alvaza.BaseVirtual;
import com.alvaza.annotation.Option;
import com.alvaza.doodle.Doodle;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.EffectMultiple;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Particle;
import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionLiteObject;
import com.alvaza.models.caption.CaptionSeo;
import com.alvaza.models.internal.EffectResource;
import com.alvaza.models.internal.MusicParams;
import com.alvaza.utils.internal.CaptionSeoListener;
import com.alvaza.utils.internal.EffectUtils;
import com.alvaza.utils.internal.MediaImageBinder;
import com.alvaza.utils.internal.editor.AbstractEditorController;
import com.alvaza.utils.internal.caption.CaptionManager;
import com.alvaza.utils.internal.caption.CaptionSeoBuilder;
import com.alvaza.utils.internal.caption.CaptionSeoConverter;
import com.alvaza.utils.internal.caption.CaptionSeoDispatcher;
import com.alvaza.utils.internal.caption.VisualSink;

import java.util.ArrayList;
import java.util.List;

public class EffectBinder {
	private final AbstractEditorController host;
	/**
	 * Null until setup. applyMedia option 1 and applyDoodle read its fields, so calling them
	 * before setup throws NullPointerException.
	 */
	private BaseVirtual.Size viewSize;
	private CaptionSeoListener timeRange;
	private MusicParams config;

	public AbstractEditorController getHost() {
		return host;
	}

	public EffectBinder(AbstractEditorController host) {
		this.host = host;
	}

	public void setup(CaptionSeoListener timeRange, BaseVirtual.Size videoSize, MusicParams config) {
		this.timeRange = timeRange;
		this.viewSize = videoSize;
		this.config = config;
	}

	/**
	 * Option 1 binds the existing group or image again to a rect covering the whole view, without
	 * adding it again. Option 2 redoes the doodle insert. Any other value detaches the media and
	 * attaches it again with its effects rebuilt.
	 */
	public void applyMedia(MediaObject media, VisualM insertAt, boolean fallback, @Option  int option, boolean refreshList) {
		if (option == 1) {
			MGroup baseGroup = media.getInternalObj().getGroup();
			Rect viewPort = new Rect(0, 0, viewSize.width, viewSize.height);
			if(baseGroup != null) {
				Rect dest = new Rect(viewPort);
                MediaImageBinder.bindToGroup(media, baseGroup, media.getBindedImageObject(), viewPort, dest);
				baseGroup.setChanged(true);
			} else {
				Rect dest = new Rect(viewPort);
                MediaImageBinder.bindToImage(media, media.getBindedImageObject(), viewPort, dest);
				media.getBindedImageObject().setChanged(true);
			}
			MediaBinder.refreshMaskCaption(media);
		} else if (option == 2) {
			MediaBinder.refreshDoodleInsert(host, media, false);
			MediaBinder.attachDoodle(host, media, viewSize, insertAt, fallback, refreshList);
			MediaBinder.refreshMaskCaption(media);
		} else {
			// The list is copied before detachFromGroup, so the effects rebuilt below come from
			// the resources held beforehand. A null list gives no effects.
			List<EffectResource> list = media.getInternalObj().getEffectResources();
			if (null != list) {
				list = new ArrayList<EffectResource>(list);
			}
			MediaBinder.detachFromGroup(host, media, false);
			MediaBinder.attachWithEffects(host, media, viewSize, config, insertAt, false, refreshList, list == null ? null : com.alvaza.utils.internal.EffectAnimationFactory.createEffects(list));
		}
	}

	public void applyEffect(EffectInfo effect, VisualM insertAt, boolean fallback) {
		Object oldInfo = effect.getBindObject();
		effect.bindInternalObject(null);
		if (oldInfo instanceof EffectResource) {
			VisualM oldHost = ((EffectResource) oldInfo).getInsertAtImp();
			if (oldHost != null) {
				// The old visual is removed without refresh and recycled before EffectUtils binds
				// a new one.
				applySeo(oldHost, false);
				oldHost.recycle();
			}
		}
		//应用
		EffectUtils.applyEffectInfo(effect);
		Object newInfo = effect.getBindObject();
		if (newInfo instanceof EffectResource) {
			VisualM newHost = ((EffectResource) newInfo).getInsertAtImp();
			if (newHost != null) {
				// The fallback argument becomes the refresh flag, and attachOrDetach is always
				// false here.
				applySeoPair(newHost, insertAt, false, fallback);
			}
		}
	}

	public void applyEffectMultiple(EffectMultiple effect, VisualM insertAt, boolean fallback) {
		Object oldInfo = effect.getBindObject();
		effect.bindInternalObject(null);
		// Only a List binding is handled. Every element is treated as an EffectResource, and each
		// non-null visual is removed and recycled.
		if (oldInfo instanceof List) {
			List<EffectResource> list = (List<EffectResource>) oldInfo;
			int m = list.size();
			for (int i = 0; i < m; i++) {
				VisualM oldHost = list.get(i).getInsertAtImp();
				if (oldHost != null) {
					applySeo(oldHost, false);
					oldHost.recycle();
				}
			}
		}
		EffectUtils.applyMultiple(effect);
		//重设
		Object newInfo = effect.getBindObject();
		if (newInfo instanceof List) {
			List<EffectResource> list = (List<EffectResource>) newInfo;
			int m = list.size();
			EffectResource tmp;
			for (int i = 0; i < m; i++) {
				tmp = list.get(i);
				VisualM newHost = tmp.getInsertAtImp();
				if (newHost != null) {
					applySeoPair(newHost, insertAt, false, fallback);
				}
			}
		}
	}

	public void applyParticle(Particle effect, VisualM insertAt, boolean fallback) {
		effect.refreshConfig();
	}

	public void applyDoodle(Doodle doodle, VisualM insertAt, boolean fallback) {
		doodle.setPreviewSize(viewSize.width, viewSize.height);
		doodle.refreshConfig(false);
		doodle.refresh(false, true);
	}

	/**
	 * With refreshList, the builder binds everything again. Otherwise the old CaptionSeo is
	 * removed, and the object returned by applySubtitleObject, when non-null, is added relative to
	 * seo. The sink is refreshed in both cases.
	 */
	public void applyCaption(VisualSink visualSink, CaptionExtObject object, VisualM seo, boolean refreshList) {
		if (refreshList) {
			CaptionSeoBuilder.rebindCaptionSeo(visualSink, object, viewSize, timeRange);
		} else {
			CaptionSeo oldSeo = object.getBindInternalObject();
			if (null != oldSeo) {
				CaptionSeoDispatcher.dispatchRemove(visualSink, (CaptionSeo) oldSeo, false);
			}
			Object oldObj = CaptionSeoConverter.applySubtitleObject(object, viewSize, timeRange, false, false);
			if (null != oldObj)
				CaptionSeoDispatcher.dispatchAdd(visualSink, (CaptionSeo) oldObj, seo, false, refreshList);
		}
		visualSink.refresh();
	}

	public void applyCaptionLite(CaptionLiteObject object, VisualM seo, boolean refreshList) {
		// A new CaptionManager is made on each call from the stored time range and size, and
		// unbind runs before bind.
		CaptionManager manager = new CaptionManager(timeRange);
		manager.setSize(viewSize);
		manager.unbindCaptionLite(host.createBinder(), object, null);
		manager.bindCaption(host.createBinder(), object, null, seo);
		host.createBinder().refresh();
	}

	public void applySeoList(List<SEO> list, boolean refresh) {
		// A null list is a no-op.
		if (null == list) {
			return;
		}
		for (VisualM seo : list) {
			applySeo(seo, refresh);
		}
	}

	/**
	 * Removes the visual through a fresh binder; the apply methods use this to detach old visuals.
	 */
	public void applySeo(VisualM seo, boolean refresh) {
		this.host.createBinder().removeVisual(seo, refresh);
	}

	public void applySeoPair(VisualM seo, VisualM host, boolean attachOrDetach, boolean refresh) {
		// The parameter named host shadows the field, hence this.host for the controller.
		this.host.createBinder().addVisual(seo, host, attachOrDetach, refresh);
	}

	public void applySeoListPair(List<SEO> list, VisualM host, boolean attachOrDetach, boolean refresh) {
		if (null != list) {
			for (VisualM seo : list) {
				applySeoPair(seo, host, attachOrDetach, refresh);
			}
		}
	}

}
