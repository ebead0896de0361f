/*
 * Developer screen that fires each app popup on demand so its look can be checked. One click
 * handler switches on the tapped row's id and reads three checkbox rows to choose the severity,
 * scan type and priority passed to the scan-result dialogs. Each of the two injected ad
 * controllers is shown at once when ready; otherwise this fragment registers as its request
 * listener, and the load callbacks show whichever one became ready. The exit-without-scan row
 * creates a dialog helper and stores it in a field, because the dialog's result arrives later
 * through onPositiveButtonClicked.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.feed.interstitial.InterstitialRequestListener;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.ExitWithoutScanDialog;
import com.avast.android.mobilesecurity.app.main.ExitWithoutScanDialogFactory;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiDialogActivity;
import com.avast.android.mobilesecurity.app.results.NetworkScannerFinishedDialogActivity;
import com.avast.android.mobilesecurity.app.results.SmartScannerFinishedDialogActivity;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController;
import com.avast.android.mobilesecurity.rate.RatingBoosterDialogActivity;
import com.avast.android.ui.view.list.CheckBoxRow;

import javax.inject.Inject;
import javax.inject.Named;

public class SettingsDeveloperPopupsFragment extends ToolbarFragment implements DialogResultListener, InterstitialRequestListener {

    /**
     * Both controllers have the same type and are told apart only by the qualifier name, so
     * swapping the names would swap which popup each row triggers.
     */
    @Inject
    @Named("main_interstitial")
    InterstitialAdController mMainInterstitialAdProvider;

    @Inject
    @Named("main_xpromo_popup")
    InterstitialAdController mMainCrossPromoPopupProvider;

    @Inject
    ActivityRouter mActivityRouter;

    @Inject
    ExitWithoutScanDialogFactory mExitWithoutScanDialogHelperFactory;

    @BindView(R.id.row_dev_popups_scan_issues_checkbox)
    CheckBoxRow mCheckBoxScanIssues;

    @BindView(R.id.row_dev_popups_scan_by_user_checkbox)
    CheckBoxRow mCheckBoxScanByUser;

    @BindView(R.id.row_dev_popups_scan_storage_checkbox)
    CheckBoxRow mCheckBoxScanTypeStorage;

    /**
     * Holds the binding made in onViewCreated so onDestroyView can clear the view fields; a second
     * unbind throws.
     */
    private Unbinder mUnbinder;

    /**
     * Kept after the click so that onPositiveButtonClicked asks the same helper how to read the result
     * code.
     */
    private ExitWithoutScanDialog mExitWithoutScanDialogHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_developer_popups, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The @BindView fields stay null until this call, so the titles below must be set after
        // it.
        mUnbinder = ButterKnife.bind(this, view);

        mCheckBoxScanIssues.setTitle("Scan Issues were found (AV or network)");
        mCheckBoxScanByUser.setTitle("AV Scan is initiated by user");
        mCheckBoxScanTypeStorage.setTitle("AV Scan type: Storage");
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_developer_popups);
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    /**
     * All seven rows land here; the switch picks the behaviour from the clicked view's id, and an
     * id that is not listed does nothing.
     */
    @OnClick({R.id.row_dev_popups_rating_booster, R.id.row_dev_popups_new_wifi_network, R.id.row_dev_popups_network_scan,
            R.id.row_dev_popups_av_scan, R.id.row_dev_popups_cross_promo, R.id.row_dev_popups_interstitial_ad,
            R.id.row_dev_popups_exit_without_scan})
    public void onListItemClick(View view) {
        switch (view.getId()) {
            case R.id.row_dev_popups_rating_booster:
                RatingBoosterDialogActivity.launch(getContext());
                break;
            case R.id.row_dev_popups_new_wifi_network:
                // Takes the SSID of the Wi-Fi connection the system currently reports, so the
                // dialog shows the real network name rather than a fixed one.
                String ssid = onCancelled().getSSID();
                Bundle data = new Bundle();
                data.putString("ssid", ssid);
                NewWifiDialogActivity.start(getContext(), data);
                break;
            case R.id.row_dev_popups_network_scan:
                // Severity is 2 when the issues box is checked and 0 otherwise; priority is fixed
                // at 2, and the network name is the literal test_wifi.
                int severity = mCheckBoxScanIssues.isChecked() ? 2 : 0;
                int priority = 2;
                NetworkScannerFinishedDialogActivity.start(getContext(), severity, priority, "test_wifi");
                break;
            case R.id.row_dev_popups_av_scan:
                severity = mCheckBoxScanIssues.isChecked() ? 2 : 0;
                // Each checkbox maps to one argument. For example, issues checked, storage
                // unchecked and by-user checked gives type 0, severity 2, priority 2; unchecking
                // by-user drops priority to 1.
                int type = mCheckBoxScanTypeStorage.isChecked() ? 1 : 0;
                priority = mCheckBoxScanByUser.isChecked() ? 2 : 1;
                SmartScannerFinishedDialogActivity.start(getContext(), type, severity, priority);
                break;
            case R.id.row_dev_popups_cross_promo:
                if (mMainCrossPromoPopupProvider.isAdReady()) {
                    // The popup is ready, so the listener is cleared and the popup is shown
                    // directly.
                    mMainCrossPromoPopupProvider.setRequestListener(null);
                    mMainCrossPromoPopupProvider.show();
                } else {
                    // Not ready yet: register this fragment so onInterstitialLoaded or
                    // onInterstitialFailed runs when loading ends, then request a load.
                    mMainCrossPromoPopupProvider.setRequestListener(this);
                    mMainCrossPromoPopupProvider.loadIfNeeded();
                }
                break;
            case R.id.row_dev_popups_interstitial_ad:
                if (mMainInterstitialAdProvider.isAdReady()) {
                    mMainInterstitialAdProvider.setRequestListener(null);
                    mMainInterstitialAdProvider.show();
                } else {
                    mMainInterstitialAdProvider.setRequestListener(this);
                    mMainInterstitialAdProvider.loadIfNeeded();
                }
                break;
            case R.id.row_dev_popups_exit_without_scan:
                // A new helper is created on every tap and replaces the previous one, so
                // onPositiveButtonClicked consults the helper of the latest dialog.
                mExitWithoutScanDialogHelper = mExitWithoutScanDialogHelperFactory.create(this);
                mExitWithoutScanDialogHelper.showDialog();
                break;
        }
    }

    /**
     * Returns the current connection info from the system Wi-Fi service, reached through the
     * application context; the caller reads only its SSID.
     */
    private WifiInfo onCancelled() {
        WifiManager wifiManager = (WifiManager) getAppContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }

    /**
     * Either controller can trigger this callback, so it checks the cross-promo popup first and
     * falls back to the interstitial; only the first ready one is shown and has its listener
     * cleared.
     */
    @Override
    public void onInterstitialLoaded() {
        if (mMainCrossPromoPopupProvider.isAdReady()) {
            mMainCrossPromoPopupProvider.show();
            mMainCrossPromoPopupProvider.setRequestListener(null);
        } else if (mMainInterstitialAdProvider.isAdReady()) {
            mMainInterstitialAdProvider.show();
            mMainInterstitialAdProvider.setRequestListener(null);
        }
    }

    @Override
    public void onInterstitialFailed(String errorMessage) {

        // Acts only while the cross-promo popup reports that it is showing. It then logs the error
        // and tries the main interstitial instead: shown if ready, otherwise loaded with this
        // fragment as listener, which brings control back to onInterstitialLoaded.
        if (mMainCrossPromoPopupProvider.isAdShowing()) {
            FeatureTags.ui.log("Interstitial Ad load failed. Reason: " + errorMessage + "Trying to show Main Ad instead.");
            if (mMainInterstitialAdProvider.isAdReady()) {
                mMainInterstitialAdProvider.setRequestListener(null);
                mMainInterstitialAdProvider.show();
            } else {
                mMainInterstitialAdProvider.setRequestListener(this);
                mMainInterstitialAdProvider.loadIfNeeded();
            }
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // The helper decides whether the request code means the user chose to scan; only then is
        // the router asked to open destination 1.
        if (mExitWithoutScanDialogHelper.onScanAction(requestCode)) {
            mActivityRouter.open(getActivity(), 1);
        }
    }

    @Override
    protected String getScreenName() {
        return "settings_developer_popups";
    }
}
