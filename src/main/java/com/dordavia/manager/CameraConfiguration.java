/*
 * An immutable set of recorder options built through a fluent Builder. Each setter stores one
 * value and returns the same builder so calls can chain, and get() copies every builder field into
 * a new CameraConfiguration. The builder keeps its state after get(), so more setter calls
 * followed by another get() give a second object with the changed values while the first keeps its
 * own. Arrays are held by reference: pack shares the caller's array and cloudMusicCredits shares
 * the builder's array, so those fields are final but their contents are not frozen.
 */
package com.dordavia.manager;

/** The recorder's settings, as the home screen hands them to SdkService.initConfiguration. Times are seconds. */
public final class CameraConfiguration {
    public final int videoMinTime;
    public final int videoMaxTime;
    public final boolean useMultiShoot;
    /** 1 the full recorder, 2 the MV-only recorder. */
    public final int cameraUIType;
    public final boolean singleCameraSaveToAlbum;
    public final boolean audioMute;
    public final boolean enableFaceu;
    /** The FaceUnity licence blob for beauty and stickers. */
    public final byte[] pack;
    public final boolean defaultRearCamera;
    public final boolean enableAlbum;
    public final boolean useCustomAlbum;
    public final boolean hideMV;
    public final boolean hidePhoto;
    public final boolean hideRec;
    public final int cameraMVMinTime;
    public final int cameraMVMaxTime;
    public final boolean enableWatermark;
    public final float cameraTrailerHeaderTime;
    public final float cameraTrailerEndTime;
    public final boolean enableAntiChange;
    public final boolean enableFrontMirror;
    public final int orientation;
    public final boolean enablePlayMusic;
    public final boolean enableBeauty;
    public final String cloudMusicUrl;
    /** Artist, site name, site url, licence text and licence picture url of the cloud music, or null. */
    public final String[] cloudMusicCredits;
    public final String filterUrl;

    /**
     * The constructor is private, so Builder.get() is the only way to create an instance. It reads
     * the builder's private fields directly, which the nested class allows.
     */
    private CameraConfiguration(Builder b) {
        videoMinTime = b.videoMinTime;
        videoMaxTime = b.videoMaxTime;
        useMultiShoot = b.useMultiShoot;
        cameraUIType = b.cameraUIType;
        singleCameraSaveToAlbum = b.singleCameraSaveToAlbum;
        audioMute = b.audioMute;
        enableFaceu = b.enableFaceu;
        pack = b.pack;
        defaultRearCamera = b.defaultRearCamera;
        enableAlbum = b.enableAlbum;
        useCustomAlbum = b.useCustomAlbum;
        hideMV = b.hideMV;
        hidePhoto = b.hidePhoto;
        hideRec = b.hideRec;
        cameraMVMinTime = b.cameraMVMinTime;
        cameraMVMaxTime = b.cameraMVMaxTime;
        enableWatermark = b.enableWatermark;
        cameraTrailerHeaderTime = b.cameraTrailerHeaderTime;
        cameraTrailerEndTime = b.cameraTrailerEndTime;
        enableAntiChange = b.enableAntiChange;
        enableFrontMirror = b.enableFrontMirror;
        orientation = b.orientation;
        enablePlayMusic = b.enablePlayMusic;
        enableBeauty = b.enableBeauty;
        cloudMusicUrl = b.cloudMusicUrl;
        cloudMusicCredits = b.cloudMusicCredits;
        filterUrl = b.filterUrl;
    }

    /**
     * Fields not set by a setter keep Java's defaults (0, false, 0f, null). The only exceptions
     * are cameraUIType and enableAlbum, which start at 1 and true.
     */
    public static final class Builder {
        private int videoMinTime;
        private int videoMaxTime;
        private boolean useMultiShoot;
        /**
         * Without setCameraUIType the result uses type 1, the full recorder.
         */
        private int cameraUIType = 1;
        private boolean singleCameraSaveToAlbum;
        private boolean audioMute;
        private boolean enableFaceu;
        private byte[] pack;
        private boolean defaultRearCamera;
        /**
         * The album is on unless enableAlbum(false) is called.
         */
        private boolean enableAlbum = true;
        private boolean useCustomAlbum;
        private boolean hideMV;
        private boolean hidePhoto;
        private boolean hideRec;
        private int cameraMVMinTime;
        private int cameraMVMaxTime;
        private boolean enableWatermark;
        private float cameraTrailerHeaderTime;
        private float cameraTrailerEndTime;
        private boolean enableAntiChange;
        private boolean enableFrontMirror;
        private int orientation;
        private boolean enablePlayMusic;
        private boolean enableBeauty;
        private String cloudMusicUrl;
        private String[] cloudMusicCredits;
        private String filterUrl;

