/*
 * Connects the developer popups fragment to its inflated view. The constructor looks up the three
 * checkbox rows and assigns them to the fragment's fields, then attaches a debouncing click
 * listener to each of the seven popup rows, all forwarding to onListItemClick. Each row view is
 * kept in its own field so that unbind can detach those listeners later. The fragment creates this
 * object through ButterKnife.bind in onViewCreated and calls unbind from onDestroyView; a second
 * unbind throws IllegalStateException.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.CheckBoxRow;

public class SettingsDeveloperPopupsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private SettingsDeveloperPopupsFragment target;

  /**
   * The row views are held only so unbind can remove their click listeners; each field pairs with
   * one row id assigned in the constructor.
   */
  private View view2131363033;

  private View view2131363032;

  private View view2131363031;

  private View view2131363027;

  private View view2131363028;

  private View view2131363030;

  private View view2131363029;

  public SettingsDeveloperPopupsFragment_ViewBinding(final SettingsDeveloperPopupsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view is not a CheckBoxRow.
    target.mCheckBoxScanIssues = Utils.findRequiredViewAsType(source, R.id.row_dev_popups_scan_issues_checkbox, "field 'mCheckBoxScanIssues'", CheckBoxRow.class);
    target.mCheckBoxScanByUser = Utils.findRequiredViewAsType(source, R.id.row_dev_popups_scan_by_user_checkbox, "field 'mCheckBoxScanByUser'", CheckBoxRow.class);
    target.mCheckBoxScanTypeStorage = Utils.findRequiredViewAsType(source, R.id.row_dev_popups_scan_storage_checkbox, "field 'mCheckBoxScanTypeStorage'", CheckBoxRow.class);
    view = Utils.findRequiredView(source, R.id.row_dev_popups_rating_booster, "method 'onListItemClick'");
    view2131363033 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, so a quick double tap does not open the same popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onListItemClick can switch on its id.
        target.onListItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_dev_popups_new_wifi_network, "method 'onListItemClick'");
    view2131363032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_dev_popups_network_scan, "method 'onListItemClick'");
    view2131363031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_dev_popups_av_scan, "method 'onListItemClick'");
    view2131363027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_dev_popups_cross_promo, "method 'onListItemClick'");
    view2131363028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_dev_popups_interstitial_ad, "method 'onListItemClick'");
    view2131363030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_dev_popups_exit_without_scan, "method 'onListItemClick'");
    view2131363029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListItemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsDeveloperPopupsFragment target = this.target;
    // Stops a second unbind from calling through fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment
    // instance lives on.
    target.mCheckBoxScanIssues = null;
    target.mCheckBoxScanByUser = null;
    target.mCheckBoxScanTypeStorage = null;

    // Each listener is detached before its view reference is dropped, because the anonymous
    // listeners hold the fragment.
    view2131363033.setOnClickListener(null);
    view2131363033 = null;
    view2131363032.setOnClickListener(null);
    view2131363032 = null;
    view2131363031.setOnClickListener(null);
    view2131363031 = null;
    view2131363027.setOnClickListener(null);
    view2131363027 = null;
    view2131363028.setOnClickListener(null);
    view2131363028 = null;
    view2131363030.setOnClickListener(null);
    view2131363030 = null;
    view2131363029.setOnClickListener(null);
    view2131363029 = null;
  }
}
