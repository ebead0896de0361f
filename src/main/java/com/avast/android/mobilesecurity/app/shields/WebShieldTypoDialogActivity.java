/*
 * Warns that the browser is heading to a typo-squatted address and offers a suggested URL instead.
 * start passes the redirect URI as intent data and the redirect id, suggested URL and browser name
 * as extras. handleIntent validates them and reads the UrlInfo cached under the redirect id, which
 * must already be in UrlInfoCache. The positive button rescans the redirect in the background and
 * opens the suggested URL in the detected browser, the negative button whitelists the redirect
 * URL, and both buttons as well as onDestroy remove the cached entry for the redirect id.
 */
package com.avast.android.mobilesecurity.app.shields;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.BrowserLauncher;
import com.obvivik.tablet.billing.BrowserType;
import com.obvivik.tablet.billing.BrowserUrlAlertedEvent;
import io.reactivex.Single;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.SupportedBrowser;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.campaign.CampaignEventListener;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.shields.UrlInfoCache;
import com.avast.android.urlinfo.UrlInfoResult;

import javax.inject.Inject;

/**
 * An activity used for displaying typo-squatting dialog when browsing
 */
public class WebShieldTypoDialogActivity extends ShieldDialogActivity {

    @Inject
    Single<AntiVirusEngine> mAntiVirusEngine;

    @Inject
    CampaignEventListener mAmsCampaigns;

    @Inject
    UrlInfoCache mTypoSquattingResultsHolder;

    private String mMessage;
    private Uri mRedirectUri;
    private String mSuggestedUrl;
    /**
     * Cached result for mRedirectId, read once in handleIntent and passed to the engine's
     * background scan when the suggestion is accepted.
     */
    private UrlInfoResult mTypoResult;
    private BrowserType mSupportedBrowser;
    private SupportedBrowser mAccessibilityBrowser;
    /**
     * Key into UrlInfoCache; both buttons and onDestroy remove the entry stored under it.
     */
    private String mRedirectId;

