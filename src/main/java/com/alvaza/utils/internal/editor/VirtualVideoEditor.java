/*
 * Video-editing controller that adds view binding, group refresh, custom drawing and mix factor
 * updates on top of the base class's scene and video object lists. bindViews must run before the
 * view-dependent calls, which silently do nothing while the playback view is null.
 */
package com.alvaza.utils.internal.editor;

import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.internal.editor.EnhancePlaybackView;
import com.alvaza.internal.editor.modal.CustomDrawM;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.utils.internal.CaptionSeoListener;

import java.util.List;

public class VirtualVideoEditor extends AbstractEditorController {
    private VirtualVideoView videoView;
    private CustomDrawM customDraw;

    public VirtualVideoEditor(VirtualVideo virtual, CaptionSeoListener listener) {


        super(listener, virtual);
    }

    public synchronized void bindViews(VirtualVideoView videoView, EnhancePlaybackView playbackView) {
        this.videoView = videoView;
        this.playbackView = playbackView;
        if (playbackView != null) {
            // Registers this controller for media status callbacks, which the base class turns
            // into status broadcasts.
            playbackView.setMediaObjectStatusUpdatedListener(this);
        }
    }

    public void refreshGroup(MGroup group) {
        if (playbackView != null && group != null) {
            playbackView.refreshGroup(group, true);
        }
    }

    /**
     * 设置 自定义 绘制
     */
    public void setCustomDraw(CustomDrawM draw) {
        customDraw = draw;
    }

    /**
     * 绘制 指定组 画面
     */
    public void drawGroup(MGroup mg) {
        // Needs a bound view, a custom draw set through setCustomDraw, and a group. The group is
        // switched to custom draw and overlay before it is drawn.
        if (playbackView != null && customDraw != null && mg != null) {
            mg.setCustomDrawEnabled(true);
            mg.setOverlay(true);
            playbackView.drawGroup(mg, customDraw, false, true);
        }
    }

    public void setVideoMixFactorById(final String id, int mixFactor) {

        // Every video object whose path equals the id is updated, not just the first one.
        for (int i = 0; i < videoObjects.size(); i++) {
            VideoObject vo = videoObjects.get(i);
            if (id.equals(vo.getPath())) {
                vo.setMixFactor(mixFactor);
            }
        }
    }

    public void setMixFactorForAll(int mixFactor) {
        // Scene media are updated first, then the controller's own video objects. A setter is
        // called only when the value differs, and null scenes are skipped.
        for (int i = 0; i < scenes.size(); i++) {
            Scene scene = scenes.get(i);
            if (scene != null) {
                List<MediaObject> mediaObjects = scene.getAllMedia();
                if (mediaObjects.size() == 0)
                    continue;
                final int size = mediaObjects.size();
                for (int j = 0; j < size; j++) {
                    final MediaObject mediaObject = mediaObjects.get(j);
                    if (mediaObject.getMixFactor() != mixFactor)
                        mediaObject.setMixFactor(mixFactor);
                }
            }
        }
        for (int i = 0; i < videoObjects.size(); i++) {
            VideoObject vo = videoObjects.get(i);
            if (vo.getMixFactor() != mixFactor)
                vo.setMixFactor(mixFactor);
        }
    }

    @Override
    public AbstractSceneBinder createBinder() {
        // Returns the video view's binder cast to VideoSceneBinder, or null when no view is bound.
        if (videoView != null)
            return (VideoSceneBinder) videoView.getExtVirtualView();
        return null;
    }


}
