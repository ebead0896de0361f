/*
 * Converts between package names and the Uris that stand for an app ("package:<name>") or a file
 * ("file://<path>"). Several names are kept for the same conversions, as the callers use them.
 */
package com.obvivik.tablet.billing;

import android.net.Uri;

import java.io.File;

public final class PackageNameResolver {

    private static final String SCHEME_PACKAGE = "package";

    private PackageNameResolver() {
    }

    /**
     * The package name a "package:" Uri names; null for any other Uri.
     */
    public static String getPackageName(Uri uri) {
        if (uri == null || !SCHEME_PACKAGE.equals(uri.getScheme())) {
            return null;
        }
        return uri.getSchemeSpecificPart();
    }

    public static String resolve(Uri uri) {
        return getPackageName(uri);
    }

    public static Uri getPackageUri(String packageName) {
        return Uri.fromParts(SCHEME_PACKAGE, packageName, null);
    }

    public static Uri toPackageUri(String packageName) {
        return getPackageUri(packageName);
    }

    public static Uri createPackageUri(String packageName) {
        return getPackageUri(packageName);
    }

    public static Uri fromPackageName(String packageName) {
        return getPackageUri(packageName);
    }

    public static Uri fromFile(File file) {
        return Uri.fromFile(file);
    }
}
