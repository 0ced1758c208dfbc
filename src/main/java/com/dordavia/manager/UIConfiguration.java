/*
 * Holds the album's and the editor's settings as public final fields, filled once from a Builder
 * by get(). Module visibility is kept as sets of hidden modules: the builder starts with none
 * hidden, each visibility setter adds or removes one module, and the constructor copies both sets
 * into read-only sets, so later builder changes do not reach a built instance. Some setters write
 * more than one field, and several pairs of setters write the same field, so the last call decides
 * it.
 */
package com.dordavia.manager;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** The album's and the editor's settings: which parts show and where their resources come from. */
public final class UIConfiguration {
    /** The editor's main modules. */
    public enum EditAndExportModules {
        SOUNDTRACK, DUBBING, FILTER, TITLING, SPECIAL_EFFECTS, EFFECTS, CLIP_EDITING
    }

    /** The tools of the clip editor. */
    public enum ClipEditingModules {
        IMAGE_DURATION_CONTROL, EDIT, TRIM, VIDEO_SPEED_CONTROL, SPLIT, COPY, PROPORTION, SORT, TEXT,
        REVERSE, TRANSITION
    }

    /**
     * In the builder, collage, cover, graffiti, sound effect, album camera and local music default
     * to on; every other flag, MV included, defaults to off.
     */
    public final boolean enableCollage;
    public final boolean enableCover;
    public final boolean enableGraffiti;
    public final boolean enableSoundEffect;
    public final boolean enableDewatermark;
    public final boolean enableDraft;
    public final boolean useCustomAlbum;
    public final boolean enableWizard;
    public final boolean enableAutoRepeat;
    public final boolean enableAlbumCamera;
    public final boolean enableLocalMusic;
    public final boolean enableTitlingAndSpecialEffectOuter;
    /**
     * This and the int settings below default to 0, so by default the album accepts any media with
     * no count limit.
     */
    public final int voiceLayoutType;
    /** 0 any media, 1 videos only, 2 pictures only. */
    public final int albumSupportFormat;
    public final int videoProportion;
    public final int filterType;
    /** The most media the album lets one pick; 0 for no limit. */
    public final int mediaCountLimit;
    /**
     * Read-only and separate from the builder's set: trying to add to it throws
     * UnsupportedOperationException, and changing the builder after get() does not reach it.
     */
    public final Set<EditAndExportModules> hiddenEditAndExportModules;
    public final Set<ClipEditingModules> hiddenClipEditingModules;
    public final String effectUrl;
    public final boolean enableMV;
    /**
     * False by default and after enableMV, true after enableNewMV; mvUrl holds the url of
     * whichever of the two ran last.
     */
    public final boolean useNewMV;
    public final String mvUrl;
    /**
     * Both setMusicUrl and setNewMusicUrl write this one field, so the later of the two calls
     * decides it.
     */
    public final String musicUrl;
    public final String cloudMusicUrl;
    /** Artist, site name, site url, licence text and licence picture url of the cloud music, or null. */
    public final String[] cloudMusicCredits;
    public final String titlingUrl;
    public final String fontUrl;
    public final String specialEffectsUrl;
    public final String filterUrl;
    public final String transitionUrl;

