/*
 * Holds the app's working directories as static paths. setRootDir picks and checks a root, creates
 * log, temp, asset, mv, ae and trf folders under it plus a private plugin folder, and stores their
 * paths. The getters and name helpers read those fields, so they return null, or fail when
 * building a File, until setRootDir has run. Every folder made through ensureDir also gets a
 * .nomedia file.
 */
package com.alvaza.utils.internal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Date;

public final class StorageDirs {

    private static String rootDir;
    private static String assetDir;
    private static String tempDir;
    private static String logDir;
    private static String mvDir;
    private static String aeDir;
    private static String pluginDir;
    private static String trfDir;

    @SuppressLint("NewApi")
    public static void setRootDir(Context context, File newDir) throws IllegalAccessException {

        if (newDir != null) {
            File file = context.getExternalFilesDir(null);
            if (file != null && newDir.getAbsolutePath().startsWith(file.getParent())) {
                //External
            } else if ((file = context.getFilesDir()) != null && newDir.getAbsolutePath().startsWith(file.getParent())) {
                //Internal
            } else if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                throw new IllegalAccessError("Can`t get WRITE_EXTERNAL_STORAGE permission. " + newDir.getAbsolutePath());
            }
        }
        if (newDir == null) {
            newDir = getStorageDir(context, "ve");
        }

        ensureDir(newDir);
        StorageDirs.rootDir = newDir.toString();
        File file = new File(rootDir, "log/");
        ensureDir(file);
        StorageDirs.logDir = file.toString();
        file = new File(rootDir, "temp/");
        ensureDir(file);
        StorageDirs.tempDir = file.toString();
        file = new File(rootDir, "asset/");
        ensureDir(file);
        StorageDirs.assetDir = file.toString();
        file = new File(rootDir, "mv/");
        ensureDir(file);
        StorageDirs.mvDir = file.toString();
        file = new File(rootDir, "ae/");
        ensureDir(file);
        StorageDirs.aeDir = file.toString();
        file = new File(rootDir, "trf/");
        ensureDir(file);
        StorageDirs.trfDir = file.toString();
        file = context.getDir("AlvaZaPlugin", Context.MODE_PRIVATE);
        ensureDir(file);
        StorageDirs.pluginDir = file.toString();
    }

    public static String getAssetDir() {
        return assetDir;
    }

    /**
     * Recreates the folder on every call, so a log dir deleted at runtime comes back.
     */
    public static final String getLogDir() {
        String logDir = StorageDirs.logDir;
        ensureDir(new File(logDir));
        return logDir;
    }

    /**
     * Resolves the name under the trf folder to a canonical path, or null when resolution throws
     * IOException.
     */
    public static String getTrfFile(String path) {
        try {
            return new File(trfDir, path).getCanonicalPath();
        } catch (IOException e) {
            return null;
        }
    }

    public static String getTempFile(String prefix, String suffix) {
        return newTimestampedFile(tempDir, prefix, suffix);
    }

    public static String getAeDir() {
        return aeDir;
    }

    /**
     * Uses the external files subfolder when storage is mounted and it exists as a directory;
     * otherwise it returns a same-named folder under the cache dir, which is not created here.
     */
    private static File getStorageDir(Context context, String prefix) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // We can read and write the media
            File dir = context.getExternalFilesDir(prefix);
            if (dir != null && dir.isDirectory()) {
                return dir;
            }
        }
        // Load another directory, probably local memory
        return new File(context.getCacheDir(), prefix);
    }

    /**
     * Failures of mkdirs or of creating .nomedia are ignored, so the folder may still be missing
     * on return.
     */
    public static void ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File iJustNeedAFile = new File(dir, ".nomedia");
        if (!iJustNeedAFile.exists()) {
            try {
                iJustNeedAFile.createNewFile();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Returns a path without creating a file: prefix "clip" and suffix "mp4" give
     * clip_<date>_<time>.mp4. Two calls in the same second with equal prefix and suffix return the
     * same path.
     */
    public static String newTimestampedFile(String dir, String prefix, String suffix) {
        File folder = new File(dir);
        ensureDir(folder);
        CharSequence s = DateFormat.format("yyyyMMdd_kkmmss", new Date());
        File file = new File(folder, String.format("%s_%s.%s", prefix, s, suffix));
        return file.toString();
    }

    public static String newNamedFile(String prefix, String filename) {
        File folder = new File(getAssetDir());
        ensureDir(folder);
        // A null or empty prefix leaves the name as given; otherwise prefix and name are joined by
        // an underscore.
        if (!TextUtils.isEmpty(prefix)) {
            return new File(folder, String.format("%s_%s", prefix, filename)).toString();
        } else {
            return new File(folder, filename).toString();
        }
    }

    /**
     * Deletes each temp file whose name starts with prefix, so an empty prefix matches all. A
     * missing folder makes listFiles return null, which is skipped.
     */
    public static void deleteByPrefix(final String prefix) {
        File file = new File(getTempDir());
        File[] listFiles = file.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.startsWith(prefix);
            }
        });
        if (listFiles != null && listFiles.length > 0) {
            for (File theFile : listFiles) {
                if (theFile.exists()) {
                    theFile.delete();
                }
            }
        }
    }

    public static String getMvDir() {
        return mvDir;
    }

    public static File getPluginDir() {
        return new File(pluginDir);
    }

    public static final String getRootDir() {
        return rootDir;
    }

    public static final String getTempDir() {
        return tempDir;
    }
}
