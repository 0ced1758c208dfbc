package com.dordavia.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * The device's music, read from MediaStore.
 */
public class MusicItems extends ArrayList<MusicItem> {
    private final Context context;

    public MusicItems(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Replaces the contents with the music files of the chosen volume: dir 0 reads internal
     * storage, 1 external storage, any other value both. A non-empty folders list keeps only
     * files under one of those folders.
     */
    public void loadMusicItems(int dir, ArrayList<String> folders) {
        clear();
        if (dir != 1) {
            query(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, folders);
        }
        if (dir != 0) {
            query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, folders);
        }
    }

    private void query(Uri uri, ArrayList<String> folders) {
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION};
        try (Cursor cursor = context.getContentResolver().query(uri, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !inFolders(path, folders)) {
                    continue;
                }
                add(new MusicItem(path, cursor.getString(1), cursor.getString(2), cursor.getLong(3)));
            }
        } catch (SecurityException e) {
            // No permission to read audio: the list stays as it is.
        }
    }

    private static boolean inFolders(String path, ArrayList<String> folders) {
        if (folders == null || folders.isEmpty()) {
            return true;
        }
        for (String folder : folders) {
            if (path.startsWith(folder)) {
                return true;
            }
        }
        return false;
    }
}
