/*
 * Connects SettingsDeveloperNotificationsFragment to its inflated view: it fills
 * mNotificationListItems with the DeveloperRow views found there and clears the field again on
 * unbind. The constructor does every lookup at once, in the same order as the fragment's
 * @BindViews list, and fails immediately if any row is missing or has the wrong type. It keeps the
 * fragment in a field so that unbind can clear it exactly once, and a second unbind is rejected
 * with an exception.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.view.DeveloperRow;

public class SettingsDeveloperNotificationsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind uses it both as the object to clear
   * and as a marker that clearing has already happened.
   */
  private SettingsDeveloperNotificationsFragment target;

  /**
   * source must be the root of a layout that contains every listed row ID. ButterKnife.bind(this,
   * view) in the fragment's onViewCreated leads here with that view as source.
   */
  public SettingsDeveloperNotificationsFragment_ViewBinding(SettingsDeveloperNotificationsFragment target,
                                                            View source) {
    this.target = target;

    // Each findRequiredViewAsType call looks up the ID under source and casts the result to
    // DeveloperRow, throwing if the view is absent or of another type; the quoted field name only
    // appears in that error message. The order matches the fragment's annotation, so index i here
    // is index i there, and a new row needs an entry in both places.
    target.mNotificationListItems = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.row_antitheft_activation_notification_first_launch, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_antitheft_setup_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_antitheft_missing_permission_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_app_locking_disabled_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_app_locking_migration_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_applocking_prying_eyes_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_applocking_downgrade_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_call_blocking_disabled_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_call_blocking_migration_no_app_locking_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_charging_booster_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_clipboard_cleaner_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_file_shield_disabled_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_network_security_finished_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_network_security_progress_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_power_save_activate, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_power_save_turn_off, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_report_false_positive_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_smart_scanner_app_is_safe, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_smart_scanner_failed_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_smart_scanner_finished_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_smart_scanner_progress_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_smart_scanner_unresolved_issues_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_storage_scanner_disabled_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_safe_clean_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_vps_outdated_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_web_shield_chrome_disabled_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_welcome_to_av6_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_wifi_speed_check, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_internal_storage_scan, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_promo_trial_7_day, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_promo_trial_control, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_browser_history_cleaner_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_task_killer_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_sensitive_content_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_data_usage_cycle_limit_almost_reached_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_data_usage_daily_limit_reached_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_data_usage_cycle_limit_reached_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_last_known_location_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_data_usage_no_permission_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_pre_activation_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_no_pin_reset_account_notification, "field 'mNotificationListItems'", DeveloperRow.class), 
        Utils.findRequiredViewAsType(source, R.id.row_app_insights_welcome_notification, "field 'mNotificationListItems'", DeveloperRow.class));
  }

  /**
   * Gives up the row list by nulling the fragment's field. After this the fragment must not use
   * mNotificationListItems until a new binding is made.
   */
  @Override
  public void unbind() {
    // Copied into a local so that the check below sees the state from before this call, and the
    // field can be cleared before the fragment is touched.
    SettingsDeveloperNotificationsFragment target = this.target;
    // A null target means unbind has already run once, so a repeated call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment's field, so any later unbind on this binding hits the exception
    // above.
    this.target = null;

    // After this the fragment's list is null, and its onViewCreated loop would fail if it ran
    // again without a fresh bind.
    target.mNotificationListItems = null;
  }
}
