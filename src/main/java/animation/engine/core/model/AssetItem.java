package animation.engine.core.model;

/**
 * A reusable lookup key for font entries.
 */
public class AssetItem<T> {
}
