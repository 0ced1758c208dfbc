/*
 * Keeps one current configuration per SDK area and hands it to the screens through the getters.
 * Each init method swaps in only the non-null arguments it receives. restoreObject is a separate
 * static helper that rebuilds a stored object from SharedPreferences JSON with Gson.
 */
package com.dordavia;

import android.content.SharedPreferences;

import com.dordavia.manager.CameraConfiguration;
import com.dordavia.manager.CompressConfiguration;
import com.dordavia.manager.ExportConfiguration;
import com.dordavia.manager.TrimConfiguration;
import com.dordavia.manager.UIConfiguration;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Holds the configurations the SDK's screens work with. Each starts as its builder's defaults; an
 * init call replaces it, and a null argument leaves that one as it was.
 */
public class SdkService {
    /**
     * The init methods never assign null, so a getter returns null only if the builder's get()
     * produced it.
     */
    private UIConfiguration uiConfig = new UIConfiguration.Builder().get();
    private ExportConfiguration exportConfig = new ExportConfiguration.Builder().get();
    private CameraConfiguration cameraConfig = new CameraConfiguration.Builder().get();
    private TrimConfiguration trimConfig = new TrimConfiguration.Builder().get();
    private CompressConfiguration compressConfig = new CompressConfiguration.Builder().get();

    /**
     * Package-private, so only code in com.dordavia can create an instance.
     */
    SdkService() {
    }

    public void initConfiguration(CameraConfiguration camera) {
        if (camera != null) {
            cameraConfig = camera;
        }
    }

    public void initConfiguration(ExportConfiguration export, UIConfiguration ui) {
        if (export != null) {
            exportConfig = export;
        }
        if (ui != null) {
            uiConfig = ui;
        }
    }

    /**
     * The two calls touch separate fields, so their order does not matter, and null is handled per
     * argument: initConfiguration(null, ui, camera) keeps the export configuration and replaces
     * the other two.
     */
    public void initConfiguration(ExportConfiguration export, UIConfiguration ui, CameraConfiguration camera) {
        initConfiguration(export, ui);
        initConfiguration(camera);
    }

    public void initTrimConfiguration(TrimConfiguration trim) {
        if (trim != null) {
            trimConfig = trim;
        }
    }

    public void initCompressConfiguration(CompressConfiguration compress) {
        if (compress != null) {
            compressConfig = compress;
        }
    }

    public UIConfiguration getUIConfig() {
        return uiConfig;
    }

    public ExportConfiguration getExportConfig() {
        return exportConfig;
    }

    public CameraConfiguration getCameraConfig() {
        return cameraConfig;
    }

    public TrimConfiguration getTrimConfig() {
        return trimConfig;
    }

    public CompressConfiguration getCompressConfig() {
        return compressConfig;
    }

    /**
     * The object stored as JSON under key, read as the default's class; the default when nothing
     * (or nothing readable) is stored there.
     */
    @SuppressWarnings("unchecked")
    public static <T> T restoreObject(SharedPreferences prefs, String key, T defaultValue) {
        String json = prefs.getString(key, null);
        // A null default also ends here, since its class is needed to read the JSON.
        if (json == null || defaultValue == null) {
            return defaultValue;
        }
        try {
            // Gson builds the default's runtime class, so type arguments are erased; a List
            // default comes back with Gson's own element types.
            T value = (T) new Gson().fromJson(json, defaultValue.getClass());
            return value != null ? value : defaultValue;
        } catch (JsonParseException e) {
            return defaultValue;
        }
    }
}
