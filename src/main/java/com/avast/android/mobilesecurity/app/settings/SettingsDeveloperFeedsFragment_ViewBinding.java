/*
 * Fills the fragment's view fields from an inflated view and clears them again. The constructor
 * looks up each row by id and requires it to exist with the expected type. It builds mFeeds in the
 * same order as the ids in the fragment's @BindViews. unbind nulls those fields and can run only
 * once per binding instance.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.ActionRowMultiLine;
import com.avast.android.ui.view.list.SwitchRow;

public class SettingsDeveloperFeedsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks this binding as already cleared.
   */
  private SettingsDeveloperFeedsFragment target;

  public SettingsDeveloperFeedsFragment_ViewBinding(SettingsDeveloperFeedsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type. The quoted field name is used in that error.
    target.mLoadFeed = Utils.findRequiredViewAsType(source, R.id.row_dev_feeds_load_feed, "field 'mLoadFeed'", SwitchRow.class);
    // The order matches the @BindViews list, so index i of mFeeds is the i-th row id listed there.
    target.mFeeds = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.row_dev_feeds_smart_scan_apps, "field 'mFeeds'", ActionRowMultiLine.class), 
        Utils.findRequiredViewAsType(source, R.id.row_dev_feeds_smart_scan_storage, "field 'mFeeds'", ActionRowMultiLine.class), 
        Utils.findRequiredViewAsType(source, R.id.row_dev_feeds_network_scan, "field 'mFeeds'", ActionRowMultiLine.class), 
        Utils.findRequiredViewAsType(source, R.id.row_dev_feeds_clipboard_cleaner, "field 'mFeeds'", ActionRowMultiLine.class), 
        Utils.findRequiredViewAsType(source, R.id.row_dev_feeds_clipboard_cleaner_preload, "field 'mFeeds'", ActionRowMultiLine.class), 
        Utils.findRequiredViewAsType(source, R.id.row_dev_feeds_browser_history_cleaner, "field 'mFeeds'", ActionRowMultiLine.class), 
        Utils.findRequiredViewAsType(source, R.id.row_dev_feeds_wifi_speed_check, "field 'mFeeds'", ActionRowMultiLine.class), 
        Utils.findRequiredViewAsType(source, R.id.row_dev_feeds_task_killer, "field 'mFeeds'", ActionRowMultiLine.class), 
        Utils.findRequiredViewAsType(source, R.id.row_dev_feeds_cleanup, "field 'mFeeds'", ActionRowMultiLine.class), 
        Utils.findRequiredViewAsType(source, R.id.row_dev_feeds_charging, "field 'mFeeds'", ActionRowMultiLine.class), 
        Utils.findRequiredViewAsType(source, R.id.row_dev_feeds_charging_pro, "field 'mFeeds'", ActionRowMultiLine.class), 
        Utils.findRequiredViewAsType(source, R.id.row_dev_feeds_dashboard, "field 'mFeeds'", ActionRowMultiLine.class), 
        Utils.findRequiredViewAsType(source, R.id.row_dev_feeds_dashboard_pro, "field 'mFeeds'", ActionRowMultiLine.class), 
        Utils.findRequiredViewAsType(source, R.id.row_dev_feeds_main_pro, "field 'mFeeds'", ActionRowMultiLine.class));
  }

  @Override
  public void unbind() {
    SettingsDeveloperFeedsFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.mLoadFeed = null;
    target.mFeeds = null;
  }
}
