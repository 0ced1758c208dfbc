package com.alvaza.utils.internal;

/** A pool keeping at most maxNum released objects for reuse. */
class _BoundedPool<T> {
    private final Object[] items;
    private int count;

    _BoundedPool(int maxNum) {
        if (maxNum <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        items = new Object[maxNum];
    }

    /** A kept object, or null when the pool is empty. */
    @SuppressWarnings("unchecked")
    public T acquire() {
        if (count == 0) {
            return null;
        }
        T item = (T) items[--count];
        items[count] = null;
        return item;
    }

    /** Keeps the object; false when the pool is full or already holds it. */
    public boolean release(T item) {
        for (int i = 0; i < count; i++) {
            if (items[i] == item) {
                return false;
            }
        }
        if (count == items.length) {
            return false;
        }
        items[count++] = item;
        return true;
    }
}
