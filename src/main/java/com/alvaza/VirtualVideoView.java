/*
 * A preview view that passes play, pause and seek to its internal playback view and converts
 * between that view's milliseconds and the seconds callers use. The constructor creates the scene
 * binder over the internal view. It also relays the internal view's prepared, position and
 * completion events to the PlayerListener, which may be null or replaced at any time. The
 * VirtualVideo given to setBuildVirtualVideo is stored for getBuildVirtualVideo and also handed to
 * the binder.
 */
package com.alvaza;

import android.content.Context;
import android.util.AttributeSet;

import com.alvaza.internal.editor.EnhancePlaybackView;
import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.utils.internal.Timeline;
import com.alvaza.utils.internal.editor.VideoSceneBinder;

/**
 * The preview of a VirtualVideo: VirtualVideo.build(view) lays the video out in it, then it plays,
 * pauses and seeks. Times are seconds.
 */
public class VirtualVideoView extends BaseVirtualView<VideoSceneBinder> {
    private PlayerControl.PlayerListener playerListener;
    private VirtualVideo buildVideo;

    public VirtualVideoView(Context context) {
        this(context, null);
    }

    public VirtualVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created in the constructor so the binder exists before any video is set or any visual is
        // removed.
        extVirtualView = new VideoSceneBinder(this, internalView);
        internalView.setPlaybackListener(new EnhancePlaybackView.PlaybackListener() {
            @Override
            public void onPrepared() {
                // Each relay checks the listener at call time, so events before
                // setOnPlaybackListener are dropped.
                if (playerListener != null) {
                    playerListener.onPlayerPrepared();
                }
            }

            @Override
            public void onPosition(int ms) {
                if (playerListener != null) {
                    // Milliseconds to seconds, for example 1500 gives 1.5.
                    playerListener.onGetCurrentPosition(ms / 1000f);
                }
            }

            @Override
            public void onCompletion() {
                if (playerListener != null) {
                    playerListener.onPlayerCompletion();
                }
            }
        });
    }

    public void setOnPlaybackListener(PlayerControl.PlayerListener listener) {
        playerListener = listener;
    }

    /** The video last built into this view. */
    public void setBuildVirtualVideo(VirtualVideo video) {
        buildVideo = video;
        extVirtualView.setVirtualVideo(video);
    }

    public VirtualVideo getBuildVirtualVideo() {
        return buildVideo;
    }

    /** The timeline the next build lays out; the scene binder creates its groups from it. */
    public void bindTimeline(Timeline.TimelineM timeline) {
        timeline.bindViews(this, internalView);
    }

    /** Reports an error of the build to the playback listener. */
    public void notifyError(int what, int extra, String message) {
        if (playerListener != null) {
            // The listener's boolean result is not used here.
            playerListener.onPlayerError(what, extra);
        }
    }

    public void start() {
        internalView.start();
    }

    public void pause() {
        internalView.pause();
    }

    public boolean isPlaying() {
        return internalView.isPlaying();
    }

    public void seekTo(float seconds) {
        // Rounded to whole milliseconds, for example 0.0016 s seeks to 2 ms.
        internalView.seekTo(Math.round(seconds * 1000));
    }

    /** Seconds. */
    public float getDuration() {
        // Converted from the internal view's milliseconds.
        return internalView.getDuration() / 1000f;
    }

    /** Seconds. */
    public float getCurrentPosition() {
        return internalView.getCurrentPosition() / 1000f;
    }

    public int getVideoWidth() {
        // Reports the base view's preview size.
        return getPreviewWidth();
    }

    public int getVideoHeight() {
        return getPreviewHeight();
    }

    /** Videos up to this many pixels per frame are decoded in software. */
    public void setSWDecoderSize(int area) {
        internalView.setSWDecoderSize(area);
    }

    public void addEffect(AnimationEffects effect, VisualM before, boolean group, boolean ignoreSort) {
        internalView.addVisual(effect, before, group, ignoreSort);
    }

    public void removeEffect(AnimationEffects effect, boolean ignoreSort) {
        internalView.removeVisual(effect, ignoreSort);
    }

    @Override
    public boolean removeVisual(VisualM visual, boolean ignoreSort) {
        // Goes through the scene binder, unlike removeEffect, which calls the internal view
        // directly.
        return extVirtualView.removeVisual(visual, ignoreSort);
    }
}
