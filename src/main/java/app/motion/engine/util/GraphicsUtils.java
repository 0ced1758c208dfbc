/*
 * Holds one PathMeasure in a static field that all callers share.
 */
package app.motion.engine.util;

import com.alvaza.graphics.PathMeasure;

public class GraphicsUtils {
    public static final PathMeasure pathMeasure = new PathMeasure();
}
