/*
 * Emits a run of raw bytes from the input text as a binary shift: a 5-bit 31 marker and a length
 * header, then each byte in 8 bits, chained after the previous Token.
 */
package com.obvivik.tablet.billing;

/**
 * Special case of shift.
 */
final class BinaryShiftToken extends Token {

  private final short start;
  private final short length;

  BinaryShiftToken(Token previous, int start, int byteCount) {
    super(previous);
    this.start = (short) start;
    this.length = (short) byteCount;
  }

  @Override
  public void appendBytes(BitWriter bitArray, byte[] text) {
    for (int i = 0; i < length; i++) {
      // Traced: length 20 writes one header (31, then 20) before its bytes; length 40 writes 31
      // then 31 before byte 0, and 31 then 9 before byte 31; length 100 writes one header, 31 then
      // 69 in 16 bits, before all 100 bytes.
      if (i == 0 || (i == 31 && length <= 62)) {
        // We need a header before the first character, and before
        // character 31 when the total byte code is <= 62
        bitArray.write(31, 5);
        if (length > 62) {
          bitArray.write(length - 31, 16);
        } else if (i == 0) {
          bitArray.write(Math.min(length, 31), 5);
        } else {
          // bottom 5 bits only
          bitArray.write(length - 31, 5);
        }
      }
      bitArray.write(text[start + i], 8);
    }
  }

  @Override
  public String toString() {
    // Shows the inclusive byte range, so start 5 and length 3 give <5::7>.
    return "<" + start + "::" + (start + length - 1) + '>';
  }
}
