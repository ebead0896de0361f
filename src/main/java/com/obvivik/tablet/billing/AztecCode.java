/*
 * Holds the result of Aztec encoding: setters record compact mode, error-correction level, layer
 * count, word size and the rendered BitMatrix, which AztecWriter reads back through getMatrix and
 * rejects when null.
 */
package com.obvivik.tablet.billing;

/**
 * Aztec 2D code representation
 */
public final class AztecCode {

  private boolean compact;
  private int ecLevel;
  private int layers;
  private int wordSize;
  private BitMatrix matrix;

  public void setCompact(boolean compact) {
    this.compact = compact;
  }

  public void setEcLevel(int ecLevel) {
    this.ecLevel = ecLevel;
  }

  public void setLayers(int layers) {
    this.layers = layers;
  }

  public void setWordSize(int wordSize) {
    this.wordSize = wordSize;
  }

  public BitMatrix getMatrix() {
    return matrix;
  }

  public void setMatrix(BitMatrix matrix) {
    this.matrix = matrix;
  }
}
