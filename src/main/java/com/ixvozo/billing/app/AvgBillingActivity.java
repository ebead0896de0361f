/*
 * Shows the purchase screen for a billing configuration passed in the launching intent. It either
 * starts a purchase at once (direct billing) or loads an HTML template into a WebView. onCreate
 * reads the configuration into billingConfiguration, templateUrl and serverJson, then branches on
 * the cached direct-billing flag. The web branch exposes WebAppInterface to the page script and,
 * once the page has loaded, injects serverJson through buildUI. A click on a Fortumo plan may wait
 * on a phone-state permission request, with the chosen plan kept in planJson until the result
 * arrives. The purchase callbacks and the voucher dialog read the same direct-billing state, and
 * in direct billing a cancelled or failed purchase closes the activity.
 */
package com.ixvozo.billing.app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvozo.billing.BillingBaseActivity;
import com.ixvozo.billing.BillingCacheHelper;
import com.ixvozo.billing.BillingPrefs;
import com.ixvozo.billing.BillingStore;
import com.ixvozo.billing.R;
import com.ixvozo.billing.Subscription;
import com.ixvozo.billing.exception.BillingException;
import com.ixvozo.billing.gms.PlanJson;
import com.ixvozo.billing.gms.WebAppInterface;
import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.BillingEntryPoints;
import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.billing.integration.BillingResult;
import com.ixvozo.billing.integration.PurchaseTask;
import com.ixvozo.billing.prefs2.LongPrefs;
import com.ixvozo.billing.dialog.VoucherDialog;
import com.ixvozo.toolkit.ads.ocm.BaseOverlayManager;
import com.ixvozo.toolkit.analytics.GoogleAnalyticsTracker;
import com.ixvozo.toolkit.config.ConfigManager;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.toolkit.reporting.ReporterWrapper;
import com.ixvozo.toolkit.request.ServerConfig;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AvgBillingActivity extends com.ixvozo.billing.BillingBaseActivity {

	/**
	 * Parcelable configuration taken from the intent extra BILLING_CONFIGURATION in
	 * loadConfiguration. The voucher, web view and purchase callbacks read it after onCreate has
	 * run.
	 */
	private BillingConfiguration billingConfiguration;

	/**
	 * Cached direct-billing decision, where null means the intent extra has not been read yet.
	 * onCreate overwrites it with the result of startDirectBilling.
	 */
	private Boolean directBillingFlag = null;
	private String templateUrl;
	/**
	 * Configuration JSON text with the expire field added. It is non-empty only when
	 * loadConfiguration ran to its end, and onCreate treats that as the sign that templateUrl and
	 * billingConfiguration are set.
	 */
	private String serverJson;
	private WebView webView;
	private WebAppInterface webAppInterface;
	private String analyticsLabel;
    /**
     * True between onPageStarted and onPageFinished; onDestroy reports an abandon event when it is
     * still true.
     */
    private boolean pageLoading = false;
    private Toolbar toolbar;
    private LinearLayout loadingView;
    /**
     * Guards tagNavButton so the navigation button id is assigned only once.
     */
    private boolean navButtonTagged;
    /**
     * Plan waiting for the phone-state permission result. It is saved across recreation in
     * onSaveInstanceState and used up in onRequestPermissionsResult.
     */
    public PlanJson planJson;

    /**
     * Fallback used when the configuration has no templateUrl: the server base URL, then the
     * default template path, then a lang query.
     */
    private String buildTemplateUrl() {
        return new ServerConfig(getApplicationContext()).getServerUrl() + "/mobile/inapp/templates/default.jsp" + buildLocaleQuery();
    }

    /**
     * Uses the default locale's toString form, so a US English device gives ?lang=en_US.
     */
    private String buildLocaleQuery() {
        return String.format("?lang=%s", Locale.getDefault().toString());
    }

    @SuppressLint("NewApi")
    @Override
	protected void onStart() {
		super.onStart();

		GoogleAnalyticsTracker.trackScreenView(this, "AvgBillingActivity");
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        int layout = R.layout.gms_activity;
        setContentView(layout);
        configureOrientation();

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        loadingView = (LinearLayout) findViewById(R.id.loadingView);
        webView = (WebView) findViewById(R.id.webView);

        // Order matters here. The views are looked up first, and setupToolbar must run after
        // loadConfiguration because the voucher button check reads billingConfiguration.
        loadConfiguration(this);
        setupToolbar();

		// Empty serverJson means loadConfiguration stopped early, so nothing else is set up and
		// the inflated layout stays as it is.
		if (TextUtils.isEmpty(serverJson)) {
			Logger.error("json returned empty");
		} else {

			if (isDirectBilling()) {
                loadingView.setVisibility(View.GONE);

				ConfigurationSellable sellable = billingConfiguration.findGooglePlaySellable();

				if (sellable == null) {
					Logger.error("Unable to preform directBilling. Error in getting the sellable");

				}

				// A null sellable makes startDirectBilling return false. That stores false in
				// directBillingFlag, so the check below falls back to the web template.
				directBillingFlag = startDirectBilling(sellable);

			}

			// This is a second check rather than an else, because the direct branch may have just
			// switched the cached flag to false.
			if (!isDirectBilling()) {
				if (TextUtils.isEmpty(templateUrl)) {
					Logger.error("url was not found in server response!");
					return;
				}

				Logger.debug("AvgBillingActivity: got url: " + templateUrl);

				configureWebView();
				webView.loadUrl(templateUrl);
			}

			// The arguments map as suffix = test group, category = purchase_impression, action =
			// analytics label, label = origin key.
			trackSuffixedEvent(this, getTestGroup(), "purchase_impression", getAnalyticsLabel(),
					getOriginKey(), 0);

			// setPackage limits the broadcast to receivers in this app's package; the source extra
			// carries the origin key.
			Intent purchaseIntent = new Intent("opened_purchase_screen");
			purchaseIntent.putExtra("source", getOriginKey());
			purchaseIntent.setPackage(getPackageName());
			sendBroadcast(purchaseIntent);

		}

	}

	private void configureOrientation() {

        ConfigSource configStore = ModuleManager.INSTANCE.getModule(ConfigManager.class).getConfigStore();

		// check whether the device is portal
		
		boolean isPortal = configStore.getBooleanOr(28000, "is_portal", false);
		
		// get the handset portrait flag
		boolean isHandsetPortraitFlag = configStore.getBooleanOr(28000,
                "handset_portrait_only", true);
		
		// Only if device is not portal and is tablet and the server set handsetportrait to false than the device support both orientations.
		
		boolean shouldBeOnlyPortrait = (isPortal) ||  (!isTablet(this)) || isHandsetPortraitFlag;
		
		Logger.debug("shouldBeOnlyPortrait: " + shouldBeOnlyPortrait + ", isTablet: " + isTablet(this) + ", isportraitFlag: "
				+ isHandsetPortraitFlag);

		// Example: a non-portal tablet whose handset_portrait_only is false is the only case left
		// free to rotate. A phone or any portal device is forced to portrait.
		if (shouldBeOnlyPortrait){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

	}

	// Tablets are only detected from Android 3.0 Honeycomb on;
	// the configuration API used below needs Android 3.2 (api level 13)
	
	public static boolean isTablet(Context context) {

		// Works in three tiers by API level: below 11 it is never a tablet, at 11 and 12 it is
		// always a tablet, and from 13 on the screen width decides.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			return false;
		}
		
		// support android version below 3.2 - we assume that any device support Api 11 and above is tablet
		
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2){
			
			return true;
		}

		// Any Throwable from the configuration lookup is logged and treated as not a tablet.
		try {
			// A smallest width of 600dp or more counts as a tablet, so a 360dp phone returns false
			// and a 600dp device returns true.
			return (context.getResources().getConfiguration().smallestScreenWidthDp >= 600);
		} catch (Throwable e) {
			Logger.warn("Device not supporting context.getResources().getConfiguration(). Due to that we know that it is not a Tablet.");
		}

		return false;
	}

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbar(toolbar, getString(R.string.billing_actionbar_title), false);
        // The voucher text view sits inside the toolbar layout, so it is found through the
        // toolbar.
        TextView voucherView = (TextView) toolbar.findViewById(R.id.voucherTextView);
        voucherView.setVisibility(shouldShowVoucherButton() ? View.VISIBLE : View.GONE);
        voucherView.setOnClickListener(createVoucherClickListener());
    }

    private boolean shouldShowVoucherButton() {
        // The showVoucherButton config key under module id 26000 defaults to false when it is
        // absent.
        boolean showVoucherButton = ModuleManager.INSTANCE.getModule(ConfigManager.class).getConfigStore().getBooleanOr(26000, "showVoucherButton", false);
        Logger.debug("AppConfig for showVoucherButton is: " + showVoucherButton);
        boolean boughtByVoucher = billingConfiguration.getVoucherRelated();
        Logger.debug("This billing configuration came from a voucher: " + boughtByVoucher);
        // The button is shown only when the config flag is on and the configuration did not itself
        // come from a voucher.
        boolean show = showVoucherButton && !boughtByVoucher;
        return show;
    }

    private View.OnClickListener createVoucherClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getContext is used because this, inside the anonymous listener, refers to the
                // listener and not the activity.
                VoucherDialog voucherDialog = new VoucherDialog(getContext());
                voucherDialog.setCallback(createVoucherListener());
                voucherDialog.show(createDismissListener());
            }
        };
    }

    private VoucherDialog.KeyBackHandler createDismissListener() {
        return new VoucherDialog.KeyBackHandler() {
            @Override
            public boolean onBackKey(DialogInterface dialog) {
                // In a direct-billing configuration the back key leaves the activity and is
                // reported as consumed. Otherwise false is returned so the dialog handles the key
                // itself.
                boolean consumed = false;

                if (billingConfiguration != null && billingConfiguration.getDirectBilling()) {
                    onBackPressed();
                    consumed = true;
                }
                return consumed;
            }
        };
    }

    private VoucherDialog.VoucherCallback createVoucherListener() {
        return new VoucherDialog.VoucherCallback() {
            @Override
            public void onConfirm(DialogInterface dialog, String voucherCode) {
                Logger.debug(voucherCode);
                // The billing cache is reset first. Then the voucher code is stored under key vr
                // with -2L as the last argument, and show2 starts the billing entry flow again
                // from this activity.
                BillingCacheHelper.resetCache(getContext());

                BillingCacheHelper.putEntry(getContext(), "vr", voucherCode, -2L);

                BillingEntryPoints.show2("Voucher request", false, getSupportFragmentManager(), AvgBillingActivity.this);
            }


            @Override
            public void onCancel(DialogInterface dialog) {
                Logger.debug("cancled");
                dialog.dismiss();
                if (billingConfiguration != null && billingConfiguration.getDirectBilling()) {
                    finish();
                }
            }
        };
    }


    @Override
    protected void onNewIntent(Intent intent) {
        Logger.trace();
        super.onNewIntent(intent);
    }

    private boolean isDirectBilling() {
        // check direct billing
        boolean result = false;

        if (directBillingFlag != null) {
            // we keep direct billing state on request be sure to get its value only from the configuration only once.
            result = directBillingFlag;
        } else {
            Bundle d = getIntent().getExtras();
            // When the extra is missing nothing is cached and false is returned, so each later
            // call reads the intent again and logs the error again.
            if (d != null && d.containsKey("IS_DIRECT_BILLING")) {
                result = d.getBoolean("IS_DIRECT_BILLING", false);
                directBillingFlag = result; // else keep its state in the variable
                // for the next request
            } else {
                Logger.error("missing is_direct_billing param");
            }
        }
        return result;
    }

    private boolean startDirectBilling(ConfigurationSellable sellable) {
        boolean isPurchaseTaskStarted = false;
        if (sellable != null) {

            // The purchase task is built with a new DefaultBillingFragment; errors it reports to
            // onError are only logged here.
            PurchaseTask<BillingBaseActivity> task = new PurchaseTask<BillingBaseActivity>(this, this, new DefaultBillingFragment()) {

                @Override
                protected void onError(BillingException e) {
                    Logger.error(e);
                }

            };

            task.execute(sellable);
            trackEvent(this, "direct_billing", "open", "DB_Launch_Dialog", 0);
            // True tells onCreate that direct billing is running, which keeps the web template
            // from loading.
            isPurchaseTaskStarted = true;
        }
        return isPurchaseTaskStarted;
    }

    public static void trackSuffixedEvent(Context context, String suffix, String category, String action, String label, int value) {
        // Example: suffix B turns category purchase_impression into purchase_impression_B. A null
        // or empty suffix leaves the category unchanged.
        if (suffix != null && !"".equals(suffix)) {
            category += "_" + suffix;
        }
        trackEvent(context, category, action, label, value);
    }

    public static void trackEvent(Context context, String category, String action, String label, int value) {
        GoogleAnalyticsTracker.trackEventInt(context, category, action, label, value);
    }

    private void loadConfiguration(Context context) {

        Bundle d = getIntent().getExtras();
        // Without this extra every field stays unset and serverJson stays null, which onCreate
        // treats as empty.
        if (d != null && d.containsKey("BILLING_CONFIGURATION")) {

            billingConfiguration = (BillingConfiguration) d.getParcelable("BILLING_CONFIGURATION");

            if (billingConfiguration == null || billingConfiguration.json == null) {
                Logger.error("server json is null");
                return;
            }

            JSONObject json = billingConfiguration.json;
            Logger.debug("@json from config: " + json.toString());
            // Missing analytics and templateUrl keys become empty strings, and an empty template
            // URL is then replaced by the built default.
            analyticsLabel = json.optString("analytics", "");
            templateUrl = json.optString("templateUrl", "");

            if (TextUtils.isEmpty(templateUrl)) {
                templateUrl = buildTemplateUrl();
            }

            BillingPrefs billingPrefs = new BillingPrefs(context);
            // The URL is saved after the fallback has been applied, so the stored template URL is
            // never empty.
            billingPrefs.saveTemplateAndTag(templateUrl, analyticsLabel);

            License license = ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense();

            // no licence loaded (the licence service has none) counts as a disabled one
            int daysLeft = (license == null || license.isDisabled()) ? 0 : license.daysLeft;

            try {
                // expire is written into the configuration's own JSON object, so the page receives
                // the days left through serverJson. If the put fails, the error is logged and the
                // JSON is used without the field.
                json.put("expire", daysLeft);

            } catch (final JSONException e) {
                Logger.error(e);
            }

            Logger.debug("@JsonString: " + json.toString());
            // serverJson is set last, so it stays null whenever one of the earlier returns is
            // taken.
            serverJson = json.toString();
        } else {
            Logger.error("missing configuration params");
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void configureWebView() {
        // Software layering and a transparent background are applied only from API 11, where
        // setLayerType exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        }

        // WebAppInterface gets the same configuration, analytics label, origin key and test group
        // that are used for tracking.
        webAppInterface = new WebAppInterface(this, getSupportFragmentManager(), billingConfiguration, getAnalyticsLabel(),
                getOriginKey(), getTestGroup());

        WebSettings settings = webView.getSettings();
        // LOAD_CACHE_ELSE_NETWORK serves a cached template whenever one exists, even a stale one,
        // and otherwise falls back to the network.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The plan listener is attached and the bridge registered under the name AV before
        // JavaScript is enabled at the end. The buildUI call in onPageFinished needs JavaScript
        // enabled.
        webAppInterface.setOnPlanClickedListener(createPlanClickListener());
        webView.addJavascriptInterface(webAppInterface, "AV");
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new BillingWebViewClient());
    }

    private WebAppInterface.PlanClickedListener createPlanClickListener() {
        return new WebAppInterface.PlanClickedListener() {
            @Override
            public boolean onPlanClicked(PlanJson planJson) {
                Logger.debug("Plan chosen: " + planJson.getProductType().name() + ", isValidProductType: " + String.valueOf(planJson.isValidProductType()) + ", ZEN connected: " + String.valueOf(ModuleManager.INSTANCE.getModule(ReporterWrapper.class).isEnabled(getContext())));
                boolean shouldEnableSubmitButton = true;
                // For a Fortumo plan on Android 6 or later without READ_PHONE_STATE, the plan is
                // parked in planJson, the permission is requested and false is returned. Billing
                // then resumes from onRequestPermissionsResult.
                if (needsPhonePermission() && isFortumoPlan(planJson)) {
                    AvgBillingActivity.this.planJson = planJson;
                    requestPhonePermission();
                    shouldEnableSubmitButton = false;
                }
                return shouldEnableSubmitButton;
            }
        };
    }

    private boolean isFortumoPlan(PlanJson planJson) {
        // Calls equals on the FORTUMO constant, so a null store type gives false instead of
        // throwing.
        return BillingStore.StoreType.FORTUMO.equals(planJson.getStoreType());
    }

    /**
     * handles returned activity when receiving activity result.
     *
     * @param requestCode request code sent when activity started
     * @param resultCode  result which activity returned
     * @param data        data sent from activity
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.trace();
        // In direct billing, a cancelled result from the launched screen closes this activity
        // after super has handled it.
        if (isDirectBilling() && resultCode == Activity.RESULT_CANCELED) {
            super.onActivityResult(requestCode, resultCode, data);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private boolean needsPhonePermission() {
        // Runtime permissions only exist from Android 6, so this is always false below that level.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED;
    }
    public void requestPhonePermission() {
        // Request code 1 must match PERMISSION_CALLBACK_PHONE in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_PHONE_STATE},
                1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        final int PERMISSION_CALLBACK_PHONE = 1;

        switch (requestCode) {
            case PERMISSION_CALLBACK_PHONE: {
                // Billing continues with the parked plan whatever grantResults hold. The field is
                // then cleared so a later result cannot reuse the plan.
                webAppInterface.continueBilling(planJson);
                planJson = null;
                break;
            }
        }
    }

    @Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putString("analytics", analyticsLabel);
		// Saving planJson keeps the plan of a pending permission request if the activity is
		// recreated while the permission prompt is showing.
		outState.putSerializable("planJson", planJson);
		webView.saveState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// Only the label and the plan are restored here; templateUrl and serverJson come back when
		// onCreate reads the intent again.
		analyticsLabel = savedInstanceState.getString("analytics");
		planJson = (PlanJson) savedInstanceState.getSerializable("planJson");

	}

	private class BillingWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every navigation is loaded inside this WebView and reported as handled, so links do
			// not leave the activity.
			view.loadUrl(url);
			return true;
		}

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            Logger.trace();
            pageLoading = true;
        }

		@Override
		public void onPageFinished(WebView view, String url) {
			Logger.trace();

			pageLoading = false;

			if (webView != null && view != null) {
                loadingView.setVisibility(View.GONE);
				String title = view.getTitle();
				// A page title containing 404 counts as a missing template. The web view is
				// hidden, the error text is shown and the interface cache is dumped.
				if (title != null && title.contains("404")) {
                    Integer ruleId = BaseOverlayManager.getLastRuleId(AvgBillingActivity.this);
                    GoogleAnalyticsTracker.trackEventInt(AvgBillingActivity.this, "IAB", "abandon_configuration_loading_error", String.valueOf(ruleId), 0);

					webView.setVisibility(View.GONE);
					findViewById(R.id.errorText).setVisibility(View.VISIBLE);

					webAppInterface.dumpCache();
				} else {
					// serverJson is JSON text, so it reaches the page's buildUI function as an
					// object literal argument.
					view.loadUrl("javascript:buildUI(" + serverJson + ")");
                    webView.setVisibility(View.VISIBLE);
					reportLoadingTime();
				}

			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			Logger.error("failed to load url: " + failingUrl + ", got error code: " + errorCode);
			super.onReceivedError(view, errorCode, description, failingUrl);

			Toast.makeText(getApplicationContext(), getString(R.string.billing_check_connectivity), Toast.LENGTH_SHORT).show();

			// Any load error ends the screen after a connectivity toast.
			finish();
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			super.onReceivedSslError(view, handler, error);
		}
	}

	/**
	 * Lets the anonymous listeners reach the activity as a Context.
	 */
	public Context getContext() {
		return this;
	}

    private void reportLoadingTime() {
        Integer ruleId = BaseOverlayManager.getLastRuleId(this);
        // The start time comes from LongPrefs billingTiming/startTime and defaults to the current
        // time, giving about 0 when none is stored. Example: a start stored 2500 ms earlier logs
        // 2.5 seconds.
        long loadingTime = System.currentTimeMillis() - LongPrefs.getLongPref(getContext(), "billingTiming", "startTime", System.currentTimeMillis());
        Logger.debug("Total billing loading time in seconds: " + loadingTime / 1000.0f);
        GoogleAnalyticsTracker.trackTiming(this, "IAB", "loading_time", String.valueOf(ruleId), loadingTime);
    }

    @Override
    public void onDestroy() {
        Logger.trace();
        super.onDestroy();

        if (pageLoading) {
            // Send analytics only if we were still loading the page.
            Integer ruleId = BaseOverlayManager.getLastRuleId(this);
            GoogleAnalyticsTracker.trackEventInt(this, "IAB", "abandon_webpage_loading", String.valueOf(ruleId), 0);
        }
    }

	/**
	 * Example: with an empty analytics label and a template URL whose path ends in
	 * templates/default.jsp, the label is default.jsp. A URL with no path segment falls back to
	 * the whole URL.
	 */
	private String getAnalyticsLabel() {
		String label = "";
		if (!TextUtils.isEmpty(analyticsLabel)) {
			label = analyticsLabel;
		} else {// take last path from url
			label = Uri.parse(templateUrl).getLastPathSegment();
			if (label == null) {
				label = templateUrl;
			}
		}
		return label;
	}

	@Override
	public void onPurchaseSucceeded(Subscription info) {
		Logger.trace();
		super.onPurchaseSucceeded(info);

		if (isDirectBilling()) {
			trackEvent(this, "direct_billing", "result", "DB_purchase_succeeded", 0);
		}

		// The purchased product is looked up in this configuration. A match shows the activated
		// dialog, and a miss closes the activity at once.
		ConfigurationSellable CS = billingConfiguration.findSellable(info.getProductId());

		if (CS != null) {
			Logger.logEvent(this, 26000, "b - ABA: 1 " + info.getProductId());

			Logger.debug("now show the congratulation dialog");
			showActivatedDialog(new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Confirming the dialog closes the activity only in direct billing; in web
					// mode the purchase screen stays open.
					if (isDirectBilling()) {
						finish();
					}
				}
			});
		} else {
			Logger.debug("Got null sellable. cannot change license");
			Logger.logEvent(this, 26000, "b - ABA: 2 null");
			finish();
		}
	}

	public void onPurchaseCancelled(BillingResult.PurchaseResult result) {
		// Outside direct billing, a cancelled purchase leaves the screen as it is.
		if (isDirectBilling()) {
			Logger.debug("onPurchaseCancelled - direct billing canceled - closing activity");
			trackEvent(this, "direct_billing", "result", "DB_Purchase_Canceled",
					0);
			finish();
		}
	}

	@Override
	public void onPurchaseFailed(Subscription info) {
		super.onPurchaseFailed(info);
		if (isDirectBilling()) {
			finish();
		}
	}

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        tagNavButton();
    }

    /**
     * Gives the first ImageButton child of the toolbar the id toolbar_nav_button. The loop stops
     * at that first match, and the flag prevents running it again.
     */
    private void tagNavButton() {
        if (!navButtonTagged) {
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View v = toolbar.getChildAt(i);
                if (v instanceof ImageButton) {
                    v.setId(R.id.toolbar_nav_button);
                    navButtonTagged = true;
                    break;
                }
            }
        }
    }

}
