package com.ixvozo.ui.general.exceptions;

/**
 * An {@link Exception} for navigation events, such as when trying to target a fragment that is not attached to a parent activity.
 */
public class NavigationException extends Exception {
	public NavigationException () {
		super("Navigation exception occurred - fragment detached");
	}

	public NavigationException (String message) {
		super(message);		
	}

	public NavigationException (Throwable tr) {
		// A null tr throws NullPointerException here; a cause without a message gives "Reason:
		// null".
		super("Navigation exception occurred. Reason: " + tr.getMessage(), tr);
	}	
}
