package com.obvivik.tablet.billing;

/**
 * The account's rule for passwords: at least 6 characters (the same minimum the account sign-in
 * screens of the other program ask for).
 */
public final class PasswordValidator {

    private static final int MIN_LENGTH = 6;

    private PasswordValidator() {
    }

    public static boolean isPasswordLengthValid(String password) {
        return password != null && password.length() >= MIN_LENGTH;
    }
}
