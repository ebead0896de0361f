/*
 * Shows the popup that follows a finished scan. start() packs scan type, issue count and scan
 * origin into intent extras; hasValidExtras checks all three are Integers; readExtras copies
 * them into fields. Those three fields then drive every text, colour and button choice in
 * setupDialog, the destination of the positive click, and the values sent with every
 * ScanResultPopupEvent. The tracker arrives as a Lazy, so it is created on the first tracked event
 * and reused afterwards.
 */
package com.avast.android.mobilesecurity.app.results;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.ScanResultPopupEvent;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.scanner.ScannerResultsActivity;
import com.avast.android.mobilesecurity.receiver.NotificationScreenOffReceiver;
import com.avast.android.mobilesecurity.util.DeviceUtils;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * A helper activity for showing a popup window after scan has finished
 */
public class SmartScannerFinishedDialogActivity extends AbstractFinishedDialogActivity {

    /**
     * These keys are shared by start, hasValidExtras and readExtras, so a key changed in one
     * place must change in all three.
     */
    public static final String EXTRA_SCAN_TYPE = "extra_scan_type";
    public static final String EXTRA_ISSUES_FOUND = "extra_issues_found";
    public static final String EXTRA_SCAN_ORIGIN = "extra_scan_origin";

    /**
     * These stay 0 until readExtras runs. Zero issues selects the no-issue branches everywhere, so
     * reading them earlier would silently give that layout.
     */
    private int scanType;
    private int issuesFound;
    private int scanOrigin;

    /**
     * Injected as a Lazy, so each get() returns the same tracker, created on first use.
     */
    @Inject
    Lazy<Tracker> mTracker;
    @Inject
    AppSettings mSettings;
    @Inject
    ActivityRouter mActivityRouter;

    /**
     * @param ctx         Context
     * @param scanType    type of the finished scan
     * @param issuesFound number of issues found
     * @param scanOrigin  the origin of scan
     */
    public static void start(Context ctx, int scanType, int issuesFound, int scanOrigin) {
        // putExtra with an int stores an Integer in the bundle, which is exactly what
        // hasValidExtras demands for all three keys.
        Intent intent = new Intent(ctx, SmartScannerFinishedDialogActivity.class);
        intent.putExtra(EXTRA_SCAN_TYPE, scanType);
        intent.putExtra(EXTRA_ISSUES_FOUND, issuesFound);
        intent.putExtra(EXTRA_SCAN_ORIGIN, scanOrigin);

        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        ctx.startActivity(intent);
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        MobileSecurityApplication.getComponent(this).inject(this);
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // The boolean argument is scanOrigin != 1: true for every origin except 1. The same
        // expression is used in all four tracked events.
        mTracker.get().track(new ScanResultPopupEvent("popup_tapped",
                scanType, scanOrigin != 1, issuesFound));

        // The intents are started together as one stack so that back navigation from the last
        // screen walks through the earlier ones.
        TaskStackBuilder taskStackBuilder = buildTaskStack();
        startActivities(taskStackBuilder.getIntents());

        dismissDialog();
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        mTracker.get().track(new ScanResultPopupEvent("popup_remind_me", scanType,
                scanOrigin != 1, issuesFound));

        // Hands the scan type and issue count to NotificationScreenOffReceiver.register before the
        // popup closes.
        NotificationScreenOffReceiver.register(this, scanType, issuesFound);
        dismissDialog();
    }

    @Override
    protected String getScreenName() {
        // Do not track this popup
        return null;
    }

    @Override
    public boolean isBurgerTrackingEnabled() {
        // Popup events are tracked directly through the tracker.
        return false;
    }

    @Override
    public void onSettingsClicked(int requestCode) {
        // Routes with the fixed id 68 and no extras, then closes the popup.
        mActivityRouter.route(this, 68, null);
        dismissDialog();
    }

    @Override
    public void onDialogCancelled(int requestCode) {
        mTracker.get().track(new ScanResultPopupEvent("popup_dismissed",
                scanType, scanOrigin != 1, issuesFound));

        dismissDialog();
    }

    @Override
    public void onDialogShown(boolean isRestored) {
        mTracker.get().track(new ScanResultPopupEvent("popup_show",
                scanType, scanOrigin != 1, issuesFound));
    }

    @Override
    public boolean hasValidExtras() {
        Intent i = getIntent();
        // Both the intent and its extras are null-checked so getExtras() is never dereferenced on
        // null; either missing gives false. A value stored under a right key with another type,
        // say a long issue count, also fails the instanceof test.
        if (i != null && getIntent().getExtras() != null) {
            Bundle b = getIntent().getExtras();
            // Verify we received parameters with proper types
            return b.containsKey(EXTRA_SCAN_TYPE) && b.get(EXTRA_SCAN_TYPE) instanceof Integer
                    && b.containsKey(EXTRA_ISSUES_FOUND) && b.get(EXTRA_ISSUES_FOUND) instanceof Integer
                    && b.containsKey(EXTRA_SCAN_ORIGIN) && b.get(EXTRA_SCAN_ORIGIN) instanceof Integer;
        }
        return false;
    }

    @Override
    public void readExtras() {
         // Relies on hasValidExtras having passed: with null extras each getExtras() call here
         // would throw NullPointerException.
         scanType = getIntent().getExtras().getInt(EXTRA_SCAN_TYPE);
         issuesFound = getIntent().getExtras().getInt(EXTRA_ISSUES_FOUND);
         scanOrigin = getIntent().getExtras().getInt(EXTRA_SCAN_ORIGIN);
    }

