/*
 * Shows an alarm dialog when a visited URL is rated malware, phishing or suspicious. start checks
 * the URL and rating before launching, and handleIntent checks them again from the extras, both on
 * creation and for alerts delivered to a running dialog. It then stores the URL, title and message
 * that getMessage returns. Invalid input on creation closes the activity, while invalid or
 * repeated input on a running dialog leaves the current alert on screen.
 */
package com.avast.android.mobilesecurity.app.shields;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.BrowserUrlAlertedEvent;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.campaign.CampaignEventListener;
import com.avast.android.urlinfo.UrlInfoResult;

import javax.inject.Inject;

/**
 * An activity used for displaying malware alert dialog when browsing
 */
public class WebShieldDialogActivity extends ShieldDialogActivity {

    @Inject
    CampaignEventListener mAmsCampaigns;

    private String mMessage;
    private String mScannedUrl;

    public static void start(Context context, String scannedUrl, UrlInfoResult.ResultCode urlInfoResult) {
        // Invalid input is only logged; no activity is started.
        if (!isValidInput(scannedUrl, urlInfoResult)) {
            FeatureTags.ui.debug("Wrong input data, do nothing.");
        } else {
            Intent i = new Intent(context, WebShieldDialogActivity.class);

            Bundle extras = buildArguments(context, scannedUrl, urlInfoResult);
            i.putExtras(extras);

            if (!(context instanceof Activity)) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(i);
        }
    }

    /**
     * A null or empty URL and the ratings RESULT_OK, RESULT_UNKNOWN_ERROR and
     * RESULT_TYPO_SQUATTING are rejected, so only alert-worthy ratings reach the dialog.
     */
    private static boolean isValidInput(String scannedUrl, UrlInfoResult.ResultCode urlInfoResult) {
        return !(TextUtils.isEmpty(scannedUrl) || urlInfoResult == null
                || urlInfoResult == UrlInfoResult.ResultCode.RESULT_OK
                || urlInfoResult == UrlInfoResult.ResultCode.RESULT_UNKNOWN_ERROR
                || urlInfoResult == UrlInfoResult.ResultCode.RESULT_TYPO_SQUATTING);
    }

    private static Bundle buildArguments(Context context, String scannedUrl, UrlInfoResult.ResultCode urlInfoResult) {
        Bundle args = new Bundle();
        args.putString("title", getTitle(context, urlInfoResult));
        args.putString("scanned_url", scannedUrl);
        // The rating travels as its int code and is turned back into a result with
        // UrlInfoResult.ResultCode.get in handleIntent.
        args.putInt("worst_scan_result", urlInfoResult.getResult());

        return args;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent(), false);
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        handleIntent(newIntent, true);
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(this).getComponent().inject(this);
    }

    private void handleIntent(Intent newIntent, boolean checkNew) {
        if (newIntent != null && newIntent.getExtras() != null) {
            Bundle extras = newIntent.getExtras();

            String newScannedUrl = extras.getString("scanned_url", "");
            // A missing code is read as -1; whatever result that converts to must still pass
            // isValidInput below.
            int scanResultValue = extras.getInt("worst_scan_result", -1);
            UrlInfoResult.ResultCode scanResultUrl = UrlInfoResult.ResultCode.get(scanResultValue);

            // ignore malformed intents
            if (!isValidInput(newScannedUrl, scanResultUrl)) {
                // On a running dialog a bad intent is ignored so the alert already shown stays; on
                // creation there is nothing to show, so the activity finishes.
                if (checkNew) {
                    FeatureTags.ui.debug("Wrong input data, do nothing.");
                } else {
                    FeatureTags.ui.debug("Wrong input data, finish.");
                    finish();
                }
                return;
            }

            // ignore intents whose url is same as what we are already showing
            if (checkNew && newScannedUrl.equals(mScannedUrl)) {
                FeatureTags.ui.debug("Same scanned url, do nothing.");
                return;
            }

            // update scanned url
            mScannedUrl = newScannedUrl;

            // update the title according to intent extras
            readTitle(newIntent);

            // Stores the intent so later getIntent calls read this alert's extras.
            setIntent(newIntent);

            mMessage = buildMessage(mScannedUrl, scanResultUrl);
            // The alert event is reported once per URL actually shown, not for ignored duplicates.
            mAmsCampaigns.reportEvent(new BrowserUrlAlertedEvent(null));

        } else {
            if (checkNew) {
                FeatureTags.ui.debug("No new data to show, do nothing.");
            } else {
                FeatureTags.ui.debug("No data to show, finish.");
                finish();
            }
        }

    }

    private String buildMessage(String urlInfo, UrlInfoResult.ResultCode result) {
        return getString(getMessageResId(result), urlInfo);
    }

    /**
     * Ratings other than malware, phishing and suspicious get an empty title.
     */
    private static String getTitle(Context context, UrlInfoResult.ResultCode result) {
        switch (result) {
            case RESULT_MALWARE:
                return context.getString(R.string.web_shield_dialog_malware_detected_title);
            case RESULT_PHISHING:
                return context.getString(R.string.web_shield_dialog_phishing_detected_title);
            case RESULT_SUSPICIOUS:
                return context.getString(R.string.web_shield_dialog_suspicious_detected_title);
            default:
                return "";
        }
    }

    /**
     * Covers the same three ratings as getTitle, so each title is paired with the matching
     * message.
     */
    private int getMessageResId(UrlInfoResult.ResultCode result) {
        switch (result) {
            case RESULT_MALWARE:
                return R.string.web_shield_dialog_malware_detected_message;
            case RESULT_PHISHING:
                return R.string.web_shield_dialog_phishing_detected_message;
            case RESULT_SUSPICIOUS:
                return R.string.web_shield_dialog_suspicious_detected_message;
            default:
                return -1;
        }
    }

    @Override
    protected boolean onSignedIn() {
        return true;
    }

    @Override
    protected String getMessage() {
        return mMessage;
    }

    @Override
    protected DialogType getDialogType() {
        return DialogType.ALARM_DIALOG;
    }

    @Override
    protected String getScreenName() {
        return "web_shield";
    }

}
