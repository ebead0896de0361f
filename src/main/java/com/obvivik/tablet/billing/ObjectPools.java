/*
 * Provides a fixed-capacity, array-backed object pool that behaves as a stack: release pushes an
 * instance and acquire pops the most recently released one. Capacity is fixed in the constructor,
 * and releases beyond it are dropped.
 */
package com.obvivik.tablet.billing;

/**
 * Holds a {@link Pool} implementation that enables object reuse.
 * A pool represents a cache of objects.
 * Objects can be re-used instead of disposing them when no longer needed.
 */
final class ObjectPools {

    /**
     * Represents a pool that holds a maximum of objects.
     * <strong>Note:</strong> Instances of this class are not thread-safe.
     */
    static class BoundedPool<T> implements Pool<T> {

        /* The pool. */
        private final Object[] pool;
        
        /* The number of objects in the pool. */
        private int size = 0;

        /**
         * Creates a new pool.
         * @param maxSize The max size of the pool.
         */
        BoundedPool(int maxSize) {
            // Zero or negative capacity is rejected, so the array always has at least one slot.
            if (maxSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            pool = new Object[maxSize];
        }

        @SuppressWarnings("unchecked")
        @Override
        public T acquire() {
            // An empty pool returns null, and the caller must create a new instance.
            if (size > 0) {
                final int lastIndex = size - 1;
                final T instance = (T) pool[lastIndex];
                // Clears the slot so the pool no longer references an instance it has handed out.
                pool[lastIndex] = null;
                size--;
                return instance;
            } else {
                return null;
            }
        }

        @Override
        public boolean release(T instance) {
            // Neither duplicates nor null are checked, so the same instance released twice fills
            // two slots. Example: with maxSize 2, releasing a and b fills the pool, releasing c
            // returns false, and acquire then returns b.
            if (size < pool.length) {
                pool[size] = instance;
                size++;
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void releaseAll(T[] instances, int numInstances) {
            // Clamps the count to the array length so it never reads past the array; zero or a
            // negative count releases nothing.
            final int releaseCount = numInstances > instances.length ? instances.length : numInstances;
            for (int i = 0; i < releaseCount; i++) {
                final T instance = instances[i];
                // Unlike release, surplus instances are skipped silently and nothing reports how
                // many were kept.
                if (size < pool.length) {
                    pool[size] = instance;
                    size++;
                }
            }
        }
    }

    /**
     * Allows objects to be reused instead of disposed.
     * @param <T> The type of the object held by this pool.
     */
    interface Pool<T> {

        /**
         * Acquires an instance from the pool.
         * @return An instance or {@code null} if the pool is empty.
         */
        T acquire();

        /**
         * Releases the given instance and puts it back in the pool.
         * @param instance The instance.
         * @return {@code true} if the instance was successfully returned to the pool.
         *         Returns {@code false} if the pool size limit was reached.
         */
        boolean release(T instance);

        /**
         * Batch version of {@link #release}
         * @param instances Contains the instances to release.
         * @param numInstances determines how many of the {@code instances} have to be taken into account.
         */
        void releaseAll(T[] instances, int numInstances);
    }
}