    @Override
    public boolean onSignedIn() {
        // True only when no issues were found.
        return issuesFound == 0;
    }

    @Override
    public com.avast.android.ui.dialogs.OutAppDialog.Builder setupDialog(com.avast.android.ui.dialogs.OutAppDialog.Builder dialogBuilder) {

        // The argument is false only for scan origin 3.
        dialogBuilder.setSettingsButtonVisible(scanOrigin != 3);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setPrimaryButtonText(getLabelRes());
        // maybeLoadFeed yields a finished String, while loadFeed yields a string resource id.
        dialogBuilder.setTitle(maybeLoadFeed());
        dialogBuilder.setMessage(loadFeed());
        dialogBuilder.setHeaderText(R.string.app_name);

        // Zero issues adds the remind-later button with its colours and the orange colour set. Any
        // other count, negative included, gets the red set and the red button drawable.
        if (issuesFound == 0) {
            dialogBuilder.setPrimaryButtonTextColor(R.color.ui_white);
            dialogBuilder.setPrimaryButtonBackground(R.drawable.bg_button_neutral);
            dialogBuilder.setSecondaryButtonText(R.string.popup_label_remind_me_later);
            dialogBuilder.setSecondaryButtonTextColor(R.color.ui_dark);
            dialogBuilder.setSecondaryButtonBackground(R.drawable.ui_bg_button_color_white);

            dialogBuilder.setHeaderGradient(R.color.ui_bg_progress_orange_theme_start, R.color.ui_bg_progress_orange_theme_center, R.color.ui_bg_progress_orange_theme_end);

        } else {
            dialogBuilder.setHeaderGradient(R.color.ui_bg_progress_red_theme_start, R.color.ui_bg_progress_red_theme_center, R.color.ui_bg_progress_red_theme_end);
            dialogBuilder.setPrimaryButtonTextColor(R.color.ui_white);
            dialogBuilder.setPrimaryButtonBackground(R.drawable.ui_bg_button_red);
        }

        return dialogBuilder;
    }

    /**
     * Picks the title. Example: scanType 0, 0 issues, origin 2, statistics holding 3 malware and 4
     * issues gives itemCount 7, used both to choose the plural form and as its format argument.
     * Origin 1 with no issues gives the scheduled-scan title whatever the scan type. Any other
     * scan type falls to the storage-scan title, with or without issues, except in that origin-1
     * case.
     */
    private String maybeLoadFeed() {

        if (scanType == 0) {
            if (issuesFound == 0) {
                // The count comes from the stored statistics, not from issuesFound, which is 0 on
                // this branch.
                int itemCount = mSettings.getStatistics().getMalwareCount() + mSettings.getStatistics().getIssueCount();
                return scanOrigin != 1 ? getResources().getQuantityString(R.plurals.popup_avscan_byuser_noissue_title, itemCount, itemCount)
                        : getString(R.string.popup_scheduledscan_noissues_title);
            } else {
                return getString(R.string.popup_avscan_with_issues_title);
            }
        }
        if (issuesFound == 0) {
            return scanOrigin != 1 ? getString(R.string.popup_storage_scan_title) : getString(R.string.popup_scheduledscan_noissues_title);
        }

        return getString(R.string.popup_storage_scan_title);
    }

    private int loadFeed() {
        // The body never depends on scanType: there is one no-issue body for origin 1, one for
        // every other origin, and one body for any issues.
        if (issuesFound == 0) {
            return scanOrigin != 1 ? R.string.popup_scan_body_noissues : R.string.popup_scheduledscan_noissues_body;
        }
        return R.string.popup_scan_with_issues_body;
    }

    private int getLabelRes() {
        // Like maybeLoadFeed, the label tests scanType == 0. For
        // example scanType 2, 0 issues, origin 2 gives the storage no-issues label.
        if (issuesFound == 0) {
            if (scanOrigin != 1) {
                return scanType == 0 ? R.string.popup_avscan_byuser_noissue_label : R.string.popup_storage_scan_noissues_label;
            } else {
                return R.string.popup_scheduledscan_noissues_label;
            }
        }
        return R.string.popup_scan_with_issues_label;
    }

    private TaskStackBuilder buildTaskStack() {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        // On devices that are not large tablets the main activity sits beneath the target, so back
        // from the target returns there; on large tablets the stack holds the target alone.
        if (!DeviceUtils.isLargeTablet(this)) {
            taskStackBuilder.addNextIntent(MainActivityV2.createIntent(this));
        }

        // Only a positive count opens the results screen; zero, or any negative value, opens the
        // feed.
        if (issuesFound > 0) {
            taskStackBuilder.addNextIntent(ScannerResultsActivity.createIntent(this, getResultsScanType(scanType), true));
        } else {
            taskStackBuilder.addNextIntent(FeedActivity.createIntent(this, getFeedScanType(scanType)));
        }
        return taskStackBuilder;
    }

    /*
     * Maps the scan type to the scan type used by the feed.
     */
    private static int getFeedScanType(int scanType) {
        // Scan type 1 becomes 13 and every other value becomes 12.
        switch (scanType) {
            case 1:
                return 13;

            default:
                return 12;

        }
    }

    private static int getResultsScanType(int scanType) {
        // Maps the scan type to the scan type used by the results screen
        switch (scanType) {
            case 1:
                return 5;

            default:
                return 4;
        }
    }
}
