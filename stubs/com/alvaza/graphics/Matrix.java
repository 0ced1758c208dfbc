// Stand-in for the engine's native render core: com.alvaza.graphics.Matrix (not in the tree); an android.graphics.Matrix.
package com.alvaza.graphics;

public class Matrix extends android.graphics.Matrix {
}
