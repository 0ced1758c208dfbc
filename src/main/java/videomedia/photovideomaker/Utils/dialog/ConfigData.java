package videomedia.photovideomaker.Utils.dialog;

import android.graphics.RectF;

/**
 * The editing SDK's settings for camera, album, editor, trim, export and compression, as the home
 * screen hands them to the SDK's configuration builders. A new instance holds the defaults: every
 * editing module on, watermarks off, and one resource URL for MV, music, fonts and effects.
 */
public class ConfigData {
    // Album and editor
    /** 0 any media, 1 videos only, 2 pictures only. */
    public int albumSupportFormat = 0;
    public int mediaCountLimit = 50;
    public int videoProportion = 0;
    public int voiceLayoutType = 0;
    public boolean useCustomAlbum = false;
    public boolean enableAlbumCamera = true;
    public boolean enableWizard = true;
    public boolean enableAutoRepeat = false;
    public boolean enableDraft = true;
    public boolean enableCover = true;
    public boolean enableCollage = true;
    public boolean enableGraffiti = true;
    public boolean enableSoundEffect = true;
    public boolean enableDewatermark = false;
    public boolean enableLocalMusic = true;
    public boolean enableTitlingEffectOuter = true;
    public boolean enableSoundtrack = true;
    public boolean enableDubbing = true;
    public boolean enableFilter = true;
    public boolean enableTitling = true;
    public boolean enableSpecialEffects = true;
    public boolean enableEffects = true;
    public boolean enableClipEditing = true;
    public boolean enableImageDuration = true;
    public boolean enableClipEdit = true;
    public boolean enableClipTrim = true;
    public boolean enableSpeed = true;
    public boolean enableSplit = true;
    public boolean enableCopy = true;
    public boolean enableProportion = true;
    public boolean enableSort = true;
    public boolean enableClipText = true;
    public boolean enableReverse = true;
    public boolean enableMV = true;
    public boolean useNewMV = true;
    public String resourceUrl = "http://d.56show.com/filemanage2/public/filemanage/file/appData";

    // Camera
    public int videoMinTime = 0;
    public int videoMaxTime = 0;
    public int cameraMVMinTime = 3;
    public int cameraMVMaxTime = 15;
    public float cameraTrailerEndTime = 2f;
    public int orientation = 0;
    public boolean useMultiShoot = false;
    public boolean saveToAlbum = true;
    public boolean enableFaceu = false;
    public boolean defaultRearCamera = false;
    public boolean enableCameraAlbum = true;
    public boolean hideMV = false;
    public boolean hidePhoto = false;
    public boolean hideRec = false;
    public boolean enableCameraWatermark = false;
    public boolean enableAntiChange = false;
    public boolean enableFrontMirror = false;
    public boolean enablePlayMusic = true;
    public boolean enableBeauty = true;

    // Trim
    public boolean default1x1CropMode = false;
    public boolean enable1x1 = true;
    public int trimReturnMode = 0;
    public int trimType = 0;
    public int trimDuration = 15;
    public int trimDurationMin = 3;
    public int trimDurationMax = 15;

    // Export
    /** No trailer when null. */
    public String trailerPath = null;
    /** 0 keeps the whole video. */
    public float videoDuration = 0f;
    public boolean enableWatermark = false;
    public boolean enableTextWatermark = false;
    /** The watermark's place as fractions of the frame. */
    public RectF watermarkPosition = new RectF(0f, 0f, 1f, 1f);

    // Compression
    public boolean enableHWCode = true;
    /** Mbps. */
    public double bitRate = 4.0;
    public int frameRate = 30;
    /** 0 keeps the source size. */
    public int videoWidth = 0;
    public int videoHeight = 0;
}
