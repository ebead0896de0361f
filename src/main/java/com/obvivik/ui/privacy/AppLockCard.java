/*
 * Builds the app-lock card from AppLockStatus's lock state: no password, no locked apps, apps
 * locked, or expired. Each text getter switches over that state and takes its strings from the
 * activity. A click in any of the three unexpired states asks AppLocker which screen to show and
 * navigates there, while the expired state starts the billing upgrade. In every case an analytics
 * event labelled by state is logged afterwards.
 */
package com.obvivik.ui.privacy;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.util.Pair;

import com.obvivik.applocker.AppLocker;
import com.obvivik.resources.ResourceIds;
import com.obvivik.ui.AntivirusLandingActivity;
import com.obvivik.ui.cards.BaseCard;
import com.ixvozo.billing.integration.BillingEntryPoints;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.fragments.ToolkitFragment;
import com.ixvozo.ui.general.navigation.NavigationException;
import com.ixvozo.ui.general.navigation.Navigator;

public class AppLockCard extends BaseCard<AppLockStatus> {

    private FragmentActivity activity;
    private Navigator navigator;
    /**
     * Feature id handed to the billing flow when the license has expired.
     */
    private String featureId;


	public AppLockCard(FragmentActivity activity, Navigator navigator, String featureId, AppLockStatus model) {
		super(model);
		this.navigator = navigator;
        this.activity = activity;
        this.featureId = featureId;
	}

	
	private void openAppLock() {
		// AppLocker chooses both the fragment to open and the tracking label that goes with it,
		// returning them together as a pair; the card does not pick the screen itself.
		Pair<? extends ToolkitFragment, String> returnedValues = AppLocker.getInstance().openPasswordScreen(this.activity.getApplicationContext());
		
		ToolkitFragment navigationItem = returnedValues.first;
        String trackingLabel = returnedValues.second;
		
		try {
			// A navigation failure is only logged, and the app_locker event below is still
			// tracked.
			navigator.navigateTo(navigationItem);
		} catch (NavigationException e) {
			Logger.error("Unable to open the app locker");
		}


        // A null label means no extra app_locker event; onButtonClick logs its own Privacy4 event
        // regardless, so one click can record two events.
        if (trackingLabel != null) {
            AnalyticsHelper.trackEvent(this.activity.getApplicationContext(), "app_locker", trackingLabel, null, 0);
        }
	}
	
	private void startUpgrade() {
		BillingEntryPoints.launchFromActivity(this.featureId, false, this.activity.getSupportFragmentManager(), this.activity.getApplicationContext(), AntivirusLandingActivity.class);
	}


	@Override
	public Drawable getIcon() {
		return activity.getResources().getDrawable(ResourceIds.DrawableRes.privacy_icons_app_lock);
	}

	@Override
	public void onButtonClick(int featureId) {
        AppLockStatus.LockState state = model.getLockState();
        String trackingLabel = "";

        // The three unexpired states all call openAppLock and differ only in label; an unknown
        // state logs an error and still tracks an empty label.
        switch (state) {
            case NO_PASSWORD:
                trackingLabel = "set_password";
                openAppLock();
                break;
            case NO_APPS_LOCKED:
                trackingLabel = "lock_apps";
                openAppLock();
                break;
            case APPS_LOCKED:
                trackingLabel = "open_app_lock";
                openAppLock();
                break;
            case EXPIRED:
                trackingLabel = "upgrade";
                startUpgrade();
                break;
            default:
                Logger.error("possible error. Got unknown scenario");
                break;

        }

        AnalyticsHelper.trackEvent(this.activity.getApplicationContext(), "Privacy4", "card_app_lock", trackingLabel, 0);
	}

	@Override
	public CharSequence getTitle() {

        AppLockStatus.LockState state = model.getLockState();
        CharSequence title = "";
        switch (state) {
            case NO_PASSWORD:
            case NO_APPS_LOCKED:
                title = activity.getString(ResourceIds.StringRes.privacy_applock);
                break;
            case APPS_LOCKED:
                // The count is passed twice: once to pick the plural form and once to fill its
                // placeholder, so 3 locked apps selects the English "other" form and shows 3.
                int numberOfLockedApps = model.getLockedAppsCount();
                title = activity.getResources().getQuantityString(ResourceIds.PluralsRes.privacy_number_of_locked_apps, numberOfLockedApps, numberOfLockedApps);
                break;
            case EXPIRED:
                String expired = activity.getString(ResourceIds.StringRes.privacy_expired);
                String yellow = "#FFAA00";
                String text = activity.getString(ResourceIds.StringRes.privacy_applock);
                // The same colour-span pattern as the backup card: plain feature name followed by
                // the expired label in #FFAA00.
                title = Html.fromHtml(text + " <font color='" + yellow + "'>" + expired + "</font>");
                break;
            default:
                Logger.error("possible error. Got unknown scenario");
                break;
        }
		
		return title;
	}

	@Override
	public CharSequence getSubtitle() {
		
		CharSequence footer = "";
		
		AppLockStatus.LockState state = model.getLockState();
		switch (state) {
		case NO_PASSWORD:
			footer = activity.getString(ResourceIds.StringRes.privacy_applock_none_locked);
			break;
		case NO_APPS_LOCKED:
			footer = activity.getString(ResourceIds.StringRes.privacy_applock_apps_not_locked);
			break;
		// The locked-apps count in the title carries the information, so the subtitle stays empty.
		case APPS_LOCKED:
            // no description
			break;
		// The expired card relies on its coloured title and returns an empty subtitle.
		case EXPIRED:

			break;
		default:
			Logger.error("possible error. Got unknown scenario");
			break;
		}
		
		return footer;
	}

	@Override
	public CharSequence getButtonText() {
		
		String buttonName = "";

        AppLockStatus.LockState state = model.getLockState();
        // Each state has its own label, and the expired label matches the upgrade action that
        // onButtonClick takes for that state.
        switch (state) {
            case NO_PASSWORD:
                buttonName = activity.getString(ResourceIds.StringRes.privacy_applock_set_password);
                break;
            case NO_APPS_LOCKED:
                buttonName = activity.getString(ResourceIds.StringRes.privacy_applock_lock);
                break;
            case APPS_LOCKED:
                buttonName = activity.getString(ResourceIds.StringRes.privacy_applock_open);
                break;
            case EXPIRED:
                buttonName = activity.getString(ResourceIds.StringRes.privacy_upgrade_now);
                break;
            default:
                Logger.error("possible error. Got unknown scenario");
                break;
        }
		
		return buttonName;
	}
	

}
