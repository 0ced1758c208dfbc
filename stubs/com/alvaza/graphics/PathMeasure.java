// Stand-in for the engine's native render core: com.alvaza.graphics.PathMeasure (not in the tree); an android.graphics.PathMeasure.
package com.alvaza.graphics;

public class PathMeasure extends android.graphics.PathMeasure {
}
