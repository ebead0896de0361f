/*
 * Feeds each char of a key chunk into a format-specific BitBuffer, then reads all the appended
 * bits back as one integer.
 */
package com.avast.android.billing.licensesever.parser;

public class KeyValueDecoder {

	public static int decodeValue(LicenseDefs.KeyFormat ft, String chunk) throws AvgException {
		BitBuffer bitBuffer = new BitBuffer(ft);
		for (int i = 0; i < chunk.length(); i++) {
			char c = chunk.charAt(i);
			bitBuffer.appendChar(c);
		}
		// each char carries 5 bits
		return bitBuffer.readBits(0, chunk.length() * 5);
	}

}
