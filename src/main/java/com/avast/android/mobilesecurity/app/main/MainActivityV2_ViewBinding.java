/*
 * Binds MainActivityV2.mSplash to the main_splash view, failing when that view is missing, and
 * clears the field again on unbind.
 */
package com.avast.android.mobilesecurity.app.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class MainActivityV2_ViewBinding implements Unbinder {
  private MainActivityV2 target;

  public MainActivityV2_ViewBinding(MainActivityV2 target, View source) {
    this.target = target;

    target.mSplash = Utils.findRequiredView(source, R.id.main_splash, "field 'mSplash'");
  }

  @Override
  public void unbind() {
    MainActivityV2 target = this.target;
    // A second unbind throws, since the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplash = null;
  }
}
