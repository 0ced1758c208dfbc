/*
 * Finds template images and caches their decoded bitmaps in two LRU caches bounded by byte count,
 * or in a plain HashMap when useLruCache is false. getResourceByMedia starts from the primary
 * cache and getResourceById from the secondary one. On a miss, each looks up the ImageSize for the
 * id in assetInfos, asks the ResourceLoader, and finally decodes the file through readJpg, which
 * reads from the filesystem or the app assets depending on basePath. Results are wrapped in pooled
 * BitmapResource objects that carry the layer info found through engine. The static cacheLock and
 * secondaryCacheLock guard cache writes and clears across all instances, and clearCache empties
 * everything and recycles the bitmaps.
 */
package animation.engine.core.assets;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.alvaza.base.lib.utils.LogUtil;
import com.alvaza.graphics.BitmapEx;
import com.alvaza.graphics.BitmapExFactory;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.models.BelveZaInfo;
import com.alvaza.models.internal.BelveZaInfoImpl;
import com.alvaza.utils.internal.SyncBoundedPool;

import animation.engine.core.ImageSize;
import animation.engine.core.ResourceLoader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.MessageUtils;

/**
 * 模板图片栓查找和缓存
 */
public class ImageAssetManager {

    public final Context context;
    /**
     * Bounded by total bitmap bytes (see PrimaryBitmapCache.sizeOf), filled by putBitmap and read
     * by getResourceByMedia; created only when useLruCache is true.
     */
    public LruCache<String, BitmapEx> primaryCache;
    /**
     * Holds bitmaps that readJpg decodes for getResourceById; bounded by bytes, and every removed
     * bitmap is recycled.
     */
    public LruCache<String, BitmapEx> secondaryCache;
    public ResourceLoader resourceLoader;
    /**
     * Maps an asset id to its ImageSize; an id missing here makes both lookup methods return null.
     */
    public Map<String, ImageSize> assetInfos;

    /**
     * When set, supplies the layer info attached to each returned BitmapResource; when null, the
     * layer info is null.
     */
    public BelveZaInfoImpl engine;
    /**
     * 图片目录, 以"/"开头时从文件读取, 否则从assets读取
     */
    public String basePath;
    /**
     * When true, the constructor cuts both cache limits to 60 percent.
     */
    public boolean reducedSize;

    /**
     * Unbounded fallback store, used instead of primaryCache only when useLruCache is false.
     */
    public final HashMap<String, BitmapEx> memoryCache = new HashMap();
    /**
     * Static, so every ImageAssetManager instance shares this lock; it guards primaryCache and
     * memoryCache in putBitmap and clearCache.
     */
    public static final Object cacheLock = new Object();
    /**
     * Static lock shared by all instances; it guards writes to and clears of secondaryCache.
     */
    public static final Object secondaryCacheLock = new Object();
    /**
     * File names whose open or decode failed; readJpg returns null for them without retrying, and
     * nothing here clears the list.
     */
    public ArrayList<String> failedKeys;
    public ArrayList<String> ignoredKeys = null;
    /**
     * Field initializers run before the constructor body, so this is true when the constructor
     * decides whether to build the LRU caches.
     */
    public boolean useLruCache = true;

    /**
     * Pooled wrapper that pairs a bitmap with its layer info; instances come from obtain and go
     * back to the pool on recycle.
     */
    public static class BitmapResource extends ResourceLoader.ImageResource {

        public BitmapEx bitmap;
        public BelveZaInfo.LayerInfo layerInfo;

        public static SyncBoundedPool<BitmapResource> pool = new SyncBoundedPool<>(20);

        /**
         * Reuses a pooled instance when acquire returns one and allocates otherwise; both branches
         * overwrite both fields, so no bitmap from an earlier use is left behind.
         */
        public static BitmapResource obtain(BitmapEx bitmap, BelveZaInfo.LayerInfo layerInfo) {
            BitmapResource resource = pool.acquire();
            if (resource == null) {
                resource = new BitmapResource();
                resource.bitmap = bitmap;
                resource.layerInfo = layerInfo;
            } else {
                resource.bitmap = bitmap;
                resource.layerInfo = layerInfo;
            }
            return resource;
        }

