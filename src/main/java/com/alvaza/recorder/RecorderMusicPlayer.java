/*
 * Plays one Music track alongside the recording on top of RecordMediaPlayer. load points the base
 * player at the music file and applies the mix factor, no repeat and the trim range, then prepares
 * it asynchronously and leaves it paused. initialize installs one adapter per base callback, and
 * each adapter forwards to a listener field of this class typed against RecorderMusicPlayer, so
 * receivers get this player rather than the base type. The static getters read those listener
 * fields, and release clears them after the base player is released. The timeline getters turn the
 * loaded Music's seconds into milliseconds.
 */
package com.alvaza.recorder;

import com.alvaza.Music;

import java.io.IOException;

/**
 * 音乐播放器
 */
final class RecorderMusicPlayer extends RecordMediaPlayer {
    /**
     * The Music last passed to load, null until then; both timeline getters dereference it.
     */
    private Music music;
    public boolean started;
    /**
     * These four fields are the targets of the adapters installed in initialize. Each is checked
     * for null before use, so an unset listener makes its callback do nothing, returning false
     * where a boolean is needed.
     */
    private PlayerPreparedListener preparedListener;
    private PlayerInfoListener infoListener;
    private PlayerErrorListener errorListener;
    private PlayerCompletionListener completionListener;

    public RecorderMusicPlayer() {
        // Set before initialize() so later logging already carries the music tag.
        TAG = "RecorderCore(Music)";
        // Runs once per instance. The adapters read the listener fields at callback time, so
        // listeners assigned later still take effect.
        initialize();
    }

    private void initialize() {
        super.setOnInfoListener(new OnInfoListener() {

            @Override
            public boolean onInfo(RecordMediaPlayer mp, int extra, int code) {
                if (errorListener != null)
                    return errorListener.onError(RecorderMusicPlayer.this, extra, code);
                return false;
            }
        });

        super.setOnPreparedListener(new OnPreparedListener() {

            @Override
            public void onPrepared(RecordMediaPlayer mp) {
                if (completionListener != null)
                    completionListener.onCompletion(RecorderMusicPlayer.this);
            }
        });

        super.setOnCompletionListener(new OnCompletionListener() {

            @Override
            public void onCompletion(RecordMediaPlayer mp) {
                if (preparedListener != null)
                    preparedListener.onPrepared(RecorderMusicPlayer.this);
            }
        });

        super.setOnErrorListener(new OnErrorListener() {

            @Override
            public boolean onError(RecordMediaPlayer mp, int what, int extra) {
                if (infoListener != null)
                    infoListener.onInfo(RecorderMusicPlayer.this, what, extra);
                return false;
            }
        });
    }

    /**
     * Listeners are dropped only after the base player is released.
     */
    @Override
    public final void release() {
        super.release();
        preparedListener = null;
        infoListener = null;
        errorListener = null;
        completionListener = null;
    }

    public Music getMusic() {
        return music;
    }

    /**
     * 时间线结束点（毫秒），未设置时返回 Integer.MAX_VALUE
     */
    public int getTimelineEndMs() {
        // The cast truncates toward zero: 2.5 s gives 2500 and 1.0009 s gives 1000. A timeline end
        // of 0 gives 0, which falls through to the MAX_VALUE case.
        int end = (int) (music.getTimelineEnd() * 1000);
        return end > 0 ? end : Integer.MAX_VALUE;
    }

    /**
     * Timeline start in milliseconds, for example 1.2 gives 1200. This getter and the end getter
     * need a loaded Music.
     */
    public int getTimelineStartMs() {
        return (int) (music.getTimelineStart() * 1000);
    }

    public interface PlayerPreparedListener {

        void onPrepared(RecorderMusicPlayer mp);
    }

    public interface PlayerCompletionListener {

        void onCompletion(RecorderMusicPlayer mp);
    }

    public interface PlayerInfoListener {

        boolean onInfo(RecorderMusicPlayer mp, int what, int extra);
    }

    public interface PlayerErrorListener {

        boolean onError(RecorderMusicPlayer mp, int what, int extra);
    }

    public static PlayerErrorListener getErrorListener(RecorderMusicPlayer player) {
        return player.errorListener;
    }

    public static PlayerCompletionListener getCompletionListener(RecorderMusicPlayer player) {
        return player.completionListener;
    }

    public static PlayerPreparedListener getPreparedListener(RecorderMusicPlayer player) {
        return player.preparedListener;
    }

    public static PlayerInfoListener getInfoListener(RecorderMusicPlayer player) {
        return player.infoListener;
    }

    /**
     * Music must be non-null. The mix factor is a percentage scaled to 0..1, for example 50 gives
     * 0.5. Preparation is asynchronous and the player is left paused, so
     * MusicPlayerManager.onTimeUpdate decides when playback starts.
     */
    public RecorderMusicPlayer load(Music music) throws IOException {
        // This is assigned before setDataSource, so if that call throws IOException, getMusic
        // still returns this Music.
        this.music = music;
        this.setDataSource(music.getMusicPath());
        float mixFactor = music.getMixFactor() / 100f;
        this.native_setMixFactor(mixFactor);
        this.setAutoRepeat(false);
        this.setTimeRange(music.getTrimStart(), music.getTrimEnd());
        this.prepareAsync();
        this.pause();
        return this;
    }
}
