/*
 * Hosts the login screen and registers the account once the shown LoginFragment reports a result.
 * Options come from the intent built by createIntent and are read in onCreate. Without
 * showFeatures, the fragment is added in onCreate on first creation only. With showFeatures, it is
 * added only after the service binder arrives, so it can be given the SKU list from the share link
 * provider. finish() answers any pending authenticator response, with the result or a cancel
 * error. The intent options are saved and restored when the activity is recreated.
 */
package com.ixvozo.ui.general.components;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.Toolbar;

import com.ixvozo.toolkit.FeatureGetter;
import com.ixvozo.toolkit.zen.ReportBuilder;
import com.ixvozo.toolkit.zen.ShareLinkProvider;
import com.ixvozo.toolkit.zen.ZenServiceBinder;
import com.ixvozo.ui.accountmanager.AccountRegistrar;
import com.ixvozo.ui.general.AdsResources;
import com.ixvozo.ui.general.base.ToolbarActivity;
import com.ixvozo.ui.general.callback.BinderCallback;

/**
 * Activity for the user to register to an account. In custody of presenting the {@link LoginFragment} to the user.
 */
public class ZENLoginActivity extends ToolbarActivity implements LoginResultListener, ZenHost {

	/*
	 ************************************************************************************************
	 * MEMBERS
	 ************************************************************************************************
	 */
	private boolean				    showFeatures	= false;
	private int dashboardResId;
	private String analyticsLabel;
	private Bundle				    loginExtras		= null;
	private AccountAuthenticatorResponse authResponse	= null;
	private AccountRegistrar		    accountManager	= null;
	private Bundle				    result			= null;
	private ReportBuilder			zenHelper		= null;

	/*
	 ************************************************************************************************
	 * CODE
	 ************************************************************************************************
	 */
	public static Intent createIntent(Context context, boolean showFeatures, int dashboardResId, Bundle loginExtras, String analyticsLabel) {
		Intent intent = new Intent();
		intent.setClass(context, ZENLoginActivity.class);
		// These extra keys must stay identical to the ones onCreate reads, including
		// "analytics_labal" as spelled.
		intent.putExtra("featuresList", showFeatures);
		if(analyticsLabel!=null) {
			intent.putExtra("analytics_labal",analyticsLabel);
		}
		if(loginExtras != null) {
			intent.putExtra("login_broadcast_extra", loginExtras);
		}
		intent.putExtra("dashboardViewResourceId",dashboardResId);
		return intent;
	}

	public static Intent createIntent(Context context, boolean showFeatures, String analyticsLabel) {
		// Uses 0 as the dashboard resource id and no login extras.
		return createIntent(context, showFeatures, 0, null, analyticsLabel);
	}

	@Override
	public void onLoginResult(Bundle extras) {
		// The account is registered before finishing. finish() is the override below, so any
		// pending authenticator response is answered there.
		accountManager.registerAccount(extras, getIntent());
		setResult(RESULT_OK);
		finish();
	}

	protected void onServiceBound(IBinder feature) {
		// The binder must implement FeatureGetter, or this cast throws. zenHelper stays null until
		// this runs, so getZen() returns null before binding.
		ZenServiceBinder zenBinder = (ZenServiceBinder) ((FeatureGetter) feature).getFeature(23000);
		zenHelper = zenBinder.getReportBuilder();
		ShareLinkProvider shareLinkProvider = zenBinder.getShareLinkProvider();

		// Only in features mode is the fragment added here, with the SKUs. Otherwise onCreate has
		// already added it without them.
		if(this.showFeatures) {
			LoginFragment loginFragment;
				loginFragment = LoginFragment.newInstance(shareLinkProvider.getSkus(getApplicationContext()), this.dashboardResId, this.loginExtras,
					analyticsLabel);
			g().a().a(AdsResources.id.fragmentContainer, loginFragment, "LoginFragment").b();
		}
	}

	@Override
	public void finish() {
		if(authResponse != null) {
			// If there is no result bundle, the caller is told the request was canceled.
			if(result != null) {
				authResponse.onResult(result);
			} else {
				authResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
			}
			// Cleared so that a later finish() call cannot answer the same response again.
			authResponse = null;
		}
		super.finish();
	}

	@Override
	public ReportBuilder getZen() {
		return zenHelper;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		showFeatures = intent.getBooleanExtra("featuresList", false);
		dashboardResId = intent.getIntExtra("dashboardViewResourceId", 0);
		loginExtras = intent.getBundleExtra("login_broadcast_extra");
		// analyticsLabel stays null when the extra is absent.
		if(intent.hasExtra("analytics_labal")) {
			this.analyticsLabel = intent.getStringExtra("analytics_labal");
		} 
		setContentView(AdsResources.layout.drawer_activity_layout);
		Toolbar toolbar = (Toolbar) findViewById(AdsResources.id.tool_bar);
		setupToolbar(toolbar, AdsResources.string.zen_log_in, false);


		onBinderCallback(new BinderCallback() {
			@Override
			public void onBinderReceived(IBinder binder) {
				onServiceBound(binder);
			}
		});
		LoginFragment loginFragment;
		// After recreation the fragment manager restores the fragment it had, so adding one again
		// would duplicate it.
		if(!showFeatures && savedInstanceState == null) {
				loginFragment = LoginFragment.newInstance(null, this.dashboardResId, this.loginExtras, this.analyticsLabel);
			g().a().a(AdsResources.id.fragmentContainer, loginFragment, "LoginFragment").b();
		}

		accountManager = new AccountRegistrar(this, result);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Reads back the three values saved in onSaveInstanceState. analyticsLabel is not saved,
		// because onCreate reads it again from the intent.
		showFeatures = savedInstanceState.getBoolean("featuresList");
		dashboardResId = savedInstanceState.getInt("dashboardViewResourceId", 0);
		loginExtras = savedInstanceState.getBundle("login_broadcast_extra");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Uses the same keys as the launch intent, so onCreate and onRestoreInstanceState read
		// matching names.
		outState.putBoolean("featuresList", showFeatures);
		outState.putInt("dashboardViewResourceId", dashboardResId);
		outState.putBundle("login_broadcast_extra", loginExtras);
	}
}
