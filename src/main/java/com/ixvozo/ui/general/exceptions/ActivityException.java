package com.ixvozo.ui.general.exceptions;

/**
 * An {@link Exception} for a call that needs the host activity, such as forwarding a request to
 * an activity that is missing or cannot take it.
 */
public class ActivityException extends Exception {
	public ActivityException() {
		super("Activity not available");
	}

	public ActivityException(Throwable tr) {
		super("Activity not available. Reason: " + tr.getMessage(), tr);
	}
}
