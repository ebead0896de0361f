/*
 * Shows a dimmed wait dialog that cannot be cancelled while the billing configuration loads, then
 * routes the purchase once a configuration arrives through onConfigLoaded or is replayed from
 * saved state. Launch parameters come from the arguments bundle written by newInstance and are
 * copied into fields in onStart. proceedWithBilling picks one of three routes: a widget dialog
 * when the configuration is activated but no item has a price, the voucher dialogs for direct
 * billing, or the in-app billing launcher otherwise. The pendingShow and dismissRequested flags
 * defer a configuration that arrives before the activity is attached and ignore one that arrives
 * after a load failure.
 */
package com.ixvozo.billing.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixvozo.billing.BillingCacheHelper;
import com.ixvozo.billing.BillingStore;
import com.ixvozo.billing.R;
import com.ixvozo.billing.exception.coded.CacheException;
import com.ixvozo.billing.app.BillingConfigLoadHandler;
import com.ixvozo.billing.app.InAppBillingLauncher;
import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.BillingConfigurationCache;
import com.ixvozo.billing.integration.BillingEntryPoints;
import com.ixvozo.toolkit.ads.ocm.BaseOverlayManager;
import com.ixvozo.toolkit.analytics.GoogleAnalyticsTracker;
import com.ixvozo.toolkit.log2.Logger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillingWaitingDialog extends DialogFragment implements BillingConfigLoadHandler.BillingConfigListener {
    /**
     * Configuration that drives the routing; onSaveInstanceState writes it so a recreated dialog
     * can replay onConfigLoaded with it.
     */
    private BillingConfiguration billingConfiguration = null;
    private String fromWhere;
    private boolean fromWidget;
    private boolean directBilling;
    private VoucherDialog.KeyBackHandler voucherKeyHandler;
    /**
     * Set when proceedWithBilling runs with no attached activity, so onStart can run it again once
     * the fragment has started.
     */
    private boolean pendingShow = false;
    private String testGroup;
    /**
     * Set by onLoadFailed so that a configuration delivered after the failure does not restart the
     * flow on a dismissed dialog.
     */
    private boolean dismissRequested = false;

    /**
     * Creates a new instance of {@link BillingWaitingDialog} and saves the parameters
     * for it as arguments.
     *
     * @param fromWhere       the "from where" string.
     * @param fromWidget      True if the billing launch source is the widget purchase button.
     * @param directBilling   True if it's a direct billing flow.
     * @return a populated instance ready to show.
     */
    public static BillingWaitingDialog newInstance(String fromWhere, boolean fromWidget,
                                                   boolean directBilling, String testGroup) {
        BillingWaitingDialog dialog = new BillingWaitingDialog();
        // The values go into the arguments bundle, which survives fragment recreation; onStart
        // reads them back under the same keys.
        Bundle args = new Bundle();
        args.putString("fromWhereExtra", fromWhere);
        args.putBoolean("fromWidgetExtra", fromWidget);
        args.putBoolean("isDirectBilling", directBilling);
        args.putString("testGroup", testGroup);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View layout = inflater.inflate(R.layout.billing_waiting_dialog_layout, null);
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The transparent window background leaves only the inflated layout visible over the
            // 0.7 dim, and that dim is applied only from API level 14.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (Build.VERSION.SDK_INT >= 14) {
                dialog.getWindow().setDimAmount(0.7f);
            }
            // Neither back nor an outside touch closes the wait dialog; it ends only through
            // proceedWithBilling, the voucher callbacks or the back-key handler.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        return layout;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A key saved with a null configuration still counts as present, and replaying null makes
        // proceedWithBilling dismiss the dialog.
        if (null != savedInstanceState && savedInstanceState.containsKey("billingConfiguration")) {
            billingConfiguration = savedInstanceState.getParcelable("billingConfiguration");
            onConfigLoaded(billingConfiguration);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Bundle args = getArguments();
        // Arguments are copied only while fromWhere is still empty, so a later onStart keeps the
        // existing fields. If a configuration arrived before the activity was attached, the
        // deferred routing runs here.
        if (TextUtils.isEmpty(fromWhere) && args.containsKey("fromWhereExtra")) {
            fromWhere = args.getString("fromWhereExtra");
            fromWidget = args.getBoolean("fromWidgetExtra");
            directBilling = args.getBoolean("isDirectBilling");
            testGroup = args.getString("testGroup");
            if (pendingShow) {
                proceedWithBilling();
            }
        } else {
            Logger.error("Must provide fromWhere string, using the 'newInstance' method");
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Notifies local listeners that loading was abandoned, then records it with the last
        // overlay rule id. A null id is sent as the text "null", because String.valueOf takes its
        // Object overload.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("BillingWaitingDialog.ACTION_DIALOG_CANCELED"));
        final Integer lastRuleId = BaseOverlayManager.getLastRuleId(getActivity());
        GoogleAnalyticsTracker.trackEventInt(getActivity().getApplicationContext(), "IAB",
                "abandon_configuration_loading", String.valueOf(lastRuleId), 0);
        super.onCancel(dialog);
    }

    @Override
    public void onConfigLoaded(BillingConfiguration config){
        // Ignored after onLoadFailed; otherwise the configuration is kept for saving and routed at
        // once.
        if (!dismissRequested) {
            billingConfiguration = config;
            proceedWithBilling();
        }
    }

    @Override
    public void onLoadFailed() {
        dismissAllowingStateLoss();
        // The flag is raised after dismissing, and any configuration that still arrives is then
        // dropped by onConfigLoaded.
        dismissRequested = true;
    }

    private void proceedWithBilling() {
        final FragmentActivity activity = getActivity();

        // First check if activity exists and if it is not we just hold on and wait
        if (null == activity) {
            pendingShow = true;
            return;
        } else {
            pendingShow = false;
        }

        // Check that we have a configuration that we can proceed with
        if (null == billingConfiguration) {
            // Without a configuration there is nothing to route, so the wait dialog just closes.
            dismissAllowingStateLoss();
            return;
        }


        // Check if GPlay is required but not available
        if (hasMarket(BillingStore.StoreType.GOOGLE) && !isGooglePlayAvailable(getActivity())) {
            dismissAllowingStateLoss();
            // By this point isGooglePlayAvailable has already shown the Play Services error
            // dialog; a new cache object is then asked for requestDump.
            BillingConfigurationCache cache = new BillingConfigurationCache(getActivity());
            cache.requestDump();

            return;
        }

        // An activated configuration with no priced items goes to the widget dialog even when
        // direct billing is also set, because this branch is tested first.
        if (billingConfiguration.getActivated() && hasNoPrices()) {
            dismissAllowingStateLoss();
            showWidgetDialog(activity);
        } else if (billingConfiguration.getDirectBilling()){
            // The wait dialog stays open behind the voucher dialogs until one of their callbacks
            // or the back-key handler dismisses it.
            showVoucherDialog();
        } else {
            dismissAllowingStateLoss();
            startBillingFlow(activity);
        }
    }

    /**
     * Returns true when items is missing or empty, or when every item has an empty or absent
     * price, since optString yields an empty string for a missing key. The loop stops at the first
     * non-empty price, so [{"price":""},{"price":"1.99"}] returns false at index 1.
     */
    private boolean hasNoPrices() {
        boolean result = true;
        JSONArray items = billingConfiguration.json.optJSONArray("items");

        if (items != null && items.length() > 0) {
            for (int i=0 ;i < items.length() && result; i++) {
                JSONObject item = items.optJSONObject(i);

                if (item != null) {
                    String price = item.optString("price");
                    if (!TextUtils.isEmpty(price)) {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns false for any status other than SUCCESS and, as a side effect, shows the Play
     * Services error dialog for that status on the given activity with request code 0.
     */
    private boolean isGooglePlayAvailable(FragmentActivity activity) {
        final int gplayStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getContext());
        if (gplayStatus != ConnectionResult.SUCCESS) {
            // Google Play Services is missing or update is required
            // return code could be SERVICE_MISSING, SERVICE_VERSION_UPDATE_REQUIRED,
            // SERVICE_DISABLED, SERVICE_INVALID.
            GooglePlayServicesUtil.getErrorDialog(gplayStatus, activity, 0).show();
            return false;
        }
        return true;
    }

    /**
     * Returns true at the first item whose market value is exactly one character that fromLetter
     * maps to the given type. Values such as "GX" or an empty string are skipped, and a null items
     * array yields false.
     */
    private boolean hasMarket(BillingStore.StoreType type) {
        JSONArray items = getItemsArray();
        if (null != items) {
            for (int i = 0 ; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (null != item) {
                    String market = item.optString("market");
                    if (null != market && market.length() == 1 &&
                            BillingStore.StoreType.fromLetter(market.charAt(0)) == type) {
                        // Found a matching market
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Each call loads from a new cache object; a CacheException leaves the result null, which
     * hasMarket treats as no markets.
     */
    private JSONArray getItemsArray() {
        BillingConfigurationCache cache = new BillingConfigurationCache(getContext());
        JSONArray result = null;
        try {
            BillingConfiguration config = cache.loadConfiguration();
            result = config.json.optJSONArray("items");
        } catch (CacheException e) {
            // Do nothing
        }
        return result;
    }

    private void showVoucherDialog() {
        // The direct-billing route opens with the invalid-code dialog. Its try-again button
        // dismisses it and opens a new VoucherDialog for entering a code, while its cancel button
        // closes both it and the wait dialog.
        VoucherDialog v = new VoucherDialog(getActivity());
        v.showInvalidCodeError(new VoucherDialog.VoucherErrorCallback() {

            @Override
            public void onConfirm(DialogInterface dialog, String text) {
                dialog.dismiss();
                VoucherDialog v = new VoucherDialog(getActivity());
                v.setCallback(createVoucherCallback());
                v.show(createKeyHandler());
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                dismissAllowingStateLoss();
            }
        }, createKeyHandler());
    }

    private VoucherDialog.VoucherCallback createVoucherCallback() {
        // The activity is captured when the callback is built, and onConfirm uses that reference
        // rather than calling getActivity at tap time.
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        return new VoucherDialog.VoucherCallback() {

            @Override
            public void onConfirm(DialogInterface dialog, String text) {
                Logger.debug(text);
                dismissAllowingStateLoss();
                // The billing cache is reset before the entered code is stored under "vr", and
                // billing is then reopened through show2 with the captured activity's fragment
                // manager.
                BillingCacheHelper.resetCache(activity);
                BillingCacheHelper.putEntry(activity, "vr", text, Long.valueOf(-2L));
                BillingEntryPoints.show2("Voucher request", false, activity.getSupportFragmentManager(), activity.getApplicationContext());
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                Logger.debug("cancled");
                dialog.dismiss();
                dismissAllowingStateLoss();
            }
        };
    }

    private VoucherDialog.KeyBackHandler createKeyHandler() {
        // Every call replaces the stored handler. With a direct-billing configuration, back
        // dismisses the voucher dialog and this one and consumes the key. Otherwise only this
        // dialog is dismissed and false is returned, so the key goes on to the voucher dialog's
        // default handling.
        voucherKeyHandler = new VoucherDialog.KeyBackHandler() {

            @Override
            public boolean onBackKey(DialogInterface dialog) {
                boolean consume = false;
                if ((null != billingConfiguration) && billingConfiguration.getDirectBilling()) {
                    dialog.dismiss();
                    dismissAllowingStateLoss();
                    consume = true;
                } else {
                    dismissAllowingStateLoss();
                    consume = false;
                }
                return consume;
            }
        };
        return voucherKeyHandler;
    }

    private void startBillingFlow(FragmentActivity activity) {
        // The launcher is built with the application context and then given the activity through
        // setContext before billing starts. For widget launches the hosting activity is finished
        // after billing has been started.
        InAppBillingLauncher inAppBillingLauncher = new InAppBillingLauncher(activity.getApplicationContext(), fromWhere, directBilling, testGroup);
        inAppBillingLauncher.setContext(getActivity());
        inAppBillingLauncher.startBilling(billingConfiguration);
        if (fromWidget) {
            activity.finish();
        }
    }

    private void showWidgetDialog(FragmentActivity activity) {
        WidgetDialogFragment widgetDialog = WidgetDialogFragment.newInstance(fromWidget);
        // Any exception thrown by show, for example one raised after the activity has saved its
        // state, is logged instead of propagated.
        try {
            widgetDialog.show(activity.getSupportFragmentManager(), null);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null configuration is stored as well, and onViewStateRestored later replays it as a
        // dismissal.
        outState.putParcelable("billingConfiguration", billingConfiguration);
    }
}