    private UIConfiguration(Builder b) {
        enableCollage = b.enableCollage;
        enableCover = b.enableCover;
        enableGraffiti = b.enableGraffiti;
        enableSoundEffect = b.enableSoundEffect;
        enableDewatermark = b.enableDewatermark;
        enableDraft = b.enableDraft;
        useCustomAlbum = b.useCustomAlbum;
        enableWizard = b.enableWizard;
        enableAutoRepeat = b.enableAutoRepeat;
        enableAlbumCamera = b.enableAlbumCamera;
        enableLocalMusic = b.enableLocalMusic;
        enableTitlingAndSpecialEffectOuter = b.enableTitlingAndSpecialEffectOuter;
        voiceLayoutType = b.voiceLayoutType;
        albumSupportFormat = b.albumSupportFormat;
        videoProportion = b.videoProportion;
        filterType = b.filterType;
        mediaCountLimit = b.mediaCountLimit;
        // EnumSet.copyOf of an EnumSet works even when the set is empty, which it is by default;
        // copying then wrapping keeps both the builder and callers from changing the built set.
        hiddenEditAndExportModules = Collections.unmodifiableSet(EnumSet.copyOf(b.hiddenEditAndExportModules));
        hiddenClipEditingModules = Collections.unmodifiableSet(EnumSet.copyOf(b.hiddenClipEditingModules));
        effectUrl = b.effectUrl;
        enableMV = b.enableMV;
        useNewMV = b.useNewMV;
        mvUrl = b.mvUrl;
        musicUrl = b.musicUrl;
        cloudMusicUrl = b.cloudMusicUrl;
        cloudMusicCredits = b.cloudMusicCredits;
        titlingUrl = b.titlingUrl;
        fontUrl = b.fontUrl;
        specialEffectsUrl = b.specialEffectsUrl;
        filterUrl = b.filterUrl;
        transitionUrl = b.transitionUrl;
    }

    /**
     * Returns the same value as the public enableWizard field.
     */
    public boolean isEnableWizard() {
        return enableWizard;
    }

    /** Part (clip) editing is hidden when the clip-editing module is. */
    public boolean isHidePartEdit() {
        // False until CLIP_EDITING is hidden through
        // setEditAndExportModuleVisibility(CLIP_EDITING, false); the clip-editing tool set plays
        // no part here.
        return hiddenEditAndExportModules.contains(EditAndExportModules.CLIP_EDITING);
    }

    public static final class Builder {
        private boolean enableCollage = true;
        private boolean enableCover = true;
        private boolean enableGraffiti = true;
        private boolean enableSoundEffect = true;
        private boolean enableDewatermark;
        private boolean enableDraft;
        private boolean useCustomAlbum;
        private boolean enableWizard;
        private boolean enableAutoRepeat;
        private boolean enableAlbumCamera = true;
        private boolean enableLocalMusic = true;
        private boolean enableTitlingAndSpecialEffectOuter;
        private int voiceLayoutType;
        private int albumSupportFormat;
        private int videoProportion;
        private int filterType;
        private int mediaCountLimit;
        /**
         * Final but changed in place by the visibility setters; the constructor copies it, so it
         * can keep changing after get() without affecting built instances.
         */
        private final EnumSet<EditAndExportModules> hiddenEditAndExportModules = EnumSet.noneOf(EditAndExportModules.class);
        private final EnumSet<ClipEditingModules> hiddenClipEditingModules = EnumSet.noneOf(ClipEditingModules.class);
        private String effectUrl;
        private boolean enableMV;
        private boolean useNewMV;
        private String mvUrl;
        private String musicUrl;
        private String cloudMusicUrl;
        private String[] cloudMusicCredits;
        private String titlingUrl;
        private String fontUrl;
        private String specialEffectsUrl;
        private String filterUrl;
        private String transitionUrl;

        public Builder enableCollage(boolean enable) {
            enableCollage = enable;
            return this;
        }

        public Builder enableCover(boolean enable) {
            enableCover = enable;
            return this;
        }

        public Builder enableGraffiti(boolean enable) {
            enableGraffiti = enable;
            return this;
        }

        public Builder enableSoundEffect(boolean enable) {
            enableSoundEffect = enable;
            return this;
        }

        public Builder enableDewatermark(boolean enable) {
            enableDewatermark = enable;
            return this;
        }

        public Builder enableDraft(boolean enable) {
            enableDraft = enable;
            return this;
        }

        public Builder useCustomAlbum(boolean use) {
            useCustomAlbum = use;
            return this;
        }

        public Builder enableWizard(boolean enable) {
            enableWizard = enable;
            return this;
        }

