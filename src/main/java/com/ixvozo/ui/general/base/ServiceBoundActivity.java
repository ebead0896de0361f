/*
 * Binds lazily to the toolkit service, looked up by action within this app's package, and hands
 * its binder to callbacks passed to onResult. The first callback before binding creates the
 * connection and starts the bind. Later callbacks wait in a list under lock until
 * onServiceConnected serves the first callback and then each waiting one. Once bound, callbacks
 * get the stored binder at once, and onDestroy releases the binding.
 */
package com.ixvozo.ui.general.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.callbacks.BinderCallback;
import com.ixvozo.ui.general.callbacks.ItemCallback;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Activity that binds to the toolkit service and hands its binder to the requesting callbacks
 */
public abstract class ServiceBoundActivity extends LoggingAppCompatActivity implements
		ItemCallback {

	/**
	 * Set by the connection on first connect and cleared by unbindToolkitService; together with a
	 * non-null binder it selects the immediate path in onResult.
	 */
	public boolean bound;

	protected IBinder binder;

	private ServiceConnection connection;

	/**
	 * Vector synchronizes single calls; the iteration in onServiceConnected is also guarded by
	 * lock.
	 */
	private List<BinderCallback> pendingCallbacks = new Vector<BinderCallback>();

	private final Object lock = new Object();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public synchronized void onResult(final BinderCallback callback) {

		if (bound && binder != null) {
			callback.onBinderReady(binder);
		} else {

			synchronized (lock) {
				if (connection == null) {

					// Records the binder through the weak base connection first, then serves this
					// callback ahead of the queued ones.
					connection = new WeakServiceConnection(this) {

						@Override
						public void onServiceConnected(ComponentName className,
								android.os.IBinder service) {
							super.onServiceConnected(className, service);
							callback.onBinderReady(service);

							synchronized (lock) {
								for (Iterator<BinderCallback> iterator = pendingCallbacks.iterator(); iterator
										.hasNext();) {
									BinderCallback pending = iterator.next();
									pending.onBinderReady(service);
								}
								pendingCallbacks.clear();
							}
						}

					};
					bindToolkitService();

				} else {
					pendingCallbacks.add(callback);
				}
			}
		}
	}

	/**
	 * Holds the activity weakly, so the connection kept by the application context does not keep
	 * the activity reachable.
	 */
	private static class WeakServiceConnection implements ServiceConnection {
		private WeakReference<ServiceBoundActivity> activityRef;

		private WeakServiceConnection(ServiceBoundActivity activity) {
			activityRef = new WeakReference<ServiceBoundActivity>(activity);
		}

		@Override
		public void onServiceConnected(ComponentName className, android.os.IBinder service) {

			ServiceBoundActivity activity = activityRef.get();
			// Skips the update if the activity is gone or already bound, so onServiceBound runs at
			// most once while bound.
			if (activity != null && !activity.bound) {
				activity.bound = true;
				activity.binder = service;
				activity.onServiceBound(activity);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName arg0) {
			Logger.debug("Disconnected");
		};

	};

	protected void onServiceBound(ServiceBoundActivity activity) {

	}

	public void bindToolkitService() {

		Intent intent = new Intent("com.ixvozo.toolkit.TKS_ACTION");
		intent.setPackage(this.getPackageName());
		getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);

	}

	public void unbindToolkitService() {
		// Unbinds whenever a binding was requested, then clears the connection so later calls do
		// nothing.
		if (connection != null) {
			getApplicationContext().unbindService(connection);
			connection = null;
			bound = false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		unbindToolkitService();
	}
}
