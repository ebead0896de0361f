/*
 * ButterKnife binding for FingerprintSetupFragment. The constructor fills the button, the "not
 * now" text and the toolbar from the inflated view. It throws when an id is missing or the view
 * has the wrong type. unbind nulls the same three fields and throws if it is called a second time.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class FingerprintSetupFragment_ViewBinding implements Unbinder {
  private FingerprintSetupFragment target;

  public FingerprintSetupFragment_ViewBinding(FingerprintSetupFragment target, View source) {
    this.target = target;

    target.mSetupFingerprintButton = Utils.findRequiredViewAsType(source, R.id.fingerprint_set_up_button, "field 'mSetupFingerprintButton'", Button.class);
    target.mUseOnlyPinTextView = Utils.findRequiredViewAsType(source, R.id.fingerprint_not_now, "field 'mUseOnlyPinTextView'", TextView.class);
    target.mFingerprintToolbar = Utils.findRequiredViewAsType(source, R.id.fingerprint_toolbar, "field 'mFingerprintToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FingerprintSetupFragment target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetupFingerprintButton = null;
    target.mUseOnlyPinTextView = null;
    target.mFingerprintToolbar = null;
  }
}
