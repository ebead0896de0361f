/*
 * Runs AsyncTask instances on one shared thread pool, where the platform supports choosing an
 * executor. Threads come from a factory that numbers and names them. Below API 11 the task's own
 * execute is used instead.
 */
package com.avast.android.networksecurity.utils;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.avast.android.networksecurity.internal.NetworkSecurityCore;
import com.avast.android.networksecurity.logging.Logger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Wrapper for android.os.AsyncTask execution code.
 */
public class AsyncTaskUtils {

    private static final Logger logger = NetworkSecurityCore.getLogger();

    /**
     * Thread numbers start at 1 and come from an AtomicInteger, so concurrent creation never
     * repeats a number. The first 199 threads log through the SDK logger and later ones through
     * android.util.Log.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            int thisThreadNo = threadNumber.getAndIncrement();
            if (thisThreadNo < 200) {
                logger.debug("");
            } else {
                Log.d("avast! Mobile Security", "");
            }
            return new Thread(r, "avast! AsyncTask #" + thisThreadNo);
        }
    };
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(10);
    /**
     * Ten core threads stay alive. When all are busy, up to 10 tasks wait in the queue; after that
     * the pool adds threads up to 256, and extra threads exit after 1 second idle. With 256 busy
     * threads and a full queue, the default rejection policy throws RejectedExecutionException.
     */
    private static final Executor executor = new ThreadPoolExecutor(10, 256, 1, TimeUnit.SECONDS,
            workQueue, threadFactory);

    private AsyncTaskUtils() {
    }

    @TargetApi(11)
    public static <Params, Progress, Result> AsyncTask execute(AsyncTask<Params, Progress, Result> task, Params... params) {
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(executor, params);
        } else {
            task.execute(params);
        }
        return task;
    }
}
