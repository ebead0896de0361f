/*
 * Builds the URIs the system settings screens take.
 */
package com.obvivik.tablet.billing;

import android.net.Uri;

public final class UriUtils {

    private UriUtils() {
    }

    /**
     * The package: URI of an app, as the app details settings screen expects it.
     */
    public static Uri getPackageUri(String packageName) {
        return Uri.fromParts("package", packageName, null);
    }
}
