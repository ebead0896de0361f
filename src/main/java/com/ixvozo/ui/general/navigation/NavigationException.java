package com.ixvozo.ui.general.navigation;

/**
 * Thrown by the Navigator when a screen cannot be opened (no host screen, or the host cannot show
 * fragments). It is an error.NavigationException and an exceptions.NavigationException, so every
 * caller's catch takes it.
 */
public class NavigationException extends com.ixvozo.ui.general.error.NavigationException {
	public NavigationException(String message) {
		super(message);
	}
}
