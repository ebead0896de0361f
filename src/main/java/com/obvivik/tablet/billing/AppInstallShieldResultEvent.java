/*
 * Event for an apkName with an update flag and a list of FileScanResult values. The list is copied
 * on construction and handed out read-only, and equality and hashing combine the holder's own with
 * the flag and the list.
 */
package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.bus.BusPackageNameHolder;
import com.avast.android.sdk.engine.FileScanResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AppInstallShieldResultEvent extends BusPackageNameHolder {


   private final List<FileScanResult> mScanResults;
   private final boolean mUpdate;

   public AppInstallShieldResultEvent(String apkName, boolean update, List<FileScanResult> scanResults) {
      super(apkName);
      // Copying keeps later changes to the caller's list out of this event.
      this.mScanResults = new ArrayList<>(scanResults);
      this.mUpdate = update;
   }

   public List<FileScanResult> getScanResults() {
      // Returns an unmodifiable view over the internal copy, so callers can read the results but
      // not change them.
      return Collections.unmodifiableList(this.mScanResults);
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         if(!super.equals(o)) {
            return false;
         } else {
            AppInstallShieldResultEvent that = (AppInstallShieldResultEvent)o;
            return this.mUpdate != that.mUpdate?false:(this.mScanResults != null?this.mScanResults.equals(that.mScanResults):that.mScanResults == null);
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      // Uses the usual 31 multiplier: a superclass hash h with mUpdate true gives 31h + 1, then
      // 31(31h + 1) plus the list's hash.
      result = 31 * result + (this.mUpdate?1:0);
      result = 31 * result + (this.mScanResults != null?this.mScanResults.hashCode():0);
      return result;
   }

   @Override
   public String toString() {
      return "AppInstallShieldResultEvent{" + super.toString() + ", mUpdate=" + this.mUpdate + ", mScanResults=" + Arrays.toString(this.mScanResults.toArray()) + '}';
   }
}
