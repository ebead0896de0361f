/*
 * Hands the bound billing service from Android's connection callbacks to threads blocked in
 * waitForConnection. onServiceConnected stores the service and wakes all waiters on a shared lock,
 * while onServiceDisconnected clears it without waking anyone.
 */
package com.ixvozo.billing.store;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

/**
 * Connection object to Google's in-app billing service
 *
 */
public class StoreServiceConnection implements ServiceConnection {

    private IInAppBillingService service = null;
    private final Object lock = new Object();

    public boolean isConnected(){
        return this.service != null;
    }

    public IInAppBillingService getService() {
        return this.service;
    }

    public void waitForConnection() throws InterruptedException{
        synchronized (lock) {
            // Rechecks in a loop, so a wakeup that finds no service, whether spurious or after a
            // disconnect, goes back to waiting.
            while (!isConnected()) {
                 lock.wait();
             }
        }
    }

    public void onServiceConnected(ComponentName name, IBinder service) {
        this.service = IInAppBillingService.Stub.asInterface(service);
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public void onServiceDisconnected(ComponentName name) {
        this.service = null;
    }
}
