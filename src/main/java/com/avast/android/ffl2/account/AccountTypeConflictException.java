/*
 * Thrown by AccountHelper.checkAccountType when the FFL account type of this device is already
 * registered by another application.
 */
package com.avast.android.ffl2.account;

public class AccountTypeConflictException extends Exception {

    public AccountTypeConflictException(String message) {
        super(message);
    }
}
