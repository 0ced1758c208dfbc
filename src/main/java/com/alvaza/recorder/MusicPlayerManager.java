/*
 * Manages background-music players and keeps their playback in step with the recorder's timeline
 * clock. Players are added and removed by Music identity. Each time tick sets a per-player start
 * time on the first tick, then pauses or starts the player depending on whether the elapsed time
 * falls inside its clip window. It also seeks the player when its position has drifted. The pause
 * flag and timestamp are shared by every player and every method changing them is synchronized.
 */
package com.alvaza.recorder;

import com.alvaza.Music;
import com.alvaza.utils.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class MusicPlayerManager implements com.alvaza.recorder.modal.ParticleEffectHost {
    /**
     * While true, onTimeUpdate ignores ticks, so players stay where onPauseChanged left them.
     */
    private boolean paused;
    private long timestamp;
    private final List<RecorderMusicPlayer> players = new ArrayList<>();
    private RecorderPreviewUtil previewUtil;

    public MusicPlayerManager() {
    }

    public void setPreviewUtil(RecorderPreviewUtil previewUtil) {
        this.previewUtil = previewUtil;
    }

    /**
     * Matches by reference (==), not equals, so a different but equal Music object is not found.
     */
    public synchronized boolean removePlayer(Music music) {
        for (int i = 0; i < players.size(); i++) {
            RecorderMusicPlayer player = players.get(i);
            if (player.getMusic() == music) {
                player.reset();
                player.release();
                players.remove(i);
                return true;
            }
        }
        return false;
    }

    public synchronized boolean clearPlayers() {
        boolean b = false;
        if (players.size() > 0) {
            for (RecorderMusicPlayer item : players) {
                item.reset();
                item.release();
            }
            players.clear();
            b = true;
        }
        return b;
    }

    /**
     * Clearing started makes the next onTimeUpdate treat every player as freshly started again,
     * including re-enabling looping.
     */
    public synchronized void reset() {
        timestamp = 0;
        paused = false;
        for (RecorderMusicPlayer item : players) {
            item.started = false;
        }
    }

    /**
     * A Music already present counts as success without loading it again.
     */
    public synchronized boolean addPlayer(Music music) {
        for (RecorderMusicPlayer item : players) {
            if (item.getMusic() == music) {
                return true;
            }
        }

        RecorderMusicPlayer player = new RecorderMusicPlayer();
        try {
            player.load(music);
            players.add(player);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            player.reset();
            player.release();
            return false;
        }
    }

    public synchronized void setRecorder(Recorder recorder) {
        for (RecorderMusicPlayer player : players) {
            // Players get the recorder only when music recording is enabled; otherwise their
            // recorder is cleared with null.
            player.setRecorder(RecorderManager.getInstance().isMusicRecordEnabled() ? recorder : null);
        }
    }

    public synchronized void onTimeUpdate(long time) {
        if (paused)
            return;

        timestamp = time;
        for (RecorderMusicPlayer player : players) {
            if (!player.isPrepared())
                continue;

            // First prepared tick for this player: it turns looping on and, outside timeline mode,
            // records this time as its start. In timeline mode lastEventTime keeps its earlier
            // value, such as 0 after a seek.
            if (!player.started) {
                player.started = true;
                player.setLooping(true);
                if (!RecorderManager.getInstance().isTimelineMode()) {
                    player.lastEventTime = time;
                }
            } else {
                // Elapsed time since the player's start. Example: time 5000, lastEventTime 2000
                // gives 3000; with a window of 1000 to 10000 and duration 1500, the next steps
                // give 3000-1000=2000, then 2000%1500=500.
                int currentPts = (int) (timestamp - player.lastEventTime);
                if (currentPts < player.getTimelineStartMs() || currentPts > player.getTimelineEndMs()) {
                    if (player.isNativePlaying()) {
                        player.pause();
                    }
                } else {
                    currentPts = currentPts - player.getTimelineStartMs();//clip入点
                    currentPts = currentPts % player.getDuration();
                    // With the example target of 500 and a current position of 2000, the gap is
                    // 1500, which is over 1000, so the player seeks to 500. Looping is then
                    // switched off, so the shown code corrects drift at most once per start.
                    if (player.getLooping() && Math.abs(player.getCurrentPosition() - currentPts) > 1000) {
                        Log.d("RecorderCore(Music)", "Player seek, current:" + player.getCurrentPosition() + ", update pts:" + currentPts);
                        player.seekTo(currentPts);
                        player.setLooping(false);
                    }
                    if (!player.isNativePlaying()) {
                        player.start();
                    }
                }
            }
        }
    }

    @Override
    public synchronized void onPauseChanged(boolean pause, boolean seek) {
        paused = pause;
        if (paused) {
            for (RecordMediaPlayer player : players) {
                if (player.isNativePlaying()) {
                    player.pause();
                }
            }
        } else {
            // On resume after a seek every start time is cleared and a tick is run at once with
            // the current time, so players are placed again without waiting for the next update.
            if (seek) {
                for (RecorderMusicPlayer player : players) {
                    player.started = false;
                    player.lastEventTime = 0;
                    timestamp = 0;
                }
                onTimeUpdate(RecorderManager.getInstance().getCurrentTime());
            } else {
                for (RecordMediaPlayer player : players) {
                    if (!player.isNativePlaying()) {
                        player.start();
                    }
                }
            }
        }
    }

    @Override
    public void onSpeedChanged(double factor) {
        for (RecorderMusicPlayer player : players) {
            // Player speed is the reciprocal of the factor, for example a factor of 2 gives 0.5.
            player.setSpeed(1 / factor);
        }
    }
}
