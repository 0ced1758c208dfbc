/*
 * Sink that takes visuals to add relative to an anchor, or to remove. refresh(), which callers
 * use, comes from PlaybackListener.
 */
package com.alvaza.utils.internal.caption;

import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.internal.PlaybackListener;

public interface VisualSink extends PlaybackListener {
    boolean addVisual(VisualM item, VisualM anchor, boolean anchorAbove, boolean autoRefresh);

    boolean removeVisual(VisualM item, boolean autoRefresh);

}
