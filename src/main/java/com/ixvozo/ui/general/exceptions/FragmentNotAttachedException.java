package com.ixvozo.ui.general.exceptions;

/**
 * An exception to be thrown when trying to targeted a fragment that is not attached to a parent activity. Usually thrown by {@link Fragment} related services. 
 */
public class FragmentNotAttachedException extends Exception {
	public FragmentNotAttachedException () {
		super("Fragment not attached to activity");
	}

	public FragmentNotAttachedException (Throwable tr) {
		// Requires a non-null tr; a cause with no message appears as "Reason: null" in the text.
		super("Fragment not attached to activity. Reason: " + tr.getMessage(), tr);
	}
}
