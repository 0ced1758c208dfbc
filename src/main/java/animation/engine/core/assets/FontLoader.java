/*
 * Holds font state with no loading logic of its own: an AssetItem of string entries, two untyped
 * HashMaps, the context's AssetManager captured at construction, a default ".ttf" extension and an
 * initially null Keyframe parent.
 */
package animation.engine.core.assets;

import android.content.Context;
import android.content.res.AssetManager;

import app.animation.keyframe.Keyframe;
import animation.engine.core.model.AssetItem;

import java.util.HashMap;

/**
 * 字体包加载及缓存
 */
public class FontLoader {

    public final AssetItem<String> entries = new AssetItem<>();
    public final HashMap typefaces = new HashMap();
    public final HashMap typefaceCache = new HashMap();
    public final AssetManager assets;
    public String extension = ".ttf";
    public Keyframe parent = null;

    public FontLoader(Context context) {
        this.assets = context.getAssets();
    }
}
