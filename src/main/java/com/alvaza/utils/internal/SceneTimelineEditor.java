/*
 * Keeps a live preview in step with the controller's scene list. Each add, remove or update
 * rebuilds the visual groups of all scenes back to back and swaps them in for the old ones. The
 * old groups are found among the preview's visuals at construction and tracked in sceneGroups. New
 * groups go in at the first old group's position, both in the binder and in the shared visuals
 * list, so other visuals keep their place.
 */
package com.alvaza.utils.internal;

import com.alvaza.VirtualVideoView;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.Scene;
import com.alvaza.utils.internal.editor.AbstractEditorController;
import com.alvaza.utils.internal.editor.VideoSceneBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the scenes of a built preview: after each change the scene groups are laid out again
 * and put back in the preview in their place.
 */
public class SceneTimelineEditor {
    private final AbstractEditorController controller;
    private final VirtualVideoView view;
    private final List<VisualM> visuals;
    private final VideoSceneBinder binder;
    /** The scenes' groups among the visuals; the others (background media, custom drawing) stay. */
    private final List<VisualM> sceneGroups = new ArrayList<>();

    public SceneTimelineEditor(AbstractEditorController controller, VirtualVideoView view, List<VisualM> visuals,
                               VideoSceneBinder binder) {
        this.controller = controller;
        this.view = view;
        this.visuals = visuals;
        this.binder = binder;
        for (Scene scene : controller.getScenes()) {
            // Only groups already in the visuals list are tracked, and a scene whose group is
            // absent is skipped.
            if (visuals.contains(scene.getExtScene().getMGroup())) {
                sceneGroups.add(scene.getExtScene().getMGroup());
            }
        }
    }

    public boolean addScene(Scene scene, int index, boolean refresh) {
        if (scene == null || scene.getAllMedia().isEmpty()) {
            return false;
        }
        List<Scene> scenes = controller.getScenes();
        // A negative index or one past the end appends the scene.
        scenes.add(index < 0 || index > scenes.size() ? scenes.size() : index, scene);
        return relayout(refresh);
    }

    public boolean removeScene(Scene scene, boolean refresh) {
        if (!controller.getScenes().contains(scene)) {
            return false;
        }
        controller.removeScene(scene);
        return relayout(refresh);
    }

    public boolean updateScene(Scene scene, boolean refresh) {
        // An unknown scene returns false without any layout.
        return controller.getScenes().contains(scene) && relayout(refresh);
    }

    public boolean updateSceneTimeline(Scene scene, boolean refresh) {
        return updateScene(scene, refresh);
    }

    private boolean relayout(boolean refresh) {
        // With no built video, nothing is laid out and false is returned. A scene list change
        // already made by addScene or removeScene stays.
        VisualLayerBuilder builder = view.getBuildVirtualVideo() == null ? null : view.getBuildVirtualVideo().helper;
        if (builder == null) {
            return false;
        }
        // The new groups go in under the first old one, so they keep the old groups' place in the preview.
        VisualM anchor = sceneGroups.isEmpty() ? null : sceneGroups.get(0);
        List<VisualM> groups = new ArrayList<>();
        int start = 0;
        for (Scene scene : controller.getScenes()) {
            // Each scene starts where the previous scene's last group ends, so scenes run back to
            // back from 0.
            builder.collectVisuals(scene, start, true, false, groups.size(), groups);
            start = groups.get(groups.size() - 1).getTimelineEnd();
        }
        for (VisualM group : groups) {
            binder.addVisual(group, anchor, false, true);
        }
        // The index is taken before the old groups are removed, so the new groups land where the
        // first old one was; with no old groups they are appended.
        int at = anchor == null ? visuals.size() : visuals.indexOf(anchor);
        for (VisualM old : sceneGroups) {
            // Old groups are removed from the binder and released, so they must not be used again.
            binder.removeVisual(old, true);
            old.release();
        }
        visuals.removeAll(sceneGroups);
        visuals.addAll(at, groups);
        sceneGroups.clear();
        sceneGroups.addAll(groups);
        // Without refresh, the binder is left unrefreshed for the caller to refresh.
        if (refresh) {
            binder.refresh();
        }
        return true;
    }
}
