package app.belveza.anim.model.content;

import java.util.List;

/**
 * A named group of shape items. Vector shapes are not part of this engine (AEParser reads no
 * shape items), so the group carries nothing to draw.
 */
public class ShapeGroup {
    public ShapeGroup(String name, List<?> items, boolean hidden) {
    }
}
