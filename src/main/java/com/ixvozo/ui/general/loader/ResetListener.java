package com.ixvozo.ui.general.loader;

/**
 * Callback invoked when loaded data has been cleared.
 *
 */
public interface ResetListener {
	
	/**
	 * Called once loaded data has been cleared; it carries no details.
	 */
	void onCleared();
}
