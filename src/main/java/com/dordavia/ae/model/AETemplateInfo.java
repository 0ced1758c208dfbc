package com.dordavia.ae.model;

import com.alvaza.Music;
import com.alvaza.models.BelveZaInfo;
import com.alvaza.models.BlendEffectObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * An AE template: what the server lists (zip and preview URLs, cover, name, update time, how many
 * pictures, texts and videos it takes) and, once its zip is unpacked by AETemplateUtils, its
 * animation file, music, background media, blend effects and text slots.
 */
public class AETemplateInfo {
    /**
     * The media the last parsed template ships for its picture and video slots, in slot order.
     */
    public static final List<File> mListDefaultMeida = new ArrayList<>();

    private String url;
    private String iconPath;
    private String name;
    private String updatetime;
    private String videoUrl;
    private String zipFile;
    private float coverAsp;
    private int coverWidth;
    private int coverHeight;
    private int picNum;
    private int textNum;
    private int videoNum;
    private int editLayerNum;
    private String dataPath;
    private String musicPath;
    private BelveZaInfo belveZaInfo;
    private final List<BackgroundMedia> background = new ArrayList<>();
    private final List<BlendEffectObject> blendEffects = new ArrayList<>();
    private final List<AETextLayerInfo> textLayers = new ArrayList<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setZipFile(String zipFile) {
        this.zipFile = zipFile;
    }

    /** Cover width over height, and the cover's size in pixels. */
    public void setCoverAsp(float coverAsp, int width, int height) {
        this.coverAsp = coverAsp;
        this.coverWidth = width;
        this.coverHeight = height;
    }

    public float getCoverAsp() {
        return coverAsp;
    }

    public void setMediaNum(int picNum, int textNum, int videoNum) {
        this.picNum = picNum;
        this.textNum = textNum;
        this.videoNum = videoNum;
    }

    public int getPicNum() {
        return picNum;
    }

    public int getTextNum() {
        return textNum;
    }

    public int getVideoNum() {
        return videoNum;
    }

    /** How many editable layers the loaded animation has. */
    public void setEditLayerNum(int editLayerNum) {
        this.editLayerNum = editLayerNum;
    }

    /** The unpacked animation file; null until the zip has been parsed. */
    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public BelveZaInfo getBelveZaInfo() {
        return belveZaInfo;
    }

    /**
     * Keeps the loaded animation (a copy of it when copy is true) and points its images at the
     * template's folder, where the animation file lies.
     */
    public void setBelveZaInfo(boolean copy, BelveZaInfo info) {
        belveZaInfo = copy && info != null ? info.copy() : info;
        if (belveZaInfo != null && dataPath != null) {
            belveZaInfo.setImagesFolder(new File(dataPath).getParent() + File.separator);
        }
    }

    /** The template's own music, new each call, or null when it has none. */
    public Music getMusic() {
        return musicPath == null ? null : new Music(musicPath);
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public List<BackgroundMedia> getBackground() {
        return background;
    }

    public List<BlendEffectObject> getBlendEffectObject() {
        return blendEffects;
    }

    public List<AETextLayerInfo> getTextLayers() {
        return textLayers;
    }

    /** The text slot filling the named layer, or null. */
    public AETextLayerInfo getTargetAETextLayer(String layerName) {
        for (AETextLayerInfo layer : textLayers) {
            if (layer.getName().equals(layerName)) {
                return layer;
            }
        }
        return null;
    }
}
