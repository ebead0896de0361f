/*
 * ButterKnife binding for AppLockingSetupFragment. The constructor looks up each view by id in the
 * inflated root and assigns it straight into the fragment's package-visible fields. unbind later
 * nulls those same fields so the fragment stops holding the destroyed views.
 * findRequiredViewAsType throws when an id is missing or the view has the wrong type; the quoted
 * field name is used in that error message.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.view.SetupItemView;
import com.avast.android.ui.view.list.HeaderRow;

public class AppLockingSetupFragment_ViewBinding implements Unbinder {
  private AppLockingSetupFragment target;

  public AppLockingSetupFragment_ViewBinding(AppLockingSetupFragment target, View source) {
    // Kept so unbind knows which fragment to clear; null afterwards marks the binding as spent.
    this.target = target;

    target.mRequiredStepsHeader = Utils.findRequiredViewAsType(source, R.id.applocking_setup_required_steps_header, "field 'mRequiredStepsHeader'", HeaderRow.class);
    target.mOptionalStepsHeader = Utils.findRequiredViewAsType(source, R.id.applocking_setup_optional_steps_header, "field 'mOptionalStepsHeader'", HeaderRow.class);
    target.mPinSetupItem = Utils.findRequiredViewAsType(source, R.id.applocking_setup_pin_setup_item, "field 'mPinSetupItem'", SetupItemView.class);
    target.mPermissionItem = Utils.findRequiredViewAsType(source, R.id.applocking_setup_permissions, "field 'mPermissionItem'", SetupItemView.class);
    target.mPatternSetupItem = Utils.findRequiredViewAsType(source, R.id.applocking_setup_pattern_setup_item, "field 'mPatternSetupItem'", SetupItemView.class);
    target.mFingerprintSetupItem = Utils.findRequiredViewAsType(source, R.id.applocking_setup_fingerprint_setup_item, "field 'mFingerprintSetupItem'", SetupItemView.class);
    target.mActivateButton = Utils.findRequiredViewAsType(source, R.id.applocking_setup_activate_button, "field 'mActivateButton'", Button.class);
  }

  @Override
  public void unbind() {
    AppLockingSetupFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, which is why the fragment nulls
    // its Unbinder after use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRequiredStepsHeader = null;
    target.mOptionalStepsHeader = null;
    target.mPinSetupItem = null;
    target.mPermissionItem = null;
    target.mPatternSetupItem = null;
    target.mFingerprintSetupItem = null;
    target.mActivateButton = null;
  }
}
