package com.obvivik.pincode.verifier;

import com.obvivik.pincode.check.PinValidator;

/**
 * Checks a code typed on the anti-theft lock screen: the PinValidator of the lock screen views.
 */
public interface CodeVerifier extends PinValidator {
}
