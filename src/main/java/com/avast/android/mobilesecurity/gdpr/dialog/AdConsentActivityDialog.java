/*
 * Shows a consent screen that asks the user either to accept ad consent or to upgrade to a paid
 * plan. onCreate reads a copy variant from the Shepherd2 remote config, maps it to string
 * resources, and lays out the title, buttons and linked message text. onResume closes the screen
 * when consent is already confirmed or the user is licensed. Continue stores consent and clears
 * the reminder notification and alarm. Upgrade either hands off to a store redirect or starts a
 * purchase whose id stays in purchaseId until a StateListener callback reports the result. Each
 * step is sent to the Burger sink and Firebase Analytics, tagged with the experiment and copy
 * variants.
 */
package com.avast.android.mobilesecurity.gdpr.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.ChromeTabsHelper;
import com.obvivik.tablet.billing.AdConsentBurgerEvent;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.LicenseChangedEvent;
import com.obvivik.tablet.billing.StateListener;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.analytics.proto.blob.mobilepurchaseflow.Origin;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.eula.AgreementDialogFragment;
import com.avast.android.mobilesecurity.base.BaseActivity;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.gdpr.notification.AdConsentNotificationController;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.gdpr.ConsentUpdater;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.util.LegalUrls;
import com.avast.android.shepherd2.Shepherd2Client;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class AdConsentActivityDialog extends BaseActivity implements StateListener {

    /**
     * Prefix for purchase ids, built from the simple class name: "AdConsentActivityDialog:".
     */
    private static final String logTagPrefix = AdConsentActivityDialog.class.getSimpleName() + ":";

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts, such as a service or the
     * application, because Android refuses to start an activity from those without it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AdConsentActivityDialog.class);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Inject
    BillingScreenApi mBillingProviderHelper;

    @Inject
    AppSettings mSettings;

    @Inject
    PurchaseLauncher mIabHandler;

    /**
     * Lazy wrappers create the sink and the analytics instance on the first get(). PPUrlSpan
     * receives the Lazy tracker itself, so it resolves the tracker only when tapped.
     */
    @Inject
    Lazy<BurgerEventSink> mBurgerTracker;

    @Inject
    Lazy<FirebaseAnalytics> mFirebaseAnalytics;

    @Inject
    ConsentUpdater mGdprConsentHelper;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Inject
    AdConsentNotificationController mAdConsentNotificationController;

    @Inject
    LinkSpanFormatter mAdConsentDialogHelper;

    @Inject
    EventBus mBus;

    @BindView(R.id.ad_consent_title)
    TextView vTitle;

    @BindView(R.id.ad_consent_message)
    TextView vMessage;

    @BindView(R.id.ad_consent_privacy_policy)
    TextView vPrivacyPolicy;

    @BindView(R.id.ad_consent_continue)
    Button vContinue;

    @BindView(R.id.ad_consent_upgrade)
    Button vUpgrade;

    private Unbinder unbinder;
    /**
     * Non-null only while a purchase started by onUpgradeClicked is in flight. Both StateListener
     * callbacks reset it, and onStateCleared reports it as item_id.
     */
    private String purchaseId;

    @Override
    protected void injectDependencies() {
        super.injectDependencies();

        // Runs after super so the base class dependencies are injected first.
        MobileSecurityApplication.from(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before onSignedIn,
        // which writes to the bound views. mBus.b and the listener registration below are paired
        // with mBus.c and removeStateListener in onDestroy.
        setContentView(R.layout.dialog_ad_consent_v2);
        mBus.register(this);
        unbinder = ButterKnife.bind(this);
        mBillingProviderHelper.getMenu().addStateListener(this);

        onSignedIn();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, not just the first. If consent was confirmed or a license
        // appeared while the screen was hidden, it closes before logging anything.
        if (mSettings.getGdprSettings().isAdConsentDialogConfirmed() || mLicenseCheckHelper.isLicensed()) {
            finish();
            return;
        }

        // Burger action codes in this class are 1 for shown, 2 for privacy policy tapped (in
        // PPUrlSpan), 3 for continue and 4 for upgrade.
        postBurgerEvent(1);
        logEvent("view_item", "cd_shown");
        FeatureTags.gdpr.debug("Consent dialog using ABn variant for copy: " + getCopyVariant());
    }

    /**
     * Overridden with an empty body, so the base class never runs its consent check from inside
     * the consent screen itself.
     */
    @Override
    protected void showAdConsentIfNeeded() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Undoes the registrations from onCreate in reverse order. After unbind the view fields
        // are null, so no code may touch them after this point.
        mBillingProviderHelper.getMenu().removeStateListener(this);
        unbinder.unbind();
        mBus.unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Default back handling, which finishes the activity, applies only when the intent carries
        // extra_dev_flow=true. Otherwise back goes to the home screen instead of dismissing the
        // consent screen.
        if (isDevFlow()) {
            super.onBackPressed();
            return;
        }

        PackageUtils.goToHomeScreen(this);
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    // region StateListener implementation

    @Override
    public void onStateCleared() {
        // Reached through the listener registered in onCreate, and logged as a completed purchase.
        // The event's origin is the item key and its item_id is the pending purchaseId, which is
        // then cleared.
        FeatureTags.billing.debug("Purchase finished. Have Firebase? " + (mFirebaseAnalytics.get() != null));
        logEventWithOrigin("ecommerce_purchase_client", buildItemKey(), purchaseId);
        purchaseId = null;

        mAdConsentNotificationController.dismissNotification();
        mAdConsentNotificationController.cancelAlarm();

        // finish() only marks the activity for closing. The settings intents below still start
        // from this context.
        finish();

        final List<Intent> settingsIntents = mBillingProviderHelper.getSettingsIntents(this);
        // The array is presized from the list, so all intents are launched together as one stack.
        startActivities(settingsIntents.toArray(new Intent[settingsIntents.size()]));
    }

    @Override
    public void onStateChanged(String message) {
        FeatureTags.billing.debug("Purchase failed; '" + message + "'.");
        // On failure the screen stays open, and clearing the id lets a later upgrade tap start a
        // new purchase.
        purchaseId = null;
    }

    // endregion

    // region Interactions

    @OnClick({R.id.ad_consent_continue})
    public void onContinueClicked() {
        postBurgerEvent(3);
        logEvent("select_content", "cd_continue_tapped");

        // Consent is saved in two places: the dialog-confirmed flag that onResume checks, and the
        // feed consent. The reminder notification and its alarm are then cancelled so the user is
        // not asked again.
        mSettings.getGdprSettings().confirmAdConsentDialog();
        mGdprConsentHelper.setFeedConsent(true);

        mAdConsentNotificationController.dismissNotification();
        mAdConsentNotificationController.cancelAlarm();

        finish();
    }

    @OnClick({R.id.ad_consent_upgrade})
    public void onUpgradeClicked() {
        postBurgerEvent(4);
        logEvent("select_content", "cd_upgrade_tapped");

        // When the launcher handles a store redirect, the screen closes and no purchase id or
        // purchase notification is created.
        if (mIabHandler.handleStoreRedirect(this)) {
            finish();
            return;
        }

        final long timestamp = SystemClock.elapsedRealtime();

        // The id is built from elapsedRealtime, so a tap at 123456 ms gives
        // "AdConsentActivityDialog:123456".
        purchaseId = logTagPrefix + timestamp;

        mBillingProviderHelper.showPurchaseNotification(
                purchaseId,
                Origin.OriginType.OTHER.getValue(),
                buildItemKey(),
                getString(R.string.ad_consent_upgrade_sku));
    }

    @Subscribe
    public void onLicenseChangedEvent(LicenseChangedEvent event) {
        // The screen closes only for license type 2. Any other license type leaves it open.
        if (event.getLicenseType() == 2) {
            finish();
        }
    }

    // endregion

    private void onSignedIn() {
        // Applies the labels for the current copy variant. A resource id of -1 means "not set", so
        // the text from the layout stays.
        final ConsentLabels labels = resolveLabels();

        // set up title and button labels
        if (labels.getTitleRes() != -1) {
            vTitle.setText(labels.getTitleRes());
        }
        if (labels.getUpgradeRes() != -1) {
            vUpgrade.setText(labels.getUpgradeRes());
        }
        if (labels.getContinueRes() != -1) {
            vContinue.setText(labels.getContinueRes());
        }

        // deal with the message
        if (labels.getUpgradeRes() == -1) {
            if (labels.getPrivacyPolicyRes() == -1) {
                // none set
                setBothLinksText(vMessage, labels.getMessageRes());
                vUpgrade.setVisibility(View.GONE);
                vPrivacyPolicy.setVisibility(View.GONE);
            } else {
                // privacy policy set
                setPrivacyPolicyText(vPrivacyPolicy, labels.getPrivacyPolicyRes());
                setUpgradeLinkText(vMessage, labels.getMessageRes());

                vUpgrade.setVisibility(View.GONE);
                vPrivacyPolicy.setVisibility(View.VISIBLE);
            }
        } else {
            setPrivacyPolicyText(vMessage, labels.getMessageRes());
            vPrivacyPolicy.setVisibility(View.GONE);
            vUpgrade.setVisibility(View.VISIBLE);
        }

    }

    private boolean isDevFlow() {
        final Bundle extras = getIntent().getExtras();
        // A missing extras bundle or missing key counts as false.
        return ((extras != null) && extras.getBoolean("extra_dev_flow", false));
    }

    /**
     * Resolve labels from AB to show.
     */
    private ConsentLabels resolveLabels() {
        // Any value not matched below, including a missing config entry, gets the same labels as
        // variant_4.
        switch (getCopyVariant()) {

            case "variant_4":
                return new ConsentLabels(
                        R.string.ad_consent_title_v4,
                        R.string.ad_consent_message_v4,
                        -1,
                        R.string.ad_consent_continue_v4,
                        R.string.ad_consent_upgrade_v4
                );

            case "variant_5":
                return new ConsentLabels(
                        R.string.ad_consent_title_v5,
                        R.string.ad_consent_message_v5,
                        -1,
                        R.string.ad_consent_continue_v5,
                        -1
                );

            case "variant_6":
                return new ConsentLabels(
                        R.string.ad_consent_title_v6,
                        R.string.ad_consent_message_v6,
                        -1,
                        R.string.ad_consent_continue_v6,
                        -1
                );

            case "variant_7":
                return new ConsentLabels(
                        R.string.ad_consent_title_v7,
                        R.string.ad_consent_message_v7,
                        R.string.ad_consent_privacy_policy_v7,
                        R.string.ad_consent_continue_v7,
                        -1
                );

            default:
                return new ConsentLabels(
                        R.string.ad_consent_title_v4,
                        R.string.ad_consent_message_v4,
                        -1,
                        R.string.ad_consent_continue_v4,
                        R.string.ad_consent_upgrade_v4
                );
        }
    }

    /**
     * Immutable set of string resource ids for one copy variant. -1 marks a label the variant does
     * not set.
     */
    private static class ConsentLabels {
        private final int titleRes;
        private final int messageRes;
        private final int privacyPolicyRes;
        private final int continueRes;
        private final int upgradeRes;

        ConsentLabels(int titleRes, int messageRes, int privacyPolicyRes, int continueRes, int upgradeRes) {
            this.titleRes = titleRes;
            this.messageRes = messageRes;
            this.privacyPolicyRes = privacyPolicyRes;
            this.continueRes = continueRes;
            this.upgradeRes = upgradeRes;
        }

        int getTitleRes() {
            return titleRes;
        }

        int getMessageRes() {
            return messageRes;
        }

        int getPrivacyPolicyRes() {
            return privacyPolicyRes;
        }

        int getContinueRes() {
            return continueRes;
        }

        int getUpgradeRes() {
            return upgradeRes;
        }
    }


    /**
     * applySpans decides where in the text the link goes. The callback only attaches the span over
     * the start–end range it receives. LinkMovementMethod is needed so taps reach the
     * ClickableSpan.
     */
    private void setPrivacyPolicyText(TextView textView, int resId) {
        final AdConsentActivityDialog activity = this;
        final String baseText = getString(resId);

        textView.setText(
                mAdConsentDialogHelper.applySpans(
                        baseText,
                        (spannable, start, end) -> activity.applyPrivacyPolicySpan(spannable, start, end))
        );
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setUpgradeLinkText(TextView textView, int resId) {
        final AdConsentActivityDialog activity = this;
        final String baseText = getString(resId);

        textView.setText(
                mAdConsentDialogHelper.applySpans(
                        baseText,
                        (spannable, start, end) -> activity.applyUpgradeSpan(spannable, start, end))
        );
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setBothLinksText(TextView view, int stringId) {
        final AdConsentActivityDialog activity = this;
        final String baseText = getString(stringId);

        // The upgrade span callback is passed before the privacy-policy one.
        view.setText(
                mAdConsentDialogHelper.applySpans(baseText,
                        (spannable, start, end) -> activity.applyUpgradeSpan(spannable, start, end),
                        (spannable, start, end) -> activity.applyPrivacyPolicySpan(spannable, start, end))
        );
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private Spannable applyUpgradeSpan(Spannable spannable, int start, int end) {
        spannable.setSpan(new UpgradeSpan(this), start, end, 0);
        return spannable;
    }

    private Spannable applyPrivacyPolicySpan(Spannable spannable, int start, int end) {
        final String experimentVariant = getExperimentVariant();
        final String copyVariant = getCopyVariant();

        final String safeUrl = LegalUrls.getPrivacyPolicyUrl(getApplicationContext());

        // The analytics instance is resolved here, while the Burger tracker stays lazy until a
        // tap.
        spannable.setSpan(new PPUrlSpan(safeUrl, this, mFirebaseAnalytics.get(), mBurgerTracker, experimentVariant, copyVariant), start, end, 0);
        return spannable;
    }

    /**
     * Holds the activity weakly, so text still attached to the view cannot keep a destroyed
     * activity alive. Once the activity is gone, taps and styling do nothing.
     */
    private static class UpgradeSpan extends ClickableSpan {

        final WeakReference<AdConsentActivityDialog> dialogRef;

        private UpgradeSpan(AdConsentActivityDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void onClick(View view) {
            final AdConsentActivityDialog activity = dialogRef.get();
            if (activity == null) {
                return;
            }

            activity.onUpgradeClicked();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            final Activity activity = dialogRef.get();
            if (activity == null) {
                return;
            }

            // Draws the link in ui_grey with an underline, replacing the default link colour.
            ds.setColor(activity.getResources().getColor(R.color.ui_grey));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Opens the privacy-policy URL and reports the tap. The activity and analytics are held
     * weakly, like in UpgradeSpan.
     */
    private static class PPUrlSpan extends URLSpan {

        final WeakReference<FragmentActivity> activityRef;
        final WeakReference<FirebaseAnalytics> analyticsRef;
        final Lazy<BurgerEventSink> burgerTracker;
        final String experimentVariant;
        final String copyVariant;

        private PPUrlSpan(String url, FragmentActivity activity, FirebaseAnalytics analytics, Lazy<BurgerEventSink> burgerTracker, String experimentVariant, String copyVariant) {
            super(url);
            activityRef = new WeakReference<>(activity);
            analyticsRef = new WeakReference<>(analytics);
            this.burgerTracker = burgerTracker;
            this.experimentVariant = experimentVariant;
            this.copyVariant = copyVariant;
        }

        @Override
        public void onClick(View v) {
            final FragmentActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // With an empty URL the tap is ignored entirely, including its analytics events.
            if (TextUtils.isEmpty(getURL())) {
                return;
            }

            // When the link can open, URLSpan's default click opens it. Otherwise the policy is
            // shown in-app with AgreementDialogFragment.
            if (ChromeTabsHelper.canOpenUrl(activity)) {
                super.onClick(v);
            } else {
                AgreementDialogFragment.show(activity, AgreementDialogFragment.AgreementType.PP);
            }

            // The Burger event is always sent, but the Firebase event only while the analytics
            // reference still exists.
            burgerTracker.get().addEvent(new AdConsentBurgerEvent(activity, 2));

            Bundle params = new Bundle();
            params.putString("item_id", "cd_pp_tapped");
            params.putString("item_variant", experimentVariant + ";" + copyVariant);
            FirebaseAnalytics analytics = analyticsRef.get();
            if (analytics != null) {
                analytics.logEvent("select_content", params);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            final Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            ds.setColor(activity.getResources().getColor(R.color.ui_grey));
            ds.setUnderlineText(true);
        }
    }

    /**
     * With the default config this gives "AD_CONSENT_DIALOG:variant_2:variant_4".
     */
    private String buildItemKey() {
        return "AD_CONSENT_DIALOG:" + getExperimentVariant() + ":" + getCopyVariant();
    }

    private void postBurgerEvent(int action) {
        mBurgerTracker.get().addEvent(new AdConsentBurgerEvent(this, action));
    }

    private void logEvent(String eventName, String eventItem) {
        final String experimentVariant = getExperimentVariant();
        final String copyVariant = getCopyVariant();

        Bundle params = new Bundle();
        params.putString("item_id", eventItem);
        params.putString("item_variant", experimentVariant + ";" + copyVariant);
        mFirebaseAnalytics.get().logEvent(eventName, params);
    }

    /**
     * The origin parameter takes the item key. item_id is added only when a purchase id exists.
     */
    private void logEventWithOrigin(String eventName, String origin, String purchaseId) {
        final String experimentVariant = getExperimentVariant();
        final String copyVariant = getCopyVariant();

        Bundle params = new Bundle();
        params.putString("origin", origin);
        params.putString("item_variant", experimentVariant + ";" + copyVariant);
        if (purchaseId != null) {
            params.putString("item_id", purchaseId);
        }
        mFirebaseAnalytics.get().logEvent(eventName, params);
    }

    // region AB experiments

    private String getCopyVariant() {
        // Read from the remote config on every call, falling back to "variant_4" when the key is
        // absent.
        return Shepherd2Client.getConfig().getString("common", "ad_consent_copy_2", "variant_4");
    }

    private String getExperimentVariant() {
        // Fixed value, used in every item_variant and item key.
        return "variant_2";
    }

    // endregion

}
