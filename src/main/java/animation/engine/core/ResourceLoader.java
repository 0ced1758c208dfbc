package animation.engine.core;

import com.alvaza.models.BelveZaInfo;

/**
 * Supplies the pixels of a template's image assets: fetchResource for the layers bound to the
 * user's media, fetchNoneEditResource for the fixed ones. Either may answer null.
 */
public interface ResourceLoader {

    ImageResource<?> fetchResource(ImageSize asset);

    ImageResource<?> fetchNoneEditResource(ImageSize asset);

    /**
     * Forgets what the loader remembered between fetches.
     */
    void recycle();

    /**
     * A pooled holder of one asset's pixels; the caller recycles it after use.
     */
    abstract class ImageResource<T> {
        public abstract T getResource();

        public abstract BelveZaInfo.LayerInfo getLayerInfo();

        public abstract void recycle();
    }
}
