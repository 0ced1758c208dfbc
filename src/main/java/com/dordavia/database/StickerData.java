package com.dordavia.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordavia.model.StyleInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import videomedia.photovideomaker.Utils.PhotoVideoMaker;

/**
 * The downloaded sticker styles, kept across runs as JSON in the app's "sticker_data" preferences.
 */
public final class StickerData {
    private static final StickerData INSTANCE = new StickerData();
    private static final String KEY = "styles";

    private StickerData() {
    }

    public static StickerData getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return PhotoVideoMaker.Companion.getInstance().getSharedPreferences("sticker_data", Context.MODE_PRIVATE);
    }

    /** A new list of the stored styles whose custom-API flag is bCustomApi. */
    public synchronized ArrayList<StyleInfo> getAll(boolean bCustomApi) {
        ArrayList<StyleInfo> all = new Gson().fromJson(prefs().getString(KEY, "[]"),
                new TypeToken<ArrayList<StyleInfo>>() {
                }.getType());
        all.removeIf(info -> info.isbUseCustomApi() != bCustomApi);
        return all;
    }

    /** true when the server has a newer version of the stored style, so its download is stale. */
    public boolean checkDelete(StyleInfo info, StyleInfo stored) {
        return info.nTime > stored.nTime;
    }

    public synchronized void replaceAll(ArrayList<StyleInfo> infos) {
        prefs().edit().putString(KEY, new Gson().toJson(infos)).apply();
    }
}
