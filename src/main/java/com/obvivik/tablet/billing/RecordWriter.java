/*
 * Closeable sink writing values of several types under integer key ids; write(keyId) writes a key
 * with no value.
 */
package com.obvivik.tablet.billing;

import java.io.Closeable;

public interface RecordWriter extends Closeable {

	public void write(int keyId, double value);

	public void write(int keyId, long value);

	public void write(int keyId, byte[] bytes);

	public void write(int keyId, String value);

	public void write(int keyId);

}
