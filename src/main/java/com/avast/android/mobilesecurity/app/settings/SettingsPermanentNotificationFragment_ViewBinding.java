/*
 * Connects the permanent-notification settings fragment's header and four radio rows to views
 * looked up by id in its layout, and clears those fields again. The constructor fills every field
 * and fails if a view is missing or has another type; unbind nulls the fields and forgets the
 * target, so it can run only once.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.view.NotificationSettingsRadioRow;
import com.avast.android.ui.view.list.HeaderRow;

public class SettingsPermanentNotificationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as already cleared.
   */
  private SettingsPermanentNotificationFragment target;

  public SettingsPermanentNotificationFragment_ViewBinding(SettingsPermanentNotificationFragment target,
      View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is absent or the view is not
    // of the requested class.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.permanent_notification_header, "field 'mHeader'", HeaderRow.class);
    target.mPermanentNotificationDark = Utils.findRequiredViewAsType(source, R.id.permanent_notification_dark, "field 'mPermanentNotificationDark'", NotificationSettingsRadioRow.class);
    target.mPermanentNotificationLight = Utils.findRequiredViewAsType(source, R.id.permanent_notification_light, "field 'mPermanentNotificationLight'", NotificationSettingsRadioRow.class);
    target.mPermanentNotificationStandard = Utils.findRequiredViewAsType(source, R.id.permanent_notification_standard, "field 'mPermanentNotificationStandard'", NotificationSettingsRadioRow.class);
    target.mPermanentNotificationHide = Utils.findRequiredViewAsType(source, R.id.permanent_notification_hide, "field 'mPermanentNotificationHide'", NotificationSettingsRadioRow.class);
  }

  @Override
  public void unbind() {
    SettingsPermanentNotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails at the null check above.
    this.target = null;

    target.mHeader = null;
    target.mPermanentNotificationDark = null;
    target.mPermanentNotificationLight = null;
    target.mPermanentNotificationStandard = null;
    target.mPermanentNotificationHide = null;
  }
}
