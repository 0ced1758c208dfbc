package ae.core.render;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Matrix;
import com.alvaza.models.internal.BelveZaInfoImpl;
import com.alvaza.utils.internal.ClipTrack;

import ae.animation.core.AEComposition;
import animation.engine.core.ResourceLoader;
import animation.engine.core.assets.ImageAssetManager;
import app.belveza.imagelayer.GroupLayer;
import app.belveza.imagelayer.LayerModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Renders one template fragment: builds the layer tree of a composition, moves it to a progress
 * and draws it scaled to the canvas. Image layers get their pixels through the asset manager,
 * which asks resourceLoader first and falls back to files under imagesFolder.
 */
public class LayerOwner {
    public final Context context;
    public AEComposition composition;
    public BelveZaInfoImpl fragmentInfo;
    public String imagesFolder;
    public ResourceLoader resourceLoader;
    public ImageAssetManager assetManager;

    private GroupLayer rootLayer;
    private boolean clearBackground;
    private boolean looping;
    private final Matrix matrix = new Matrix();

    public LayerOwner(Context context) {
        this.context = context;
    }

    /**
     * Whether draw clears the canvas to transparent first.
     */
    public void setClearBackground(boolean clearBackground) {
        this.clearBackground = clearBackground;
    }

    /**
     * Whether seekTo wraps past the end instead of holding the last frame.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setComposition(AEComposition composition) {
        this.composition = composition;
        Rect bounds = composition.bounds;
        LayerModel root = new LayerModel();
        root.composition = composition;
        root.name = "__container";
        root.preCompWidth = bounds.width();
        root.preCompHeight = bounds.height();
        rootLayer = new GroupLayer(this, root, composition.layers, composition);
    }

    /**
     * progress is a fraction of the composition's frame span.
     */
    public void setProgress(float progress) {
        if (rootLayer != null) {
            rootLayer.setProgress(progress);
        }
    }

    /**
     * Moves to a time in milliseconds, e.g. 2500 of a 5000 ms composition is progress 0.5.
     */
    public void seekTo(float timeMs) {
        if (composition == null || composition.getDuration() <= 0) {
            return;
        }
        float progress = timeMs / composition.getDuration();
        setProgress(looping ? progress % 1f : Math.min(progress, 1f));
    }

    public void draw(Canvas canvas) {
        if (rootLayer == null) {
            return;
        }
        if (clearBackground) {
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
        Rect bounds = composition.bounds;
        matrix.reset();
        matrix.preScale(canvas.getWidth() / (float) bounds.width(), canvas.getHeight() / (float) bounds.height());
        rootLayer.draw(canvas, matrix, 255);
    }

    /**
     * Created on first use, over the composition's images.
     */
    public ImageAssetManager getAssetManager() {
        if (assetManager == null && composition != null) {
            assetManager = new ImageAssetManager(context, resourceLoader, composition.images, false);
            assetManager.engine = fragmentInfo;
            if (imagesFolder != null) {
                assetManager.basePath = imagesFolder.endsWith(File.separator) ? imagesFolder : imagesFolder + File.separator;
            }
        }
        return assetManager;
    }

    /**
     * Images of the secondary (fixed) clips are then looked up by id, all others by media. Cached
     * pixels of earlier bindings are dropped.
     */
    public void bindLayers(List<ClipTrack> primaryClips, List<ClipTrack> secondaryClips, BelveZaInfoImpl info) {
        fragmentInfo = info;
        ImageAssetManager assets = getAssetManager();
        if (assets == null) {
            return;
        }
        assets.clearCache();
        assets.engine = info;
        ArrayList<String> ids = new ArrayList<>();
        for (ClipTrack clip : secondaryClips) {
            ids.add(clip.getRefId());
        }
        assets.ignoredKeys = ids;
    }

    /**
     * Frees cached pixels and the loader's memory; the layer tree stays.
     */
    public void release() {
        if (assetManager != null) {
            assetManager.clearCache();
        }
        if (resourceLoader != null) {
            resourceLoader.recycle();
        }
    }

    public void destroy() {
        release();
        rootLayer = null;
        assetManager = null;
        composition = null;
    }
}
