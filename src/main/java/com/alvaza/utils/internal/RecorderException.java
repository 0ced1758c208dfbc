/*
 * Sends each visual and audio either to an export editor or to a preview scene binder, depending
 * on which constructor was used. Visuals go through add, which skips nulls and tracks the latest
 * finite timeline end as the duration. The bind methods add items in list order, and the caller's
 * order of calls decides the order in which the target receives layers. Theme layers also get
 * their sound volume and, when enabled, the video's filters.
 */
package com.alvaza.utils.internal;

import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.doodle.Doodle;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.BaseEffect;
import com.alvaza.internal.editor.modal.BlendVisualM;
import com.alvaza.internal.editor.modal.CustomDrawM;
import com.alvaza.internal.editor.modal.MediaInfo;
import com.alvaza.internal.editor.modal.TransitionObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.BlendEffectObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Particle;
import com.alvaza.models.Pip;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.models.caption.CaptionSeo;
import com.alvaza.utils.MiscUtils;
import com.alvaza.utils.internal.editor.AbstractSceneBinder;

import java.util.List;

/**
 * Binds everything a video is made of into its target, in layer order: the editor of an export
 * or snapshot, or the preview's scene binder. (Despite its name it throws nothing.)
 */
public class RecorderException {
    /** Blend type of an MV layer, as ClipHelper uses for screen blending. */
    private static final int BLEND_SCREEN = 8;

    /**
     * Exactly one of editor and binder is non-null, set by the constructor. Each add checks editor
     * first.
     */
    private final EnhanceVideoEditor editor;
    private final AbstractSceneBinder binder;
    /**
     * Only grows and is never reset, so binding again keeps the larger end.
     */
    private int duration;

    public RecorderException(EnhanceVideoEditor editor) {
        this.editor = editor;
        this.binder = null;
    }

    public RecorderException(AbstractSceneBinder binder) {
        this.editor = null;
        this.binder = binder;
    }

    /** Binding for the preview rather than for an export. */
    public boolean isPreview() {
        return binder != null;
    }

    /** ms: the latest end of what was bound. */
    public int getDuration() {
        return duration;
    }

    private void add(VisualM visual) {
        if (visual == null) {
            return;
        }
        // Open-ended visuals, with an end of Integer.MAX_VALUE such as a watermark with no end
        // time, are left out, so the duration stays the content's length.
        if (visual.getTimelineEnd() < Integer.MAX_VALUE) {
            duration = Math.max(duration, visual.getTimelineEnd());
        }
        if (editor != null) {
            editor.addVisual(visual);
        } else {
            binder.addVisual(visual, null, false, true);
        }
    }

    private void addAll(List<? extends VisualM> visuals) {
        if (visuals != null) {
            for (VisualM v : visuals) {
                add(v);
            }
        }
    }

    private void addMedia(List<MediaObject> media) {
        if (media != null) {
            for (MediaObject m : media) {
                // Each media adds the visual from getInsertAtImp, and a null one is skipped by
                // add.
                add(m.getInsertAtImp());
            }
        }
    }

    public void addAudio(AudioObject audio) {
        if (audio == null) {
            return;
        }
        // Audio never changes the duration; only visuals do.
        if (editor != null) {
            editor.addAudio(audio);
        } else {
            binder.addAudio(audio);
        }
    }

    /** Scene layers, effects under the main track, the main track, picture-in-picture, effects over it, custom drawing and particles. */
    public void bindVisuals(List<VisualM> head, List<AnimationEffects> underEffects, List<MediaObject> mainTrack,
                            List<AnimationEffects> overEffects, CustomDrawM customDraw, List<Particle> particles,
                            List<Pip> pips, int width, int height, VirtualVideo video, VirtualVideoView view) {
        addAll(head);
        addAll(underEffects);
        addMedia(mainTrack);
        if (pips != null) {
            for (Pip pip : pips) {
                add(pip.getInsertAtImp());
            }
        }
        addAll(overEffects);
        add(customDraw);
        if (particles != null) {
            for (Particle particle : particles) {
                // The canvas size is set before adding, so the particle effect is already sized to
                // the output when bound.
                particle.getEffect().setCanvasSize(width, height);
                add(particle.getEffect());
            }
        }
    }

    public void bindDoodles(List<Doodle> doodles, int width, int height) {
        // Each doodle is sized and its config and content refreshed, and only then is its object
        // added. This list is not null-checked.
        for (Doodle doodle : doodles) {
            doodle.setPreviewSize(width, height);
            doodle.refreshConfig(false);
            doodle.refresh(false, false);
            add(doodle.getDoodleObject());
        }
    }

