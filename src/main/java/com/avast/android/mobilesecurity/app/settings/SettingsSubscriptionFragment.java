/*
 * Shows the user's current license: plan rows, activation code, an explanation text, a learn-more
 * link and an unlink action. A blocking progress dialog appears when the view is created. Every
 * onStart reloads the license on an I/O thread, and the result comes back on the main thread.
 * There the dialog is dismissed, and the header is either filled or the screen closes when no
 * license exists. The loaded ProductInfo is kept in subscriptionInfo and shared by the click
 * handlers, the visibility rules and the plan rows.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ActionRowMultiLineWithIcon;
import com.obvivik.tablet.billing.ActionRowWithIcon;
import com.obvivik.tablet.billing.CustomViewDialogListener;
import com.obvivik.tablet.billing.DialogResultListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.google.common.base.Optional;
import com.avast.android.billing.LicenseInfo2;
import com.obvivik.tablet.billing.ProductInfo;
import com.obvivik.tablet.billing.ProductItem;
import com.obvivik.tablet.billing.SubscriptionLearnMoreEvent;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.results.ShadowBackgroundDecoration;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;
import com.avast.android.mobilesecurity.feed.FeedAdapterFactory;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.ui.dialogs.DialogFactory;
import com.avast.android.ui.view.list.ActionRowMultiLine;

import dagger.Lazy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SettingsSubscriptionFragment extends ToolbarFragment implements CustomViewDialogListener, DialogResultListener {

    /**
     * Request codes that tell this fragment's two dialogs apart when they call back through the
     * listener interfaces.
     */
    private static final int DIALOG_REQUEST_UNLINK = 1001;
    private static final int DIALOG_PROGRESS_LICENSE = 1002;

    private RecyclerView recyclerView;
    private View headerView;
    private ActionRowMultiLine activationCodeRow;
    private TextView descriptionText;
    private TextView actionText;
    private LinearLayout placeholderLayout;
    private TextView unlinkText;
    /**
     * Written by fetchSubscription on the I/O thread and read on the main thread. It stays null
     * until the first load finishes, so the helpers that read it check for null first.
     */
    private LicenseInfo2 subscriptionInfo;

    @Inject
    Lazy<LicenseStatus> mLicenseCheckHelper;
    @Inject
    FeedAdapterFactory mFeedAdapterFactory;
    @Inject
    Lazy<BillingScreenApi> mBillingProviderHelper;
    @Inject
    Tracker mTracker;
    @Inject
    ActivityRouter mActivityRouter;


    @Override
    protected String getScreenName() {
        return "settings_subscription";
    }

    @Override
    protected void injectDependencies() {
        // Must run before any injected field is used; requireActivity throws if the fragment is
        // not attached.
        MobileSecurityApplication.from(requireActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_subscription, container, false);

        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ShadowBackgroundDecoration(getContext()));
        // Nested scrolling is turned off, so the list does not take part in nested scrolling with
        // an enclosing scroll view.
        recyclerView.setNestedScrollingEnabled(false);

        // The header is inflated against the recycler to get its layout params but is not
        // attached. It reaches the list only when updateViews hands it to the feed adapter, after
        // a license has loaded.
        headerView = inflater.inflate(R.layout.fragment_settings_subscription_header, recyclerView, false);
        activationCodeRow = headerView.findViewById(R.id.settings_subscription_activation_code);
        descriptionText = headerView.findViewById(R.id.settings_subscription_description);
        actionText = headerView.findViewById(R.id.settings_subscription_action);
        placeholderLayout = headerView.findViewById(R.id.subscriptions_placeholder);
        unlinkText = headerView.findViewById(R.id.settings_subscription_unlink);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shown before any data arrives. dismissProgressDialog, called from onSubscriptionLoaded,
        // is the only place that removes it.
        showProgressDialog();

        activationCodeRow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true, consuming the long press, only when the clipboard service exists
                // and the code was copied.
                return copyActivationCode();
            }
        });

        actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragment();

                // The sku is null if the link is tapped before the first load has finished.
                String skuId = subscriptionInfo != null ? subscriptionInfo.getSku() : null;
                mTracker.track(new SubscriptionLearnMoreEvent(skuId));
            }
        });

        unlinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelled();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloading on every start picks up license changes made while the screen was in the
        // background, for example after returning from the learn-more page.
        loadSubscription();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_subscription_title);
    }

    @SuppressLint("InflateParams")
    @Override
    public View createDialogView(int dialogId) {
        // Only the license progress dialog gets a custom view; any other id returns null.
        if (dialogId == DIALOG_PROGRESS_LICENSE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.dialog_progress_license, null);
        }

        return null;
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Only the unlink confirmation is handled here. The toast uses the application context, so
        // it is shown even though the fragment closes right after.
        if (requestCode == DIALOG_REQUEST_UNLINK) {
            mLicenseCheckHelper.get().unlinkLicense();
            Toast.makeText(getAppContext(), getString(R.string.settings_subscription_unlink_toast), Toast.LENGTH_LONG).show();
            closeFragment();
        }
    }

    private void onCancelled() {
        // The dialog targets this fragment with DIALOG_REQUEST_UNLINK, so a positive answer comes
        // back through onPositiveButtonClicked.
        DialogFactory.createBuilder(getContext(), getFragmentManager())
                .setTitle(R.string.settings_subscription_unlink_dialog_title)
                .setMessage(R.string.settings_subscription_unlink_dialog_description)
                .setPositiveButtonText(R.string.settings_subscription_unlink)
                .setNegativeButtonText(R.string.cancel)
                .setTargetFragment(this, DIALOG_REQUEST_UNLINK)
                .show();
    }


    private void getFragment() {
        // The device language code is placed into the learn-more URL resource. With an English
        // locale, lang is "en".
        final String lang = Locale.getDefault().getLanguage();
        Uri url = Uri.parse(getString(R.string.subscription_learn_more_url, lang));
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private boolean copyActivationCode() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboard != null) {
            final String license = getActivationCode();
            // If subscriptionInfo is still null, the clip gets a null text, but the toast is shown
            // anyway.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", license));
            Toast.makeText(getAppContext(), getString(R.string.settings_subscription_toast_text), Toast.LENGTH_SHORT).show();
            return true;
        }

        return false;
    }

    private String getActivationCode() {
        // the licence's wallet key is its activation code
        return subscriptionInfo != null ? subscriptionInfo.getDescription() : null;
    }

    private String getSubscriptionId() {
        return subscriptionInfo != null ? subscriptionInfo.getId() : null;
    }

    @SuppressLint("CheckResult")
    @SuppressFBWarnings(value = "RV_RETURN_VALUE_IGNORED", justification = "Returned Disposable is auto-disposed.")
    private void loadSubscription() {
        // The returned subscription is not kept, which the two suppressions mark as intended.
        // fetchSubscription runs on the I/O scheduler, and the result is delivered on the main
        // thread, where the views may be touched.
        Single.fromCallable(() -> fetchSubscription())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriptionInfo -> {
                    onSubscriptionLoaded(subscriptionInfo);
                });
    }

    /**
     * The dialog is dismissed first, so it goes away in both branches.
     */
    private void onSubscriptionLoaded(Optional<LicenseInfo2> subscriptionInfo) throws Exception {
        dismissProgressDialog();

        if (subscriptionInfo.isPresent()) {
            LicenseInfo2 productInfo = subscriptionInfo.get();
            populatePlans(productInfo);
            updateViews();
        } else {
            // With no license there is nothing to show, so the screen closes.
            closeFragment();
        }
    }

    private void populatePlans(LicenseInfo2 productInfo) {
        // Removes the rows from an earlier load, since onStart runs this path again and addPlanRow
        // only adds rows.
        placeholderLayout.removeAllViews();

        List<ProductItem> productItems = productInfo.getItems();

        // With no product items, one row is built from the license tier. The tier is checked from
        // ultimate multi, to ultimate, to pro plus, and falls back to the pro plan name. That
        // single row is the only one that carries the license expiration.
        if (productItems == null || productItems.isEmpty()) {
            int planName = R.string.settings_subscription_pro_plan_name;
            // the tiers as the licence names them: the VPN for every platform, the VPN, the cleaner's pro
            if (mLicenseCheckHelper.get().isSecureVpn()) {
                planName = R.string.settings_subscription_ultimate_multi_plan_name;
            } else if (mLicenseCheckHelper.get().hasSecureVpn()) {
                planName = R.string.settings_subscription_ultimate_plan_name;
            } else if (mLicenseCheckHelper.get().isGclnPro()) {
                planName = R.string.settings_subscription_pro_plus_plan_name;
            }

            addPlanRow(getString(planName), productInfo.getExpiration());
        } else {
            for (ProductItem productItem : productItems) {
                // Item rows pass -1 as expiration, so they never get a date subtitle. Each name
                // gets a yearly or monthly suffix derived from its sku.
                addPlanRow(productItem.getTitle() + getPlanSuffix(productItem.getSubtitle()), -1);
            }
        }
    }

    private Optional<LicenseInfo2> fetchSubscription() {
        // Runs on the I/O thread and stores the result in the shared field as a side effect, so
        // later main-thread code reads the same object that was returned.
        // the billing layer's licence info (a LicenseInfo2 while a licence is known)
        ProductInfo licenseInfo = mLicenseCheckHelper.get().getLicenseInfo();
        this.subscriptionInfo = licenseInfo instanceof LicenseInfo2 ? (LicenseInfo2) licenseInfo : null;
        if (subscriptionInfo == null) {
            return Optional.absent();
        }

        return Optional.of(subscriptionInfo);
    }

    private void updateViews() {
        // A license with no features closes the screen before any view is changed.
        if (subscriptionInfo.getFeatures().isEmpty()) {
            closeFragment();
            return;
        }

        String activationCode = getActivationCode();
        // detached needs both a license and at least one product item, and uninstall also needs
        // the license not to be a trial. Example: a paid license with two items hides the
        // description, the action link and the activation code. A trial with items keeps the
        // description and link. Both cases hide unlink.
        boolean detached = mLicenseCheckHelper.get().isLicensed() && hasPlans();
        boolean billedByGoogle = mBillingProviderHelper.get().isBilledByGoogle(getSubscriptionId());

        boolean uninstall = detached && !mLicenseCheckHelper.get().isInTrial();
        boolean expired = isExpired();

        descriptionText.setVisibility(uninstall ? View.GONE : View.VISIBLE);
        // The activation code is shown only when uninstall is false, the subscription is not
        // billed through the store check, and the license has not expired.
        activationCodeRow.setVisibility(!uninstall && !billedByGoogle && !expired ? View.VISIBLE : View.GONE);
        activationCodeRow.setSubtitle(activationCode);
        actionText.setVisibility(uninstall ? View.GONE : View.VISIBLE);

        int stringID;
        // Text choice: not detached gives the no-subscription text, ultimate gives the plain
        // explanation, and anything else gives the multi text.
        if (!detached) {
            stringID = R.string.settings_subs_learn_more_explanation_no_subscription_detail;
        } else if (mLicenseCheckHelper.get().hasSecureVpn()) {
            stringID = R.string.settings_subs_learn_more_explanation;
        } else {
            stringID = R.string.settings_subs_learn_more_explanation_multi;
        }
        descriptionText.setText(stringID);

        // Unlink is offered only for a license that is not detached, not store-billed and not
        // expired.
        unlinkText.setVisibility(detached || billedByGoogle || expired ? View.GONE : View.VISIBLE);

        // A new adapter is created on each load, with the header as its first content and tied to
        // this fragment's lifecycle.
        recyclerView.setAdapter(mFeedAdapterFactory.create(headerView, getLifecycle(), 13));
    }

    /**
     * An expiration equal to the current time counts as expired. With no subscriptionInfo, this
     * returns false.
     */
    private boolean isExpired() {
        // license valid until
        return subscriptionInfo != null && subscriptionInfo.getExpiration() <= System.currentTimeMillis();
    }

    private boolean hasPlans() {
        if (subscriptionInfo != null) {
            List<ProductItem> products = subscriptionInfo.getItems();

            if (products != null && !products.isEmpty()) {
                return true;
            }
        }

        return false;
    }

    /**
     * The sku passed as billingPeriod is matched by substring, and "annual" is checked before
     * "monthly". A sku containing "monthly" gets a space plus the monthly suffix. A null sku or
     * any other sku gets an empty string.
     */
    private String getPlanSuffix(String billingPeriod) {
        String suffix = "";
        if (billingPeriod != null) {
            if (billingPeriod.contains("annual")) {
                suffix = " " + getString(R.string.settings_subscription_yearly_suffix);
            } else if (billingPeriod.contains("monthly")) {
                suffix = " " + getString(R.string.settings_subscription_monthly_suffix);
            }
        }
        return suffix;
    }

    private void addPlanRow(String title, long expirationTime) {
        // A date subtitle is added only for a positive expiration that is still in the future. -1
        // or a past time gives a row with only a title and an icon.
        if (expirationTime > 0 && System.currentTimeMillis() < expirationTime) {
            String date = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
                    .format(new Date(expirationTime));

            ActionRowMultiLineWithIcon planRow = new ActionRowMultiLineWithIcon(getContext());
            planRow.setTitle(title);
            planRow.setSubtitle(getString(R.string.settings_subscription_expiration_prefix, date));
            planRow.setIcon(R.drawable.ic_check_green_24_px);
            // Rows are inserted at index 0, so they appear in reverse call order: items A, B, C
            // are shown as C, B, A.
            placeholderLayout.addView(planRow, 0);
        } else {
            ActionRowWithIcon planRow = new ActionRowWithIcon(getContext());
            planRow.setTitle(title);
            planRow.setIcon(R.drawable.ic_check_green_24_px);
            placeholderLayout.addView(planRow, 0);
        }
    }

    private void showProgressDialog() {
        // The tag lookup stops a second dialog from being added when the view is created again
        // while one is still showing. The dialog cannot be cancelled by the user, so only
        // dismissProgressDialog closes it.
        if (getFragmentManager().findFragmentByTag("get_license_progress_dialog") == null) {
            DialogFactory.createBuilder(getContext(), getFragmentManager())
                    .setCancelable(false)
                    .setCancelableOnTouchOutside(false)
                    .setTargetFragment(this, DIALOG_PROGRESS_LICENSE)
                    .setTag("get_license_progress_dialog")
                    .show();
        }
    }

    private void dismissProgressDialog() {
        Fragment fragment = getFragmentManager().findFragmentByTag("get_license_progress_dialog");
        // Only a DialogFactory found under that tag is dismissed. Dismissing with state loss
        // allowed lets this run even after the fragment's state has been saved.
        if (fragment instanceof DialogFactory) {
            ((DialogFactory) fragment).dismissAllowingStateLoss();
        }
    }
}
