package com.milavia.quimera;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milavia.quimera.backend.models.Data;
import com.milavia.quimera.tools.Token;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/** The SDK's shared state: where the backend is, what the last config said, and the dictionaries it sends. */
public final class SDKConfig {
    /**
     * The backend's root, ending in "/": every request is made below it. The code names no host:
     * QuimeraInit sets it from the quimera.baseUrl property at app start.
     */
    public static String baseUrl = "";
    public static final String sdkVersion = "1.0";
    /** Seconds waited before the 2nd, 3rd and 4th attempt of a request. */
    public static final int[] attemptTime = {2, 5, 10};

    public static Context context;
    public static SharedPreferences sharedPreferences;
    public static final Token tokens = new Token();
    /** The values sent with each request, by key. */
    public static Map<String, String> privateDict = new HashMap<>();
    /** The keys the app fills itself (see Quimera.setConfig). */
    public static Map<String, String> developerDict = new HashMap<>();
    public static Data configWW;
    public static volatile boolean configFlag;
    public static volatile boolean configErrorFlag;
    public static volatile boolean configLandedState;

    private static final String[] STATE_KEYS = {"configWW", "json_version", "developerDict", "privateDict", "codError"};

    private SDKConfig() {
    }

    /** Forgets the stored config, the dictionaries and the tokens; the user id and a pending purchase stay. */
    public static void resetSharedPreferencesAndTokens() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String key : STATE_KEYS) {
            editor.remove(key);
        }
        editor.apply();
        configWW = null;
        privateDict.clear();
        developerDict.clear();
        tokens.clear();
    }

    /** True when a config has landed, in this run or (restored from the preferences) in an earlier one. */
    public static boolean recoverState() {
        if (configLandedState) {
            return true;
        }
        Gson gson = new Gson();
        configWW = gson.fromJson(sharedPreferences.getString("configWW", null), Data.class);
        if (configWW == null) {
            return false;
        }
        Type dict = new TypeToken<HashMap<String, String>>() { }.getType();
        privateDict = gson.fromJson(sharedPreferences.getString("privateDict", "{}"), dict);
        developerDict = gson.fromJson(sharedPreferences.getString("developerDict", "{}"), dict);
        return true;
    }
}
