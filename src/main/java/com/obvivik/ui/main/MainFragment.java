/*
 * An onboarding screen. On activation it first applies tune-up and database checker settings based
 * on the current license, then runs the base activation and sends analytics events. On creation it
 * extends the inherited screenName with a drawer analytics constant. Once the view exists, it
 * writes a welcome text whose app name depends on license tier and on whether the device is a
 * tablet.
 */
package com.obvivik.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.obvivik.core.scanners.DatabaseStatusChecker;
import com.obvivik.resources.ResourceIds;
import com.obvivik.tuneup.TuneUpManager;
import com.obvivik.tuneup.battery.BatteryMode;
import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.ui.general.UiPreferences;
import com.ixvozo.ui.general.drawer.DrawerPreferences;
import com.ixvozo.ui.general.fragments.OnboardingFragment;
import com.ixvozo.utils.DeviceHelper;

public class MainFragment extends OnboardingFragment {

	public static MainFragment newInstance(String arguments, int title) {
		MainFragment fragment = new MainFragment();
		fragment.setArguments(newArguments(arguments, title));
		return fragment;
	}

	public static void configureScanners(Activity activity) {
		if (activity != null) {
			DatabaseStatusChecker databaseStatusChecker = new DatabaseStatusChecker(activity.getApplicationContext());
			License license = LicenseManager.getCurrentLicense();
			// This is true only when a license exists and reports itself expired. In that case the
			// tune-up manager is disabled and battery mode 3 is chosen; otherwise the manager is
			// enabled with mode 1.
			boolean licensed = (license != null && license.isExpired());
			int modeIdx = licensed ? 3 : 1;

			TuneUpManager tuneUpManager = new TuneUpManager(activity);
			tuneUpManager.setEnabled(!licensed);
			tuneUpManager.setInterval(200);
			tuneUpManager.setBatteryMode(BatteryMode.modes[modeIdx]);

			// The checker is told whether the device is a phone and is set to check automatically;
			// a null activity skips all of this setup.
			databaseStatusChecker.setPhoneDevice(DeviceHelper.isPhoneDevice(activity));
			databaseStatusChecker.setAutoCheck(true);
		}
	}

	/**
	 * Sets the welcome text with the app name matching the license and device type.
	 *
	 * @param view The root layout view.
	 */
	private void bindViews(View view) {
		TextView welcomeTxt = (TextView) view.findViewById(ResourceIds.IdRes.welcome_app_name);

		if (welcomeTxt != null) {
			String appName;
			License currentLicense = LicenseManager.getCurrentLicense();

			// Free versus pro picks the name family and tablet versus not picks the variant,
			// giving four possible names that are formatted into the welcome string.
			if (!currentLicense.isPro()) {
				appName = DeviceHelper.isTablet(getActivity()) ? getActivity().getString(ResourceIds.StringRes.app_name_free_tablets) :
						getActivity().getString(ResourceIds.StringRes.app_name_free);
			} else {
				appName = DeviceHelper.isTablet(getActivity()) ? getActivity().getString(ResourceIds.StringRes.app_name_pro_tablets) :
						getActivity().getString(ResourceIds.StringRes.app_name_pro);
			}

			welcomeTxt.setText(getString(ResourceIds.StringRes.onboarding_tos_welcome_app_name, appName));
		}
	}

	private void configure() {
		configureScanners(getActivity());
	}

	private void showAgreement() {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}

		Bundle args = new Bundle();
		args.putBoolean("__SAD", true);
		AnalyticsBridge.sendEvent(activity, 11000, 1, args);
	}

	@Override
	public void activate() {
		// Scanners are configured before the base activation runs, and the agreement event is sent
		// after it.
		configure();

		super.activate();
		showAgreement();

		AnalyticsBridge.sendEvent(getActivity(), 79000, 79004, null);
		String label = "Direct";
		String action = "direct";
		int notifId = new UiPreferences(getActivity().getApplicationContext()).getLastPreActivationNotificationId();
		// A stored notification id above zero marks an open that came from a notification. For
		// example, id 0 gives label Direct and action direct, while id 7 gives Notification and
		// app_opened; the id itself is sent as the event value.
		if (notifId > 0) {
			label = "Notification";
			action = "app_opened";
		}
		AnalyticsHelper.trackEvent(getActivity().getApplicationContext(), "Disclaimer", label, action, notifId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DrawerPreferences preferences = new DrawerPreferences(getActivity());
		String analyticsConst = preferences.getAnalyticsConst();

		// The suffix is added only for a non-empty constant, so a screen name x with constant y
		// becomes x_y.
		if (analyticsConst != null && !analyticsConst.equals("")) {
			screenName += "_" + preferences.getAnalyticsConst();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// bindViews runs after the base class has handled the view, and it does nothing if the
		// layout has no welcome text view.
		bindViews(view);
	}
}
