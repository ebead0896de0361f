package com.ixvozo.ui.general.error;

/**
 * A failed navigation, under the name the activation screens catch; the navigation package's
 * NavigationException, which the Navigator throws, is one.
 */
public class NavigationException extends com.ixvozo.ui.general.exceptions.NavigationException {
	public NavigationException(String message) {
		super(message);
	}
}
