/*
 * Encodes a string as an Aztec barcode. encode gathers the optional hints, encodeAztec turns the
 * text into bytes and hands them to HighLevelEncoder, and renderMatrix scales the resulting code
 * matrix up by a whole-number factor and centers it in the requested size. No state is kept
 * between calls.
 */
package com.obvivik.tablet.billing;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import java.nio.charset.Charset;
import java.util.Map;

public final class AztecWriter implements Writer {

  private static final Charset DEFAULT_CHARSET = Charset.forName("ISO-8859-1");

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
      BarcodeFormat format,
      int width,
      int height,
      Map<EncodeHintType, ?> hints) {

    Charset charset = DEFAULT_CHARSET;
    int eccPercent = 33;
    int layers = 0;

    if (hints != null) {
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        // Hint values are read through toString, so either a String or an Integer works; a
        // non-numeric value makes parseInt throw NumberFormatException.
        eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }
    return encodeAztec(contents, format, width, height, charset, eccPercent, layers);
  }

  private static BitMatrix encodeAztec(String contents,
      BarcodeFormat format,
      int width,
      int height,
      Charset charset,
      int eccPercent,
      int layers) {
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }
    // String.getBytes replaces characters the charset cannot represent instead of rejecting them.
    byte[] bytes = contents.getBytes(charset);
    AztecCode aztecCode = HighLevelEncoder.encode(bytes, eccPercent, layers);
    return renderMatrix(aztecCode, width, height);
  }

  private static BitMatrix renderMatrix(AztecCode code, int width, int height) {
    BitMatrix matrix1 = code.getMatrix();
    if (matrix1 == null) {
      throw new IllegalStateException();
    }
    int sourceWidth = matrix1.getWidth();
    int sourceHeight = matrix1.getHeight();
    int targetWidth = Math.max(width, sourceWidth);
    int targetHeight = Math.max(height, sourceHeight);
    // A 15x15 code at 100x80 gives multiple min(6, 5) = 5, with padding (100-75)/2 = 12 on the
    // left and (80-75)/2 = 2 on top; a requested size smaller than the code is raised to the code
    // size, giving multiple 1 and no padding.
    int multiple = Math.min(targetWidth / sourceWidth, targetHeight / sourceHeight);
    int leftRightPadding = (targetWidth - sourceWidth * multiple) / 2;
    int topBottomPadding = (targetHeight - sourceHeight * multiple) / 2;
    BitMatrix result = new BitMatrix(targetWidth, targetHeight);
    for (int inputY = 0, outputY = topBottomPadding; inputY < sourceHeight;
        inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftRightPadding; inputX < sourceWidth;
          inputX++, outputX += multiple) {
        if (matrix1.get(inputX, inputY)) {
          result.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }
    return result;
  }
}
