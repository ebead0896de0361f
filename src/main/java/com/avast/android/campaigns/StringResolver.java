/*
 * Single-method contract that maps an input string to a resolved string.
 */
package com.avast.android.campaigns;

public interface StringResolver {
    public String resolve(String value);
}
