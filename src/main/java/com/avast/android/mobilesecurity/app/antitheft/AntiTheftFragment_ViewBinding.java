/*
 * Connects the views of the anti-theft settings layout to the fields of an AntiTheftFragment and
 * later releases them. The constructor looks up each view by id inside the inflated source view
 * and writes it straight into the fragment's fields. unbind nulls the same fields so the fragment
 * stops holding the view tree once its view is gone. An instance binds exactly one fragment, and
 * the target field records whether unbind has already run.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.BottomSheetLayout;
import com.avast.android.ui.view.SwitchBar;
import com.avast.android.ui.view.list.ActionRow;
import com.avast.android.ui.view.list.ActionRowMultiLine;
import com.avast.android.ui.view.list.HeaderRow;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

public class AntiTheftFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on null here to detect a
   * second call.
   */
  private AntiTheftFragment target;

  public AntiTheftFragment_ViewBinding(AntiTheftFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has a different class. So every id below must exist in the inflated layout with
    // exactly the listed type.
    target.mSwitchBar = Utils.findRequiredViewAsType(source, R.id.antitheft_settings_switch_bar, "field 'mSwitchBar'", SwitchBar.class);
    target.vLostHeader = Utils.findRequiredViewAsType(source, R.id.antitheft_settings_header_lost, "field 'vLostHeader'", HeaderRow.class);
    target.vTriggersHeader = Utils.findRequiredViewAsType(source, R.id.antitheft_settings_header_triggers, "field 'vTriggersHeader'", HeaderRow.class);
    target.vDeviceControlHeader = Utils.findRequiredViewAsType(source, R.id.antitheft_settings_header_device_control, "field 'vDeviceControlHeader'", HeaderRow.class);
    target.vAdvanceSettingsHeader = Utils.findRequiredViewAsType(source, R.id.antitheft_settings_header_advance, "field 'vAdvanceSettingsHeader'", HeaderRow.class);
    target.vPinSecurity = Utils.findRequiredViewAsType(source, R.id.antitheft_settings_pin_security, "field 'vPinSecurity'", SwitchRowMultiLine.class);
    target.vSimSecurity = Utils.findRequiredViewAsType(source, R.id.antitheft_settings_sim_security, "field 'vSimSecurity'", SwitchRowMultiLine.class);
    target.vLockWhenLost = Utils.findRequiredViewAsType(source, R.id.antitheft_settings_lock, "field 'vLockWhenLost'", SwitchRowMultiLine.class);
    target.vSirenWhenLost = Utils.findRequiredViewAsType(source, R.id.antitheft_settings_siren, "field 'vSirenWhenLost'", SwitchRowMultiLine.class);
    target.vTheftie = Utils.findRequiredViewAsType(source, R.id.antitheft_settings_theftie, "field 'vTheftie'", SwitchRowMultiLine.class);
    target.vTheftieTry = Utils.findRequiredViewAsType(source, R.id.antitheft_settings_theftie_try, "field 'vTheftieTry'", ActionRow.class);
    target.vCloudUpload = Utils.findRequiredViewAsType(source, R.id.antitheft_settings_cloud_upload, "field 'vCloudUpload'", ActionRowMultiLine.class);
    target.vLastKnownLocation = Utils.findRequiredViewAsType(source, R.id.antitheft_settings_last_location, "field 'vLastKnownLocation'", SwitchRowMultiLine.class);
    target.vMyAvast = Utils.findRequiredViewAsType(source, R.id.antitheft_settings_my_avast, "field 'vMyAvast'", ActionRowMultiLine.class);
    target.vCommandHistory = Utils.findRequiredViewAsType(source, R.id.antitheft_settings_command_history, "field 'vCommandHistory'", ActionRowMultiLine.class);
    target.vAuthorization = Utils.findRequiredViewAsType(source, R.id.antitheft_settings_authorization, "field 'vAuthorization'", ActionRow.class);
    target.vLockScreenMessage = Utils.findRequiredViewAsType(source, R.id.antitheft_settings_lock_screen_message, "field 'vLockScreenMessage'", ActionRowMultiLine.class);
    target.vDeviceAdmin = Utils.findRequiredViewAsType(source, R.id.antitheft_settings_device_admin, "field 'vDeviceAdmin'", SwitchRowMultiLine.class);
    // This lookup has no type check, so vSheetLayout receives the view as a plain View whatever
    // its class.
    target.vSheetLayout = Utils.findRequiredView(source, R.id.antitheft_settings_sheet_layout, "field 'vSheetLayout'");
    target.vBottomSheet = Utils.findRequiredViewAsType(source, R.id.antitheft_settings_bottom_shit, "field 'vBottomSheet'", BottomSheetLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the method keep clearing the
    // fragment while the binding itself already reads as cleared.
    AntiTheftFragment target = this.target;
    // A second unbind throws rather than passing silently, because the binding no longer knows
    // which fragment it served.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here. A field added to one list must also be
    // added to the other, or the fragment keeps a reference to a destroyed view.
    target.mSwitchBar = null;
    target.vLostHeader = null;
    target.vTriggersHeader = null;
    target.vDeviceControlHeader = null;
    target.vAdvanceSettingsHeader = null;
    target.vPinSecurity = null;
    target.vSimSecurity = null;
    target.vLockWhenLost = null;
    target.vSirenWhenLost = null;
    target.vTheftie = null;
    target.vTheftieTry = null;
    target.vCloudUpload = null;
    target.vLastKnownLocation = null;
    target.vMyAvast = null;
    target.vCommandHistory = null;
    target.vAuthorization = null;
    target.vLockScreenMessage = null;
    target.vDeviceAdmin = null;
    target.vSheetLayout = null;
    target.vBottomSheet = null;
  }
}
