/*
 * Byte-bounded LRU cache with the same rules as the primary one: an entry weighs its bitmap's byte
 * count, or zero once recycled. Any bitmap leaving the cache through eviction, replacement or
 * removal is recycled while holding its monitor.
 */
package animation.engine.core.assets;

import android.util.LruCache;

import com.alvaza.graphics.BitmapEx;

/**
 * 内存缓存
 */
class SecondaryBitmapCache extends LruCache<String, BitmapEx> {

    public SecondaryBitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public final int sizeOf(String key, BitmapEx value) {
        return value != null && !value.isRecycled() ? value.getByteCount() : 0;
    }

    @Override
    public final void entryRemoved(boolean evicted, String key, BitmapEx oldValue, BitmapEx newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
        if (oldValue != null) {
            synchronized (oldValue) {
                oldValue.recycle();
            }
        }

    }
}