        /**
         * Values are stored as given in seconds. The builder checks no ranges and does not relate
         * the minimum to the maximum.
         */
        public Builder setVideoMinTime(int seconds) {
            videoMinTime = seconds;
            return this;
        }

        public Builder setVideoMaxTime(int seconds) {
            videoMaxTime = seconds;
            return this;
        }

        public Builder useMultiShoot(boolean use) {
            useMultiShoot = use;
            return this;
        }

        public Builder setCameraUIType(int type) {
            cameraUIType = type;
            return this;
        }

        public Builder setSingleCameraSaveToAlbum(boolean save) {
            singleCameraSaveToAlbum = save;
            return this;
        }

        public Builder setAudioMute(boolean mute) {
            audioMute = mute;
            return this;
        }

        public Builder enableFaceu(boolean enable) {
            enableFaceu = enable;
            return this;
        }

        /**
         * The array is kept by reference, not copied, so later changes to it by the caller show
         * through the built configuration.
         */
        public Builder setPack(byte[] authPack) {
            pack = authPack;
            return this;
        }

        public Builder setDefaultRearCamera(boolean rear) {
            defaultRearCamera = rear;
            return this;
        }

        public Builder enableAlbum(boolean enable) {
            enableAlbum = enable;
            return this;
        }

        public Builder useCustomAlbum(boolean use) {
            useCustomAlbum = use;
            return this;
        }

        public Builder hideMV(boolean hide) {
            hideMV = hide;
            return this;
        }

        public Builder hidePhoto(boolean hide) {
            hidePhoto = hide;
            return this;
        }

        public Builder hideRec(boolean hide) {
            hideRec = hide;
            return this;
        }

        public Builder setCameraMVMinTime(int seconds) {
            cameraMVMinTime = seconds;
            return this;
        }

        public Builder setCameraMVMaxTime(int seconds) {
            cameraMVMaxTime = seconds;
            return this;
        }

        public Builder enableWatermark(boolean enable) {
            enableWatermark = enable;
            return this;
        }

        /** How long the header or the end card shows, in seconds. */
        public Builder setCameraTrailerTime(VEOSDBuilder.OSDState state, float seconds) {
            // The enum is compared by identity, and every state other than header, including null,
            // writes the end time. For example, setCameraTrailerTime(header, 1.5f) followed by
            // setCameraTrailerTime(null, 2f) gives a header time of 1.5 and an end time of 2.
            if (state == VEOSDBuilder.OSDState.header) {
                cameraTrailerHeaderTime = seconds;
            } else {
                cameraTrailerEndTime = seconds;
            }
            return this;
        }

        public Builder enableAntiChange(boolean enable) {
            enableAntiChange = enable;
            return this;
        }

        public Builder enableFrontMirror(boolean enable) {
            enableFrontMirror = enable;
            return this;
        }

        public Builder setOrientation(int value) {
            orientation = value;
            return this;
        }

        public Builder enablePlayMusic(boolean enable) {
            enablePlayMusic = enable;
            return this;
        }

        public Builder enableBeauty(boolean enable) {
            enableBeauty = enable;
            return this;
        }

        /**
         * This overload changes only the url. Credits from an earlier six-argument call stay in
         * place.
         */
        public Builder setCloudMusicUrl(String url) {
            cloudMusicUrl = url;
            return this;
        }

        public Builder setCloudMusicUrl(String url, String artist, String siteName, String siteUrl,
                                       String licence, String licenceImageUrl) {
            cloudMusicUrl = url;
            // The order is fixed, so readers of cloudMusicCredits index it as 0 artist, 1 site
            // name, 2 site url, 3 licence and 4 licence picture url. Null arguments are stored as
            // null entries.
            cloudMusicCredits = new String[]{artist, siteName, siteUrl, licence, licenceImageUrl};
            return this;
        }

        public Builder setFilterUrl(String url) {
            filterUrl = url;
            return this;
        }

        /**
         * Each call returns a new object holding the builder's current values. Every call to the
         * six-argument setCloudMusicUrl creates a new credits array, so configurations built
         * before and after such a call hold different arrays.
         */
        public CameraConfiguration get() {
            return new CameraConfiguration(this);
        }
    }
}
