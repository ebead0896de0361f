/*
 * Creates view models for the purchase screen and logs each new instance with its hash code.
 */
package com.avast.android.billing.ui;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.obvivik.tablet.billing.AvastAvgBillingLog;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PurchaseActivityModelFactory  implements ViewModelProvider.Factory {

  @Inject
  public PurchaseActivityModelFactory() {
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // modelClass is ignored, so callers must request PurchaseActivityViewModel or a supertype, or
    // the unchecked cast fails at the call site.
    PurchaseActivityViewModel result = new PurchaseActivityViewModel();
    AvastAvgBillingLog.log.debug("Model created: " + result + " #" + result.hashCode());
    return (T) result;
  }
}
