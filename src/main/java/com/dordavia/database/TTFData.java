package com.dordavia.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordavia.model.TtfInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import videomedia.photovideomaker.Utils.PhotoVideoMaker;

/**
 * The downloaded fonts, kept across runs as JSON in the app's "ttf_data" preferences.
 */
public final class TTFData {
    private static final TTFData INSTANCE = new TTFData();
    private static final String KEY = "fonts";

    private TTFData() {
    }

    public static TTFData getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return PhotoVideoMaker.Companion.getInstance().getSharedPreferences("ttf_data", Context.MODE_PRIVATE);
    }

    /** A new list of the stored fonts whose custom-API flag is bCustomApi. */
    public synchronized ArrayList<TtfInfo> getAll(boolean bCustomApi) {
        ArrayList<TtfInfo> all = new Gson().fromJson(prefs().getString(KEY, "[]"),
                new TypeToken<ArrayList<TtfInfo>>() {
                }.getType());
        all.removeIf(info -> info.bCustomApi != bCustomApi);
        return all;
    }

    /** true when the server has a newer version of the stored font, so its download is stale. */
    public boolean checkDelete(TtfInfo info, TtfInfo stored) {
        return info.timeunix > stored.timeunix;
    }

    public synchronized void replaceAll(ArrayList<TtfInfo> infos) {
        prefs().edit().putString(KEY, new Gson().toJson(infos)).apply();
    }
}