        @Override
        public final void recycle() {
            bitmap = null;
            layerInfo = null;
            pool.release(this);
        }

        @Override
        public final Object getResource() {
            return bitmap;
        }

        @Override
        public final BelveZaInfo.LayerInfo getLayerInfo() {
            return layerInfo;
        }
    }

    /**
     * Wrapper for an MGroup with its layer info; it is built with the constructor, and recycle
     * clears both fields before handing the instance to this class's own pool.
     */
    public static class GroupResource extends ResourceLoader.ImageResource {

        public MGroup group;
        public BelveZaInfo.LayerInfo layerInfo;

        public static SyncBoundedPool<GroupResource> pool = new SyncBoundedPool<>(20);

        public GroupResource(MGroup layer, BelveZaInfo.LayerInfo layerInfo) {
            this.group = layer;
            this.layerInfo = layerInfo;
        }

        @Override
        public final void recycle() {
            group = null;
            layerInfo = null;
            pool.release(this);
        }

        @Override
        public final Object getResource() {
            return group;
        }

        @Override
        public final BelveZaInfo.LayerInfo getLayerInfo() {
            return layerInfo;
        }
    }

    /**
     * Sizes the caches from the VM heap limit: the primary cache gets heap/8 clamped to 10 to 60
     * MB, and the secondary cache gets heap/20 clamped to 8 to 20 MB; a 256 MB heap gives 32 MB
     * and 12.8 MB.
     */
    public ImageAssetManager(Context context, ResourceLoader resourceLoader, Map<String, ImageSize> assetInfos, boolean reducedSize) {
        this.context = context;
        long max = Runtime.getRuntime().maxMemory();

        // A 512 MB heap gives 64 MB, capped at 60 MB; a 64 MB heap gives 8 MB, raised to 10 MB.
        // Math.min mixes float and long, so the value is a float until the int cast.
        int maxPrimary = (int) Math.max(Math.min(MAX_FRAME_BUFFERING, max / PRIMARY_CACHE_DIV), MIN_FRAME_BUFFERING);
        int maxSecondary = (int) Math.max(Math.min(MAX_BACKGROUND_BACKGROUND_BUFFERING, max / SECONDARY_CACHE_DIV), MIN_BACKGROUND_BACKGROUND_BUFFERING);

        LogUtil.i("ImageAssetManager", "ImageAssetManager: " + (maxPrimary / TO_MB) + " bg:" + (maxSecondary / TO_MB) + " max:" + (max / TO_MB) + " itemSize:" + 3.515625f);

        failedKeys = new ArrayList<>();
        this.reducedSize = reducedSize;
        if (useLruCache) {
            // With reducedSize, 32 MB becomes 19.2 MB; the int cast truncates any fraction of a
            // byte.
            this.primaryCache = new PrimaryBitmapCache(this.reducedSize ? (int) (maxPrimary * 0.6f) : maxPrimary);
            this.secondaryCache = new SecondaryBitmapCache(this.reducedSize ? (int) (maxSecondary * 0.6f) : maxSecondary);
        }
        this.assetInfos = assetInfos;
        this.resourceLoader = resourceLoader;
    }

    /**
     * The options declare a source density of 160 with scaling enabled and pass no padding rect;
     * any exception goes up to readJpg.
     */
    public static BitmapEx decodeBitmap(InputStream inputStream) throws Exception {
        BitmapExFactory.Options options = new BitmapExFactory.Options();
        options.inScaled = true;
        options.inDensity = 160;
        return BitmapExFactory.decodeStream(inputStream, null, options);
    }

