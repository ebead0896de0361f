/*
 * Converts between Base64 text and bytes or protobuf ByteString values using Android Base64 with
 * DEFAULT flags.
 */
package com.obvivik.tablet.billing;

import android.util.Base64;

public class Base64Utils {

    /**
     * Encodes byte array in base64
     *
     * @param input Input to encode
     * @return Encoded input
     */
    public static String encode(byte[] input) {
        // DEFAULT wraps long output with line breaks; trim() removes only the trailing newline.
        return Base64.encodeToString(input, Base64.DEFAULT).trim();
    }

    public static String encodeByteString(com.google.protobuf.ByteString input) {
        return encode(input.toByteArray());
    }

    /**
     * Decodes a base64 string
     *
     * @param input Input to decode
     * @return Decoded input
     */
    public static com.google.protobuf.ByteString decodeByteString(String input) {
        // Line breaks in the input are ignored; malformed Base64 throws IllegalArgumentException.
        return com.google.protobuf.ByteString.copyFrom(Base64.decode(input, Base64.DEFAULT));
    }

}
