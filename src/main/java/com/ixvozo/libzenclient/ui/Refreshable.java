package com.ixvozo.libzenclient.ui;

/**
 * Implemented by components that can be refreshed.
 * 
 */
public interface Refreshable {

	/**
	 * Refreshes the implementer's content; nothing is returned.
	 */
	void refresh();
}
