/*
 * Contract with two boolean tests on a PIN string, checkPin and validatePin.
 */
package com.obvivik.pincode;

public interface PinVerifier {
    public boolean checkPin(String pin);

    boolean validatePin(String pin);
}
