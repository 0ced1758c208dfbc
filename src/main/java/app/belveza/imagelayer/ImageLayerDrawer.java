/*
 * Draws the owning ImageLayer's asset, either as a plain image or as a mesh, handling bitmap and
 * group resources. Each call fetches a fresh resource from layer.getImageAsset() and recycles it
 * in a finally block on every exit path. draw first lets a callback attached to the resource's
 * layer info take over, and falls back to built-in drawing when it declines. The boolean results
 * say whether the resource type was handled. A bitmap resource counts as handled even when its
 * bitmap is null or recycled and nothing is drawn.
 */
package app.belveza.imagelayer;

import android.graphics.Rect;

import com.alvaza.base.lib.utils.LogUtil;
import com.alvaza.graphics.BitmapEx;
import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.models.BelveZaInfo;
import com.alvaza.models.internal.CallbackLayer;
import com.alvaza.utils.internal.SavedCanvas;

import animation.engine.core.assets.ImageAssetManager;
import app.motion.engine.model.layer.LayerBase;
import animation.engine.core.ResourceLoader.ImageResource;

class ImageLayerDrawer extends LayerBase {
    public final ImageLayer layer;
    /**
     * Destination rectangle reused by every bitmap draw and reset to the layer size each time.
     */
    public final Rect clipRect = new Rect();

    public ImageLayerDrawer(ImageLayer layer, Rect bounds, int w, int h) {
        super(bounds, w, h);
        this.layer = layer;
    }

    @Override
    public final boolean drawMesh(Canvas canvas, int meshWidth, int meshHeight, float[] verts, Paint paint) {

        // Without a resource there is nothing to recycle, so the method returns before the try
        // block.
        ImageResource imageResource = layer.getImageAsset();
        if (imageResource == null) {
            LogUtil.w("ImageLayer", "onDrawMesh: resource is null, " + layer.toString());
            return false;
        }
        try {
            if (imageResource instanceof ImageAssetManager.BitmapResource) {
                BitmapEx uBitmap = ((ImageAssetManager.BitmapResource) imageResource).bitmap;

                if (uBitmap != null) {
                    // The recycled check and the draw run while holding the bitmap's monitor.
                    // Other code that synchronizes on the same bitmap therefore cannot interleave
                    // between them.
                    synchronized (uBitmap) {
                        if (!uBitmap.isRecycled()) {
                            canvas.drawBitmapMesh(uBitmap, meshWidth, meshHeight, verts, 0, null, 0, paint);
                        } else {
                            LogUtil.w("ImageLayer", "onDrawMesh: isRecycled!");
                        }
                    }
                } else {
                    LogUtil.w("ImageLayer", "onDrawMesh: bmp: " + imageResource);
                }
                return true;
            } else if (imageResource instanceof ImageAssetManager.GroupResource) {
                // The group is mapped onto the mesh from origin 0,0.
                canvas.drawMGroupLayerMesh((MGroup) imageResource.getResource(), 0, 0, meshWidth, meshHeight, verts, 0, null, 0, paint);
                return true;
            } else {
                LogUtil.w("ImageLayer", "onDrawMesh: other ");
            }
        } finally {
            imageResource.recycle();
        }
        // Reached only for resource types that are neither bitmap nor group.
        return false;
    }

    @Override
    public final boolean draw(Canvas canvas, Paint paint) {
        ImageResource imageResource = layer.getImageAsset();
        if (imageResource == null) {
            LogUtil.w("ImageLayer", "onDraw: resource is null ," + layer.toString());
            return false;
        }
        try {
            // The layer info is cast to CallbackLayer, so info of any other type throws
            // ClassCastException. That exception still reaches the finally block that recycles the
            // resource.
            BelveZaInfo.LayerInfo pair = imageResource.getLayerInfo();
            if (pair != null) {
                CallbackLayer layer = (CallbackLayer) pair;
                BelveZaInfo.LayerCallBack callBack = layer.a();
                if (callBack != null) {
                    SavedCanvas restore = SavedCanvas.b(canvas);
                    try {
                        // The callback gets the layer width and height. If it returns true,
                        // built-in drawing is skipped; if false, drawing continues with the type
                        // checks below.
                        if (callBack.onDraw(restore, pair, this.layer.width, this.layer.height, null)) {
                            return true;
                        }
                    } finally {
                        restore.a();
                    }

                }
            }
            if (imageResource instanceof ImageAssetManager.BitmapResource) {
                BitmapEx uBitmap = ((ImageAssetManager.BitmapResource) imageResource).bitmap;
                if (uBitmap != null) {
                    synchronized (uBitmap) {
                        if (!uBitmap.isRecycled()) {
                            // A null source rectangle means the whole bitmap. For example, a 300
                            // by 200 layer stretches the full bitmap into 0,0,300,200.
                            clipRect.set(0, 0, layer.width, layer.height);
                            canvas.drawBitmap(uBitmap, null, clipRect, paint);
                        } else {
                            LogUtil.w("ImageLayer", "onDraw: isRecycled!");
                        }
                    }
                } else {
                    LogUtil.w("ImageLayer", "onDraw: bmp: " + imageResource);
                }
                return true;
            } else if (imageResource instanceof ImageAssetManager.GroupResource) {
                // The group is drawn at the layer's own width and height.
                canvas.drawMGroupLayer((MGroup) imageResource.getResource(), layer.width, layer.height, paint);
                return true;
            } else {
                LogUtil.w("ImageLayer", "onDraw: other ");
                // Returning false reports an unhandled type.
                return false;
            }
        } finally {
            imageResource.recycle();
        }
    }

    /**
     * Nothing is held here between calls because each draw recycles its own resource.
     */
    @Override
    public final void release() {

    }
}
