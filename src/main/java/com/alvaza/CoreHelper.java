package com.alvaza;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.alvaza.models.theme.ThemeInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Engine-wide state and settings. */
public final class CoreHelper {
    /** Longest side (pixels) template pictures are decoded at. */
    private static final int AE_IMAGE_SIZE_LIMIT = 1080;
    /** Videos up to this many pixels per frame are decoded in software in the preview (1280 x 720). */
    private static final int SW_DECODER_AREA = 1280 * 720;

    private static volatile boolean initialized;
    private static final Map<String, Typeface> faces = new HashMap<>();

    private CoreHelper() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Set by SdkInitializer once the engine has its context. */
    public static void setInitialized(boolean value) {
        initialized = value;
    }

    public static String getVersion() {
        return "AlvaZa 1.0";
    }

    public static int getAEImageSizeLimit() {
        return AE_IMAGE_SIZE_LIMIT;
    }

    public static int getSWDecoderArea() {
        return SW_DECODER_AREA;
    }

    public static boolean isForceSWDecoder() {
        return false;
    }

    /**
     * The theme (MV) with the given id. Themes are listed by the app's MV screens, which are not
     * part of this tree, so none is known here.
     */
    public static ThemeInfo getCurrentMV(int id) {
        return null;
    }

    /** The typeface for a font file path or family name; the default one when it cannot be loaded. */
    public static synchronized Typeface getTTFace(String name) {
        if (TextUtils.isEmpty(name)) {
            return Typeface.DEFAULT;
        }
        Typeface face = faces.get(name);
        if (face == null) {
            try {
                face = new File(name).isFile() ? Typeface.createFromFile(name) : Typeface.create(name, Typeface.NORMAL);
            } catch (RuntimeException e) {
                face = Typeface.DEFAULT;
            }
            faces.put(name, face);
        }
        return face;
    }
}
