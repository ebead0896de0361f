/*
 * Receives a permission request outcome: the request code plus permissions and grant results
 * paired by array index.
 */
package com.ixvozo.ui.permissions;

public interface PermissionResultListener {
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
