package com.alvaza.models.internal;

import com.alvaza.internal.editor.modal.VisualM;

/** Something showing visuals that can drop one and redraw. */
public interface PlaybackListener {
    void refresh();

    boolean removeVisual(VisualM visual, boolean ignoreSort);
}
