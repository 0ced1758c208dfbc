/*
 * Combines several frames' models into one MGroup-backed frame and points each frame's parent at
 * it. The group's model starts disabled, and getRecorderConfig refreshes its children on the
 * preview thread.
 */
package com.alvaza.recorder.modal;

import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.recorder.RecorderPreviewUtil;

import java.util.ArrayList;

public class FrameGroup extends Frame {
    public FrameGroup(VisualM group, RecorderPreviewUtil util) {
        super(group, util);
        // Goes through runOnUi, so off the preview thread the group is disabled only when the
        // posted task runs.
        setEnabled(false);
    }

    public static FrameGroup groupFrames(RecorderPreviewUtil util, Frame... frames) {
        ArrayList<VisualM> mediums = new ArrayList<>();
        for (Frame frame : frames) {
            mediums.add(frame.getVisualM());
        }
        // Child models keep argument order; parents are set only once the group exists.
        FrameGroup frameGroup = new FrameGroup(new MGroup(mediums), util);

        for (Frame frame : frames) {
            frame.setParent(frameGroup);
        }
        return frameGroup;
    }

    public FrameGroup getRecorderConfig() {
        this.runOnUi(new Runnable() {
            @Override
            public void run() {
                // Refreshes children only when the model really is an MGroup; returns this.
                if (internalFrame instanceof MGroup) {
                    ((MGroup) internalFrame).updateChildren();
                }
            }
        });
        return this;
    }
}
