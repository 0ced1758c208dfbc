/*
 * Describes one theme, with its directory, canvas size, frame rate and lists of video, title,
 * sticker, effect and music entries, and flattens it into a single list of timeline effects. The
 * list getters create their lists on first use, so callers can fill them directly. toMediaObjects
 * reads the fields in the fixed order videos, titles, stickers, effects, audio, and that order is
 * the order of the returned list. The theme passes itself to the sticker, effect and music
 * builders, and ClipHelper reads its width and height.
 */
package com.alvaza.models.theme;

import android.util.Log;

import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.BaseEffect;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ThemeInfo {
    private String name;
    private String dir;
    private String iconPath;
    private String rootPath;


    private ArrayList<ThemeVideoInfo> videoInfos;
    private ArrayList<ClipHelper> effectInfos;
    private ArrayList<ThemeSegment> stickers;
    private ArrayList<ThemeTitles> titleInfos;
    private ArrayList<ThemeMusic> audioInfos;
    private ArrayList<String> keywords;


    /**
     * Read by ClipHelper when it sets timeline ranges.
     */
    private int width;
    private int height;
    private int frameRate = 30;

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getFrameRate() {
        return frameRate;
    }


    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getDir() {
        return dir;
    }

    public String getRootPath() {
        return rootPath;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Built from dir on the first call and cached; setDir clears the cache so the next call
     * rebuilds it. A null dir gives icon.png resolved against the working directory.
     */
    public String getIconPath() {
        if (iconPath == null) {
            iconPath = new File(getDir(), "icon.png").getAbsolutePath();
        }
        return iconPath;
    }

    public void setTimeOffset(long timeOffset) {
    }

    public ArrayList<ThemeVideoInfo> getVideoInfos() {
        if (videoInfos == null) {
            videoInfos = new ArrayList<>();
        }
        return videoInfos;
    }


    public List<ThemeMusic> getAudioInfos() {
        if (audioInfos == null) audioInfos = new ArrayList<>();
        return audioInfos;
    }


    public List<ThemeTitles> getTitleInfos() {
        if (titleInfos == null) titleInfos = new ArrayList<>();
        return titleInfos;
    }

    /**
     * Unlike the other list getters, this one is not lazy and returns null until setKeywords is
     * called.
     */
    public ArrayList<String> getKeywords() {
        return keywords;
    }


    public List<ThemeSegment> getStickers() {
        if (stickers == null) stickers = new ArrayList<>();
        return stickers;
    }


    public List<ClipHelper> getEffectInfos() {
        if (effectInfos == null) effectInfos = new ArrayList<>();
        return effectInfos;
    }

    /**
     * Stores a copy, so later changes to the caller's list are not seen; a null argument throws
     * NullPointerException.
     */
    public void setKeywords(List<String> keywords) {
        this.keywords = new ArrayList<>(keywords);
    }

    public void setDir(String dir) {
        this.dir = dir;
        this.iconPath = null;
    }


    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * padded selects ClipHelper.buildPaddedMedia over buildMedia. muted forces volume 0 on audio
     * results; otherwise musicVolume is applied. Lists never created stay null and are skipped,
     * because the fields are read directly rather than through the getters.
     */
    public ArrayList<BaseEffect> toMediaObjects(boolean padded,
                                                boolean muted, int musicVolume) {
        ArrayList<BaseEffect> modals = new ArrayList<>();
        if (videoInfos != null) {
            // reverse-ordered videos get levels from -count up to -1
            int index = 0;
            for (ThemeVideoInfo info : videoInfos) {
                if (info.isReverseOrder()) {
                    index--;
                }
            }


            for (ThemeVideoInfo info : videoInfos) {
                BaseEffect mo = info.toMediaObject();
                if (mo != null) {
                    if (info.isReverseOrder()) {
                        // A level is taken before the exclusion check, so excluded videos still
                        // use one. A null result takes none, which leaves the top level -1 unused.
                        mo.setLevel(index++);
                    }
                    if (!info.isExcluded()) modals.add(mo);
                } else {
                    Log.e("ThemeInfo", "Theme image video:" + info.toString() + ",toMediaObjects failed");
                }
            }

        }

        if (titleInfos != null) {
            int index2 = 0;
            for (ThemeTitles info : titleInfos) {
                // Titles with zero tail duration get negative levels in the same way: two such
                // titles get -2 and -1 in list order.
                if (info.getTailDuration() == 0) index2--;
            }
            for (ThemeTitles info : titleInfos) {
                BaseEffect mo = info.toGroup();
                if (mo != null) {
                    if (info.getTailDuration() == 0) mo.setLevel(index2++);
                    modals.add(mo);
                } else {
                    Log.e("ThemeInfo", "Theme title:" + info.toString() + ",toMediaObjects failed");
                }
            }

        }


        if (stickers != null && stickers.size() > 0) {
            for (ThemeSegment info : stickers) {
                List<? extends BaseEffect> mos = info.toModals(this);
                if (mos != null) modals.addAll(mos);
            }
        }

        if (effectInfos != null) {
            for (ClipHelper info : effectInfos) {
                // Built-in effects produce no timeline object here.
                if ("buildin".equalsIgnoreCase(info.getFilterType())) continue;
                BaseEffect mo;
                if (padded) {
                    mo = info.buildPaddedMedia(this);
                } else {
                    mo = info.buildMedia(this);
                }
                if (mo != null) {
                    modals.add(mo);
                } else {
                    Log.e("ThemeInfo", "Theme effect:" + info + ",toMediaObjects failed");
                }
            }
        }

        if (audioInfos != null && audioInfos.size() > 0) {
            for (ThemeMusic info : audioInfos) {
                BaseEffect mo = info.toAudioObject(this);
                if (mo != null) {
                    // Volume applies only to AudioObject results; other music results are added
                    // unchanged, and null results are dropped without logging.
                    if (mo instanceof AudioObject) {
                        ((AudioObject) mo).setVolume(muted ? 0 : musicVolume);
                    }
                    modals.add(mo);
                }
            }

        }


        return modals;
    }


}
