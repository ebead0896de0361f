package com.ixvozo.ui.permission;

/**
 * This interface represents the callback of a runtime permission request.
 */
public interface PermissionRequestCallback {
	/**
	 * Receives the granted permissions together with their request code and tag.
	 */
	void onPermissionGranted(String[] permissions, int requestCode, String tag);
}
