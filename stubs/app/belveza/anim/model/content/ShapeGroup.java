// Stand-in for the template engine's vector renderer: app.belveza.anim.model.content.ShapeGroup (not rebuilt here): a named group of shape items, which AEParser doesn't read; it carries nothing to draw.
package app.belveza.anim.model.content;

import java.util.List;

public class ShapeGroup {
    public ShapeGroup(String name, List<?> items, boolean hidden) {
    }
}
