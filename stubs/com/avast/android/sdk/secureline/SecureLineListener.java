// Stands in for the SecureLine VPN SDK's SecureLineListener: told when the SDK got ready or failed.
package com.avast.android.sdk.secureline;

public interface SecureLineListener {
}
