/*
 * Which lookup a caller wants; each product surface asks with its own options.
 */
package com.avast.android.urlinfo;

public enum LookupOptions {
    DEFAULT,
    AVG_SECURE_SEARCH
}
