package com.dordavia.net;

import com.dordavia.model.TtfInfo;

import java.util.ArrayList;

/**
 * The fonts downloaded in this run, one per url.
 */
public final class TTFUtils {
    private static final TTFUtils INSTANCE = new TTFUtils();
    private final ArrayList<TtfInfo> ttfInfos = new ArrayList<>();

    private TTFUtils() {
    }

    public static TTFUtils getInstance() {
        return INSTANCE;
    }

    /** Adds info, or replaces the entry with the same url. */
    public synchronized void putTTFInfo(TtfInfo info) {
        for (int i = 0; i < ttfInfos.size(); i++) {
            if (ttfInfos.get(i).url.equals(info.url)) {
                ttfInfos.set(i, info);
                return;
            }
        }
        ttfInfos.add(info);
    }

    /** A copy, so the caller may change it. */
    public synchronized ArrayList<TtfInfo> getTTFInfos() {
        return new ArrayList<>(ttfInfos);
    }
}
