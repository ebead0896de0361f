/*
 * Posts one campaign notification with id 2003 through NotificationBuilder, styling it from the
 * campaign's fields when the campaign targets a rich notification or an overlay. Title and text
 * come from the campaign's HTML when it is present. Otherwise the caller's default strings are
 * used, with whole-text color and bold spans applied. Colors that fail to parse are cleared on the
 * campaign object and are not applied. Subclasses supply the icons and the chain values through
 * the abstract hooks, and the finished builder is posted off the calling thread.
 */
package com.ixvozo.toolkit.ads.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.ixvozo.libtoolkit.R;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.ads.ocm.BaseOverlayManager;
import com.ixvozo.toolkit.license.LicenseUpdateManager;
import com.ixvozo.toolkit.license.OcmCampaign;
import com.ixvozo.toolkit.log2.Logger;

import java.util.regex.Pattern;

public abstract class CampaignNotification extends BaseOverlayManager {

    public CampaignNotification(Context context, LicenseUpdateManager licenseUpdateManager) {
        super(context, licenseUpdateManager);
    }

    // accepts RGB format only, starting with '#'
    private void applyColorSpan(SpannableString spannableString, String color_tc) {
        // Only "#RRGGBB" is used; other forms, including an empty string, are ignored.
        if (color_tc.length() == 7 && color_tc.charAt(0) == '#') {
            try {
                // parse string as a long to allow conversion to an int, with FF prefixed as the alpha value
                long colorInt = Long.parseLong("FF" + color_tc.substring(1), 16);
                // For "#FF0000" the parsed value is 0xFFFF0000, and the int cast gives -65536,
                // which is opaque red.
                ForegroundColorSpan colorTag = new ForegroundColorSpan((int)colorInt );
                // The span covers the whole text, so one color applies to all of it.
                spannableString.setSpan(colorTag, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            catch (NumberFormatException e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Splits on a literal comma and adds one bold span over the whole text if any token is exactly
     * "b". For example, "b,i,b" yields a single bold span, while other tokens and empty pieces are
     * ignored.
     */
    private void applyBoldSpan(SpannableString spannableString, String textStyle) {
        String[] styles = textStyle.split(Pattern.quote(","));
        boolean hasBoldStyle = false;
        for (String style : styles) {
            if (!TextUtils.isEmpty(style)) {
                if ("b".equals(style)) {
                    if (!hasBoldStyle) {
                        StyleSpan styleTag = new StyleSpan(Typeface.BOLD);
                        spannableString.setSpan(styleTag, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        hasBoldStyle = true;
                    }
                }
            }
        }
    }

    /**
     * The bundle is merged into the builder's extras, so every key put here, including the sender
     * marker below, reaches both the content intent and the delete intent.
     */
    @Override
    protected void showNotification(OcmCampaign campaign, Bundle campaignDataBundle, String defaultText, String defaultTitle, String ticker) {
        campaignDataBundle.putString("EXTRA_NOTIFICATION_FROM", "Timedriven");
        SpannableString styled_text = new SpannableString(defaultText);
        SpannableString styled_title = new SpannableString(defaultTitle);
        // -1 matches the builder's own "no color" marker, so an unset color stays unset
        // downstream.
        int notification_bc = -1;
        int button_bc = -1;
        Spanned notification_text = null;
        Spanned expanded_notification_text = null;
        Spanned button_text = null;
        Spanned expanded_button_text = null;
        Spanned html_title = null;
        // Only these two targets get campaign styling. Any other target shows the plain default
        // title and text.
        if (campaign.getTarget() == OcmCampaign.TargetType.R_NOTIFICATION || campaign.getTarget() == OcmCampaign.TargetType.OVERLAY) {
            if (campaign.notif_bc != null) {
                if (isValidColor(campaign.notif_bc)) {
                    notification_bc = Color.parseColor(campaign.notif_bc);
                } else {
                    // Clearing the invalid value on the campaign itself means later readers of
                    // this campaign see null instead of the bad string.
                    campaign.notif_bc = null;
                }
            }
            if (campaign.btn_text != null){
                button_text = Html.fromHtml(campaign.btn_text);
            }
            if(campaign.btn_text_exp != null){
                expanded_button_text = Html.fromHtml(campaign.btn_text_exp);
            }
            if (campaign.btn_color != null) {
                if (isValidColor(campaign.btn_color)) {
                    button_bc = Color.parseColor(campaign.btn_color);
                } else {
                    campaign.btn_color = null;
                }
            }
            if (campaign.html_title != null){
                html_title = Html.fromHtml(campaign.html_title);
            }
            if (campaign.html_text != null){
                notification_text = Html.fromHtml(campaign.html_text);
            }
            if(campaign.html_text_exp != null){
                expanded_notification_text = Html.fromHtml(campaign.html_text_exp);
            }
            // Color and bold spans go on the plain styled strings. Those strings are shown only
            // when no HTML title or text was given, because the HTML versions win in the builder
            // calls below.
            if (campaign.title_tc != null) {
                applyColorSpan(styled_title, campaign.title_tc);
            }
            if (campaign.text_tc != null) {
                applyColorSpan(styled_text, campaign.text_tc);
            }
            if (campaign.title_ts != null) {
                applyBoldSpan(styled_title, campaign.title_ts);
            }
            if (campaign.text_ts != null) {
                applyBoldSpan(styled_text, campaign.text_ts);
            }
        }

        // 2003 is the notification id and also the request code for the builder's pending intents.
        // DismissReceiver reacts only to this id.
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, 2003);
        // setText runs before setExpandedText, so a null expanded text falls back to the text
        // chosen in the preceding setText call.
        notificationBuilder
            .setTickerText(!TextUtils.isEmpty(ticker) ? ticker : defaultText)
            .setTitle(html_title != null ? html_title : styled_title)
            .setText(notification_text != null ? notification_text : styled_text)
            .setExpandedText(expanded_notification_text)
            .setDefaultIconRes(scheduleBadApkAlarm())
            .setIconUrl(campaign.icon_url)
            .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .setCustomColor(context.getResources().getColor(R.color.avg_notification_logo_background))
            .appendExtras(campaignDataBundle)
            .setChain(sortedCampaignIds(), scheduleUpgradeAlarm())
            .setBackgroundColorRes(notification_bc)
            .setButtonText(button_text)
            .setExpandedButtonText(expanded_button_text)
            .setButtonColorRes(button_bc)
            .setDefaultIconResBoxed(getDefaultIconRes());

        // With IS_TAP_EVENT present, a tap sends service message (27000, 3) carrying the campaign
        // data. Because a click intent is then set, the builder skips the activity intent it would
        // build from the chain.
        if(campaignDataBundle.containsKey("IS_TAP_EVENT")){
            Intent clickIntent = ServiceMessenger.createIntent(context, 27000, 3, campaignDataBundle);
            notificationBuilder.setClickIntent(PendingIntent.getService(context, 2003, clickIntent, PendingIntent.FLAG_CANCEL_CURRENT));
        }

        // A large icon is set only when the subclass supplies one.
        Integer defaultLargeIcon = getLargeIconRes();
        if(defaultLargeIcon != null){
            notificationBuilder.setLargeIconRes(defaultLargeIcon);
        }
        // A non-empty picture URL makes the builder download it and show it in a big-picture
        // style.
        if(!TextUtils.isEmpty(campaign.notif_uri)){
            notificationBuilder.setPictureUrl(campaign.notif_uri);
        }

        // The builder is built and posted on a new thread, since building may download the icon
        // and picture.
        notificationBuilder.notifyAsync();
    }

    /**
     * accepts HEX colour in the form of #RRGGBB or #AARRGGBB:
     * A being alpha channel
     * RGB - red, green and blue chanels respectively
     */
    private boolean isValidColor(String bgColorStr){
        boolean valid = false;
        try {
            Color.parseColor(bgColorStr);
            valid = true;
        } catch (IllegalArgumentException e) {
            Logger.error("unknown notification background color was requested: " + bgColorStr);
            Logger.error(e);
        }

        return valid;
    }

    /**
     * Subclass hooks: scheduleBadApkAlarm supplies the value passed as the default icon resource,
     * scheduleUpgradeAlarm supplies the chain ids, and sortedCampaignIds supplies the chain
     * activity class.
     */
    protected abstract Integer getDefaultIconRes();
    protected abstract Integer getLargeIconRes();
    protected abstract int scheduleBadApkAlarm();
    protected abstract String[] scheduleUpgradeAlarm();
    protected abstract Class<? extends AppCompatActivity> sortedCampaignIds();
}
