/*
 * Decodes image files and media frames into bitmaps limited by a maximum size, and applies each
 * media's rotation, flip and crop. The decode methods first pick an inSampleSize from a target
 * size from computeSize; when that size comes from an ImageSize, the bound is also capped at 2340.
 * Then loadMediaBitmap decodes and applyRotationFlipCrop transforms. Each step recycles the
 * previous bitmap as soon as a new one replaces it, so only the latest return value may be used.
 * decodeFileBitmap and decodeMediaBitmap return BitmapEx, while decodeMediaSampled returns a plain
 * Bitmap.
 */
package com.alvaza.utils.internal;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.alvaza.BaseVirtual;
import com.alvaza.base.lib.utils.LogUtil;
import com.alvaza.graphics.BitmapEx;
import com.alvaza.graphics.BitmapExFactory;
import com.alvaza.models.FlipType;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.utils.MiscUtils;

import animation.engine.core.ImageSize;

/**
 * 位图加载与缩放
 */
public class BitmapLoader {

    public static BitmapEx decodeFileBitmap(String fp, ImageSize imageSize, int maxSize) {
        BitmapEx bitmap = null;
        BitmapExFactory.Options options = new BitmapExFactory.Options();
        // The first pass only fills outWidth and outHeight; the second pass, with
        // inJustDecodeBounds reset, decodes pixels using the chosen sample size.
        options.inJustDecodeBounds = true;
        BitmapExFactory.decodeFile(fp, options);
        int imgH = options.outHeight;
        int imgW = options.outWidth;

        int inSampleSize = 1;
        // Sampling is computed only when a side exceeds maxSize, and the target follows
        // imageSize's aspect, not the file's own. Example: a 4000x3000 file, maxSize 1080 and an
        // ImageSize of 1920x1080 give a target of 1080x607.
        if (imgW > maxSize || imgH > maxSize) {
            BaseVirtual.Size srize = new BaseVirtual.Size(0, 0);
            computeTargetSize(imageSize, srize, maxSize);
            inSampleSize = MiscUtils.getInSampleSize(imgW, imgH, srize.width, srize.height);
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        try {
            bitmap = BitmapExFactory.decodeFile(fp, options);
            if (null == bitmap) {
                // When BitmapExFactory returns null, the system decoder is tried with the same
                // sample size; if that also fails, the method returns null.
                bitmap = decodeImageBitmap(fp, inSampleSize);
                if (null == bitmap)
                    return null;
            }
        } catch (Exception e) {
            // An exception is logged and swallowed, and the method returns whatever bitmap was set
            // before it, usually null.
            e.printStackTrace();
            Log.e("LottieHandlerUtils", "getBitmap: " + fp);
        }
        return bitmap;
    }

    private static void computeTargetSize(ImageSize imageSize, BaseVirtual.Size srize, int maxSize) {
        int width = imageSize.width;
        int height = imageSize.height;
        // The ratio comes from imageSize, so the target has imageSize's aspect, with its longer
        // side set to maxSize but no more than 2340.
        int tmpMaxSize = Math.min(maxSize, 2340);
        computeSize(tmpMaxSize, width, height, srize);
    }

    /**
     * 根据媒体内部设置获取位图(边界、缩放等)
     */

    public static BitmapEx decodeMediaBitmap(MediaObject video, ImageSize imageSize, int maxSize) {
        BitmapEx bitmap = null;
        int srcHeight = video.getHeight();
        int srcWidth = video.getWidth();
        BaseVirtual.Size tgSize = new BaseVirtual.Size(srcWidth, srcHeight);
        int inSampleSize = 1;
        // As in decodeFileBitmap, sampling is skipped unless a side exceeds maxSize, but here the
        // dimensions come from the media object instead of a bounds decode.
        if (srcWidth > maxSize || srcHeight > maxSize) {
            computeTargetSize(imageSize, tgSize, maxSize);
            inSampleSize = MiscUtils.getInSampleSize(srcWidth, srcHeight, tgSize.width, tgSize.height);
        }
        // The ratio passed on is imageSize's width over height; when the media has no clip
        // rectangle, applyRotationFlipCrop crops the frame toward that ratio.
        Bitmap tmp = loadMediaBitmap(video, inSampleSize, srcWidth, imageSize.width / (imageSize.height * 1.f)); // 已处理旋转、翻转、裁剪
        if (null == tmp || tmp.isRecycled()) {
            Log.w("LottieHandlerUtils", "getBitmapByMedia: tmp is null , " + tmp);
            return null;
        }
        // The bitmap is only ever shrunk. scaleBitmap uses the larger of the two factors so that
        // the result covers imageSize: 2000x1000 scaled toward 1000x800 uses 0.8 and gives
        // 1600x800.
        if (tmp.getWidth() > imageSize.width || tmp.getHeight() > imageSize.height) {
            tmp = scaleBitmap(tmp, imageSize.width, imageSize.height);
        }
        try {
            bitmap = BitmapEx.createBitmap(tmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // tmp is recycled even when the BitmapEx copy threw; in that case null is returned.
        tmp.recycle();
        return bitmap;
    }

    public static Bitmap decodeMediaSampled(MediaObject obj, int maxSize) {


        int inSampleSize = 1;
        int srcHeight = obj.getHeight();
        int srcWidth = obj.getWidth();
        BaseVirtual.Size tgSzie = new BaseVirtual.Size(srcWidth, srcHeight);
        // Unlike decodeMediaBitmap, the target keeps the media's own aspect and maxSize is not
        // capped. A maxSize of 0 or less keeps the sample size at 1 and the target at the source
        // size.
        if (maxSize > 0 && (srcWidth > maxSize || srcHeight > maxSize)) {
            computeSize(maxSize, srcWidth, srcHeight, tgSzie);
            inSampleSize = MiscUtils.getInSampleSize(srcWidth, srcHeight, tgSzie.width, tgSzie.height);
        }

        Bitmap result;
        // The ratio passed here is the media's own width over height, which the no-clip crop step
        // compares with the decoded frame's ratio.
        result = loadMediaBitmap(obj, inSampleSize, srcWidth, obj.getWidth() * 1.f / obj.getHeight()); // 已处理旋转、翻转、裁剪
        if (result == null) {
            return null;
        }
        // Example: a 4000x2000 media with maxSize 1000 targets 1000x500, so a larger decoded frame
        // is scaled down to cover that size.
        if (result.getWidth() > tgSzie.width || result.getHeight() > tgSzie.height) {
            result = scaleBitmap(result, tgSzie.width, tgSzie.height);
        }
        return result;
    }

    /**
     * @param media        媒体
     * @param inSampleSize 缩放值
     * @param videoWidth   原始视频宽
     * @return 已处理好 clip, rotate, flip 的bitmap
     */
    private static Bitmap loadMediaBitmap(MediaObject media, int inSampleSize, int videoWidth, float scaleValue) {
        Bitmap tmp;
        // Images honour inSampleSize; video frames are decoded without it.
        if (media.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
            tmp = MiscUtils.sysDecodeImageFile(media.getMediaPath(), inSampleSize);
        } else {
            tmp = MiscUtils.sysDecodeVideoFile(media.getMediaPath());
        }
        if (null == tmp) {
            LogUtil.i("LottieHandlerUtils", "getBmpByMedia: bmp is null , " + media.getMediaPath());
            return null;
        }
        Rect destRFrame = null;
        RectF clipRectF = media.getClipRectF();

        // The clip rectangle is treated as source-pixel coordinates and scaled by decoded width
        // over videoWidth, so that it fits the sampled bitmap. For example, videoWidth 4000
        // decoded at 1000 wide gives a scale of 0.25.
        if (clipRectF != null && !clipRectF.isEmpty()) {
            destRFrame = toRect(clipRectF, 1.f / ((videoWidth + 0.f) / (tmp.getWidth() + 0f)));
        }

        Bitmap result = applyRotationFlipCrop(scaleValue, tmp, media.getAngleInternal(), destRFrame, media.getFlipType());

        // applyRotationFlipCrop may already have recycled the decoded frame, hence the isRecycled
        // check; when it returned the same instance, the frame is kept.
        if (tmp != result && !tmp.isRecycled())
            tmp.recycle();
        return result;
    }

    /**
     * 按比例缩放位图，使其填满宽高
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w == width && h == height)
            return bitmap;
        float scale1 = (float) (((0.0 + width) / w) * 1.0);
        float scale2 = (float) (((0.0 + height) / h) * 1.0);
        // The larger factor makes the result cover width by height, so one side may be larger; no
        // crop follows.
        float s = scale1 > scale2 ? scale1 : scale2;
        Matrix matrix = new Matrix();
        matrix.postScale(s, s);
        Bitmap output = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        // The input is recycled whenever a new bitmap is made, so callers must use only the return
        // value.
        if (output != bitmap)
            bitmap.recycle();
        return output;
    }

    /**
     * 应用旋转/翻转/裁剪
     *
     * @param bmp              源位图
     * @param argle            角度
     * @param cropRect         裁剪
     * @param filpType         翻转
     * @return 处理后的bitmap
     */

    private static Bitmap applyRotationFlipCrop(float scavule, Bitmap bmp, int argle, Rect cropRect,
            FlipType filpType) {
        // Rotation and flip run before the crop, so cropRect is read in the coordinates of the
        // rotated bitmap.
        Bitmap tbmp = bmp;
        try {
            if (argle != 0 || (filpType != null && filpType != FlipType.FLIP_TYPE_NONE)) {
                Matrix matrix = new Matrix();
                if (argle != 0) {
                    matrix.postRotate(argle);
                }
                // Flips are post-applied after the rotation, so they mirror the image that has
                // already been rotated.
                if (filpType == FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL) {
                    matrix.postScale(-1, -1);
                    matrix.postTranslate(bmp.getWidth(), bmp.getHeight());
                } else if (filpType == FlipType.FLIP_TYPE_VERTICAL) {
                    matrix.postScale(1, -1);
                    matrix.postTranslate(0, bmp.getHeight());
                } else if (filpType == FlipType.FLIP_TYPE_HORIZONTAL) {
                    matrix.postScale(-1, 1);
                    matrix.postTranslate(bmp.getWidth(), 0);
                }
                tbmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                if (tbmp != bmp && !bmp.isRecycled())
                    bmp.recycle();
            }

            // The crop is clamped to the bitmap: negative left or top become 0, and the width and
            // height shrink to fit. A 900x900 crop at 200,0 on a 1000x800 bitmap becomes 800x800,
            // and a crop lying fully outside returns the uncropped bitmap.
            if (cropRect != null && !cropRect.isEmpty()) {
                int left = Math.max(0, cropRect.left);
                int top = Math.max(0, cropRect.top);
                int width = Math.min(tbmp.getWidth() - left, cropRect.width());
                int height = Math.min(cropRect.height(), tbmp.getHeight() - top);
                if (width <= 0 || height <= 0)
                    return tbmp;

                Bitmap tmp = Bitmap.createBitmap(tbmp, left, top,
                        width, height);
                if (tmp != tbmp)
                    tbmp.recycle();
                return tmp;
            } else {
                int bmpw = tbmp.getWidth();
                int bmph = tbmp.getHeight();
                // The ratio test is an exact float comparison; any difference sends the bitmap
                // through fixClipRect, and the result gets the same clamping as above.
                if (scavule == (bmpw + 0f) / bmph)
                    return tbmp;
                Rect dst = new Rect();
                MiscUtils.fixClipRect(scavule, bmpw, bmph, dst);
                int left = Math.max(0, dst.left);
                int top = Math.max(0, dst.top);
                int width = Math.min(bmpw - left, dst.width());
                int height = Math.min(dst.height(), bmph - top);
                if (width <= 0 || height <= 0)
                    return tbmp;
                Bitmap tmp = Bitmap.createBitmap(tbmp, left, top, width, height);
                if (tmp != tbmp)
                    tbmp.recycle();
                return tmp;
            }

        } catch (OutOfMemoryError error) {
            // After an out-of-memory error, the latest bitmap is returned, which may be the
            // untransformed source.
            error.printStackTrace();
        }
        return tbmp;

    }

    private static Rect toRect(RectF f, float scale) {
        // Scales about the origin and truncates each edge toward zero, so (100.7, 40, 900, 600) at
        // 0.25 becomes (25, 10, 225, 150). A scale of 0 or less, or NaN, returns the rectangle
        // unscaled.
        if (scale > 0) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale, 0, 0);
            RectF result = new RectF();
            matrix.mapRect(result, f);
            return new Rect((int) result.left, (int) result.top, (int) result.right, (int) result.bottom);
        }
        return new Rect((int) (f.left), (int) (f.top), (int) (f.right), (int) (f.bottom));
    }

    private static void computeSize(int maxSize, int srcWidth, int srcHeight, BaseVirtual.Size dstSize) {
        int width = srcWidth;
        int height = srcHeight;
        // Fits the longer side to maxSize and keeps the ratio, with ratio 1 counted as landscape.
        // 1000x2000 with maxSize 1000 gives 500x1000. A maxSize of 0 or less copies the source
        // size.
        if (maxSize > 0) {
            float ratio = (float) srcWidth / (float) srcHeight;
            if (ratio >= 1.0f) {
                width = maxSize;
                height = (int) ((float) width / ratio);
            } else {
                height = maxSize;
                width = (int) ((float) height * ratio);
            }
        }

        dstSize.width = width;
        dstSize.height = height;

    }

    private static BitmapEx decodeImageBitmap(String fp, int inSampleSize) {
        // The intermediate Bitmap is recycled once copied into a BitmapEx; null is returned if
        // either step yields nothing or the copy is already recycled.
        Bitmap mBitmap = MiscUtils.sysDecodeImageFile(fp, inSampleSize);
        if (null != mBitmap) {
            BitmapEx bitmap = BitmapEx.createBitmap(mBitmap);
            mBitmap.recycle();
            if (null != bitmap && !bitmap.isRecycled())
                return bitmap;
        }
        return null;
    }

}
