/*
 * Connects AppLockingFragment's annotated view fields to views in the inflated layout and clears
 * them again on unbind. The constructor looks up each id in source and assigns it to its field,
 * passing the field name as the description used when a required view is missing or has the wrong
 * type. unbind can run only once: a second call throws.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.view.LockView;
import com.avast.android.ui.view.BottomSheetLayout;
import com.avast.android.ui.view.SwitchBar;

public class AppLockingFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null means the bindings have already been cleared.
   */
  private AppLockingFragment target;

  public AppLockingFragment_ViewBinding(AppLockingFragment target, View source) {
    this.target = target;

    target.mSwitchBar = Utils.findRequiredViewAsType(source, R.id.applocking_switch_bar, "field 'mSwitchBar'", SwitchBar.class);
    target.mAppLockingApps = Utils.findRequiredViewAsType(source, R.id.applocking_apps, "field 'mAppLockingApps'", RecyclerView.class);
    target.mProgress = Utils.findRequiredView(source, R.id.applocking_progress, "field 'mProgress'");
    target.mWarningBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.applocking_warning_bottom_sheet, "field 'mWarningBottomSheetLayout'", BottomSheetLayout.class);
    target.mOverlay = Utils.findRequiredViewAsType(source, R.id.applocking_overlay, "field 'mOverlay'", ViewGroup.class);
    target.mLockView = Utils.findRequiredViewAsType(source, R.id.applocking_pin, "field 'mLockView'", LockView.class);
    // Both hint views go into one list in this order, so the fragment can switch their visibility
    // together.
    target.mOverlayContents = Utils.listOf(
        Utils.findRequiredView(source, R.id.applocking_overlay_hint_text_container, "field 'mOverlayContents'"), 
        Utils.findRequiredView(source, R.id.applocking_overlay_hint_arrow, "field 'mOverlayContents'"));
  }

  @Override
  public void unbind() {
    AppLockingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeat call fails at the check above.
    this.target = null;

    target.mSwitchBar = null;
    target.mAppLockingApps = null;
    target.mProgress = null;
    target.mWarningBottomSheetLayout = null;
    target.mOverlay = null;
    target.mLockView = null;
    target.mOverlayContents = null;
  }
}
