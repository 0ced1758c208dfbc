// Stand-in for the engine's native render core: com.alvaza.graphics.TypedMaskFilter (not in the tree). It keeps its type and parameters; software drawing applies none.
package com.alvaza.graphics;

import com.alvaza.internal.editor.modal.VisualM;

public class TypedMaskFilter extends MaskFilter {
    final int type;
    final VisualM.VisualParams params;

    public TypedMaskFilter(int type) {
        this(type, null);
    }

    public TypedMaskFilter(int type, VisualM.VisualParams params) {
        this.type = type;
        this.params = params;
    }

    @Override
    android.graphics.MaskFilter toAndroid() {
        return null;
    }
}
