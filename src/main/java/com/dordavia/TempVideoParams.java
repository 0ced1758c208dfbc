package com.dordavia;

import com.dordavia.model.AudioMusicInfo;

/** What the editing screens share about the video being edited. */
public final class TempVideoParams {
    private static final TempVideoParams INSTANCE = new TempVideoParams();

    private AudioMusicInfo musicObject;
    private int editingVideoDuration;

    private TempVideoParams() {
    }

    public static TempVideoParams getInstance() {
        return INSTANCE;
    }

    /** The soundtrack picked for the video; null for none. */
    public void setMusicObject(AudioMusicInfo music) {
        musicObject = music;
    }

    /** Milliseconds. */
    public void setEditingVideoDuration(int duration) {
        editingVideoDuration = duration;
    }
}
