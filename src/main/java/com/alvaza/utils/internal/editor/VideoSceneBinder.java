/*
 * Scene binder for video editing. It creates a scene's MGroup through the VirtualVideo helper,
 * then fills it by replacing the scene's bound image object with a background image object built
 * for the scene. setVirtualVideo must be called first, since createGroup returns null without it.
 */
package com.alvaza.utils.internal.editor;

import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.internal.editor.EnhancePlaybackView;
import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.Scene;
import com.alvaza.models.internal.ExtScene;
import com.alvaza.utils.MiscUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoSceneBinder extends AbstractSceneBinder {
    private VirtualVideo virtualVideo;

    public VideoSceneBinder(VirtualVideoView videoView, EnhancePlaybackView enhancePlaybackView) {
        super(enhancePlaybackView);
    }

    @Override
    public MGroup createGroup(Scene scene, int startTime, boolean ignore) {
        if (scene == null || virtualVideo == null)
            return null;
        List<VisualM> list = new ArrayList<>();
        if (scene != null) {
            virtualVideo.helper.collectVisuals(scene, 0, false, false, 0, list);

        }
        // Takes the first collected visual as the scene's group.
        MGroup mGroup = (MGroup) list.get(0);
        fillGroup(scene, mGroup, ignore);
        return mGroup;
    }

    @Override
    public void fillGroup(Scene scene, MGroup group, boolean ignore) {
        if (group == null)
            return;
        // Scene duration converted by MiscUtils.s2ms; the background spans from 0 to this value.
        final int duration = MiscUtils.s2ms(scene.getDuration());
        ExtScene extScene = scene.getExtScene();
        VisualM capObj = extScene.getBindImageObject();
        //将 字幕 弹出
        if (capObj != null) {
            // Removed before the background is inserted, and released only at the end, once the
            // group no longer holds it.
            group.removeMember(capObj);
        }

        // Needs the VirtualVideo's editor to be a VirtualVideoEditor, whose video objects and
        // registry are passed in.
        ImageObject bg = extScene.createBGColorImageObject(scene, false, false, 0, duration, extScene.getSceneRect(), scene.getPermutationMode(), ((VirtualVideoEditor) virtualVideo.getExtVirtual()).getVideoObjects(), ((VirtualVideoEditor) virtualVideo.getExtVirtual()).getMediaRegistry());
        if (bg != null) {
            // Inserted ahead of the group's current first member, so the background comes first in
            // the group.
            group.insertMember(bg, group.getMember(0));
        }
        group.setExclusive(ignore);
        if (capObj != null)
            capObj.release();
    }

    public void setVirtualVideo(VirtualVideo virtualVideo) {
        this.virtualVideo = virtualVideo;
    }
}
