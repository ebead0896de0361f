/*
 * Turns published values into Bundles through the subclass's buildBundle, keeps the latest one,
 * and gives a copy to the registered listener. Delivery happens either on the publishing thread
 * or, when notifyOnMain is set, on the main looper. Building, storing and direct delivery all
 * happen under the object's lock, which setListener and getLastBundle also take.
 */
package com.obvivik.tablet.billing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Common class for all producers, that will notify listener with {@link Bundle}
 * when new data is ready.
 * @param <T> parameter of {@link #publish(Object)} value
 */
public abstract class BundleProducer<T> {

	/**
	 * Tells if received bundle should be notified on main looper.
	 */
	protected boolean notifyOnMain = false;

	private ResultListener listener;

	/**
	 * {@link Handler} created for {@link #notifyOnMain} feature. If flag is set but this object is null,
	 * it will be created with main thread {@link Looper}.
	 */
	private Handler mainHandler;

	/**
	 * Starts as an empty Bundle, so getLastBundle returns a valid copy even before the first
	 * publish.
	 */
	protected Bundle lastBundle;

	public BundleProducer() {
		lastBundle = new Bundle();
	}

	/**
	 * Receives {@code value} and produces {@link Bundle} from it.
	 *
	 * @param value for producing new {@link Bundle}
	 * @return generated {@link Bundle} from provided {@code value}
	 */
	protected abstract Bundle buildBundle(T value);

	/**
	 * Publish a new {@code value} to the listener via {@link Bundle}.
	 *
	 * @param value to generate new {@link Bundle}
	 */
	public void publish(final T value) {
		// Null values, and values rejected by shouldPublish, are dropped without touching
		// lastBundle.
		if (value == null) {
			return;
		}
		if (!shouldPublish(value)) {
			return;
		}
		synchronized (this) {
			Bundle bundle = buildBundle(value);
			// A null result from buildBundle also drops the value and keeps the previous
			// lastBundle.
			if (bundle == null) {
				return;
			}
			// The bundle is stored even when there is no listener, so getLastBundle always
			// reflects the latest value.
			lastBundle = bundle;
			if (listener == null) {
				return;
			}
			if (notifyOnMain) {
				if (mainHandler == null) {
					mainHandler = new Handler(Looper.getMainLooper());
				}
				mainHandler.post(new Runnable() {

					@Override
					public void run() {
						// The copy is made when the posted task runs. If another publish replaces
						// lastBundle first, this task delivers the newer bundle.
						synchronized (BundleProducer.this) {
							if (listener == null) {
								return;
							}
							listener.onResult(new Bundle(lastBundle));
						}
					}
				});
			} else {
				// The listener runs while the lock is held, so a slow listener delays other
				// publishes and setListener calls.
				listener.onResult(new Bundle(lastBundle));
            }
		}
	}

	/**
	 * Function called from {@link #publish(Object)} method to decide if value should be published or not.
	 *
	 * @param value is a parameter for producing {@link Bundle}
	 * @return true if value should be published, false otherwise
	 */
	protected boolean shouldPublish(T value) {
		return true;
	}

	public synchronized void setListener(ResultListener listener) {
		this.listener = listener;
	}

	public synchronized Bundle getLastBundle() {
		return new Bundle(lastBundle);
	}
}
