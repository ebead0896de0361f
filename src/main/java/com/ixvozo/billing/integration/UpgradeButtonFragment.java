package com.ixvozo.billing.integration;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.ixvozo.billing.R;
import com.ixvozo.billing.oem.OemBilling;
import com.ixvozo.toolkit.license.License;
import com.obvivik.licensing.LicenseManager;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.ads.loader.NativeAdsCache;
import com.ixvozo.ui.general.base.BaseNavigationActivity;
import com.ixvozo.ui.general.fragments.NavigableFragment;
import com.ixvozo.ui.prefs.PrefsHelper;

import java.util.Locale;

/**
 * A Fragment that contains the logic for an upgrade button on the Action Bar.
 * Upon being clicked the button launches the billing screen, and can trigger
 * the remove ads flow.
 */
public abstract class UpgradeButtonFragment extends NavigableFragment {

	private void setUpgradeIcon(final ImageButton button) {
		// Only the language is compared, so any English locale, such as en_GB, gets the current
		// upgrade icon.
		if (Locale.US.getLanguage().equalsIgnoreCase(
				getResources().getConfiguration().locale.getLanguage())) {
			button.setImageResource(R.drawable.upgrade_icon_current);
		} else {
			button.setImageResource(R.drawable.go_pro_icon);
		}
	}

	private void bindUpgradeButton(final ImageButton button,
			final String upgradeValue) {
		final int resourceId = new UpgradeIconMapper(upgradeValue)
				.getIconRes();
		// 0 means the mapper has no icon for this value, so the locale-based icon is used instead.
		if (resourceId == 0) {
			setUpgradeIcon(button);
		} else {
			button.setImageResource(resourceId);
		}
	}

	@Override
	public void processArguments(final Bundle savedInstanceState) {
		if ((savedInstanceState != null)
				&& savedInstanceState.containsKey("remove_ads_prefix_key")) {
			// The stored prefix is joined to this fragment's source name.
			showUpgradePage(savedInstanceState
					.getString("remove_ads_prefix_key")
					+ getSourceName());
			// The key is removed from both the saved state and the arguments so the upgrade page
			// opens once, and not again when the fragment is recreated.
			savedInstanceState
					.remove("remove_ads_prefix_key");
			getArguments().remove(
					"remove_ads_prefix_key");
		}
	}

	public void showUpgradePage(final String cameFrom) {
		BillingEntryPoints.launchFromActivity(cameFrom, false, this.getActivity()
				.getSupportFragmentManager(), this.getActivity().getApplicationContext(), this
				.getActivity().getClass());
	}

	public void showUpgradePageFromSource(final String source,
			final String testGroup) {
		BillingEntryPoints.launchWithOrigin(source, false, this.getActivity().getSupportFragmentManager(),
				this.getActivity().getApplicationContext(),
				this.getActivity().getClass(), false, testGroup);
	}

	/**
	 * @return Source of the upgrade button
	 */
	protected abstract String getSourceName();

	@Override
	public void onResume() {
		super.onResume();
		// Any failure, such as a host that is not a BaseNavigationActivity or no upgradeButton in the
		// action bar, is logged and leaves the button unbound.
		try {
			final ImageButton button = (ImageButton) ((BaseNavigationActivity) getActivity())
					.getActionBarView()
					.findViewById(R.id.upgradeButton);
			String upgradeValue = OemBilling.getOemPrefs(getActivity())
					.getString("upgrade_button", null);
			if (upgradeValue != null) {
				// Underscores are stripped, so "a_b" becomes "ab". The same stripped value serves
				// as the test group and the icon key.
				upgradeValue = upgradeValue.replaceAll("_", "");
			}
			final String upgradeSource = upgradeValue;
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					showUpgradePageFromSource(
							"upgrade_" + getSourceName(),upgradeSource);
				}
			});

			bindUpgradeButton(button, upgradeValue);
		} catch (final Exception e) {
			Logger.error("Couldn't access action bar view");
		}
	}

	@Override
	public int getUpgradeButtonVisibility() {
		License license = LicenseManager.getCurrentLicense();
		// A missing license counts as upgradeable. The button shows only when OEM billing is
		// active as well.
		boolean shouldShowOemButton = license == null
				|| license.isUpgradeable(PrefsHelper
				.getProductType(getActivity().getApplicationContext()));
		boolean isOemUpgradable = OemBilling.isOemBillingActive(getActivity());
		boolean showUpgradeButton = shouldShowOemButton && isOemUpgradable;

		return showUpgradeButton ? View.VISIBLE : View.GONE;
	}

	/**
	 * Saves the screen's own state with the fragment state.
	 */
	public void saveState(final Bundle outState) {
	}

	@Override
	protected void onSaveState(final Bundle outState) {
		super.onSaveState(outState);
		saveState(outState);
	}

	/**
	 * The extras a notification opened the screen with (its campaign analytics, the overlay to show
	 * next); the screen reads its own.
	 */
	public void handleNotificationExtras(final Bundle extras) {
	}

	/**
	 * What the notification asks for once the screen is shown; nothing unless a screen handles it.
	 */
	public void handleNotificationAfter(final String after) {
	}

	/**
	 * Whether the screen carries a native ad.
	 */
	public boolean shouldShowAds() {
		return false;
	}

	/**
	 * Whether a native ad is ready for the screen.
	 */
	public boolean hasNativeAd() {
		return false;
	}

	/**
	 * Loads the screen's native ad (under the placement, or the screen's name) when it carries one.
	 */
	public void loadAd(final String placement) {
		if (shouldShowAds() && getActivity() != null) {
			NativeAdsCache.getInstance().prepareAds(getActivity(), placement != null ? placement : getScreenName());
		}
	}

	/**
	 * The screen's name for the analytics tracker.
	 */
	public String getTrackerName() {
		return getScreenName();
	}

	/**
	 * The analytics category of the screen.
	 */
	public String getCategory() {
		return null;
	}
}
