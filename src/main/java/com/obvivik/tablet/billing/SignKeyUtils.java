/*
 * Reads the release sign key hash from string resources, which FflConfig validation relies on.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.text.TextUtils;

public class SignKeyUtils {

    /**
     * Retrieves the release sign key hash set in string resources
     *
     * @param context A context used to retrieve the hash
     * @return Release sign key hash as a String, or null when empty
     */
    public static String getReleaseSignKeyHash(Context context) {
        final String releaseSignKeyHash = context.getResources().getString(ResourceIds.StringIds.ffl2_lib_release_sign_key_hash);
        // An empty string becomes null so callers need a single null check; getString throws
        // Resources.NotFoundException for an unknown ID.
        return TextUtils.isEmpty(releaseSignKeyHash) ? null : releaseSignKeyHash;
    }
}
