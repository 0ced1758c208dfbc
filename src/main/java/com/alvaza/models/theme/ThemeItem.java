/*
 * Describes one theme as an MVInfo, holding a key, a name, head and tail durations and the
 * ThemeInfo it comes from. The id is derived from the key, and the icon is read from the source.
 * The aspect ratio is worked out lazily by probing the source's clip files, then cached. Set the
 * source before the first getAspectRatio call, or only the fallback of 1 comes back.
 */
package com.alvaza.models.theme;

import android.text.TextUtils;

import com.alvaza.BaseVirtual;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.models.MVInfo;
import com.alvaza.models.VideoConfig;

import java.util.List;

/**
 * 主题实体信息
 */
public class ThemeItem implements MVInfo {
    private float headDuration = 0;
    private float lastDuration = 0;
    private String name;
    private ThemeInfo source;
    private String key;
    /**
     * -1 means not computed yet. Only a successful probe overwrites it, so a fallback result of 1
     * is recomputed on every call.
     */
    private float aspectRatio = -1;

    public String getKey() {
        return key;
    }

    public void setLastDuration(float durationLast) {
        lastDuration = durationLast;
    }

    @Override
    public float getAspectRatio() {
        if (aspectRatio != -1) {
            return aspectRatio;
        }
        if (source == null) {
            return 1;
        }
        List<ClipHelper> list = source.getEffectInfos();
        if (list == null) {
            return 1;
        }
        // Clips are scanned in order. The first existing file whose probe returns more than 0 and
        // whose filter is "mask" or "screen" decides the ratio; clips with other filters let the
        // scan go on.
        for (int i = 0; i < list.size(); i++) {
            final ClipHelper ei = list.get(i);
            String path = ei.getPath();
            if (FileUtils.isExist(path)) {
                VideoConfig config = new VideoConfig();
                if (BaseVirtual.getMediaInfo(path, config) > 0) {
                    String filter = ei.getFilter();
                    if (TextUtils.equals("mask", filter)) {
                        // For "mask" only half the video width counts, e.g. 1280x720 gives 640 /
                        // 720 ≈ 0.889, while "screen" would give 1.778.
                        return this.aspectRatio = config.getVideoWidth() / 2f / config.getVideoHeight();
                    } else if (TextUtils.equals("screen", filter)) {
                        return this.aspectRatio = config.getVideoWidth()
                                / (float) config.getVideoHeight();
                    }
                }
            }
        }
        return 1;
    }

    @Override
    public int getId() {
        // A null or empty key gives -1, otherwise the String hash of the key. Different keys can
        // yield the same id.
        if (TextUtils.isEmpty(key)) {
            return -1;
        } else {
            return key.hashCode();
        }
    }


    /**
     * 设置主题资源key
     *
     * @param key 主题资源可以，主题资源唯一性ID
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * 设置主题名称
     *
     * @param name 主题名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置开头需要播放时长
     *
     * @param timeHead 主题开头播放时长
     */
    public void setHeadDuration(float timeHead) {
        this.headDuration = timeHead;
    }

    public ThemeInfo getSource() {
        return source;
    }

    public void setSource(ThemeInfo themeInfo) {
        this.source = themeInfo;
    }

    /**
     * 获取开头时长
     */
    @Override
    public float getHeadDuration() {
        return headDuration;
    }

    /**
     * 获取图标路径
     */
    @Override
    public String getIcon() {
        // Null when no source is set.
        return source != null ? source.getIconPath() : null;
    }

    /**
     * 获取结尾时长
     */
    @Override
    public float getLastDuration() {
        return lastDuration;
    }

    /**
     * 获取主题名字
     */
    @Override
    public String getName() {
        return name;
    }

}
