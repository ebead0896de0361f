/*
 * Contract for passing permissions, a request code and a fragment tag to an implementer.
 */
package com.ixvozo.ui.permissions;

public interface PermissionFragmentCallback {

	public void deliverPermissions(String[] permissions, int requestCode, String fragmentTag);
	
}
