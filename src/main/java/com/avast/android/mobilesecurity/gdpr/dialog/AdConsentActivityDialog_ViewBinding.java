/*
 * Connects the consent screen's layout to its fields and click handlers. The constructor looks up
 * each view by id, stores it in the activity's field, and routes the Continue and Upgrade buttons
 * to onContinueClicked and onUpgradeClicked. unbind reverses all of this and may be called only
 * once.
 */
package com.avast.android.mobilesecurity.gdpr.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class AdConsentActivityDialog_ViewBinding implements Unbinder {
  private AdConsentActivityDialog target;

  private View continueView;

  private View upgradeView;

  public AdConsentActivityDialog_ViewBinding(final AdConsentActivityDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type.
    // The description string is used in that error message.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.ad_consent_title, "field 'vTitle'", TextView.class);
    target.vMessage = Utils.findRequiredViewAsType(source, R.id.ad_consent_message, "field 'vMessage'", TextView.class);
    target.vPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.ad_consent_privacy_policy, "field 'vPrivacyPolicy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ad_consent_continue, "field 'vContinue' and method 'onContinueClicked'");
    target.vContinue = Utils.castView(view, R.id.ad_consent_continue, "field 'vContinue'", Button.class);
    continueView = view;
    // DebouncingOnClickListener drops a second click that arrives within the debounce window, so a
    // quick double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_consent_upgrade, "field 'vUpgrade' and method 'onUpgradeClicked'");
    target.vUpgrade = Utils.castView(view, R.id.ad_consent_upgrade, "field 'vUpgrade'", Button.class);
    upgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpgradeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AdConsentActivityDialog target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.vMessage = null;
    target.vPrivacyPolicy = null;
    target.vContinue = null;
    target.vUpgrade = null;

    // The listeners are removed so the views no longer reference the activity after unbind.
    continueView.setOnClickListener(null);
    continueView = null;
    upgradeView.setOnClickListener(null);
    upgradeView = null;
  }
}
