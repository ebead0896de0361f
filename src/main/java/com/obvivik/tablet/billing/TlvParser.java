/*
 * Walks a byte array of nested tag-length-value elements and extracts the value at one fixed
 * position in the nesting. extractPayload reads the outer element's length and steps through its
 * content. parseTagPath recurses into elements whose tag is one of three container values,
 * building a slash-separated path of child indexes, and copies the value it finds at the target
 * path into payload. Bad lengths, input that is too short and a wrong tag at that path all throw
 * SecurityException. payload stays null if the path is never reached.
 */
package com.obvivik.tablet.billing;

public class TlvParser {

    private byte[] data;
    /**
     * Filled only by parseTagPath. It is the value extractPayload returns.
     */
    private byte[] payload;

    public TlvParser(byte[] data) {
        this.data = data;
        this.payload = null;
    }

    public byte[] extractPayload() {
        int bytesToSkip = 0;
        byte[] temp = new byte[0];
        int dataStart;
        int dataLength;
        int firstLen;
        int firstEl;

        // The count includes the length byte itself in the long form. A second byte of 0x82 means
        // two more length bytes follow, so firstLen is 3 and the content starts at index 4. A
        // short-form length gives firstLen 1 and a start of 2.
        firstLen = readLengthOctets(this.data);
        dataStart = 1 + firstLen;
        dataLength = readLengthValue(this.data, firstLen);
        temp = new byte[dataLength];

        System.arraycopy(this.data, dataStart, temp, 0, dataLength);
        // Loops until the consumed count reaches the outer length. Any tag outside the container
        // set ends the loop at once.
        while (bytesToSkip < dataLength) {
            firstEl = toUnsigned(data[0]);
            switch (firstEl) {
                case 160:
                case 48:
                case 49:
                    bytesToSkip += parseTagPath(temp, "/");
                    break;
                default:
                    bytesToSkip = dataLength;
                    break;
            }
            // After each element, temp is rebuilt from the bytes that follow everything consumed
            // so far.
            temp = new byte[this.data.length - (dataStart + bytesToSkip)];
            System.arraycopy(this.data, dataStart + bytesToSkip, temp, 0, this.data.length - (dataStart + bytesToSkip));
        }
        return payload;
    }

    /**
     * Returns the offset just past what it consumed in data. The path grows by the ordinal index
     * of each child, so positions are tracked by order, not by tag value.
     */
    private int parseTagPath(byte[] data, String tagPath) {
        int nextCurrTag = 0;
        int lenLength;
        int currTag;
        int valueLength;
        int valueStart = 0;
        byte[] value;
        byte[] temp;

        lenLength = readLengthOctets(data);
        valueLength = readLengthValue(data, lenLength);
        valueStart = lenLength + 1; // first byte after the tag and length octets
        currTag = toUnsigned(data[0]);
        value = new byte[valueLength];
        System.arraycopy(data, valueStart, value, 0, valueLength);

        while (valueStart < data.length) {
            switch (currTag) {
                case 160:
                case 48:
                case 49:
                    // A container recurses with its value bytes and a path extended by the current
                    // child index. The offset the child returns is added to valueStart.
                    valueStart += parseTagPath(value, tagPath + nextCurrTag + "/");
                    nextCurrTag++;
                    break;
                default:
                    // Only a leaf at exactly this path is taken, and its tag must be 4 or the
                    // whole input is rejected.
                    if ((tagPath + nextCurrTag).equals("/1/0/4/0/4")) {
                        if (currTag != 4) throw new SecurityException();
                        payload = new byte[valueLength];
                        System.arraycopy(data, valueStart, payload, 0, valueLength);

                    }
                    nextCurrTag++;
                    valueStart += valueLength;
                    break;
            }
            // Stops once the offset reaches the end, so no header is read past the array.
            if (valueStart >= data.length) return valueStart;
            temp = new byte[data.length - (valueStart)];
            System.arraycopy(data, valueStart, temp, 0, data.length - (valueStart));
            currTag = toUnsigned(temp[0]);
            lenLength = readLengthOctets(temp);
            valueLength = readLengthValue(temp, lenLength);
            valueStart += (1 + lenLength);
            value = new byte[valueLength];
            System.arraycopy(data, valueStart, value, 0, valueLength);
        }
        return valueStart;
    }

    /**
     * Reads the length as big-endian bytes, using the octet count from readLengthOctets. It
     * rejects more than five octets, input too short to hold them, and any length larger than the
     * bytes after the header. Bytes [tag, 0x03, ...] with count 1 give 3, and [tag, 0x82, 0x01,
     * 0x00, ...] with count 3 give 256.
     */
    private int readLengthValue(byte[] data, int numOfBytes) {
        int dataLength;

        if (numOfBytes < 1) return -1;

        if (numOfBytes > 5 || data.length <= numOfBytes) throw new SecurityException();

        if (numOfBytes > 1) {
            dataLength = 0;
            for (int i = 2; i <= numOfBytes; i++) dataLength = (dataLength << 8) + (0xFF & data[i]);
        } else {
            dataLength = 0;
            for (int i = 1; i <= numOfBytes; i++) dataLength = (dataLength << 8) + (0xFF & data[i]);
        }

        if (dataLength < 0 || dataLength > data.length - (1 + numOfBytes)) throw new SecurityException();

        return dataLength;
    }

    /**
     * A length byte below 0x80 is the short form and gives 1. Otherwise the result is the low
     * seven bits plus one, counting that byte too. Inputs shorter than two bytes are rejected.
     */
    private int readLengthOctets(byte[] data) {

        if (data.length < 2) throw new SecurityException();

        if ((0xFF & data[1]) >= 0x80) return ((0xFF & data[1]) - 0x80) + 1;
        else return 1;
    }

    /**
     * Masking makes bytes above 127 read as 128 to 255, so the tag switches can match 160.
     */
    private int toUnsigned(byte b) {
        return 0xFF & b;
    }

}
