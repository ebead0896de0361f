/*
 * Binds PowerSaveFragment's three @BindView fields to views in the inflated layout and clears them
 * on unbind. The constructor looks each view up by id and fails when a required view is missing.
 * unbind can run only once, and a second call throws.
 */
package com.avast.android.mobilesecurity.app.powersave;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.BottomSheetLayout;

public class PowerSaveFragment_ViewBinding implements Unbinder {
  private PowerSaveFragment target;

  public PowerSaveFragment_ViewBinding(PowerSaveFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.power_save_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.power_save_bottom_sheet, "field 'mBottomSheet'", BottomSheetLayout.class);
    target.mOverlay = Utils.findRequiredView(source, R.id.power_save_overlay, "field 'mOverlay'");
  }

  @Override
  public void unbind() {
    PowerSaveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call fails the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mBottomSheet = null;
    target.mOverlay = null;
  }
}
