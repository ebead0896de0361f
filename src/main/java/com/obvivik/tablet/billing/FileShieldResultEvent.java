/*
 * Event for a path held by BusPathHolder together with a list of FileScanResult values. The list
 * is copied at construction, so later changes to the caller's list don't reach it, and it is
 * exposed only as an unmodifiable view.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.engine.FileScanResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileShieldResultEvent extends com.avast.android.mobilesecurity.bus.BusPathHolder {


   private final List<FileScanResult> mScanResults;

   public FileShieldResultEvent(String path, List<FileScanResult> scanResults) {
      super(path);
      this.mScanResults = new ArrayList<>(scanResults);
   }

   public List<FileScanResult> getScanResults() {
      return Collections.unmodifiableList(this.mScanResults);
   }

   @Override
   public String toString() {
      return "FileShieldResultEvent{" + super.toString() + ", mScanResults=" + Arrays.toString(this.mScanResults.toArray()) + '}';
   }
}
