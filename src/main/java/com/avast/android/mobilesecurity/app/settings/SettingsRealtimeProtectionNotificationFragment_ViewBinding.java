/*
 * Connects the notification settings fragment's view fields to the inflated layout and later
 * disconnects them. The constructor is reached through ButterKnife.bind; it looks up each view by
 * id and stores it in the matching field of the target. unbind is reached through the Unbinder
 * that the fragment keeps, and nulls those same fields. The constructor and unbind must cover the
 * same fields, in step with the fragment's @BindView annotations.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.ActionRowMultiLine;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

public class SettingsRealtimeProtectionNotificationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SettingsRealtimeProtectionNotificationFragment target;

  public SettingsRealtimeProtectionNotificationFragment_ViewBinding(
      SettingsRealtimeProtectionNotificationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type; the quoted field description goes into that error message.
    target.mPermanentNotification = Utils.findRequiredViewAsType(source, R.id.settings_notifications_permanent_notification, "field 'mPermanentNotification'", ActionRowMultiLine.class);
    target.mClipboardCleanerNotification = Utils.findRequiredViewAsType(source, R.id.settings_notifications_clipboard_cleaner_notification, "field 'mClipboardCleanerNotification'", SwitchRowMultiLine.class);
    target.mSensitiveAppsNotification = Utils.findRequiredViewAsType(source, R.id.settings_notifications_sensitive_apps, "field 'mSensitiveAppsNotification'", SwitchRowMultiLine.class);
    target.mAppInstallShield = Utils.findRequiredViewAsType(source, R.id.settings_notifications_app_install_shield, "field 'mAppInstallShield'", SwitchRowMultiLine.class);
    target.mPhoneRepFeedbackDialog = Utils.findRequiredViewAsType(source, R.id.settings_notifications_phonerep_feedback_dialog, "field 'mPhoneRepFeedbackDialog'", SwitchRowMultiLine.class);
    target.mScanCompletePopup = Utils.findRequiredViewAsType(source, R.id.settings_notifications_scan_complete_popup, "field 'mScanCompletePopup'", SwitchRowMultiLine.class);
    target.mBrowserHistoryCleanerNotification = Utils.findRequiredViewAsType(source, R.id.settings_notifications_browser_history_cleaner, "field 'mBrowserHistoryCleanerNotification'", SwitchRowMultiLine.class);
    target.mLastKnownLocationNotification = Utils.findRequiredViewAsType(source, R.id.settings_notifications_low_battery, "field 'mLastKnownLocationNotification'", SwitchRowMultiLine.class);
    target.mSensitiveContentNotification = Utils.findRequiredViewAsType(source, R.id.settings_notifications_sensitive_content, "field 'mSensitiveContentNotification'", SwitchRowMultiLine.class);
  }

  @Override
  public void unbind() {
    SettingsRealtimeProtectionNotificationFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its own reference to the fragment even
    // though the fields are nulled through a local copy.
    this.target = null;

    target.mPermanentNotification = null;
    target.mClipboardCleanerNotification = null;
    target.mSensitiveAppsNotification = null;
    target.mAppInstallShield = null;
    target.mPhoneRepFeedbackDialog = null;
    target.mScanCompletePopup = null;
    target.mBrowserHistoryCleanerNotification = null;
    target.mLastKnownLocationNotification = null;
    target.mSensitiveContentNotification = null;
  }
}
