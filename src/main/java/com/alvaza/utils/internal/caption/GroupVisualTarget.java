/*
 * Adapts an MGroup to VisualSink: the anchor and position arguments are ignored, and items are
 * appended or removed as group children. Each add and remove refreshes the group with the given
 * flag, while refresh() always passes true.
 */
package com.alvaza.utils.internal.caption;

import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.VisualM;

/**
 * 组合字幕添加
 */
public class GroupVisualTarget implements VisualSink {
    private MGroup group;

    public GroupVisualTarget(MGroup group) {
        this.group = group;
    }

    @Override
    public boolean addVisual(VisualM item, VisualM anchor, boolean anchorPrev, boolean autoRefresh) {
        if (item != null && group != null) {
            group.addChild(item);
            group.refresh(autoRefresh);
        }
        // Returns false here, while removeVisual returns true, whether or not item or group is
        // null.
        return false;
    }

    @Override
    public boolean removeVisual(VisualM item, boolean autoRefresh) {
        if (item != null && group != null) {
            group.removeChild(item);
            group.refresh(autoRefresh);
        }
        return true;
    }

    @Override
    public void refresh() {
        if (group != null) {
            group.refresh(true);
        }
    }
}
