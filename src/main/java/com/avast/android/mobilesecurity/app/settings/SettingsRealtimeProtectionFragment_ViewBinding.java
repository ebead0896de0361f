/*
 * Binds and releases the fragment's nine row fields. The constructor looks up each view by id in
 * the inflated layout and assigns it with a type check, and unbind sets the fields to null. The
 * rows are therefore usable only between ButterKnife.bind in onCreateView and unbinder.unbind in
 * onDestroyView.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.ActionRowMultiLine;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

public class SettingsRealtimeProtectionFragment_ViewBinding implements Unbinder {
  private SettingsRealtimeProtectionFragment target;

  public SettingsRealtimeProtectionFragment_ViewBinding(SettingsRealtimeProtectionFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted field name is included in that error message.
    target.mScheduledScan = Utils.findRequiredViewAsType(source, R.id.settings_realtime_protection_scheduled_scan, "field 'mScheduledScan'", ActionRowMultiLine.class);
    target.mIgnoredIssues = Utils.findRequiredViewAsType(source, R.id.settings_realtime_protection_ignored_issues, "field 'mIgnoredIssues'", ActionRowMultiLine.class);
    target.mAppInstallShield = Utils.findRequiredViewAsType(source, R.id.settings_realtime_protection_app_install_shield, "field 'mAppInstallShield'", SwitchRowMultiLine.class);
    target.mExternalStorage = Utils.findRequiredViewAsType(source, R.id.settings_realtime_protection_external_storage, "field 'mExternalStorage'", SwitchRowMultiLine.class);
    target.mFileShield = Utils.findRequiredViewAsType(source, R.id.settings_realtime_protection_file_shield, "field 'mFileShield'", SwitchRowMultiLine.class);
    target.mWebShieldLite = Utils.findRequiredViewAsType(source, R.id.settings_realtime_protection_web_shield_lite, "field 'mWebShieldLite'", SwitchRowMultiLine.class);
    target.mWebShieldAccessibility = Utils.findRequiredViewAsType(source, R.id.settings_realtime_protection_web_shield_accessibility, "field 'mWebShieldAccessibility'", SwitchRowMultiLine.class);
    target.mLowReputationApps = Utils.findRequiredViewAsType(source, R.id.settings_realtime_protection_low_reputation_apps, "field 'mLowReputationApps'", SwitchRowMultiLine.class);
    target.mPupDetection = Utils.findRequiredViewAsType(source, R.id.settings_realtime_protection_pup_detection, "field 'mPupDetection'", SwitchRowMultiLine.class);
  }

  @Override
  public void unbind() {
    SettingsRealtimeProtectionFragment target = this.target;
    // A second unbind throws. target is cleared before the fields, so afterwards the binding holds
    // no reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScheduledScan = null;
    target.mIgnoredIssues = null;
    target.mAppInstallShield = null;
    target.mExternalStorage = null;
    target.mFileShield = null;
    target.mWebShieldLite = null;
    target.mWebShieldAccessibility = null;
    target.mLowReputationApps = null;
    target.mPupDetection = null;
  }
}
