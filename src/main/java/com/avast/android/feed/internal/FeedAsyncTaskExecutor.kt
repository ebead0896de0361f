/*
 * Supplies one shared executor for feed background work. It is backed by a cached thread pool that
 * starts threads as needed and reuses idle ones.
 */
package com.avast.android.feed.internal

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeedAsyncTaskExecutor @Inject constructor() {

    val executor: Executor

    init {
        executor = Executors.newCachedThreadPool(threadFactory)
    }

    companion object {

        /**
         * Kept in the companion, so all threads share one numbering starting at 1: "Feed AsyncTask
         * #1", "#2", and so on.
         */
        private val threadFactory = object : ThreadFactory {
            private val counter = AtomicInteger(1)

            override fun newThread(r: Runnable): Thread {
                return Thread(r, "Feed AsyncTask #" + counter.getAndIncrement())
            }
        }
    }
}
