package app.belveza.engine.util;

public class ParserDefaults {
    /**
     * Template sizes are used as composition pixels; the owner scales the whole composition to
     * the canvas.
     */
    public static float getScale() {
        return 1f;
    }
}
