/*
 * Wraps one MediaPlayer so that callers work with positions relative to a chosen range of a file
 * rather than the whole file. setDataSource starts an asynchronous prepare. The prepared flag
 * gates start, seek and position queries; the platform's prepared callback sets it, and errors,
 * stop, reset and release clear it. While playing, a Runnable reposted every 100 ms on a
 * main-thread Handler reports progress and pauses at the range end, firing the completion listener
 * itself. Platform callbacks are passed on to this class's listener interfaces with a null extra
 * object.
 */
package com.alvaza;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Plays a music file, or a range of it, with android.media.MediaPlayer. Positions are
 * milliseconds from the start of the range. The file is prepared in the background after
 * setDataSource; onPrepared says when it can play.
 */
public class MusicPlayer {
    /**
     * Delay between progress ticks, so the range end can be noticed up to this many milliseconds
     * late.
     */
    private static final int PROGRESS_MS = 100;

    public interface OnPreparedListener {
        void onPrepared(MusicPlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(MusicPlayer player);
    }

    public interface OnErrorListener {
        boolean onError(MusicPlayer player, int what, int extra, Object obj);
    }

    public interface OnInfoListener {
        boolean onInfo(MusicPlayer player, int what, int extra, Object obj);
    }

    /** percent: position in the range, 0..1. */
    public interface OnProgressListener {
        void onProgress(MusicPlayer player, float percent);
    }

    private final MediaPlayer player = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnProgressListener progressListener;
    /**
     * While false, start and seekTo do nothing, pause and stop skip the player, and positions read
     * as 0.
     */
    private boolean prepared;
    /**
     * Range bounds in file milliseconds; an end not above the start means play to the file's
     * duration.
     */
    private int rangeStart;
    private int rangeEnd;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // Each tick ends the loop by itself once playback is not running, so a pause made
            // elsewhere needs no removeCallbacks.
            if (!prepared || !player.isPlaying()) {
                return;
            }
            // Range 2000..0 on a 60000 ms file gives end 60000; range 2000..5000 gives 5000.
            int end = rangeEnd > rangeStart ? rangeEnd : player.getDuration();
            if (player.getCurrentPosition() >= end) {
                // Pausing instead of stopping keeps the player prepared, and start() then seeks
                // back to rangeStart because the position is at or past end.
                player.pause();
                if (completionListener != null) {
                    completionListener.onCompletion(MusicPlayer.this);
                }
                return;
            }
            if (progressListener != null && end > rangeStart) {
                // getCurrentPosition is already relative to the range, so file position 3500 in
                // range 2000..5000 reports 1500 / 3000 = 0.5.
                progressListener.onProgress(MusicPlayer.this, getCurrentPosition() / (float) (end - rangeStart));
            }
            handler.postDelayed(this, PROGRESS_MS);
        }
    };

    /** The context is not needed to play files. */
    public MusicPlayer(Context context) {
        // Attributes are set before any data source, while the player is still idle and not yet
        // prepared.
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (preparedListener != null) {
                    preparedListener.onPrepared(MusicPlayer.this);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Ends the tick loop when the platform reaches the end of the file.
                handler.removeCallbacks(progress);
                if (completionListener != null) {
                    completionListener.onCompletion(MusicPlayer.this);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // After an error, start and seek are ignored until a later prepare succeeds.
                prepared = false;
                // Returning false lets MediaPlayer also call the completion callback, as it does
                // for unhandled errors.
                return errorListener != null && errorListener.onError(MusicPlayer.this, what, extra, null);
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return infoListener != null && infoListener.onInfo(MusicPlayer.this, what, extra, null);
            }
        });
    }

    /** Opens the file and starts preparing it; an unreadable file is reported to the error listener. */
    public void setDataSource(String path) {
        // Cleared first so calls made during the new prepare do not act on the previous file.
        prepared = false;
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException e) {
            // Posted so the error listener runs on the main thread after this call returns; only
            // IOException is turned into a callback, and other exceptions reach the caller.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) {
                        errorListener.onError(MusicPlayer.this, MediaPlayer.MEDIA_ERROR_IO, 0, null);
                    }
                }
            });
        }
    }

    /** Plays from startMs to endMs of the file; an end not after the start plays to the file's end. */
    public void setTimeRange(int startMs, int endMs) {
        // Negative starts clamp to 0; endMs is kept as given and compared with the start whenever
        // the end is worked out.
        rangeStart = Math.max(0, startMs);
        rangeEnd = endMs;
    }

    public void start() {
        if (!prepared) {
            return;
        }
        int end = rangeEnd > rangeStart ? rangeEnd : player.getDuration();
        int at = player.getCurrentPosition();
        // A first start at 0 with range 2000..5000, or a replay after the tick paused at 5000,
        // both seek to 2000.
        if (at < rangeStart || at >= end) {
            player.seekTo(rangeStart);
        }
        player.start();
        // Removing before posting keeps a single tick loop even when start is called while already
        // playing.
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    public void pause() {
        if (prepared && player.isPlaying()) {
            player.pause();
        }
        handler.removeCallbacks(progress);
    }

    public void stop() {
        handler.removeCallbacks(progress);
        if (prepared) {
            // A stopped MediaPlayer must be prepared again before it can play, so start is a no-op
            // until then.
            player.stop();
            prepared = false;
        }
    }

    /** ms from the start of the range. */
    public void seekTo(int ms) {
        if (prepared) {
            // ms is clamped to 0 and shifted into file time; the progress tick handles a seek past
            // the range end while playing.
            player.seekTo(rangeStart + Math.max(0, ms));
        }
    }

    /** ms from the start of the range. */
    public int getCurrentPosition() {
        // Clamped so that a playhead before rangeStart reads as 0, not a negative number.
        return prepared ? Math.max(0, player.getCurrentPosition() - rangeStart) : 0;
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public void reset() {
        handler.removeCallbacks(progress);
        prepared = false;
        // After reset the same player can take a new setDataSource.
        player.reset();
    }

    public void release() {
        handler.removeCallbacks(progress);
        prepared = false;
        // After release the underlying MediaPlayer cannot be used again.
        player.release();
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public void setProgressListener(OnProgressListener listener) {
        progressListener = listener;
    }
}
