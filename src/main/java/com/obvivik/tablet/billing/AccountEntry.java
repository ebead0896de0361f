/*
 * Holds one name and value pair of account information, as passed to onAccountInfo.
 */
package com.obvivik.tablet.billing;

public class AccountEntry {
    private final String name;
    private final String value;

    public AccountEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