    /**
     * Decodes an asset's file, caches the bitmap under the item's refId (in the secondary cache
     * when inSecondary is true, otherwise in the primary cache via putBitmap) and returns it
     * wrapped. It returns null when basePath is empty, when the file name has failed before, or
     * when opening or decoding fails.
     */
    public final BitmapResource readJpg(ImageSize assetItem, boolean inSecondary) {
        LogUtil.i("ImageAssetManager", "readJPGById: " + inSecondary + " " + basePath);
        if (TextUtils.isEmpty(basePath)) {
            return null;
        }

        BitmapEx bitmap;
        String name = assetItem.fileName;

        // Failures are tracked by bare file name, independent of basePath.
        String filePath = MessageUtils.appendTwoStrings(new StringBuilder(), basePath, name);
        if (failedKeys.contains(name)) {
            LogUtil.w("ImageAssetManager", "readJPGById: failed: " + name);
            return null;
        }

        InputStream inputStream = null;
        try {
            // A leading slash means a filesystem path; any other basePath is opened relative to
            // the app assets.
            if (basePath.startsWith("/")) {
                inputStream = new FileInputStream(filePath);
            } else {
                inputStream = context.getAssets().open(filePath);
            }

            bitmap = decodeBitmap(inputStream);
        } catch (IOException e) {
            Log.w("ImageAssetManager", "readJPGById>Unable to open", e);
            failedKeys.add(name);
            return null;
        } catch (Exception e) {
            Log.w("ImageAssetManager", "readJPGById: " + " exception:" + e);
            failedKeys.add(name);
            bitmap = null;
        } finally {
            if (null != inputStream)
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtil.w("ImageAssetManager", "readJPGById: close " + e);
                }
        }

        if (bitmap == null) {
            LogUtil.w("ImageAssetManager", "readJPGById: bitmap is null, " + filePath);
            return null;
        }

        if (inSecondary) {
            String assetKey = assetItem.refId;
            synchronized (secondaryCacheLock) {
                // A bitmap that has already been recycled is not cached.
                if (!bitmap.isRecycled()) {
                    BitmapEx put = secondaryCache.put(assetKey, bitmap);
                }
            }
        } else
            putBitmap(assetItem.refId, bitmap);

