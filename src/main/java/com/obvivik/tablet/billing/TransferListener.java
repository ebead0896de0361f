/*
 * Receives per-source progress as current and total bytes, then one call when that source has
 * finished.
 */
package com.obvivik.tablet.billing;

/**
 * This interface manages transfer-related methods.
 */
public interface TransferListener {
  /**
   * Reports progress for the given source.
   *
   * @param currByte current position
   * @param maxByte  total size
   */
  void onProgress(DataSource source, long currByte, long maxByte);

  void onFinished(DataSource source);
}
