/*
 * Binds the views of an AppDetailFragment layout to the fragment's fields with Butter Knife, and
 * clears them again. The constructor looks up each view by id in source and assigns it. unbind
 * nulls every field so the fragment stops referring to the view tree. unbind may run at most once
 * per binding, because it throws once the target has been cleared.
 */
package com.avast.android.mobilesecurity.app.privacy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class AppDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value afterwards marks the binding as spent.
   */
  private AppDetailFragment target;

  public AppDetailFragment_ViewBinding(AppDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view has
    // another type. The quoted field name goes into that message, so a layout change shows which
    // field broke.
    target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.app_detail_app_icon, "field 'mAppIcon'", ImageView.class);
    target.mAppPackage = Utils.findRequiredViewAsType(source, R.id.app_detail_app_package, "field 'mAppPackage'", TextView.class);
    target.mAppVersionName = Utils.findRequiredViewAsType(source, R.id.app_detail_app_version_name, "field 'mAppVersionName'", TextView.class);
    target.mAppSize = Utils.findRequiredViewAsType(source, R.id.app_detail_app_size, "field 'mAppSize'", TextView.class);
    target.mUninstallButton = Utils.findRequiredViewAsType(source, R.id.app_detail_uninstall, "field 'mUninstallButton'", Button.class);
    target.mAppInfoButton = Utils.findRequiredViewAsType(source, R.id.app_detail_app_info, "field 'mAppInfoButton'", Button.class);
    target.mPermissionProgress = Utils.findRequiredViewAsType(source, R.id.app_detail_permissions_progress, "field 'mPermissionProgress'", ProgressBar.class);
    target.mIntrusivenessProgressBar = Utils.findRequiredViewAsType(source, R.id.intrusiveness_progress_bar, "field 'mIntrusivenessProgressBar'", ProgressBar.class);
    target.mPermissionEmpty = Utils.findRequiredViewAsType(source, R.id.app_detail_permissions_empty, "field 'mPermissionEmpty'", TextView.class);
    target.mProgressBarMessage = Utils.findRequiredViewAsType(source, R.id.intrusiveness_progress_bar_text, "field 'mProgressBarMessage'", TextView.class);
    target.mPermissionInfo = Utils.findRequiredViewAsType(source, R.id.app_detail_permissions_container, "field 'mPermissionInfo'", ViewGroup.class);
    target.mAdrepProgress = Utils.findRequiredViewAsType(source, R.id.app_detail_adrep_progress, "field 'mAdrepProgress'", ProgressBar.class);
    target.mAdrepEmpty = Utils.findRequiredViewAsType(source, R.id.app_detail_adrep_empty, "field 'mAdrepEmpty'", TextView.class);
    target.mAdrepInfo = Utils.findRequiredViewAsType(source, R.id.app_detail_adrep_container, "field 'mAdrepInfo'", ViewGroup.class);
    target.mUsageIntervalSpinner = Utils.findRequiredViewAsType(source, R.id.app_detail_usage_interval, "field 'mUsageIntervalSpinner'", Spinner.class);
    target.mUsageLastOpened = Utils.findRequiredViewAsType(source, R.id.app_detail_usage_last_opened_value, "field 'mUsageLastOpened'", TextView.class);
    target.mUsageTimeSpent = Utils.findRequiredViewAsType(source, R.id.app_detail_usage_time_spent_value, "field 'mUsageTimeSpent'", TextView.class);
    // The performance view is bound here as a typed view and again below as the first entry of
    // mPerformanceCardViews, so both fields refer to the same view object.
    target.mPerformanceView = Utils.findRequiredViewAsType(source, R.id.app_detail_performance, "field 'mPerformanceView'", AppDetailPerformanceView.class);
    // Puts the usage card and its separator in one array, so both are reached through a single
    // field.
    target.mUsageCardViews = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.app_detail_usage_card, "field 'mUsageCardViews'"), 
        Utils.findRequiredView(source, R.id.app_detail_usage_card_separator, "field 'mUsageCardViews'"));
    target.mPerformanceCardViews = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.app_detail_performance, "field 'mPerformanceCardViews'"), 
        Utils.findRequiredView(source, R.id.app_detail_performance_separator, "field 'mPerformanceCardViews'"));
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are nulled. This
    // makes a second unbind fail with IllegalStateException instead of repeating.
    AppDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A field added there must also be nulled
    // here, or the fragment keeps a reference to the old view.
    target.mAppIcon = null;
    target.mAppPackage = null;
    target.mAppVersionName = null;
    target.mAppSize = null;
    target.mUninstallButton = null;
    target.mAppInfoButton = null;
    target.mPermissionProgress = null;
    target.mIntrusivenessProgressBar = null;
    target.mPermissionEmpty = null;
    target.mProgressBarMessage = null;
    target.mPermissionInfo = null;
    target.mAdrepProgress = null;
    target.mAdrepEmpty = null;
    target.mAdrepInfo = null;
    target.mUsageIntervalSpinner = null;
    target.mUsageLastOpened = null;
    target.mUsageTimeSpent = null;
    target.mPerformanceView = null;
    target.mUsageCardViews = null;
    target.mPerformanceCardViews = null;
  }
}
