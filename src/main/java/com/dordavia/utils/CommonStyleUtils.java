package com.dordavia.utils;

import com.dordavia.model.StyleInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Checks of unzipped sticker styles. A style folder is usable when it holds a config.json that
 * parses as a JSON object.
 */
public final class CommonStyleUtils {

    /** Kind of style; web-pack stickers are "special". */
    public enum STYPE {
        special
    }

    private CommonStyleUtils() {
    }

    /** Reads the style's config.json; a missing or unreadable one marks the style not downloaded. */
    public static void getConfig(File config, StyleInfo info) {
        if (readConfig(config) == null) {
            info.isdownloaded = false;
        }
    }

    /**
     * Marks the style downloaded, with dir as its local path, only when dir holds a usable
     * config.json.
     */
    public static void checkStyle(File dir, StyleInfo info) {
        info.isdownloaded = dir.isDirectory() && readConfig(new File(dir, "config.json")) != null;
        if (info.isdownloaded) {
            info.mlocalpath = dir.getAbsolutePath();
        }
    }

    private static JSONObject readConfig(File config) {
        if (!config.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(config)) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                text.write(buffer, 0, n);
            }
            return new JSONObject(text.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
