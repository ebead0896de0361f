package com.obvivik.tablet.billing;

/**
 * Checks an entered password or PIN (PasswordCheckTask runs it off the main thread).
 */
public interface PasswordChecker {

    boolean checkPassword(String password) throws InterruptedException;
}