        public Builder enableAutoRepeat(boolean enable) {
            enableAutoRepeat = enable;
            return this;
        }

        public Builder enableAlbumCamera(boolean enable) {
            enableAlbumCamera = enable;
            return this;
        }

        public Builder enableLocalMusic(boolean enable) {
            enableLocalMusic = enable;
            return this;
        }

        public Builder enableTitlingAndSpecialEffectOuter(boolean enable) {
            enableTitlingAndSpecialEffectOuter = enable;
            return this;
        }

        public Builder setVoiceLayoutType(int type) {
            voiceLayoutType = type;
            return this;
        }

        public Builder setAlbumSupportFormat(int format) {
            albumSupportFormat = format;
            return this;
        }

        public Builder setVideoProportion(int proportion) {
            videoProportion = proportion;
            return this;
        }

        public Builder setFilterType(int type) {
            filterType = type;
            return this;
        }

        public Builder setMediaCountLimit(int limit) {
            mediaCountLimit = limit;
            return this;
        }

        /**
         * Visible removes the module from the hidden set and hidden adds it; the set holds each
         * module once, so hiding FILTER twice and then showing it once leaves FILTER visible.
         * Hiding a null module throws NullPointerException.
         */
        public Builder setEditAndExportModuleVisibility(EditAndExportModules module, boolean visible) {
            if (visible) {
                hiddenEditAndExportModules.remove(module);
            } else {
                hiddenEditAndExportModules.add(module);
            }
            return this;
        }

        /**
         * Works like the editor-module setter but on the tool set; hiding every tool does not hide
         * CLIP_EDITING itself.
         */
        public Builder setClipEditingModuleVisibility(ClipEditingModules module, boolean visible) {
            if (visible) {
                hiddenClipEditingModules.remove(module);
            } else {
                hiddenClipEditingModules.add(module);
            }
            return this;
        }

        public Builder setEffectUrl(String url) {
            effectUrl = url;
            return this;
        }

        /** The old MV source. */
        public Builder enableMV(boolean enable, String url) {
            // Clears useNewMV, so whichever of enableMV and enableNewMV runs last decides the
            // flag, the enabled state and mvUrl.
            enableMV = enable;
            useNewMV = false;
            mvUrl = url;
            return this;
        }

        /** The new MV source, one url for every resource type. */
        public Builder enableNewMV(boolean enable, String url) {
            enableMV = enable;
            useNewMV = true;
            mvUrl = url;
            return this;
        }

        public Builder setMusicUrl(String url) {
            musicUrl = url;
            return this;
        }

        public Builder setNewMusicUrl(String url) {
            musicUrl = url;
            return this;
        }

        /**
         * Leaves cloudMusicCredits as it was, so credits from an earlier setNewCloudMusicUrl stay
         * with the new url.
         */
        public Builder setCloudMusicUrl(String url) {
            cloudMusicUrl = url;
            return this;
        }

        public Builder setNewCloudMusicUrl(String url, String artist, String siteName, String siteUrl,
                                          String licence, String licenceImageUrl) {
            cloudMusicUrl = url;
            // Packs the five credits in the order the field comment gives, one index each; null
            // arguments stay as null entries.
            cloudMusicCredits = new String[]{artist, siteName, siteUrl, licence, licenceImageUrl};
            return this;
        }

        public Builder setTitlingUrl(String url) {
            titlingUrl = url;
            return this;
        }

        public Builder setFontUrl(String url) {
            fontUrl = url;
            return this;
        }

        public Builder setSpecialEffectsUrl(String url) {
            specialEffectsUrl = url;
            return this;
        }

        public Builder setFilterUrl(String url) {
            filterUrl = url;
            return this;
        }

        public Builder setTransitionUrl(String url) {
            transitionUrl = url;
            return this;
        }

        /**
         * Each call builds a new instance with its own copies of the two module sets.
         */
        public UIConfiguration get() {
            return new UIConfiguration(this);
        }
    }
}
