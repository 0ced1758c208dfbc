package com.alvaza.recorder.modal;

/** Something that follows the recording's play state: pause, seek and speed. Every method is optional. */
public interface ParticleEffectHost {
    default void setPaused(boolean pause, boolean fromBegin) {
    }

    default void onPauseChanged(boolean pause, boolean seek) {
    }

    default void setPlayback(boolean playing, boolean resume) {
    }

    default void seek(double position) {
    }

    default void setSpeedScale(double scale) {
    }

    default void onSpeedChanged(double factor) {
    }
}