        // Layer info is looked up by the same refId that the bitmap was cached under.
        String assetKey = assetItem.refId;
        BelveZaInfo.LayerInfo layerInfo = null;
        if (engine != null) {
            layerInfo = engine.findLayer(assetKey);
        }
        return BitmapResource.obtain(bitmap, layerInfo);
    }

    /**
     * Ignores null or recycled bitmaps; putting an existing key into primaryCache replaces the
     * entry, and PrimaryBitmapCache then recycles the replaced bitmap.
     */
    public final void putBitmap(String assetKey, BitmapEx bitmap) {
        synchronized (cacheLock) {
            if (bitmap != null && !bitmap.isRecycled()) {
                if (useLruCache)
                    primaryCache.put(assetKey, bitmap);
                else
                    memoryCache.put(assetKey, bitmap);
            }
        }
    }

    /**
     * evictAll on either LRU cache goes through entryRemoved, which recycles each bitmap; the
     * memoryCache branch recycles each bitmap itself, under that bitmap's own monitor as the
     * caches do.
     */
    public final void clearCache() {
        synchronized (cacheLock) {
            if (useLruCache) {
                if (primaryCache.size() > 0) {
                    primaryCache.evictAll();
                }
            } else {
                if (memoryCache.size() > 0) {
                    Iterator<Map.Entry<String, BitmapEx>> iterator = memoryCache.entrySet().iterator();
                    while (iterator.hasNext()) {
                        BitmapEx pop = iterator.next().getValue();
                        if (pop != null) {
                            synchronized (pop) {
                                pop.recycle();
                            }
                        }
                        iterator.remove();
                    }
                    memoryCache.clear();
                }
            }
        }
        // The size check runs outside secondaryCacheLock; only the eviction is locked.
        if (secondaryCache.size() > 0) {
            synchronized (secondaryCacheLock) {
                secondaryCache.evictAll();
            }
        }
    }

    /**
     * Primary cache limits in bytes: 10 MB to 60 MB.
     */
    private static final float MIN_FRAME_BUFFERING = 10f * 1024 * 1024;
    private static final float MAX_FRAME_BUFFERING = 60f * 1024 * 1024;

    /**
     * Secondary cache limits in bytes: 8 MB to 20 MB.
     */
    private static final float MIN_BACKGROUND_BACKGROUND_BUFFERING = 8f * 1024 * 1024;
    private static final float MAX_BACKGROUND_BACKGROUND_BUFFERING = 20f * 1024 * 1024;

    /**
     * Divisor used to log byte counts as megabytes.
     */
    private static final float TO_MB = 1024 * 1024;

    /**
     * Heap fractions taken before clamping: one eighth for the primary cache and one twentieth for
     * the secondary cache.
     */
    private static final long PRIMARY_CACHE_DIV = 8L;
    private static final long SECONDARY_CACHE_DIV = 20L;

    /**
     * Serves a bitmap by asset id from the secondary cache, then from the ResourceLoader's
     * fetchNoneEditResource, then by decoding the file into the secondary cache.
     */
    public final ResourceLoader.ImageResource<?> getResourceById(String assetId) {
        // This read does not take secondaryCacheLock and relies on LruCache's own internal
        // synchronization.
        BitmapEx bitmapEx = secondaryCache.get(assetId);
        BelveZaInfo.LayerInfo layerInfo = null;
        if (bitmapEx != null) {
            if (engine != null) {
                layerInfo = engine.findLayer(assetId);
            }
            return BitmapResource.obtain(bitmapEx, layerInfo);
        }

        ImageSize assetItem = assetInfos.get(assetId);
        if (assetItem == null) {
            return null;
        }
        // Locking the ImageSize item serializes concurrent loads of the same asset, while
        // different assets can load in parallel.
        synchronized (assetItem) {
            if (resourceLoader != null) {
                ResourceLoader.ImageResource<?> resource = resourceLoader.fetchNoneEditResource(assetItem);
                if (resource != null) {
                    if (resource.getResource() != null) {
                        // A fetched bitmap goes into the primary cache via putBitmap, not the
                        // secondary one; other resource kinds such as GroupResource are returned
                        // without caching.
                        if (resource instanceof BitmapResource)
                            putBitmap(assetId, ((BitmapResource) resource).bitmap);
                        return resource;
                    } else {
                        // An empty resource is returned to its pool before the method falls back
                        // to decoding the file.
                        resource.recycle();
                    }
                }
            }
            return readJpg(assetItem, true);
        }
    }

    /**
     * Follows the same chain as getResourceById, but starts from the primary cache (or
     * memoryCache), uses fetchResource, and caches a decoded file in the primary cache.
     */
    public final ResourceLoader.ImageResource<?> getResourceByMedia(String id) {
        BitmapEx cache = null;
        if (useLruCache) {
            cache = primaryCache.get(id);
        } else {
            cache = memoryCache.get(id);
        }

        BelveZaInfo.LayerInfo layerInfo = null;
        if (cache != null) {
            if (engine != null) {
                layerInfo = engine.findLayer(id);
            }
            return BitmapResource.obtain(cache, layerInfo);
        }

        ImageSize assetItem = assetInfos.get(id);
        if (assetItem == null) {
            return null;
        }
        synchronized (assetItem) {
            if (resourceLoader != null) {
                ResourceLoader.ImageResource<?> resource = resourceLoader.fetchResource(assetItem);
                LogUtil.i("ImageAssetManager", "resourceForIdByMedia: " + id + " " + assetItem + " resource: " + resource);
                if (resource != null) {
                    if (resource.getResource() != null) {
                        if (resource instanceof BitmapResource)
                            putBitmap(id, ((BitmapResource) resource).bitmap);
                        return resource;
                    } else {
                        resource.recycle();
                    }
                }
            }
            // Passing false makes readJpg store the decode through putBitmap under the item's
            // refId.
            return readJpg(assetItem, false);
        }
    }
}
