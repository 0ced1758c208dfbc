/*
 * Static file helpers: existence checks that also accept asset-prefixed paths, whole-file UTF-8
 * reading, recursive deletion, zip extraction into a folder named after the archive, and a file
 * copy run on ThreadPoolUtils' shared pool. The copy reports progress through IExport2 on the pool
 * thread; a true return from onProgress ends it early, and onError reports a read or write
 * failure. isExist and readTxtFile report failure as false or null, while unzip throws
 * IOException.
 */
package com.alvaza.base.lib.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** File helpers used by the engine and the app. */
public final class FileUtils {
    private static final String ASSET_PREFIX = "asset://";

    private FileUtils() {
    }

    /** Copy progress; onProgress returning true stops the copy. */
    public interface IExport2 {
        /**
         * Called on the pool thread after each chunk, and once more with finished equal to max
         * when the copy completes; returning true stops the copy and skips that final call.
         */
        boolean onProgress(int finished, int max);

        void onError();
    }

    public static boolean isExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Also accepts "asset://name" paths, looked up in the app's assets. */
    public static boolean isExist(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (path.startsWith(ASSET_PREFIX)) {
            if (context == null) {
                return false;
            }
            try {
                // Opening and closing the stream is the existence test; any IOException, such as a
                // missing asset, means false.
                InputStream in = context.getAssets().open(path.substring(ASSET_PREFIX.length()));
                in.close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return isExist(path);
    }

    /** @return the file's text (UTF-8), or null when it cannot be read */
    public static String readTxtFile(String path) {
        if (!isExist(path)) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /** Deletes a file or a folder with everything in it. */
    public static void deleteAll(String path) {
        if (!TextUtils.isEmpty(path)) {
            deleteAll(new File(path));
        }
    }

    private static void deleteAll(File file) {
        // listFiles gives null for a plain file or an unreadable folder, which ends the recursion;
        // children go first because a folder must be empty to be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    /**
     * Unpacks a zip into a folder named after the zip (without extension) under targetDir.
     *
     * @return that folder's path ending with a separator
     */
    public static String unzip(String zipPath, String targetDir) throws IOException {
        String name = new File(zipPath).getName();
        int dot = name.lastIndexOf('.');
        // Only the last extension is dropped: "a.b.zip" unpacks into "a.b", while a name like
        // ".zip", whose only dot is first, keeps its full name.
        File root = new File(targetDir, dot > 0 ? name.substring(0, dot) : name);
        if (!root.exists() && !root.mkdirs()) {
            throw new IOException("Cannot create " + root);
        }
        String rootPath = root.getCanonicalPath();
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)))) {
            ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = zin.getNextEntry()) != null) {
                File out = new File(root, entry.getName());
                // Compares canonical paths with a trailing separator, so entries such as "../x"
                // that resolve outside root are rejected, and a sibling such as "root2" cannot
                // pass as "root".
                if (!(out.getCanonicalPath() + File.separator).startsWith(rootPath + File.separator)) {
                    throw new IOException("Bad zip entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A file entry may come before its folder's entry, or have none, so its parent is
                // created every time.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = zin.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                }
            }
        }
        return rootPath + File.separator;
    }

    /** Copies src to dst on a background thread, reporting bytes copied against the total. */
    public static void AsyncCopyFile(final File src, final File dst, final IExport2 listener) {
        ThreadPoolUtils.executeEx(new Runnable() {
            @Override
            public void run() {
                long total = src.length();
                int max = 100;
                File parent = dst.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                    byte[] buf = new byte[64 * 1024];
                    long done = 0;
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        // With max 100: total 1000 bytes and done 500 gives 50; done 1000 gives
                        // min(99, 100) = 99, so 100 is sent only after the loop. An empty source
                        // (total 0) reports 0.
                        int progress = total > 0 ? (int) Math.min(max - 1, done * max / total) : 0;
                        if (listener != null && listener.onProgress(progress, max)) {
                            return;
                        }
                    }
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }
                // Reached only after both streams have closed with no error and no stop request.
                if (listener != null) {
                    listener.onProgress(max, max);
                }
            }
        });
    }
}
