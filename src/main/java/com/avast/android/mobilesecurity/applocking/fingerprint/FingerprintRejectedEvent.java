/*
 * Posted when fingerprint unlocking cannot be used: the permission to use the sensor was refused.
 */
package com.avast.android.mobilesecurity.applocking.fingerprint;

public class FingerprintRejectedEvent {
}
