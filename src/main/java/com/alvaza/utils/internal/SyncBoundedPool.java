/*
 * Guards _BoundedPool's acquire and release with one private lock, so concurrent callers on an
 * instance take turns; maxNum goes straight to the parent.
 */
package com.alvaza.utils.internal;

/**
 * 线程同步
 */

public class SyncBoundedPool<T> extends _BoundedPool<T> {
    private final Object lock = new Object();

    public SyncBoundedPool(int maxNum) {
        super(maxNum);
    }

    @Override
    public T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    @Override
    public boolean release(T JObject) {
        synchronized (lock) {
            return super.release(JObject);
        }
    }
}
