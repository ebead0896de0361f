/*
 * Republishes the app's string resource IDs as this package's own constants, so billing code reads
 * them without the generated R class; SignKeyUtils uses the release sign key hash ID.
 */
package com.obvivik.tablet.billing;

import com.obvivik.tablet.R;

public final class ResourceIds {

    /**
     * IDs of the string resources
     */
    public static final class StringIds {
        public static final int ffl2_lib_account_name = R.string.ffl2_lib_account_name;
        public static final int ffl2_lib_first_account_name = R.string.ffl2_lib_first_account_name;
        public static final int ffl2_lib_account_type = R.string.ffl2_lib_account_type;
        public static final int ffl2_lib_release_sign_key_hash = R.string.ffl2_lib_release_sign_key_hash;
        public static final int error_account_creation = R.string.error_account_creation;
    }
}
