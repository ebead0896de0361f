/*
 * Google identity for account sign-in. Google sign-in is a service outside this app and none is
 * present here, so this provider holds no identity; ConnectionManager refuses Google sign-in.
 */
package com.avast.android.account.internal.identity;

public class GoogleIdentityProvider {
}
