package com.obvivik.tablet.billing;

/**
 * Checks an entered password or PIN (ConnectionCheckTask runs it off the main thread).
 */
public interface PasswordChecker {

    boolean checkPassword(String password) throws InterruptedException;
}
