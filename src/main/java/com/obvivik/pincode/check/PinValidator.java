package com.obvivik.pincode.check;

/**
 * Interface definition for a callback that is able to decide whether given pin matches the
 * "correct" pin (or multiple "correct" pins)
 */
public interface PinValidator {
    /**
     * Returns true only when pin equals one of the accepted values.
     */
    boolean matches(String pin);
}
