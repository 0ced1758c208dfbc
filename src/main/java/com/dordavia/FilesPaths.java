package com.dordavia;

import android.content.Context;

import java.io.File;

/**
 * The app's working folders in its cache.
 */
public enum FilesPaths {
    VIDEO_CACHE_FOLDER("video_cache");

    private final String name;

    FilesPaths(String name) {
        this.name = name;
    }

    /**
     * The folder, made when missing, in the external cache when external is true and there is one,
     * else in the internal cache.
     */
    public File getFile(Context context, boolean external) {
        File root = external && context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(root, name);
        dir.mkdirs();
        return dir;
    }
}
