/*
 * Backs BasePreferences with an EncryptedPreferences store whose name and password are both built
 * from the app's package name.
 */
package com.avast.android.networksecurity.internal.preferences;

import android.content.Context;

import com.cipher.android.prefs.secure.store.EncryptedPreferences;

public class SecurePreferences extends BasePreferences {

    public SecurePreferences(Context context) {
        super(EncryptedPreferences.create(
                context,
                context.getPackageName() + "_network_security_lib_preferences_safe",
                context.getPackageName() + "PREFERENCES_PASSWORD_PLACEHOLDER"));
    }
}
