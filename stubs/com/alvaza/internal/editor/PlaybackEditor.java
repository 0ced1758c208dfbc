// Stand-in for the engine's native render core: com.alvaza.internal.editor.PlaybackEditor (not in the tree): an editor or view that can hand out frames for extra drawing.
package com.alvaza.internal.editor;

public interface PlaybackEditor {
    void setExtraDrawListener(EnhanceVideoEditor.ExtraDrawCallback listener);

    void setExtraDrawEnabled(boolean enabled);
}
