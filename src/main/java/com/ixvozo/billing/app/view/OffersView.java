/*
 * Display contract for the offers screen. OffersPresenter calls showLoading first, then
 * hideLoading followed by either showSellables and showContent, or showError.
 */
package com.ixvozo.billing.app.view;

import com.ixvozo.billing.BillingRequest;
import com.ixvozo.billing.app.offers.FeatureItem;
import com.ixvozo.billing.integration.ConfigurationSellable;

import java.util.List;

public interface OffersView {

	void showLoading();

	void hideLoading();

	void showContent();

	void showError();

	void showFeatures(List<FeatureItem> features);

	void showSellables(List<ConfigurationSellable> sellables);

	void showStatus(BillingRequest request);
}
