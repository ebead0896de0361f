/*
 * Reacts to connectivity-change broadcasts by scheduling the sending job when the device is online
 * and more than ten seconds have passed since the last recorded send. It then stamps the send time
 * in storage, so a burst of broadcasts schedules the job once.
 */
package com.avast.android.burger.internal;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.avast.android.burger.internal.di.BurgerComponent;
import com.avast.android.burger.internal.di.ComponentHolder;
import com.avast.android.burger.logging.Loggers;
import com.avast.android.burger.storage.BurgerStorage;
import com.obvivik.tablet.billing.NetworkUtils;

import java.util.concurrent.TimeUnit;

public final class AutoSenderBroadcastReceiver extends android.content.BroadcastReceiver {

    /**
     * Static, so every receiver instance in the process shares it and cannot interleave the online
     * check, the throttle test and the timestamp reset.
     */
    private static final Object lock = new Object();
    private static final long throttleMillis = TimeUnit.SECONDS.toMillis(10);
    /**
     * Cached from the first component seen and reused by later broadcasts.
     */
    private static volatile BurgerStorage burgerStorage;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null && intent != null) {
            // Broadcasts carrying the no-connectivity extra are skipped whatever its value.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && !intent.hasExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY)) {
                BurgerComponent component = ComponentHolder.getComponent();
                if (component == null) {
                    Loggers.burgerLogger.verbose(AutoSenderBroadcastReceiver.class.getName() + " DI F");
                } else {
                    if (burgerStorage == null) {
                        burgerStorage = component.getStorage();
                    }

                    final long now = System.currentTimeMillis();
                    synchronized (lock) {
                        if (NetworkUtils.isNetworkConnected(context)) {
                            // getLastBurgerJob returns the later of the two stored job times. With
                            // it at 1,000,000 ms, a broadcast at 1,012,000 passes because
                            // 1,002,000 is greater, while one at 1,005,000 is dropped.
                            if (now - throttleMillis > burgerStorage.getLastBurgerJob()) {
                                // we're online
                                component.getConfig().scheduleJob("BurgerJob");
                                burgerStorage.resetBurgerJob();
                            }
                        }
                    }
                }
            }
        }
    }
}
