/*
 * Hosts the rating booster dialog in a blank activity and turns each user choice into a tracking
 * event followed by an exit. onResume builds the dialog view, reads its tracking label, registers
 * this activity as its callback and shows it. The view's buttons then call onSignedIn,
 * onFeedbackClicked or onDismissClicked. Each of these tracks an event tagged with that label and
 * finishes the activity without animation. Dismissing the dialog any other way also tracks
 * "dismissed" and finishes.
 */
package com.avast.android.mobilesecurity.rate;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.ViewGroup;
import android.view.Window;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.BrowserLauncher;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.base.BaseActivity;
import com.avast.android.mobilesecurity.util.DeviceUtils;

import java.util.Locale;

import javax.inject.Inject;

public class RatingBoosterDialogActivity extends BaseActivity implements RatingBoosterCallback {

    /**
     * Set in showDialog before any event is tracked, so that every event from one dialog carries
     * the same label.
     */
    private String trackingLabel;

    private AppCompatDialog mRatePopupDialog;

    @Inject
    Tracker mTracker;

    public static void launch(Context context) {
        Intent intent = new Intent(context, RatingBoosterDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // Starting an activity from a non-Activity context such as a service or the application
        // needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_black);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mRatePopupDialog == null) {
            showDialog();
        }
    }

    @Override
    public void onSignedIn() {
        BrowserLauncher.openUrl(this, Uri.parse("market://details?id=" + getPackageName()).toString());
        mTracker.track(new RatingBoosterEvent("tapped_5_stars", trackingLabel));
        closeDialog();
    }

    @Override
    public void onFeedbackClicked() {
        // open custom feedback survey
        Uri uriUrl = Uri.parse(getResources().getString(R.string.rating_booster_custom_survey));
        Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
        // NO_HISTORY keeps the browser screen out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);

        mTracker.track(new RatingBoosterEvent("tapped_send_feedback", trackingLabel));
        closeDialog();
    }

    @Override
    public void onDismissClicked() {
        mTracker.track(new RatingBoosterEvent("dismissed", trackingLabel));
        closeDialog();
    }

    private void showDialog() {

        RatingBoosterDialogView rateView = new RatingBoosterDialogView(this);
        // The label comes from the view, so a different view variant brings its own label with no
        // change here.
        trackingLabel = rateView.getTrackingLabel();
        rateView.setRatingDialogCallback(this);
        // The feedback button is shown only when the device language is English.
        rateView.setNegativeOptionEnabled(ratePopupIsDeviceLanguageEnglish());

        AppCompatDialog ratePopupDialog = new AppCompatDialog(this);
        mRatePopupDialog = ratePopupDialog;
        ratePopupDialog.setContentView(rateView);

        ratePopupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mTracker.track(new RatingBoosterEvent("dismissed", trackingLabel));
                closeDialog();
            }
        });

        Window window = ratePopupDialog.getWindow();
        if (window != null) {
            // Tablets get a fixed width from rating_dialog_width. Phones wrap the content.
            boolean isTablet = DeviceUtils.isSmallTablet(this) || DeviceUtils.isLargeTablet(this);
            int width = isTablet ? (int) (getResources().getDimension(R.dimen.rating_dialog_width))
                    : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(width,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ratePopupDialog.show();

        mTracker.track(new RatingBoosterEvent("shown", trackingLabel));
    }

    private void closeDialog() {
        // overridePendingTransition(0, 0) must follow finish so that the exit has no animation,
        // matching the NO_ANIMATION flag used at launch.
        if (mRatePopupDialog != null && mRatePopupDialog.isShowing()) {
            mRatePopupDialog.setOnDismissListener(null);
            mRatePopupDialog.dismiss();
        }
        finish();
        overridePendingTransition(0, 0);
    }

    private boolean ratePopupIsDeviceLanguageEnglish(){
        String localeLanguage = Locale.ENGLISH.getLanguage();

        // From Android N the configuration holds a list of locales, and the first one is the
        // primary. Earlier versions expose a single locale field. Example: en_GB gives "en", which
        // matches and returns true. de_DE gives "de" and returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return localeLanguage.equals(getResources().getConfiguration().getLocales().get(0).getLanguage());
        }
        else {
            return localeLanguage.equals(getResources().getConfiguration().locale.getLanguage());
        }
    }

    @Override
    protected String getScreenName() {
        return "ratingBoostDialog";
    }
}
