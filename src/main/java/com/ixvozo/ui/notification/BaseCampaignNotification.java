/*
 * Shows a campaign notification by overriding showNotification from OcmManager. For
 * rich-notification campaigns it reads the campaign's optional background color, HTML title and
 * text, text colors and bold-style fields, and turns them into a parsed color or text spans. Other
 * campaigns show the plain alert title and text. Subclasses supply the navigation values, the
 * icons and the value for setIconResId through the abstract methods. Everything goes into a
 * NotificationBuilder with id 2003, which shows the result.
 */
package com.ixvozo.ui.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.ads.ocm.OcmManager;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.license.LicenseUpdateManager;
import com.ixvozo.toolkit.license.OcmCampaign;
import com.ixvozo.ui.general.AdsResources;
import com.ixvozo.ui.general.base.BaseNavigationActivity;
import com.ixvozo.ui.general.utils.NotificationBuilder;

import java.util.regex.Pattern;

public abstract class BaseCampaignNotification extends OcmManager {

	/**
	 * Its result is the first argument to setNavigation in showNotification.
	 */
	protected abstract Class<? extends BaseNavigationActivity> getCampaignIdsSorted();

	/**
	 * Its result is the second argument to setNavigation in showNotification.
	 */
	protected abstract String[] scheduleBuyProcessStoppedAlarm();

	protected abstract int scheduleBadApkAlarm();

	/**
	 * A null result means no large icon is set.
	 */
	protected abstract Integer getLargeIconRes();

	protected abstract Integer getDefaults();

	public BaseCampaignNotification(Context context, LicenseUpdateManager licenseManager) {
		super(context, licenseManager);
	}

	/**
	 * Only the "#RRGGBB" form is accepted; any other length or first character leaves the text
	 * unchanged. The "FF" prefix makes the color fully opaque: "#336699" is parsed as FF336699,
	 * and the int cast keeps those ARGB bits as a negative int. Non-hex digits are logged and the
	 * text keeps its color.
	 */
	private void applyTextColor(SpannableString text, String colorString) {
		if (colorString.length() == 7 && colorString.charAt(0) == '#') {
			try {
				int color = (int) Long.parseLong("FF" + colorString.substring(1), 16);
				ForegroundColorSpan fcs = new ForegroundColorSpan(color);
				text.setSpan(fcs, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (NumberFormatException e) {
				Logger.exception(e);
			}
		}
	}

	/**
	 * The style value is a comma-separated list in which only the token "b" counts, and it is
	 * applied at most once. For example, "i,b,b" gives a single bold span over the whole text.
	 */
	private void applyBoldStyle(SpannableString text, String style) {
		boolean applied = false;
		// usually it will be a single style, but just in case we'll see if our style is in the list
		String[] styles = style.split(Pattern.quote(","));
		for (String s : styles) {
			if (TextUtils.isEmpty(s)) {
				continue;
			}
			if ("b".equals(s) && !applied) {
				applied = true;
				StyleSpan span = new StyleSpan(Typeface.BOLD);
				text.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}
	
	/**
	 * Color.parseColor is used here only as a check, so the caller parses the string a second time
	 * to get the value.
	 */
	private boolean isValidColor(String bkColor) {
		boolean result = false;
		try {
			Color.parseColor(bkColor); 
			result = true;
		} catch (IllegalArgumentException e) {
			Logger.error("unknown notification background color was requested: " +  bkColor);
			Logger.exception(e);
		}
		return result;
	}

	@Override
	protected void showNotification(OcmCampaign campaign, Bundle extras, String alertTxt, String alertTitle, String bodyText) {
        extras.putString("EXTRA_NOTIFICATION_FROM", "Timedriven");
        
		SpannableString notificationText = new SpannableString(alertTxt);
    	SpannableString notificationTitle = new SpannableString(alertTitle);
    	
    	Spanned styledNotificationText = null, styledNotificationTitle = null;
    	
    	// Stays -1 when the campaign is not rich or has no valid color, and is passed to
    	// setBackgroundColor unchanged.
    	int backgroundColor = -1;
		if (campaign.getTarget() == OcmCampaign.TargetType.R_NOTIFICATION) {
			if (campaign.notif_bc != null) {
				if (isValidColor(campaign.notif_bc)) {
					Logger.debug("rich notification with bg color");
					backgroundColor = Color.parseColor(campaign.notif_bc);
		    	} else {
		    		// Clears the invalid color on the campaign object, so later readers of
		    		// notif_bc see null.
		    		campaign.notif_bc = null;
		    	}
			}
			// When an HTML title or text is present, it replaces the spanned plain string at
			// setTitle or setText. The color and bold spans below therefore only show when the
			// matching HTML field is null.
			if (campaign.html_title != null) {
				styledNotificationTitle = Html.fromHtml(campaign.html_title);
			}
			if (campaign.html_text != null) {
				styledNotificationText = Html.fromHtml(campaign.html_text);
			}
			
			if (campaign.title_tc != null) {
				applyTextColor(notificationTitle, campaign.title_tc);
			}

			if (campaign.text_tc != null) {
				applyTextColor(notificationText, campaign.text_tc);
			}

			if (campaign.title_ts != null) {
				applyBoldStyle(notificationTitle, campaign.title_ts);
			}

			if (campaign.text_ts != null) {
				applyBoldStyle(notificationText, campaign.text_ts);
			}
    	}
		NotificationBuilder nb = new NotificationBuilder(context, 2003);
		// Falls back to the alert text when bodyText is null or empty.
		nb.setSubText(TextUtils.isEmpty(bodyText) ? alertTxt : bodyText); // just the string
		nb.setTitle(styledNotificationTitle == null ? notificationTitle : styledNotificationTitle);
		nb.setText(styledNotificationText == null ? notificationText : styledNotificationText);
		nb.setSmallIcon(scheduleBadApkAlarm());	
		nb.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		nb.setLogoBackground(context.getResources().getColor(AdsResources.color.avg_notification_logo_background));
		nb.addExtras(extras);
		nb.setNavigation(getCampaignIdsSorted(), scheduleBuyProcessStoppedAlarm());
		nb.setBackgroundColor(backgroundColor);
		nb.setIconResId(getDefaults());
        
		// A tap event routes the content intent through a service intent built from the extras.
		// FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 2003, so the
		// current extras are delivered.
		if (extras.containsKey("IS_TAP_EVENT")) {
			Logger.debug("creating TAP_EVENT notification");
			Intent cancelIntent = AnalyticsBridge.createServiceIntent(context, 27000, 3, extras);
            nb.setContentIntent(PendingIntent.getService(context, 2003, cancelIntent, PendingIntent.FLAG_CANCEL_CURRENT));
        }
        
        Integer largeIconRes = getLargeIconRes();
        if (largeIconRes != null) {
        	nb.setLargeIconRes(largeIconRes);
        }
        
        if (!TextUtils.isEmpty(campaign.notif_uri)) {
        	nb.setImageUrl(campaign.notif_uri);
        }
        
        nb.show();
	}
}
