package com.alvaza.recorder;

/** A clip track played along with the recording. */
interface RecorderTrackCtrl {
    void seekTo(long ms);

    void reset();

    void release();

    void setPaused(boolean pause, boolean fromBegin);

    void setSpeedScale(double scale);

    void setVisibility(boolean visible);

    boolean isVisibility();
}
