package ae.animation.core;

import android.graphics.Rect;

import animation.engine.core.ImageSize;
import app.belveza.imagelayer.LayerModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A template's composition as AEParser reads it: size, frame range and rate, the top-level
 * layers, the image assets by id and the layer lists of precompositions by id.
 */
public class AEComposition {
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    /**
     * Major number of the exporter version ("v"), which decides how layers are classified.
     */
    public int layerConfig;
    public List<LayerModel> layers;
    public final Map<String, ImageSize> images = new HashMap<>();
    public final Map<String, List<LayerModel>> precomps = new HashMap<>();

    /**
     * Null when no precomposition has this id.
     */
    public List<LayerModel> getPrecomps(String refId) {
        return precomps.get(refId);
    }

    /**
     * In milliseconds, e.g. frames 0 to 150 at 30 fps give 5000.
     */
    public float getDuration() {
        return (endFrame - startFrame) / frameRate * 1000f;
    }
}
