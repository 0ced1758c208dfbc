package com.alvaza;

/** Callbacks of a preview player. */
public interface PlayerControl {
    /** Told of player information events (what codes as in BaseVirtual.INFO_WHAT_*). */
    interface OnInfoListener {
        boolean onInfo(int what, int extra, Object obj);
    }

    /** Playback events; positions are in seconds. */
    interface PlayerListener {
        void onPlayerPrepared();

        void onGetCurrentPosition(float position);

        void onPlayerCompletion();

        /** @return true when handled */
        boolean onPlayerError(int what, int extra);
    }
}
