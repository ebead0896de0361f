/*
 * Lazily builds two process-wide dsh instances, each made by dso.a over the looper of its own
 * named HandlerThread, and hands that same instance to every later caller.
 */
package com.obvivik.tablet.billing;

import android.os.HandlerThread;

import com.obvivik.tablet.billing.dsh;
import com.obvivik.tablet.billing.dso;

public class RxSchedulers {
    private static dsh databaseScheduler;
    private static dsh busScheduler;


    /**
     * Synchronized so that concurrent first calls create only one thread and one dsh.
     */
    public static synchronized dsh getDatabaseScheduler() {
        if (databaseScheduler == null) {
            HandlerThread handlerThread = new HandlerThread("RxDatabaseSchedulerThread");
            // HandlerThread.getLooper returns null for a thread that isn't alive, so start must
            // come before it.
            handlerThread.start();
            databaseScheduler = dso.a(handlerThread.getLooper());
        }
        return databaseScheduler;
    }

    public static synchronized dsh getBusScheduler() {
        if (busScheduler == null) {
            HandlerThread handlerThread = new HandlerThread("RxBusSchedulerThread");
            handlerThread.start();
            busScheduler = dso.a(handlerThread.getLooper());
        }
        return busScheduler;
    }
}
