package com.dordavia.database;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Access to the music on the device's storage.
 */
public final class SDMusicData {
    private static final SDMusicData INSTANCE = new SDMusicData();

    private SDMusicData() {
    }

    public static SDMusicData getInstance() {
        return INSTANCE;
    }

    /** Asks for the permission to read the device's audio when it isn't granted yet. */
    public void initilize(Activity activity) {
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{permission}, 0);
        }
    }
}