    /**
     * Theme layers (their sound at volume mvVolume), MV blend layers, filters, watermark removal,
     * caption masks, captions, transitions, then the overlay and sticker tracks.
     */
    public void bindEffects(boolean effectsOuter, int mvId, boolean ready, int mvVolume, List<BaseEffect> models,
                            boolean mvFilterEnabled, List<BlendEffectObject> mvEffects, List<VisualFilterConfig> filters,
                            List<AnimationEffects> dewatermarkEffects, List<BlendVisualM> dewatermarkBlends,
                            List<BlendVisualM> maskBlends, List<Object> captions, List<TransitionObject> transitions,
                            List<MediaObject> overlays, List<MediaObject> stickers) {
        // Theme models may be visuals or audios, and anything else is ignored. An audio gets
        // mvVolume as its mix factor before it is added.
        if (models != null) {
            for (BaseEffect model : models) {
                if (model instanceof VisualM) {
                    add((VisualM) model);
                } else if (model instanceof AudioObject) {
                    ((AudioObject) model).setMixFactor(mvVolume);
                    addAudio((AudioObject) model);
                }
            }
            // Filters are applied once all theme visuals are added, and only when there are
            // models.
            updateFilters(mvFilterEnabled, models, filters);
        }
        if (mvEffects != null) {
            for (BlendEffectObject effect : mvEffects) {
                add(toBlendVisual(effect));
            }
        }
        addAll(dewatermarkEffects);
        addAll(dewatermarkBlends);
        addAll(maskBlends);
        if (captions != null) {
            // A caption is either a visual added as is, or a CaptionSeo. A CaptionSeo's masks,
            // captions and labels are added in that order, each list only when non-null.
            for (Object caption : captions) {
                if (caption instanceof VisualM) {
                    add((VisualM) caption);
                } else if (caption instanceof CaptionSeo) {
                    CaptionSeo seo = (CaptionSeo) caption;
                    if (seo.getMaskCaption() != null) {
                        addAll(seo.getMaskCaption());
                    }
                    if (seo.getCaptionList() != null) {
                        addAll(seo.getCaptionList());
                    }
                    if (seo.getLabelObjectList() != null) {
                        addAll(seo.getLabelObjectList());
                    }
                }
            }
        }
        // Transitions only extend the duration, and only when binding for an editor. The preview
        // binder does nothing with them here.
        if (editor != null && transitions != null) {
            // Transitions act between visuals already bound; the editor keeps no separate list.
            for (TransitionObject t : transitions) {
                duration = Math.max(duration, t.getTimelineEnd());
            }
        }
        addMedia(overlays);
        addMedia(stickers);
    }

    private static BlendVisualM toBlendVisual(BlendEffectObject effect) {
        MediaInfo info = new MediaInfo();
        // The blend visual's length, at least 1, and its size both come from the media info, while
        // its range comes from the effect's from and to times.
        int length = EnhanceVideoEditor.getMediaInfo(effect.getMediaPath(), info, null);
        BlendVisualM visual = new BlendVisualM(effect.getMediaPath(), Math.max(length, 1), info.getWidth(),
                info.getHeight(), BLEND_SCREEN, effect.getMaskMediaPath());
        visual.setChromaColor(effect.getChromaColor());
        visual.setTimelineRange(MiscUtils.s2ms(effect.getTimelineFrom()), MiscUtils.s2ms(effect.getTimelineTo()));
        return visual;
    }

    public void bindAudios(List<AudioObject> originals, List<AudioObject> music) {
        // Originals are added before music, and neither list may be null.
        for (AudioObject audio : originals) {
            addAudio(audio);
        }
        for (AudioObject audio : music) {
            addAudio(audio);
        }
    }

    /** The video's filters on the theme layers when MV filtering is on, else none. */
    public void updateFilters(boolean enabled, List<BaseEffect> models, List<VisualFilterConfig> filters) {
        if (models == null) {
            return;
        }
        for (BaseEffect model : models) {
            if (!(model instanceof VisualM)) {
                continue;
            }
            VisualM visual = (VisualM) model;
            // With filtering on and filters present, the first filter is added with true and the
            // rest with false. Otherwise filters from index 0 are removed. In both cases
            // refreshFilters runs next.
            if (enabled && filters != null && !filters.isEmpty()) {
                for (int i = 0; i < filters.size(); i++) {
                    visual.addFilter(filters.get(i).getId(), filters.get(i).build(), i == 0);
                }
            } else {
                visual.removeFilters(0);
            }
            visual.refreshFilters();
        }
    }
}
