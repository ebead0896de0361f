/*
 * Serves a billing web page as its JavaScript bridge. The page can open or close a single
 * GmsWebViewDialogFragment popup, ask for the configuration cache dump, and start a purchase.
 * subscribe parses the plan as PlanJson and lets an optional PlanClickedListener take it over.
 * Otherwise continueBilling matches the plan to a configured sellable, runs a PurchaseTask,
 * records tracking events and broadcasts the chosen product id.
 */
package com.ixvozo.billing.gms;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.webkit.JavascriptInterface;

import com.ixvozo.billing.BillingBaseActivity;
import com.ixvozo.billing.app.AvgBillingActivity;
import com.ixvozo.billing.app.DefaultBillingFragment;
import com.ixvozo.billing.exception.BillingException;
import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.BillingConfigurationCache;
import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.billing.integration.PurchaseTask;
import com.ixvozo.toolkit.log2.Logger;

public class WebAppInterface {

	private AvgBillingActivity activity;
	private GmsWebViewDialogFragment popup;
	private FragmentManager fragmentManager;
	private BillingConfiguration configuration;
	private String templateName;
	private String originName;
	private final String testGroup; 
	private PlanClickedListener listener;

	public WebAppInterface(AvgBillingActivity activity, FragmentManager fm, BillingConfiguration conf, String templateName, String originName, String testGroup) {
		this.activity = activity;
		this.fragmentManager = fm;
		this.configuration = conf;
		this.templateName = templateName;
		this.originName = originName;
		this.testGroup = testGroup;
	}
	
	@JavascriptInterface
	public void popup(String url) {
		try{
			// At most one popup is shown, and a call while one is added does nothing.
			boolean isPopupOpen = popup != null && popup.isAdded();
			if (!isPopupOpen){
				popup = GmsWebViewDialogFragment
						.getInstance(url);
				popup.show(fragmentManager, GmsWebViewDialogFragment.TAG);
			}
		} catch (Exception ex){
			Logger.error(ex);
		}
	}

	@JavascriptInterface
	public void closePopup() {
		if (popup != null && popup.isAdded()) {
			popup.dismissAllowingStateLoss();
		}
	}

	@JavascriptInterface
	public void subscribe(String params) {
		PlanJson itemDetails = new PlanJson(params);

		if (!itemDetails.isValidUniqueId()) {
			Logger.error("billing: unable to find uniqueId");
		} else {
			// handled is true only when a listener exists and its onPlanClicked returns false.
			// With no listener, billing always continues.
			boolean handled = listener != null && !listener.onPlanClicked(itemDetails);
	        if(!handled) continueBilling(itemDetails);
		}
	}

	/**
	 * This is public, so a listener that took over a plan can resume billing itself later.
	 */
	public void continueBilling(PlanJson itemDetails) {
		final ConfigurationSellable match = configuration
				.findSellable(itemDetails.getUniqueId());
		if (match == null) {
			Logger.error("billing: unable to find a match for item with this uniqueId:"
					+ itemDetails.getUniqueId() );
		} else {

			// Purchase errors are only logged, and the tracking and broadcast below still run
			// after the task is started.
			new PurchaseTask<BillingBaseActivity>(activity, activity,
					new DefaultBillingFragment()) {

				@Override
				protected void onError(BillingException ex) {
					Logger.error(ex);

				}

			}.execute(match);
						
			// The event label is the template name and unique id joined by "_", sent under the
			// test group suffix.
			AvgBillingActivity.trackSuffixedEvent(activity, testGroup,
					"purchase_upgrade", templateName + "_"
							+ itemDetails.getUniqueId(), originName, 0);

			// The store's display name followed by "_Payment_Method" becomes the label for the
			// "IAB" tap event.
			String googlePaymentMethod = match.getStore().getDisplayName()
					+ "_Payment_Method";

			AvgBillingActivity.trackEvent(activity, "IAB", "tap",
					googlePaymentMethod, 0);

			// send broadcast
			Intent userClicked = new Intent("tapped_upgrade_now_button");
			userClicked.putExtra("subscription item",
					match.getProductId());
			// Setting the package limits delivery to receivers inside this app.
			userClicked.setPackage(activity.getPackageName());
			activity.sendBroadcast(userClicked);
		}

	}
	
	/**
	 * Called from the page, this asks BillingConfigurationCache to dump its stored data.
	 */
	@JavascriptInterface
	public void dumpCache() {
		Logger.info("server called dumpCache()");
		BillingConfigurationCache cache = new BillingConfigurationCache(activity);
		cache.requestDump();
	}

    public static interface PlanClickedListener {
    	/**
    	 * 
    	 * @return False if the listener has handled the event itself, true to proceed with regular billing procedure.
    	 */
        boolean onPlanClicked(PlanJson planJson);
    }

	/**
	 * The listener is read on every subscribe call, and null turns the takeover step off.
	 */
	public void setOnPlanClickedListener(PlanClickedListener listener) {
		this.listener = listener;
	}

}
