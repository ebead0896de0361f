/*
 * Turns the asynchronous billing service binding into a blocking wait. onServiceConnected stores
 * the service and wakes the threads waiting in awaitConnection. isConnected tracks whether a
 * service object is currently held.
 */
package com.ixvozo.billing.store;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

public class ServiceConnectionHandler implements ServiceConnection {

	private IInAppBillingService service = null;
	private final Object lock = new Object();

	@Override
	public void onServiceConnected(ComponentName name, IBinder iservice) {
		service = IInAppBillingService.Stub.asInterface(iservice);
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		service = null;
	}

	public boolean isConnected() {
		return service != null;
	}

	public IInAppBillingService getService() {
		return service;
	}

	/**
	 * The loop returns at once if the service already arrived, and waits again on any wakeup that
	 * comes before it does.
	 */
	public void awaitConnection() throws InterruptedException {
		synchronized (lock) {
			while (!isConnected()) {
				lock.wait();
			}
		}
	}
}
