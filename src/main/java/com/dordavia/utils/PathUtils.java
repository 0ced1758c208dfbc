package com.dordavia.utils;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Folders for downloaded assets and temp files, under the app's external files dir (or its
 * internal files dir when no external storage is mounted). Each getter creates its folder.
 */
public final class PathUtils {

    private PathUtils() {
    }

    private static String dir(String name) {
        Context context = AppConfiguration.appContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        checkPath(dir);
        return dir.getAbsolutePath();
    }

    /** Creates the folder (and its parents) if missing. */
    public static void checkPath(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static String getRdTtfPath() {
        return dir("ttf");
    }

    /** Unzipped sticker ("special") styles. */
    public static String getRdSpecialPath() {
        return dir("special");
    }

    public static String getRdTransitionPath() {
        return dir("transition");
    }

    public static String getRdFilterPath() {
        return dir("filter");
    }

    public static String getRdAEPath() {
        return dir("ae");
    }

    /** temp/<name>.<ext>: the same name always gives the same path. */
    public static String getTempFileNameForSdcard(String name, String ext) {
        return new File(dir("temp"), name + "." + ext).getAbsolutePath();
    }

    /** Where the font whose key is name (the MD5 of its url) is kept: ttf/<name>.ttf. */
    public static String getTTFNameForSdcard(String name) {
        return new File(getRdTtfPath(), name + ".ttf").getAbsolutePath();
    }

    /** A new dated mp4 name in saveDir (created if missing), e.g. Trim_20240131_142501.mp4. */
    public static String TrimStatusFilePath(String saveDir) {
        File dir = new File(saveDir);
        checkPath(dir);
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(dir, "Trim_" + stamp + ".mp4").getAbsolutePath();
    }
}
