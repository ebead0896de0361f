/*
 * Restores a license by first refreshing it through BillingController. In debug configurations, if
 * that fails, it falls back to LicenseManager2.checkLicense. restore blocks the calling thread and
 * stores the last error message and code in fields that the getters read afterwards, so these
 * describe only the most recent call. restoreLicenseTask instead starts a RestoreLicenseTask on
 * the cached thread pool.
 */
package com.avast.android.billing;

import android.text.TextUtils;

import com.obvivik.tablet.billing.AvastAvgBillingLog;
import com.obvivik.tablet.billing.ExecutorProvider;
import com.obvivik.tablet.billing.RestoreLicenseListener;
import com.avast.android.billing.tasks.RestoreLicenseTask;
import com.avast.android.sdk.billing.exception.BillingRefreshLicenseException;
import com.avast.android.sdk.billing.tracking.BillingTracker;

public class LicenseRestorer {

  private final BillingController alphaLicense;

  private final ExecutorProvider executors;

  private final BillingConfig settings;

  private final LicenseManager2 licenseManager;

  /**
   * Reset to null at the start of each restore, and stays null when neither attempt throws.
   */
  private String errorMessage;

  /**
   * Set only when the refresh throws BillingRefreshLicenseException; otherwise it stays 0.
   */
  private int errorCode;

  public LicenseRestorer(BillingController alphaLicense,
      LicenseManager2 licenseManager,
      ExecutorProvider executors,
      BillingConfig settings) {
    this.alphaLicense = alphaLicense;
    this.licenseManager = licenseManager;
    this.executors = executors;
    this.settings = settings;
  }

  /**
   * Blocking method restoring a license.
   */
  public int restore(BillingTracker tracker) {
    errorMessage = null;
    errorCode = 0;
    boolean success;
    try {
      success = alphaLicense.refreshLicense(tracker);
    } catch (Exception e) {
      // append all error messages so that we receive both alphaLicense and avg licence
      errorMessage = "Alpha license restore: \"" + e.getMessage() + "\"";
      success = false;
      if (e instanceof BillingRefreshLicenseException) {
        errorCode = ((BillingRefreshLicenseException) e).getErrorCode().getCode();
      }
    }
    // The fallback runs only when the licence server is in use and the first attempt failed or threw.
    if (settings.isUseLicenseServer() && !success) { // if it fails, try our restore
      try {
        success = licenseManager.checkLicense();
      } catch (Exception e) {
        AvastAvgBillingLog.log.error(e, "Avg license restore failed");
        // Appends to any earlier text, so the message holds both parts when both attempts throw.
        errorMessage = (errorMessage != null ? errorMessage : "") + " Avg license restore: \"" + e.getMessage() + "\"";
      }
    }
    // Any recorded message gives 3, even when the fallback succeeded after the first attempt
    // threw. Otherwise the result is 1 for success and 2 for a plain failure.
    if (!TextUtils.isEmpty(errorMessage)) {
      return 3;
    }
    return success ? 1 : 2;
  }

  public int getErrorCode2() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public RestoreLicenseTask restoreLicenseTask(String executionId,
      RestoreLicenseListener listener, BillingTracker tracker) {
    return (RestoreLicenseTask) new RestoreLicenseTask(executionId, listener, tracker)
        .executeOnExecutor(executors.getCachedThreadPool());
  }
}
