/*
 * Keeps a media clip, rendered into a Frame layer of the preview, in step with the recorder's
 * timeline. The constructor registers the layer disabled and, when a path is given, creates a
 * paused player that writes into that layer. seekTo and setPaused feed timeline positions into
 * updatePlayback. It enables the layer, maps the position onto the clip within the configured time
 * range, and seeks, starts or pauses the player. player.lastEventTime serves as the clip's
 * timeline origin, and the player's looping flag marks that one resync is due.
 */
package com.alvaza.recorder;

import com.alvaza.internal.editor.utils.EditorLog;
import com.alvaza.models.BelveZaInfo;
import com.alvaza.models.internal.AEFragTimeLine;
import com.alvaza.recorder.api.RecorderCore;
import com.alvaza.recorder.modal.Frame;

import java.io.IOException;

class MediaClipController implements RecorderTrackCtrl {

    private long startMs;
    private long endMs;
    /**
     * When false, updatePlayback only pauses playback and hides the layer.
     */
    private boolean visible = true;
    private long currentTime;
    private RecordMediaPlayer player;
    private final Frame layer;
    private boolean paused;
    /**
     * Only checked for infinity in updatePlayback; the playback rate is set through setSpeedScale.
     */
    private float speed;
    private BelveZaInfo.FlexibleTimeParam flexibleParam;


    private final String tag;
    private final RecorderPreviewUtil preview;

    public MediaClipController(String tag, RecorderPreviewUtil preview, String path,
            Frame animateBackground, int layerType,
            boolean softMediaCodec) throws IOException {
        this.preview = preview;
        this.tag = tag;
        this.layer = animateBackground;
        animateBackground.setEnabled(false);
        preview.addLayer(animateBackground, layerType);
        if (path != null) {
            player = new RecordMediaPlayer(preview);
            player.setDataSource(path);
            player.enableHwDecoder(!softMediaCodec);
            player.setOutputFrame(animateBackground);
            player.setAutoRepeat(false);
            player.pause();
        }
    }

    @Override
    public void seekTo(long ms) {
        updatePlayback(ms, true);
    }

    public void setTimeRange(float start, float end) {
        // Seconds become milliseconds truncated through int, so 1.5 gives 1500; an end of zero or
        // less leaves the range open-ended.
        this.startMs = (int) (start * 1000f);
        this.endMs = (int) (end * 1000f);
        if (endMs <= 0) {
            endMs = Long.MAX_VALUE;
        }
    }

    public MediaClipController setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public MediaClipController setFlexibleParam(BelveZaInfo.FlexibleTimeParam flexibleParam) {
        this.flexibleParam = flexibleParam;
        return this;
    }

    /**
     * Rewinds and restarts the player with the layer hidden; the next update enables the layer
     * again and requests a resync.
     */
    @Override
    public void reset() {
        layer.setEnabled(false);
        currentTime = 0L;
        paused = false;
        if (player != null) {
            player.seekTo(0);
            player.start();
        }
    }

    private void updatePlayback(long currentTime, boolean forceUpdatePlays) {
        // While paused, external seeks are ignored; setPaused's own call passes false, so it still
        // goes through.
        if (paused && forceUpdatePlays) {
            return;
        }
        this.currentTime = currentTime;
        if (visible) {
            // On the first update after the layer was hidden, a resync is requested; outside
            // continuous mode the origin moves to now, so the clip begins from startMs at this
            // moment.
            if (!layer.isVisible()) {
                layer.setEnabled(true);
                if (player != null && player.isPrepared()) {
                    player.setLooping(true);
                    if (!RecorderManager.getInstance()
                            .isContinuousMode()) {
                        player.lastEventTime = currentTime;
                    }

                }
            }
            if (player != null && player.isPrepared()) {
                // Example: currentTime 12500, origin 2000, startMs 1000 and a 4000 ms clip give
                // pastTime 10500 and ptsMs (10500 - 1000) % 4000 = 1500.
                long pastTime = (int) (this.currentTime
                        - player.lastEventTime);
                if (pastTime >= startMs && pastTime <= endMs) {
                    long ptsMs = (pastTime - startMs) % player.getDuration();
                    if (player.getLooping()) {
                        long timeDiff = Math.abs(
                                player.getCurrentPosition() - ptsMs);
                        // A pending resync seeks only when forced or when the player is at least
                        // 200 ms off, then clears the flag so later updates skip this check.
                        if (forceUpdatePlays || timeDiff >= 200) {
                            EditorLog.info(tag,
                                    "Player seek, current:"
                                            + player.getCurrentPosition()
                                            + ", update pts:" + ptsMs
                                            + ",speed:"
                                            + player.getSpeed() + ",duration:"
                                            + player.getDuration());
                            player.seekTo((int) ptsMs);
                        }
                        player.setLooping(false);
                    }
                    if (forceUpdatePlays && !player.isNativePlaying()) {
                        // While recording, a forced update starts the player only once the
                        // recorded duration exceeds the clip duration by more than 200 ms.
                        if (RecorderCore.isRecording()) {
                            if (preview != null && preview.getRecordedDuration() > player.getDuration() + 200) {
                                player.start();
                            }
                        } else {
                            player.start();
                        }
                    }
                } else if (player.isNativePlaying()) {
                    // Before startMs or past endMs, a playing clip is paused.
                    player.pause();
                }
            }
            // With an infinite speed, the position comes from AEFragTimeLine progress instead:
            // progress 0.25 on an 8000 ms clip targets 2000 ms, and a seek happens only when the
            // player is more than 500 ms away.
            if (flexibleParam != null && Float.isInfinite(getSpeed())) {
                float progress = AEFragTimeLine.computeProgress(flexibleParam,
                        player.getDuration() / 1000f, getSpeed(),
                        (this.currentTime - startMs) / 1000f);
                int newPosition = (int) (progress * player.getDuration());
                if (Math.abs(newPosition - player.getCurrentPosition()) > 500) {
                    player.seekTo(newPosition);
                }
            }

        } else if (layer.isVisible()) {
            pausePlayback();
        }
    }

    @Override
    public void release() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        layer.detach();
        layer.release();
    }

    @Override
    public void setPaused(boolean pause, boolean fromBegin) {
        this.paused = pause;
        if (player != null && player.isPrepared()) {
            if (fromBegin) {
                // A zero origin makes pastTime equal to the manager's current position.
                player.lastEventTime = 0L;
                player.setLooping(true);
                updatePlayback(RecorderManager.getInstance().getCurrentPosition(), false);
            }
            if (pause) {
                player.pause();
            } else {
                player.start();
            }
        }
    }

    @Override
    public void setSpeedScale(double newScale) {
        if (player != null) {
            // The player speed is the inverse of the scale, so a scale of 2 plays at 0.5.
            player.setSpeed(1.0 / newScale);
        }
    }

    public void pausePlayback() {
        layer.setEnabled(false);
        if (player != null) {
            if (player.isNativePlaying()) {
                player.pause();
            }
        }
    }

    @Override
    public void setVisibility(boolean visibility) {
        this.visible = visibility;
        if (!visibility) {
            pausePlayback();
        }
    }

    @Override
    public boolean isVisibility() {
        return visible;
    }

    private float getSpeed() {
        return speed;
    }
}
