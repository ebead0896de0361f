package com.avast.android.networksecurity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;
import java.util.regex.Pattern;

public final class IpUtils {
    private static final Pattern MAC_PATTERN = Pattern.compile("^([0-9a-fA-F]{2}[\\:]){5}[0-9a-fA-F]{2}$");

    private IpUtils() {
    }

    public static String getIpv4AddressString(int ipAddress) {
        return String.format(Locale.US, "%d.%d.%d.%d", (ipAddress & 0xff),
                (ipAddress >> 8 & 0xff), (ipAddress >> 16 & 0xff),
                (ipAddress >> 24 & 0xff));
    }

    /**
     * Parses a String representation of an IPv4 address and returns an int value
     * with the first segment in the lowest byte
     */
    public static int parseIpv4(String address) {
        if (address == null) {
            throw new IllegalArgumentException("Not valid IPv4 address");
        }
        int result = 0;
        // split takes a regex, so the dot must be quoted.
        String[] segments = address.split(Pattern.quote("."));
        if (segments.length != 4) {
            throw new IllegalArgumentException("Not valid IPv4 address");
        }

        int value;

        for (String segment : segments) {
            try {
                value = Integer.parseInt(segment);
                // Each segment must be a decimal value in 0..255.
                if (value < 0 || value > 255) {
                    throw new IllegalArgumentException("Not valid IPv4 address");
                }
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Not valid IPv4 address");
            }
            // each segment enters at the most significant byte and earlier ones move down (LSB -> MSB)
            result = (result >>> 8) | (value << 24);
        }
        return result;
    }

    /**
     * Gets network address handling IPv4
     */
    public static int getNetworkAddress(int deviceIp, int netmask) {
        // Both arguments must use the same byte order as parseIpv4.
        return (deviceIp & netmask);
    }

    /**
     * Computes the broadcast address handling IPv4
     */
    public static int getNetworkBroadcastAddress(int deviceIp, int netmask) {
        return (deviceIp | ~netmask);
    }

    /**
     * Computes network mask from network prefix length
     *
     * @param prefixLength short value from [1,31]
     */
    public static int computeMaskFromPrefixLength(short prefixLength) {
        // 0 and 32 are rejected.
        if (prefixLength <= 0 || prefixLength > 31) {
            throw new IllegalArgumentException("Network prefix length should be >=1 && <=31");
        }

        int mask = 0;
        byte i = 0;

        final int NET_MASK_BITS_IN_BYTE = Byte.SIZE;

        // computing mask byte boundary
        int bitsInByteBoundary = prefixLength / NET_MASK_BITS_IN_BYTE;
        int bitsLeft = prefixLength % NET_MASK_BITS_IN_BYTE;

        // fill all full bytes of prefix with "binary one" values (0xff)
        for (; i < bitsInByteBoundary; i++) {
            // Full bytes fill from the lowest byte up, since the first octet is the lowest byte.
            mask |= 0xff << (i * NET_MASK_BITS_IN_BYTE);
        }

        if (bitsLeft > 0) {
            // set the remaining high bits of the next byte
            mask |= ((1 << bitsLeft) - 1 & 0x0ff) << (NET_MASK_BITS_IN_BYTE - bitsLeft) << (i * NET_MASK_BITS_IN_BYTE);
        }

        return mask;
    }

    public static byte[] convertMacToBytes(String macAddress) {
        if (macAddress == null || !checkMacAddressFormat(macAddress)) {
            throw new IllegalArgumentException("Valid format of MAC address is xx:xx:xx:xx:xx:xx");
        }
        final byte BYTES_IN_MAC_ADD = 6;
        byte[] resultBytes = new byte[BYTES_IN_MAC_ADD];
        final int baseForMacComputing = 16;

        String[] bytes = macAddress.split(":");
        for (byte i = 0; i < BYTES_IN_MAC_ADD; i++) {
            // Each pair is parsed as hex into 0..255; byteValue wraps values above 127, e.g. "ff"
            // becomes -1.
            int newByte = Integer.parseInt(bytes[i], baseForMacComputing);
            resultBytes[i] = Integer.valueOf(newByte).byteValue();
        }
        return resultBytes;
    }

    /**
     * Only ':' separators match; a null argument throws from matcher, so callers must check for
     * null first.
     */
    public static boolean checkMacAddressFormat(String macAddress) {
        return MAC_PATTERN.matcher(macAddress).matches();
    }

    /**
     * Reads the first four bytes as little-endian, e.g. {1,0,0,0} gives 1. Fewer than four bytes
     * throws BufferUnderflowException.
     */
    public static int convertByteArrayToLittleEndianInt(byte[] bytes) {
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }
}
