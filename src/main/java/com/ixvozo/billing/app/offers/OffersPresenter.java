/*
 * Drives the offers screen. showOffers restores state into a NativeIabPresenter, which was created
 * with this class as its listener. If that yields an object, showOffers shows its status and
 * feature items and reports the show. The configuration callbacks end the loading state and show
 * either the sellables or an error. upgrade starts a purchase for the chosen row and reports which
 * one was picked.
 */
package com.ixvozo.billing.app.offers;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.billing.BillingBaseActivity;
import com.ixvozo.billing.app.iab.ui.NativeIabPresenter;
import com.ixvozo.billing.app.iab.ui.NativeIabView;
import com.ixvozo.billing.app.view.OffersView;
import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;

import java.util.List;

public class OffersPresenter implements ConfigurationListener {
	private final Context context;
	private final OffersView view;
	private final NativeIabView presenter;

	public OffersPresenter(Context context, OffersView view) {
		this.view = view;
		this.context = context;
		this.presenter = new NativeIabPresenter(context, this);
	}

	public void showOffers(Bundle params) {
		view.showLoading();
		presenter.restoreState(params);
		if (presenter.getNativeIabObject() == null) {
			// Returning here leaves the loading state up. In this class only onConfigurationLoaded
			// and onConfigurationFailed hide it.
			return;
		}
		view.showStatus(presenter.getNativeIabObject());
		view.showFeatures(presenter.getItems());
		ModuleManager.INSTANCE.getFeatureModule().report("native_IAB", "native_IAB_show", "show", 0);
	}

	public void upgrade(BillingBaseActivity activity, int selectedPosition) {
		presenter.startPurchase(activity, selectedPosition);
		// Position 0 is reported as yearly and every other position as monthly, which matches the
		// row order the sellables list is shown in.
		ModuleManager.INSTANCE.getFeatureModule().report("native_IAB", "native_IAB_upgrade",
				selectedPosition == 0 ? "yearly" : "monthly", 0);
	}

	@Override
	public void onConfigurationLoaded(BillingConfiguration config) {
		Logger.trace();
		view.hideLoading();

		List<ConfigurationSellable> sellables = config.getSellables();
		// A null or empty list is handled like a failed load: the error shows and the content
		// stays hidden.
		if (sellables == null || sellables.size() == 0) {
			view.showError();
		} else {
			view.showSellables(sellables);
			view.showContent();
		}
	}

	@Override
	public void onConfigurationFailed() {
		Logger.trace();
		view.hideLoading();
		view.showError();
	}
}
