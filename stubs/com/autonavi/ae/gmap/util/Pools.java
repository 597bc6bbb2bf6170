/* Stand-in for the AMap 3D map SDK's Pools (the SDK's native map engine cannot load here): written from this app's callers. */
package com.autonavi.ae.gmap.util;

public final class Pools {
    private Pools() {
    }

    /** Keeps up to maxSize released instances for acquire to hand out again. */
    public static class ObjectPool<T> {
        private final Object[] pool;
        private int size;

        public ObjectPool(int maxSize) {
            pool = new Object[maxSize];
        }

        /** A released instance, or null when none is kept. */
        @SuppressWarnings("unchecked")
        public synchronized T acquire() {
            if (size == 0) {
                return null;
            }
            T instance = (T) pool[--size];
            pool[size] = null;
            return instance;
        }

        /** Keeps the instance unless the pool is full or holds it already; true if kept. */
        public synchronized boolean release(T instance) {
            if (size == pool.length) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                if (pool[i] == instance) {
                    return false;
                }
            }
            pool[size++] = instance;
            return true;
        }

        public synchronized void clear() {
            for (int i = 0; i < size; i++) {
                pool[i] = null;
            }
            size = 0;
        }
    }
}
