package com.ixvozo.ui.general.loader;

/**
 * Callback used to request a reload.
 *
 */
public interface ReloadListener {

	/**
	 * Called with no arguments when fresh data should be loaded.
	 */
	void onRefresh();
	
}
