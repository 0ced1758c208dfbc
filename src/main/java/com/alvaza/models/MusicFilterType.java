package com.alvaza.models;

import java.io.Serializable;

/** Sound filters for music and the video's own sound; the engine gets them by ordinal. */
public enum MusicFilterType {
    MUSIC_FILTER_NORMAL,
    MUSIC_FILTER_CUSTOM;

    /** One reverb setting: a named parameter and its value. */
    public static class MusicReverbOption implements Serializable {
        private final String name;
        private final float value;

        public MusicReverbOption(String name, float value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public float getValue() {
            return value;
        }
    }
}
