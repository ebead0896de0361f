/*
 * Holds two public, mutable strings as a plain pair, with no equality or hashing of its own.
 */
package com.avast.android.billing.licensesever.comm;

public class StringPair {

	public String first;
	public String second;

	public StringPair(String first, String second) {
		this.first = first;
		this.second = second;
	}
}
