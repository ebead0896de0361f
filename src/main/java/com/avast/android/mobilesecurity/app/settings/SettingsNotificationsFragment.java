/*
 * Shows the notification settings screen: four rows that open further settings screens through the
 * activity router, and a promotions switch that only licensed users see. Dependencies are
 * injected, the rows are bound in onCreateView, and listeners are attached in onViewCreated. Each
 * onResume reloads the switch from the consent store and keeps the value it read. On pause that
 * value is compared with the one now stored, and a consent-change event is sent only when they
 * differ. Toggling the switch runs applyMarketingConsent, which passes the new value to every
 * component that depends on it.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppInfoController;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.GdprConsentChangedBurgerEvent;
import com.obvivik.tablet.billing.ViewActionListener;
import com.avast.android.burger.Burger;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.feed.FeedInitializer;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.mobilesecurity.gdpr.ProductLicenseManager;
import com.avast.android.mobilesecurity.notification.NotificationCenterHolder;
import com.avast.android.mobilesecurity.shepherd2.Shepherd2Manager;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.ui.view.list.ActionRow;
import com.avast.android.ui.view.list.CompoundRow;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

import dagger.Lazy;

import javax.inject.Inject;

public class SettingsNotificationsFragment extends ToolbarFragment {

    /**
     * Marketing consent as read at the start of onResume, where null means no choice is stored;
     * onCancelled compares the current value against it.
     */
    private Boolean mInitialConsentState;

    @Inject
    Lazy<FeedInitializer> mFeedInitializer;

    @Inject
    Lazy<Burger> mBurger;

    @Inject
    ProductLicenseManager mGdprLibraryHelper;

    @Inject
    Lazy<AppInfoController> mAppInfoController;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Inject
    ActivityRouter mActivityRouter;

    @BindView(R.id.settings_notifications_realtime_protection)
    ActionRow mRealtimeProtection;
    @BindView(R.id.settings_notifications_performance)
    ActionRow mPerformance;
    @BindView(R.id.settings_notifications_wifi_networking)
    ActionRow mWifiNetworking;
    @BindView(R.id.settings_notifications_data_usage_alerts)
    ActionRow mDataUsageAlerts;
    @BindView(R.id.settings_notifications_promotions)
    SwitchRowMultiLine mPromotions;

    private Unbinder mUnbinder;

    @Inject
    ViewActionListener mSettingsHelper;

    @Inject
    AppSettings mSettings;

    @Inject
    NotificationCenterHolder mNotificationCenterInitializer;

    @Inject
    Shepherd2Manager mShepherd2Initializer;

    @Inject
    ConsentStateProvider mConsentStateProvider;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 26 on, records that the notification settings were opened; on older versions
        // the flag is left as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mSettings.getNotificationSettings().setNotificationSettingsOpened(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings_notifications, container, false);
        // The Unbinder is released in onDestroyView, so the row fields are valid only between
        // these two calls.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each row passes a fixed route code to the router with no extras, and the router decides
        // what the code opens.
        mRealtimeProtection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.open(getActivity(), 68, null);
            }
        });
        mPerformance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.open(getActivity(), 69, null);
            }
        });
        mWifiNetworking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.open(getActivity(), 70, null);
            }
        });
        mDataUsageAlerts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.open(getActivity(), 75, null);
            }
        });
        // Only user toggles reach this listener, because onResume sets the switch with
        // setCheckedWithoutListener and so never re-runs the consent steps.
        mPromotions.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow compoundRow, boolean isChecked) {
                applyMarketingConsent(isChecked);
            }
        });
    }

    /**
     * The consent is stored before the sync, so the sync and every later step see the new value;
     * the tracking state is reapplied last.
     */
    private void applyMarketingConsent(boolean isChecked) {
        mSettings.getConsentSettings().setMarketingConsent(isChecked);
        mGdprLibraryHelper.sync();
        mFeedInitializer.get().updateInProductMarketingConsent(isChecked);
        mNotificationCenterInitializer.updateNotificationCenter();
        mShepherd2Initializer.setSalesOnlineContentEnabled(isChecked);
        mAppInfoController.get().applyTrackingState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is captured before the argument below is handled, so consent granted through the
        // argument differs from this value and is reported as a change on pause.
        mInitialConsentState = mConsentStateProvider.getMarketingConsent();
        Bundle args = getArguments();

        // The key is removed after use, so a later resume neither grants consent again nor repeats
        // the toast. getArguments() must return a bundle here.
        if (args.containsKey("key_product_marketing")
                && args.getBoolean("key_product_marketing")) {
            args.remove("key_product_marketing");
            applyMarketingConsent(true);
            Toast.makeText(getAppContext(), getString(R.string.settings_avast_promotions_enabled_toast), Toast.LENGTH_LONG).show();
        }

        Boolean consentState = mConsentStateProvider.getMarketingConsent();
        // A licensed user with no stored choice defaults to consent true, but only the stored
        // setting and the tracking state change, not the other steps of applyMarketingConsent. An
        // unlicensed user's switch is left as is and hidden below.
        if (mLicenseCheckHelper.isLicensed()) {
            if (consentState == null) {
                mSettings.getConsentSettings().setMarketingConsent(true);
                mAppInfoController.get().applyTrackingState();
                mPromotions.setCheckedWithoutListener(true);
            } else {
                mPromotions.setCheckedWithoutListener(consentState);
            }
        }

        mPromotions.setVisibility(mLicenseCheckHelper.isLicensed() ? View.VISIBLE : View.GONE);
        mSettingsHelper.onViewHidden(getView());
    }

    @Override
    public void onPause() {
        super.onPause();
        onCancelled();
    }

    private void onCancelled() {
        Boolean consentState = mConsentStateProvider.getMarketingConsent();

        boolean stateChanged;
        // Null-aware comparison: null then null is no change, null then true is a change, true
        // then false is a change, and true then true is none.
        if (mInitialConsentState != null) {
            stateChanged = !mInitialConsentState.equals(consentState);
        } else {
            stateChanged = consentState != null;
        }

        if (stateChanged) {
            // The event carries the current marketing consent together with the analytics consent
            // and the tracking flag.
            mBurger.get().addEvent(new GdprConsentChangedBurgerEvent(GdprConsentChangedBurgerEvent
                    .buildConsentBlob(consentState, mConsentStateProvider.getAnalyticsConsent(), mConsentStateProvider.isTrackingAllowed())));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_notifications_alerts);
    }

    @Override
    protected String getScreenName() {
        return "settings_notification";
    }

}
