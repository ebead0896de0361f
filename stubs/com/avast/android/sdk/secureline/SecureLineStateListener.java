// Stands in for the SecureLine VPN SDK's SecureLineStateListener: told when the VPN state changes.
package com.avast.android.sdk.secureline;

public interface SecureLineStateListener {
}
