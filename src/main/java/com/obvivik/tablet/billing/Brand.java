/*
 * The brand the program is built as.
 */
package com.obvivik.tablet.billing;

public enum Brand {
    AVAST,
    AVG
}
