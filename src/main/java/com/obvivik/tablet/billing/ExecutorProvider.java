/*
 * Each instance creates one single-thread executor and one cached thread pool, and every call
 * returns those same two. Tasks on the single-thread executor run one at a time, in submission
 * order.
 */
package com.obvivik.tablet.billing;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorProvider {

    private final Executor singleThreadExecutor = Executors.newSingleThreadExecutor();
    private final Executor cachedThreadPool = Executors.newCachedThreadPool();

    public Executor getSingleThreadExecutor() {
        return singleThreadExecutor;
    }

    public Executor getCachedThreadPool() {
        return cachedThreadPool;
    }
}
