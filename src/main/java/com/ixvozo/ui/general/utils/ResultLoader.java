package com.ixvozo.ui.general.utils;

import android.content.Context;

/**
 * A loader that takes care of caching functionality. This loader will cache the
 * data passed to deliverResult to a private member. Thus, deriving classes will
 * only need to re implement one method - loadInBackground
 * 
 * @param <T>
 *            the data to be loaded
 */

public abstract class ResultLoader<T> extends android.support.v4.content.AsyncTaskLoader<T> {

	/**
	 * Cached result. It is replaced on every delivery, and released and cleared on reset.
	 */
	private T mData;

	/**
	 * Create new Result Loader
	 * 
	 * @param context
	 */
	public ResultLoader(Context context) {
		super(context);
	}

	/**
	 * Handles a request to cancel a load.
	 */
	@Override
	public void onCanceled(T data) {
		super.onCanceled(data);
		releaseData(data);
	}

	/**
	 * Delivers the loaded data to the client.
	 */
	@Override
	public void deliverResult(T data) {
		if (isReset()) {
			// An async query came in while the loader is stopped. We don't need
			// the result.
			if (data != null) {
				releaseData(data);
			}
			return;
		}
		// Keep the previous result until the new one has been passed on, so the client never holds
		// data that releaseData already freed.
		T oldApps = mData;
		mData = data;

		if (isStarted()) {
			// If the Loader is in a started state, deliver the results to the
			// client. The superclass method does this for us.
			super.deliverResult(data);
		}

		// Invalidate the old data as we don't need it any more.
		if (oldApps != null && oldApps != data) {
			// The old result is released only after the new one has taken its place.
			releaseData(oldApps);
		}
	}

	/**
	 * Override this method to release any resources (e.g., stream, cursor)
	 * associated with the loaded data.
	 * 
	 * @param data
	 */
	protected void releaseData(T data) {

	}

	/**
	 * Handles a request to start the Loader.
	 */
	@Override
	protected void onStartLoading() {
		if (mData != null) {
			// If we currently have a result available, deliver it immediately.
			deliverResult(mData);
		}

		onLoadStarted();

		// With no cached result a load always starts, even if nothing has changed.
		if (takeContentChanged() || mData == null) {
			// If the data has changed since the last time it was loaded or is
			// not currently available, start a load.
			forceLoad();
		}
	}

	public void onLoadStarted() {
		// optionally add code to be invoked in order to start loading
	}

	/**
	 * Handles a request to stop the Loader.
	 */
	@Override
	protected void onStopLoading() {
		// Attempt to cancel the current load task if possible.
		cancelLoad();
	}

	/**
	 * Handles a request to completely reset the Loader.
	 */
	@Override
	protected void onReset() {
		super.onReset();

		// Ensure the loader has been stopped.
		onStopLoading();

		// At this point we can release the resources associated with 'mData'.
		if (mData != null) {
			releaseData(mData);
			// Cleared after release, so the next start finds no cached result and loads again.
			mData = null;
		}

		onAfterReset();
	}

	public void onAfterReset() {
		// optionally add code to be invoked in after reset
	}
}
