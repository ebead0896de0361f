/*
 * What a package scan found besides detections: the permissions the package asks for.
 */
package com.avast.android.mobilesecurity.scanner.engine;

public class PackageScanSummary {

    private final String packageName;

    private final String[] permissions;

    public PackageScanSummary(String packageName, String[] permissions) {
        this.packageName = packageName;
        this.permissions = permissions;
    }

    public String getPackageName() {
        return packageName;
    }

    public String[] getPermissions() {
        return permissions;
    }
}
