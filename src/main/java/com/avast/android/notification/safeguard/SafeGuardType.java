/*
 * How a notification is delivered: SAFE_GUARD ones may be held back by the safe guard (which limits
 * how many notifications the user gets), MUST_BE_DELIVERED ones always go out.
 */
package com.avast.android.notification.safeguard;

public enum SafeGuardType {
    SAFE_GUARD,
    MUST_BE_DELIVERED
}
