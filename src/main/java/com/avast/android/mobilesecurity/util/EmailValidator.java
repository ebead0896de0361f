/*
 * Tells whether a text has the form of an e-mail address.
 */
package com.avast.android.mobilesecurity.util;

import android.text.TextUtils;
import android.util.Patterns;

public final class EmailValidator {

    private EmailValidator() {
    }

    public static boolean isValid(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
