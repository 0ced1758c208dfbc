/*
 * Represents an image layer whose size comes from the composition's image entry for its refId, or
 * from the composition bounds when there is no such entry. Drawing goes through an
 * ImageLayerDrawer, which is first offered to the effect chain when one is set. Each call to
 * getBounds, drawContent or the drawer fetches the asset again through getImageAsset. Every
 * non-null resource it gets is recycled.
 */
package app.belveza.imagelayer;

import android.graphics.RectF;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Matrix;
import com.alvaza.graphics.Paint;

import animation.engine.core.ImageSize;
import ae.core.render.LayerOwner;
import animation.engine.core.assets.ImageAssetManager;
import app.motion.engine.model.layer.LayerBase;
import animation.engine.core.ResourceLoader.ImageResource;
import app.belveza.engine.util.ParserDefaults;
import unnamed.CommonUtils;

public class ImageLayer extends Layer {
    /**
     * Set once in the constructor and read by the drawer as the destination size.
     */
    public final int width;
    public final int height;

    /**
     * Shared with the effect chain and the drawer; drawContent resets its alpha on every call.
     */
    public final Paint paint = new Paint(3);

    public LayerBase fallback;

    public ImageLayer(LayerOwner owner, LayerModel layerModel) {
        super(owner, layerModel);
        ImageSize r = layerModel.composition.images.get(layerModel.refId);
        if (r != null) {
            width = r.width;
            height = r.height;
        } else {
            width = layerModel.composition.bounds.width();
            height = layerModel.composition.bounds.height();
        }
        // Built after width and height are resolved so that the drawer receives the final size.
        fallback = new ImageLayerDrawer(this, layerModel.composition.bounds, width, height);
    }

    @Override
    public final void getBounds(RectF rect, Matrix parentMatrix, boolean ignoreTiming) {
        // The super result stays unless an asset resolves. For example, width 100, height 50 and
        // scale 2 give 0,0,200,100 before boundsMatrix maps it.
        super.getBounds(rect, parentMatrix, ignoreTiming);
        ImageResource<?> imageResource = getImageAsset();
        if (imageResource != null) {
            rect.set(0, 0, width * ParserDefaults.getScale(), height * ParserDefaults.getScale());
            boundsMatrix.mapRect(rect);
            imageResource.recycle();
        }
    }

    @Override
    public final void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        paint.setAlpha(parentAlpha);
        ImageResource<?> imageResource = getImageAsset();
        // The type is taken before recycling because only the type is needed here.
        boolean isGroup = imageResource instanceof ImageAssetManager.GroupResource;
        if (imageResource != null) {
            imageResource.recycle();
        }
        if (isGroup) {
            // Group assets draw into a canvas-sized offscreen layer, while others use a plain
            // save. The restore in finally balances either one.
            canvas.saveLayer(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight(), null);
        } else {
            canvas.save();
        }
        canvas.concat(parentMatrix);
        try {
            // The fallback draws directly when there is no effect chain or when the chain returns
            // false.
            if (effectChain == null || !effectChain.render(canvas, fallback, paint)) {
                fallback.draw(canvas, paint);
            }
        } finally {
            canvas.restore();
        }
    }

    /**
     * Resolves refId on each call. Keys in ignoredKeys are looked up by id and all others by
     * media. Returns null, with a warning, when the owner has no asset manager.
     */
    public final ImageResource<?> getImageAsset() {
        String refId = layerModel.refId;
        ImageAssetManager imageAssetManager = owner.getAssetManager();
        if (imageAssetManager != null) {
            return imageAssetManager.ignoredKeys != null && imageAssetManager.ignoredKeys.contains(refId) ?
                    imageAssetManager.getResourceById(refId) : imageAssetManager.getResourceByMedia(refId);
        }
        CommonUtils.logWarning("getImageAsset: is null ", refId, "AlvaZa(BelveZa)");
        return null;
    }

    @Override
    public final String toString() {

        return "ImageLayer{" +
                "layerModel.getRefId() =" + layerModel.refId +
                " ,hashCode()=" + hashCode() +
                " dst:" + width + "*" +
                height + "}";
    }
}
