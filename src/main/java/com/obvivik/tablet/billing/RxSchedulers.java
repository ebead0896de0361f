/*
 * Lazily builds two process-wide Scheduler instances, each made by AndroidSchedulers.from over the looper of its own
 * named HandlerThread, and hands that same instance to every later caller.
 */
package com.obvivik.tablet.billing;

import android.os.HandlerThread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxSchedulers {
    private static Scheduler databaseScheduler;
    private static Scheduler busScheduler;


    /**
     * Synchronized so that concurrent first calls create only one thread and one Scheduler.
     */
    public static synchronized Scheduler getDatabaseScheduler() {
        if (databaseScheduler == null) {
            HandlerThread handlerThread = new HandlerThread("RxDatabaseSchedulerThread");
            // HandlerThread.getLooper returns null for a thread that isn't alive, so start must
            // come before it.
            handlerThread.start();
            databaseScheduler = AndroidSchedulers.from(handlerThread.getLooper());
        }
        return databaseScheduler;
    }

    public static synchronized Scheduler getBusScheduler() {
        if (busScheduler == null) {
            HandlerThread handlerThread = new HandlerThread("RxBusSchedulerThread");
            handlerThread.start();
            busScheduler = AndroidSchedulers.from(handlerThread.getLooper());
        }
        return busScheduler;
    }
}
