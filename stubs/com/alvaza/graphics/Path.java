// Stand-in for the engine's native render core: com.alvaza.graphics.Path (not in the tree); an android.graphics.Path.
package com.alvaza.graphics;

public class Path extends android.graphics.Path {
}
