// Stand-in for the engine's native render core: com.alvaza.internal.editor.modal.Quad2 (not in the tree): four corners of a placed quad.
package com.alvaza.internal.editor.modal;

import android.graphics.PointF;

public class Quad2 {
    public final PointF lt;
    public final PointF rt;
    public final PointF lb;
    public final PointF rb;

    public Quad2(PointF lt, PointF rt, PointF lb, PointF rb) {
        this.lt = lt;
        this.rt = rt;
        this.lb = lb;
        this.rb = rb;
    }
}
