/*
 * Shows the call and SMS blocker card, whose text depends on CallBlockerStatus's block state while
 * its button always leads to the blocker screen. Which screen opens, and whether the subtitle adds
 * an SMS count, depend on whether the Android version is below KitKat. After navigating, an
 * analytics event is logged with a label derived from the state at click time.
 */
package com.obvivik.ui.privacy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obvivik.resources.ResourceIds;
import com.obvivik.ui.callblocker.CallBlockerTab;
import com.obvivik.ui.callblocker.screens.CallBlockerFragment;
import com.obvivik.ui.callblocker.screens.LegacyCallBlockerFragment;
import com.obvivik.ui.cards.BaseCard;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.fragments.ToolkitFragment;
import com.ixvozo.ui.general.navigation.NavigationException;
import com.ixvozo.ui.general.navigation.Navigator;

public class CallBlockerCard extends BaseCard<CallBlockerStatus> {
	
	private Context context;
	private Navigator navigator;
	
	public CallBlockerCard(Context context, Navigator navigator, CallBlockerStatus status) {
		super(status);
		this.context = context;
		this.navigator = navigator;
	}

	@Override
	public Drawable getIcon() {
		return context.getResources().getDrawable(ResourceIds.DrawableRes.privacy_icons_blocked_call_sms);
	}

	@Override
	public void onButtonClick(int featureId) {
        showCallBlocker();
	}

	@Override
	public CharSequence getTitle() {
		
		CallBlockerStatus.BlockState state = model.getBlockState();
		String title = "";
		switch (state) {
		case BLOCKED_TODAY:
			title = context.getString(ResourceIds.StringRes.privacy_cmb_blocked_today);
			break;
		case BLOCKED_CONTACTS:
			int blockedContacts = model.getBlockedContactsCount();
			// The count both selects the plural form and fills its placeholder, so 1 blocked
			// contact picks the singular form and shows 1.
			title = context.getResources().getQuantityString(ResourceIds.PluralsRes.privacy_cmb_blocked_callers, blockedContacts, blockedContacts);;
			break;
		case NO_BLOCKED_CONTACTS:
			title = context.getString(ResourceIds.StringRes.privacy_cmb_no_blocked_callers);
			break;
		default:
			Logger.error("possible error. Got unknown scenario");
			break;
		}

		return title;
	}

	@Override
	public CharSequence getSubtitle() {

		CallBlockerStatus.BlockState state = model.getBlockState();
		// Only BLOCKED_TODAY has a subtitle; any other state logs an error and returns the empty
		// string.
		String callersAndSmses = "";
		switch (state) {
		case BLOCKED_TODAY:
			int callers = model.getBlockedCallersCount();
			int smses = model.getBlockedSmsCount();

            // With 2 callers and 1 SMS below KitKat, the result is the plural callers text
            // followed by " | 1 " and the SMS string; on KitKat and later the SMS part is left
            // off.
            callersAndSmses = context.getResources().getQuantityString(ResourceIds.PluralsRes.privacy_cmb_callers, callers, callers);
	
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
		        if (smses == 1) {
		        	callersAndSmses += " | " + smses + " " + context.getString(ResourceIds.StringRes.privacy_cmb_sms);
		        }
		        else {
		        	callersAndSmses += " | " + smses + " " + context.getString(ResourceIds.StringRes.privacy_cmb_sms);
		        }
			}
			break;
		default:
			Logger.error("possible error. Got unknown scenario");
			break;
		}

		return callersAndSmses;
	}

	@Override
	public CharSequence getButtonText() {
		return context.getString(ResourceIds.StringRes.privacy_cmb_open);
	}
	
	/**
	 * No default branch, so an unknown state yields an empty label.
	 */
	public String getTrackingLabel() {
		
		String trackingLabel = "";
		CallBlockerStatus.BlockState state = model.getBlockState();
		switch (state) {
		case BLOCKED_TODAY:
			trackingLabel = "open_cmb_blocked_today";
			break;
		case BLOCKED_CONTACTS:
			trackingLabel = "open_cmb_existing";
			break;
		case NO_BLOCKED_CONTACTS:
			trackingLabel = "open_cmb_empty";
			break;
		}
		
		return trackingLabel;
	}
	
	private void showCallBlocker() {
		
		Fragment nextItem;
		
		// Below KitKat the legacy screen opens, with its Calls tab chosen through a serialized
		// enum under "stats_selected_tab_index".
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
			nextItem = new LegacyCallBlockerFragment(); // V18 callerBlockerScreen 

			Bundle args = new Bundle();
			args.putSerializable("stats_selected_tab_index", CallBlockerTab.Calls);
			nextItem.setArguments(args);
		} else {
			nextItem = new CallBlockerFragment(); // V19 callerBlockerScreen
		}
		
		try {
			// The cast requires both fragment classes to extend ToolkitFragment; otherwise a
			// ClassCastException is thrown before navigation.
			navigator.navigateTo((ToolkitFragment)nextItem);
		} catch (NavigationException e) {
			Logger.error("Unable to open the call blocker");
		}

        // Tracked even when navigation failed, using the state read at this moment.
        AnalyticsHelper.trackEvent(context, "Privacy4", "card_call_blocker", getTrackingLabel(), 0);
	}

}
