// Stand-in for the engine's native render core: com.alvaza.graphics.MaskFilter, the base of its mask filters (not in the tree).
package com.alvaza.graphics;

public abstract class MaskFilter {
    /** The Android filter that draws this one in software, or null when none can. */
    abstract android.graphics.MaskFilter toAndroid();
}
