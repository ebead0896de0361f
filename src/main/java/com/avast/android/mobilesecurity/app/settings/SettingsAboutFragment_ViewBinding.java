/*
 * Finds the five About-screen views by id with type checks and assigns them to the fragment's
 * fields; unbind nulls them all along with the target and throws IllegalStateException if called
 * twice.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.ActionRow;

public class SettingsAboutFragment_ViewBinding implements Unbinder {
  private SettingsAboutFragment target;

  public SettingsAboutFragment_ViewBinding(SettingsAboutFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class,
    // naming the field in the error text.
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.settings_about_version, "field 'mVersion'", TextView.class);
    target.mLibraries = Utils.findRequiredViewAsType(source, R.id.settings_about_libraries, "field 'mLibraries'", ActionRow.class);
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.settings_about_agreement, "field 'mAgreement'", ActionRow.class);
    target.mPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.settings_privacy_policy, "field 'mPrivacyPolicy'", ActionRow.class);
    target.mVpnPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.settings_vpn_privacy_policy, "field 'mVpnPrivacyPolicy'", ActionRow.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable for clearing its fields after this.target is
    // reset, which is what makes a second unbind detectable.
    SettingsAboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersion = null;
    target.mLibraries = null;
    target.mAgreement = null;
    target.mPrivacyPolicy = null;
    target.mVpnPrivacyPolicy = null;
  }
}
