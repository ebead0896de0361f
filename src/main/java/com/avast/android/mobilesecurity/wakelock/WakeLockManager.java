/*
 * Keeps the CPU awake while a component works: one partial wake lock per component class, taken by
 * acquire and given back by release (a release without an acquire does nothing).
 */
package com.avast.android.mobilesecurity.wakelock;

import android.content.Context;
import android.os.PowerManager;

import com.avast.android.dagger.Application;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WakeLockManager {

    private final Context context;
    private final Map<Class<?>, PowerManager.WakeLock> wakeLocks = new HashMap<>();

    @Inject
    public WakeLockManager(@Application Context context) {
        this.context = context;
    }

    public synchronized void acquire(Class<?> owner) {
        PowerManager.WakeLock wakeLock = wakeLocks.get(owner);
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, owner.getName());
            wakeLock.setReferenceCounted(false);
            wakeLocks.put(owner, wakeLock);
        }
        wakeLock.acquire();
    }

    public synchronized void release(Class<?> owner) {
        PowerManager.WakeLock wakeLock = wakeLocks.get(owner);
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