    public static void start(Context context, String redirectId, Uri redirectUri, String suggestedUrl,
            BrowserType supportedBrowser, SupportedBrowser accessibilityBrowser) {
        Intent i = new Intent(context, WebShieldTypoDialogActivity.class);

        Bundle extras = buildArguments(context, redirectId, suggestedUrl, supportedBrowser, accessibilityBrowser);

        i.setData(redirectUri);
        i.putExtras(extras);

        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    private static Bundle buildArguments(Context context, String redirectId, String suggestedUrl,
            BrowserType supportedBrowser, SupportedBrowser accessibilityBrowser) {
        Bundle args = new Bundle();
        args.putString("title", context
                .getString(R.string.web_shield_dialog_typo_detected_title));
        args.putString("positive_button", context
                .getString(R.string.web_shield_dialog_typo_positive_button));
        args.putString("negative_button", context
                .getString(R.string.web_shield_dialog_typo_negative_button));
        args.putString("redirect_id", redirectId);
        args.putString("suggested_url", suggestedUrl);
        // Only one name is kept, with supportedBrowser preferred when both are given; when both
        // are null no name is stored.
        if (supportedBrowser != null) {
            args.putString("supported_browser", supportedBrowser.name());
        } else if (accessibilityBrowser != null) {
            args.putString("accessibility_browser", accessibilityBrowser.name());
        }

        return args;
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(this).getComponent().inject(this);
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

    private void handleIntent(Intent newIntent, boolean checkNew) {
        if (newIntent != null && newIntent.getExtras() != null) {
            Uri newRedirectUri = newIntent.getData();
            Bundle extras = newIntent.getExtras();
            String suggestedUrl = extras.getString("suggested_url", "");

            BrowserType supportedBrowser = null;
            try {
                supportedBrowser = BrowserType.valueOf(extras.getString(
                        "supported_browser", ""));
            } catch (IllegalArgumentException e) {
                // unknown or missing browser, stays null
            }

            SupportedBrowser accessibilityBrowser = null;
            try {
                accessibilityBrowser = SupportedBrowser.valueOf(extras.getString(
                        "accessibility_browser", ""));
            } catch (IllegalArgumentException e) {
                // unknown or missing browser, stays null
            }

            String redirectId = extras.getString("redirect_id", "");

            // Invalid input on creation finishes the activity; on a running dialog it is ignored
            // so the current warning stays.
            if (!isValidInput(redirectId, newRedirectUri, suggestedUrl, supportedBrowser, accessibilityBrowser)) {
                if (checkNew) {
                    FeatureTags.ui.debug("Wrong input data, do nothing.");
                } else {
                    FeatureTags.ui.debug("Wrong input data, finish.");
                    finish();
                }
                return;
            }

            // ignore intents whose url is same as what we are already showing
            if (checkNew && newRedirectUri.toString().equals(mRedirectUri.toString())) {
                FeatureTags.ui.debug("Same scanned url, do nothing.");
                return;
            }

            mRedirectUri = newRedirectUri;
            mSuggestedUrl = suggestedUrl;
            mSupportedBrowser = supportedBrowser;
            mAccessibilityBrowser = accessibilityBrowser;
            // get the result stored for this redirect id
            mTypoResult = mTypoSquattingResultsHolder.getUrlInfo(redirectId);
            mRedirectId = redirectId;

            // update the title according to intent extras
            readTitle(newIntent);

            // Stores the intent so later getIntent calls read this alert's extras.
            setIntent(newIntent);

            mMessage = buildMessage(mRedirectUri.toString(), mSuggestedUrl);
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

    /**
     * Valid input needs a non-empty redirect URI, a non-empty suggested URL, at least one known
     * browser and a cached UrlInfo for the redirect id; the cache is only consulted once the other
     * checks pass.
     */
    private boolean isValidInput(String redirectId, Uri redirectUri, String suggestedUrl, BrowserType supportedBrowser,
            SupportedBrowser accessibilityBrowser) {
        return !(redirectUri == null || TextUtils.isEmpty(redirectUri.toString())
                || TextUtils.isEmpty(suggestedUrl) || (supportedBrowser == null && accessibilityBrowser == null))
                && mTypoSquattingResultsHolder.getUrlInfo(redirectId) != null;
    }

    /**
     * The suggested URL is first formatted into its own string, which is then placed into the main
     * message after the current redirect URL.
     */
    private String buildMessage(String currentRedirect, String suggestedUrl) {
        String link = getString(R.string.web_shield_dialog_typo_detected_message_replacement, suggestedUrl);
        return getString(R.string.web_shield_dialog_typo_detected_message, currentRedirect, link);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the cached result whenever the activity is destroyed, including when no button was
        // pressed.
        mTypoSquattingResultsHolder.removeUrlInfo(mRedirectId);
    }

    @Override
    protected boolean onSignedIn() {
        return false;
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
        return "web_shield_typo";
    }

    @Override
    public void onPositiveButtonClicked(int dialogId) {
        // Starts the background rescan of the redirect URL with the result already held in
        // mTypoResult, so the cache entry can be removed right after.
        showDialog();

        // The detected browser type is preferred over the accessibility one; with neither set, no
        // browser is opened.
        if (mSupportedBrowser != null) {
            BrowserLauncher.openUrl(this, mSupportedBrowser, Uri.parse(mSuggestedUrl));

        } else if (mAccessibilityBrowser != null) {
            BrowserLauncher.openUrl(this, mAccessibilityBrowser, Uri.parse(mSuggestedUrl));
        }

        mTypoSquattingResultsHolder.removeUrlInfo(mRedirectId);

        super.onPositiveButtonClicked(dialogId);
    }

    @Override
    public void onNegativeButtonClicked(int dialogId) {
        // Marks the redirect URL as allowed in the engine before the cached entry is dropped.
        mAntiVirusEngine.blockingGet().whitelistUrl(mRedirectUri.toString());

        mTypoSquattingResultsHolder.removeUrlInfo(mRedirectId);
        super.onNegativeButtonClicked(dialogId);
    }

    private void showDialog() {
        // THREAD_POOL_EXECUTOR lets the scan run in parallel instead of queuing behind other
        // AsyncTasks on the default serial executor.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {

                // scan the redirect url in the background
                mAntiVirusEngine.blockingGet()
                        .scanUrl(null, mRedirectUri.toString(), mTypoResult, true, false);

                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
