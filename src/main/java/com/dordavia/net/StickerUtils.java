package com.dordavia.net;

import com.dordavia.model.StyleInfo;

import java.util.ArrayList;

/**
 * The sticker styles fetched and downloaded in this run, one per caption and API mode.
 */
public final class StickerUtils {
    private static final StickerUtils INSTANCE = new StickerUtils();
    private final ArrayList<StyleInfo> styleInfos = new ArrayList<>();

    private StickerUtils() {
    }

    public static StickerUtils getInstance() {
        return INSTANCE;
    }

    /** Adds info, or replaces the entry with the same caption and API mode. */
    public synchronized void putStyleInfo(StyleInfo info) {
        for (int i = 0; i < styleInfos.size(); i++) {
            StyleInfo old = styleInfos.get(i);
            if (old.caption.equals(info.caption) && old.isbUseCustomApi() == info.isbUseCustomApi()) {
                styleInfos.set(i, info);
                return;
            }
        }
        styleInfos.add(info);
    }

    /** A copy, so the caller may change it. */
    public synchronized ArrayList<StyleInfo> getStyleInfos() {
        return new ArrayList<>(styleInfos);
    }
}
