/*
 * Record writer that can also return a single int or long value.
 */
package com.obvivik.tablet.billing;

public interface SqlStatement extends RecordWriter {
    int getIntValue();

    long getLongValue();
}
