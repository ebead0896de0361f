/*
 * Shows the interstitial layout and reacts to its two buttons: close only dismisses the screen,
 * while hide-me-now first runs onCancelled and then dismisses. Dependencies come from the
 * application component, and onCreateView binds the button clicks through ButterKnife, keeping the
 * Unbinder so onDestroyView can release them. onCancelled uses the injected license status to
 * choose between connecting the VPN and opening the purchase screen, and records a tracking event
 * for whichever path ran.
 */
package com.avast.android.mobilesecurity.app.sensitivewebcontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.SensitiveContentInterstitialEvent;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.vpn.VpnHelper;

import dagger.Lazy;

import javax.inject.Inject;

public final class SensitiveWebContentInterstitialFragment extends ToolbarFragment {

  @OnClick(R.id.content_trigger_close_button)
  public void onCloseButton() {
    closeFragment();
  }

  @OnClick(R.id.content_trigger_hide_me_now_button)
  public void onHideMeNowButton() {
    onCancelled();
    closeFragment();
  }

  // Connects the VPN when it is licensed, otherwise opens the purchase screen.
  private void onCancelled() {
    if (mLicenseCheckHelper.hasSecureVpn()) {
      // The Lazy wrappers create VpnHelper and Tracker only on their first get(), so neither is
      // resolved when the user leaves through the close button.
      mVpnHelper.get().connect(mLicenseCheckHelper);
      mTracker.get().track(new SensitiveContentInterstitialEvent("sensitive_content_interstitial-connect_tapped"));
    }
    else {
      PurchaseActivity.start(getContext(), PurchaseActivity.buildExtras("SENSITIVE_WEB_CONTENT_ALERT", null, "vpn_default"));
      // The unlicensed path tracks a different event name, so the two outcomes of a hide-me-now
      // tap can be told apart.
      mTracker.get().track(new SensitiveContentInterstitialEvent("upgrade_tapped"));
    }
  }

  /**
   * Filled during injectDependencies; the license status is injected directly, the tracker and VPN
   * helper as Lazy wrappers resolved on first use.
   */
  @Inject Lazy<Tracker> mTracker;
  @Inject LicenseStatus mLicenseCheckHelper;
  @Inject Lazy<VpnHelper> mVpnHelper;
  private Unbinder unbinder;

  @Override
  protected void injectDependencies() {
    MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_content_trigger_interstitial, container, false);
    // The returned Unbinder is the only handle for removing the button listeners, and
    // onDestroyView relies on it being set here.
    unbinder = ButterKnife.bind(this, v);
    return v;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  protected String getTitle() {
    // An empty title leaves the toolbar without text on this screen.
    return "";
  }

  @Override
  protected String getScreenName() {
    return "sensitive_content_interstitial";
  }

  @Override
  protected Boolean getHomeAsUpOverride() {
    return true;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Removes both button listeners; a second unbind would throw because the binding clears its
    // target on the first call.
    unbinder.unbind();
  }
}
