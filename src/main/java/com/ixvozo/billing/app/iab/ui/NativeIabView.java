/*
 * Operations the native billing screen needs from its presenter: restore state, read the request
 * and its feature items, and start a purchase for a list position.
 */
package com.ixvozo.billing.app.iab.ui;

import android.os.Bundle;

import com.ixvozo.billing.BillingBaseActivity;
import com.ixvozo.billing.BillingRequest;
import com.ixvozo.billing.app.offers.FeatureItem;

import java.util.List;

public interface NativeIabView {

	BillingRequest getNativeIabObject();

	List<FeatureItem> getItems();

	void restoreState(Bundle savedInstanceState);

	void startPurchase(BillingBaseActivity activity, int position);
}
