package com.ixvozo.ui.permission;

/**
 * This interface represents the callback of a runtime permission.
 * It receives the request code, the permissions and their grant results.
 */
public interface PermissionResultCallback {
	/**
	 * grantResults lines up index by index with permissions.
	 */
	void onPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
