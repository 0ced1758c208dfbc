/*
 * Scene-side adapter over one EnhancePlaybackView: audio, visuals, tracks, background, build and
 * refresh all forward to that view. Media waiting to be refreshed are queued by addMedia and reach
 * the view only when flushMedia runs. Subclasses decide, through createGroup and fillGroup, how a
 * scene becomes an MGroup.
 */
package com.alvaza.utils.internal.editor;

import com.alvaza.internal.editor.EnhancePlaybackView;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.M;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.T;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.Scene;
import com.alvaza.models.internal.PlaybackListener;
import com.alvaza.utils.internal.caption.VisualSink;

import java.util.ArrayList;
import java.util.List;

/**
 * Scene 布局 预览效果对象 类
 */

public abstract class AbstractSceneBinder implements PlaybackListener, VisualSink {

    /**
     * 等待刷新的 媒体 对象
     */
    private List<M> pendingMedia = new ArrayList<>();
    private final EnhancePlaybackView playbackView;

    public AbstractSceneBinder(EnhancePlaybackView enhancePlaybackView) {
        this.playbackView = enhancePlaybackView;
    }

    /**
     * 当前音乐 注册
     *
     * @param imgObj 音频对象
     */
    public void addAudio(AudioObject imgObj) {
        // The three audio methods differ only in the integer flag passed to setAudio; clearAudio
        // uses removeAudio's flag with a null object.
        playbackView.setAudio(imgObj, 0);
    }

    public void insertAudio(AudioObject audioObject) {
        playbackView.setAudio(audioObject, 2);
    }

    /**
     * 动画 媒体 预览 刷新
     *
     * @param media 媒体对象 可重复
     */
    public void addMedia(M media) {
        pendingMedia.add(media);
    }

    @SuppressWarnings("SameParameterValue")
    public boolean addVisual(VisualM visualM, boolean ignoreSort) {
        // Forwards with no anchor visual and with group set to false.
        return addVisual(visualM, null, false, ignoreSort);
    }

    public void flushMedia() {
        // Updates are sent while holding the view's monitor, so they do not interleave with other
        // code that locks on the view. The queue is not emptied here, so a second flush sends the
        // same media again until clearMedia runs.
        synchronized (playbackView) {
            for (M effectObj : pendingMedia)
                playbackView.updateMedia(effectObj);
        }
    }

    public void clearMedia() {
        pendingMedia.clear();
    }

    @Override
    public boolean removeVisual(VisualM value, boolean ignoreSort) {
        return playbackView.removeVisual(value, ignoreSort);
    }

    @Override
    public boolean addVisual(VisualM base, VisualM before, boolean group, boolean ignoreSort) {
        return playbackView.addVisual(base, before, group, ignoreSort);
    }

    public boolean addTrack(T base, boolean ignoreSort) {
        return playbackView.addTrack(base, ignoreSort);
    }

    public boolean addTrackSafely(T base, boolean ignoreSort) {
        boolean set;
        try {
            // The track is released in the finally block whether setTrack succeeds, fails or
            // throws, so callers must not use it after this call; addTrack leaves it alive.
            set = playbackView.setTrack(base, ignoreSort);
        } finally {
            base.release();
        }
        return set;
    }

    public void removeAudio(AudioObject audioObject) {
        playbackView.setAudio(audioObject, 1);
    }

    public void setBackground(VisualM background) {
        playbackView.setBackground(background);
    }

    public void build() {
        playbackView.build();
    }

    public void clearAudio() {
        playbackView.setAudio((AudioObject) null, 1);
    }

    /**
     * 刷新 画布
     */
    @Override
    public void refresh() {
        playbackView.refresh();
    }


    /**
     * Returns the group built for the scene; the seize flag is passed on to fillGroup.
     */
    public abstract MGroup createGroup(Scene scene, int startTime, boolean seize);

    public abstract void fillGroup(Scene scene, MGroup group, boolean seize);


}
