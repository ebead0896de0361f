package com.obvivik.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obvivik.core.scanners.ScanEvents;
import com.obvivik.core.scanners.ScanTrigger;
import com.obvivik.ui.protection.ScanFragment;
import com.ixvozo.toolkit.logging.Logger;

import java.lang.ref.WeakReference;

/**
 * Translates scan state messages received through a {@link Handler} into view updates on the attached
 * {@link ScanFragment}. The fragment is held through a weak reference.
 */
public class ScanMessageHandler<T extends ScanFragment> implements Handler.Callback {

	/** A weak reference to our view fragment. */
	protected final WeakReference<T> fragmentRef;

	/**
	 * Instantiates a new message handler.
	 */
	public ScanMessageHandler(T fragment) {
		// A weak reference lets the fragment be collected while messages are still queued for it.
		fragmentRef = new WeakReference<T>(fragment);
	}

	/**
	 * Returns the attached fragment if it is still available and added to an activity, otherwise null.
	 *
	 * @return the attached fragment
	 */
	private T getAttachedFragment() {
		// The fragment can be collected or detached between messages, so it is looked up anew on
		// every call.
		T result = fragmentRef.get();

		if (result == null || !result.isAdded()) {
			Logger.warn("Fragment is not available or not attached to activity. Aborting");
			result = null;
		}

		return result;
	}

	/**
	 * Invoked when a scan has just been started.
	 *
	 * @param data The data received as part of the Message object.
	 * @return true if the fragment was available and the message was handled.
	 * @see ScanFragment#beginScan(int, ScanTrigger)
	 */
	protected boolean handlePreProgress(Bundle data) {
		boolean result = false;
		T fragment = getAttachedFragment();

		if (fragment != null) {

			// A missing scan id reads as -1, and a missing trigger as null.
			int scanId = data.getInt("ScanId", -1);
			ScanTrigger trigger = (ScanTrigger) data.getSerializable("ScanType");

			// signal a new scan has been initialized
			fragment.beginScan(scanId, trigger);
			fragment.updateTrigger(trigger);

			result = true;
		}

		return result;
	}

	/**
	 * Invoked when a scan has reported progress.
	 *
	 * @param data The data received as part of the Message object.
	 * @return true if the fragment was available and the message was handled.
	 * @see ScanFragment#showProgress(Bundle)
	 */
	protected boolean handleProgress(Bundle data) {
		boolean result = false;
		T fragment = getAttachedFragment();

		if (fragment != null) {
			fragment.showProgress(data);
			result = true;
		}

		return result;
	}

	/**
	 * Invoked when a scan has reported to be idle.
	 *
	 * @param bundle The data received as part of the Message object.
	 * @return true if the fragment was available and the message was handled.
	 * @see ScanFragment#idleScan(Bundle, boolean)
	 */
	protected boolean handleIdle(Bundle bundle) {
		boolean result = false;
		T fragment = getAttachedFragment();

		if (fragment != null) {
			fragment.idleScan(bundle, false);
			result = true;
		}

		return result;
	}

	/**
	 * Invoked when a scan has reported it finished.
	 *
	 * @param data The data received as part of the Message object.
	 * @return true if the fragment was available and the message was handled.
	 * @see ScanFragment#finishScan(Bundle, boolean)
	 */
	protected boolean handleFinished(Bundle data) {
		// Here result starts true and is cleared only when no fragment is available; the outcome
		// matches the other handlers.
		boolean result = true;
		T fragment = getAttachedFragment();

		if (fragment == null) {
			result = false;
		} else {
			// true marks a completed scan; handleCancel makes the same call with false.
			fragment.finishScan(data, true);
		}

		return result;
	}

	/**
	 * Invoked when a scan has reported it has been cancelled.
	 *
	 * @param data The data received as part of the Message object.
	 * @return true if the fragment was available and the message was handled.
	 * @see ScanFragment#finishScan(Bundle, boolean)
	 */
	protected boolean handleCancel(Bundle data) {
		boolean result = false;
		T fragment = getAttachedFragment();

		if (fragment != null) {
			fragment.finishScan(data, false);
			result = true;
		}

		return result;
	}

	/**
	 * Invoked when a scan has been queued but not started yet.
	 *
	 * @param data The data received as part of the Message object.
	 * @return true if the fragment was available and the message was handled.
	 * @see ScanFragment#showPending(Bundle)
	 */
	protected boolean handlePending(Bundle data) {
		boolean result = false;
		T fragment = getAttachedFragment();

		if (fragment != null) {
			fragment.showPending(data);
			result = true;
		}

		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see android.os.Handler.Callback#handleMessage(android.os.Message)
	 */
	@Override
	public boolean handleMessage(Message message) {
		boolean result = true;

		// The fragment is checked before the bundle is read, so nothing is parsed for a missing or
		// detached fragment.
		ScanFragment fragment = fragmentRef.get();

		if (fragment == null || !fragment.isAdded()) {
			Logger.warn("Fragment is not available or not attached to activity. Aborting");
			result = false;
		} else {
			// retrieve our data bundle and make sure we have access the data
			Bundle data = message.getData();

			if (data == null) {
				result = false;
			} else {
				// get the next action this method should take
				ScanEvents.ScanEventAction action = (ScanEvents.ScanEventAction) data.getSerializable("action");

				// ensure this object is not null before processing command
				if (action == null) {
					Logger.error("Intent arrive without action extra. Unable to proceed with update");
					result = false;
				} else {
					// The handlers' return values are ignored. Once an action is read the message
					// counts as handled, and actions without a case are accepted and dropped.
					switch (action) {
						case PRE_PROGRESS:
							handlePreProgress(data);
							break;
						case PROGRESS:
							handleProgress(data);
							break;
						case IDLE:
							handleIdle(data);
							break;
						case FINISHED:
							handleFinished(data);
							break;
						case CANCEL:
							handleCancel(data);
							break;
						case PENDING:
							handlePending(data);
							break;
						default:
							break;
					}
				}
			}
		}

		// false means no attached fragment, no data bundle or no action extra.
		return result;
	}
}
