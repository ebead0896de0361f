/*
 * Connects SettingsDeveloperFragment's @BindView fields to views in an inflated layout and
 * disconnects them again. The constructor runs when the fragment calls ButterKnife.bind in
 * onViewCreated; it looks up each view by id and assigns it to the matching field. unbind, called
 * from onDestroyView, nulls every field. The ids and types here must stay in step with the
 * annotations on the fragment's fields.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.view.DeveloperRow;
import com.avast.android.ui.view.list.ActionRowMultiLine;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

public class SettingsDeveloperFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterward marks the binding as cleared.
   */
  private SettingsDeveloperFragment target;

  public SettingsDeveloperFragment_ViewBinding(SettingsDeveloperFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The error names the field text given here, so a layout mismatch shows up at bind time
    // rather than as a later null or cast error.
    target.mShepherd2Update = Utils.findRequiredViewAsType(source, R.id.settings_developer_shepherd2_force_update, "field 'mShepherd2Update'", TextView.class);
    target.mShowNotificationsRow = Utils.findRequiredViewAsType(source, R.id.settings_developer_notifications_show_list, "field 'mShowNotificationsRow'", ActionRowMultiLine.class);
    target.mShowFeedsRow = Utils.findRequiredViewAsType(source, R.id.settings_developer_feeds_show_list, "field 'mShowFeedsRow'", ActionRowMultiLine.class);
    target.mShowActivitiesRow = Utils.findRequiredViewAsType(source, R.id.settings_developer_activities_show_list, "field 'mShowActivitiesRow'", ActionRowMultiLine.class);
    target.mShowPopupsRow = Utils.findRequiredViewAsType(source, R.id.settings_developer_popups_show_list, "field 'mShowPopupsRow'", ActionRowMultiLine.class);
    target.mProfileId = Utils.findRequiredViewAsType(source, R.id.settings_developer_profileId, "field 'mProfileId'", DeveloperRow.class);
    target.mPartnerIdRow = Utils.findRequiredViewAsType(source, R.id.settings_developer_partnerId, "field 'mPartnerIdRow'", DeveloperRow.class);
    target.mGuid = Utils.findRequiredViewAsType(source, R.id.settings_developer_guid, "field 'mGuid'", DeveloperRow.class);
    target.mVpsVersion = Utils.findRequiredViewAsType(source, R.id.settings_developer_vpsVersion, "field 'mVpsVersion'", DeveloperRow.class);
    target.mVarCode = Utils.findRequiredViewAsType(source, R.id.settings_developer_varCode, "field 'mVarCode'", DeveloperRow.class);
    target.mConnectedEmail = Utils.findRequiredViewAsType(source, R.id.settings_developer_connectedEmail, "field 'mConnectedEmail'", DeveloperRow.class);
    target.mShepherd2Group = Utils.findRequiredViewAsType(source, R.id.settings_developer_shepherd2Group, "field 'mShepherd2Group'", DeveloperRow.class);
    target.mLocalShepherd2Group = Utils.findRequiredViewAsType(source, R.id.settings_developer_shepherd2Group_local, "field 'mLocalShepherd2Group'", DeveloperRow.class);
    target.mActiveCampaigns = Utils.findRequiredViewAsType(source, R.id.settings_developer_active_campaigns, "field 'mActiveCampaigns'", DeveloperRow.class);
    target.mConfigVersionShepherd2 = Utils.findRequiredViewAsType(source, R.id.settings_developer_configVersion_shepherd2, "field 'mConfigVersionShepherd2'", DeveloperRow.class);
    // The two switch rows are typed SwitchRowMultiLine, matching the fragment's calls to
    // setCheckedWithoutListener and setOnCheckedChangeListener on them.
    target.mShepherd2Backend = Utils.findRequiredViewAsType(source, R.id.settings_developer_shepherd2_backend, "field 'mShepherd2Backend'", SwitchRowMultiLine.class);
    target.mBuildType = Utils.findRequiredViewAsType(source, R.id.settings_developer_buildType, "field 'mBuildType'", DeveloperRow.class);
    target.mFlavor = Utils.findRequiredViewAsType(source, R.id.settings_developer_flavor, "field 'mFlavor'", DeveloperRow.class);
    target.mAppClientId = Utils.findRequiredViewAsType(source, R.id.settings_developer_app_client_id, "field 'mAppClientId'", DeveloperRow.class);
    target.mMachineId = Utils.findRequiredViewAsType(source, R.id.settings_developer_machine_id, "field 'mMachineId'", DeveloperRow.class);
    target.mUUID = Utils.findRequiredViewAsType(source, R.id.settings_developer_uuid, "field 'mUUID'", DeveloperRow.class);
    target.mBurgerFlush = Utils.findRequiredViewAsType(source, R.id.settings_developer_burger_flush, "field 'mBurgerFlush'", TextView.class);
    target.mFeedReload = Utils.findRequiredViewAsType(source, R.id.settings_developer_feed_reset, "field 'mFeedReload'", SwitchRowMultiLine.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and clearing the field first makes a second unbind throw
    // IllegalStateException instead of clearing the fields twice.
    SettingsDeveloperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any fragment code that reads a bound view field gets null until the
    // next bind.
    target.mShepherd2Update = null;
    target.mShowNotificationsRow = null;
    target.mShowFeedsRow = null;
    target.mShowActivitiesRow = null;
    target.mShowPopupsRow = null;
    target.mProfileId = null;
    target.mPartnerIdRow = null;
    target.mGuid = null;
    target.mVpsVersion = null;
    target.mVarCode = null;
    target.mConnectedEmail = null;
    target.mShepherd2Group = null;
    target.mLocalShepherd2Group = null;
    target.mActiveCampaigns = null;
    target.mConfigVersionShepherd2 = null;
    target.mShepherd2Backend = null;
    target.mBuildType = null;
    target.mFlavor = null;
    target.mAppClientId = null;
    target.mMachineId = null;
    target.mUUID = null;
    target.mBurgerFlush = null;
    target.mFeedReload = null;
  }
}
