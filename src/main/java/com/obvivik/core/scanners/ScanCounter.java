/*
 * Mutable int holder with a public field, letting several pieces of code update one count through
 * a shared reference.
 */
package com.obvivik.core.scanners;

public class ScanCounter {
    public int count;

    public ScanCounter(int value) {
        count = value;
    }
}
