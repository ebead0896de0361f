package com.ixvozo.ui.general.components;

/**
 * Interface for a callback to an error.
 * 
 */
public interface ErrorCallback {
	/**
	 * Called upon an error event.
	 * 
	 * @param errorCode The error code.
	 * @param errorString The error string.
	 */
	void onError(int errorCode, String errorString);
}
