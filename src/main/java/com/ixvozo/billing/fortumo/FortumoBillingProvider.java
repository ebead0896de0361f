/*
 * Implements a billing store over the mp payment library. Product IDs take the form
 * "service|prefix" and are split into the library's service ID and message prefix. From those it
 * reports active purchases from purchase history, builds sellables from price data, and starts the
 * payment screen. Each entry point passes the ID through splitSellableId and skips or rejects IDs
 * that do not split into exactly two parts. History, cached prices and operator checks go through
 * MpUtilsGateway, which the protected constructor lets a caller replace, while the price API and
 * payment broadcast are called directly. connect does nothing, so no setup call is needed before
 * the queries.
 */
package com.ixvozo.billing.fortumo;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ixvozo.billing.BillingBaseActivity;
import com.ixvozo.billing.BillingStore;
import com.ixvozo.billing.R;
import com.ixvozo.billing.Sellable2;
import com.ixvozo.billing.app.PurchaseItem;
import com.ixvozo.billing.error.BillingException;
import com.ixvozo.billing.Sellable;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.license.LicenseManager;

import java.util.ArrayList;
import java.util.List;

import mp.MpUtils;
import mp.PaymentRequest;
import mp.PaymentResponse;

public class FortumoBillingProvider implements BillingStore<BillingBaseActivity> {

    private Context context;
    private MpUtilsGateway mpUtilsGateway;

    public FortumoBillingProvider(Context context) {
        this(context, new MpUtilsGateway());
    }

    protected FortumoBillingProvider(Context context, MpUtilsGateway mpUtilsGateway) {
        this.context = context;
        this.mpUtilsGateway = mpUtilsGateway;
    }

    @Override
    public void connect() {
        // empty
    }

    /**
     * Looks up each item's purchase history with a 5000 ms timeout and keeps only items whose
     * first status-2 payment converts to an active purchase. IDs that do not split, empty or null
     * histories and inactive purchases are skipped silently, so three inputs with one valid ID
     * yield at most one result.
     */
    @Override
    public List<Sellable> queryItems(PurchaseItem... sellables) {
        List<Sellable> items = new ArrayList<Sellable>(sellables.length);

        for (PurchaseItem sellable : sellables) {
            String[] split = splitSellableId(sellable.getProductId());
            if (split != null) {

                List<PaymentResponse> list = mpUtilsGateway.getPurchaseHistory(context, split[0], split[1], 5000);
                if (list != null && list.size() > 0) {
                    // we might have multiple items in the history list,
                    // choose only certain states
                    PaymentResponse response = findSuccessfulPayment(list);
                    if (null != response) {
                        FortumoPurchase toPurchase = toPurchase(sellable, response);
                        if (toPurchase.isActive()) {
                            items.add(toPurchase);
                            Logger.debug("Fortumo purchase detected for sellable: "
                                    + sellable.getProductId());
                        }
                    }
                }
            } else {
                Logger.debug("item with ID: " + sellable + " is not formatted for fortumo");
            }
        }

        return items;
    }

    /**
     * The payment code becomes the order ID, the response date becomes epoch milliseconds, and the
     * status is passed through. Amount and currency are joined with one space into the developer
     * payload, e.g. 4.99 and EUR give "4.99 EUR".
     */
    private FortumoPurchase toPurchase(PurchaseItem item, PaymentResponse response) {
        FortumoPurchase purchase = new FortumoPurchase(response.getPaymentCode(), item.getProductId(), "",
                response.getDate().getTime(), response.getBillingStatus());
        purchase.setDeveloperPayload(response.getPriceAmount() + " " + response.getPriceCurrency());
        purchase.setBillingCycle(item.getPeriod());
        return purchase;
    }

    // returns the first payment with billing status 2, or null if there is none
    private PaymentResponse findSuccessfulPayment(List<PaymentResponse> list) {
        PaymentResponse resp;
        for (int i = 0; i < list.size(); i++) {
            resp = list.get(i);
            if (resp.getBillingStatus() == 2) {
                return resp;
            }
        }
        return null;
    }

    /**
     * Returns an empty list unless the stored preference enables this provider; otherwise it
     * builds one sellable per ID that splits.
     */
    @Override
    public List<Sellable2> queryProducts(String... ids) {
        FortumoPreferences preferences = new FortumoPreferences(context);
        List<Sellable2> items = new ArrayList<Sellable2>(ids.length);

        if (preferences.isUseFortumo()) {
            for (String id : ids) {
                String[] split = splitSellableId(id);
                if (split != null) {

                    // query operator support; the result is not used
                    mpUtilsGateway.checkSupportedOperator(context, split[0], split[1], 6000L);

                    // use the fetched price data, or ask the price api when there is none
                    List<String> products = mpUtilsGateway.getPriceData(context, split[0], split[1]);

                    // When the library has no cached price data, the price API is asked instead
                    // with a 6000 ms timeout. Each network code from the device configuration is
                    // sent only if the SIM is ready and the code is set, and null is sent
                    // otherwise.
                    if (products == null || products.size() == 0) {
                        int mnc = context.getResources().getConfiguration().mnc;
                        int mcc = context.getResources().getConfiguration().mcc;

                        // Check if sim data is available
                        TelephonyManager telManager = (TelephonyManager) context
                                .getSystemService(Context.TELEPHONY_SERVICE);
                        boolean hasSimData = telManager.getSimState() == TelephonyManager.SIM_STATE_READY;

                        String mncString;
                        String mccString;
                        // 65535 means the value is not set
                        if (mnc == 65535 || !hasSimData) {
                            mncString = null;
                        } else {
                            mncString = String.valueOf(mnc);
                        }

                        if (mcc == 65535 || !hasSimData) {
                            mccString = null;
                        } else {
                            mccString = String.valueOf(mcc);
                        }

                        // Obtain the price list
                        products = FortumoPriceApi.fetchPriceList(split[0], mncString, mccString, 6000);
                    }

                    // Only the first price string is kept, and the unsplit ID passed in becomes
                    // the sellable's ID.
                    items.add(new FortumoSellable(id, products.get(0), "", ""));
                } else {
                    Logger.debug("item with ID: " + id + " is not formatted for fortumo");
                }
            }
        }

        return items;
    }

    /**
     * The payment broadcast is enabled first under a permission named after the app package, e.g.
     * "com.example.app.PAYMENT_BROADCAST_PERMISSION", so it is already enabled when the ID check
     * throws. The request starts with request code 1, so the outcome returns to the activity's
     * onActivityResult.
     */
    @Override
    public void purchase(Sellable2 sellable, BillingBaseActivity activity) throws BillingException {
        MpUtils.enablePaymentBroadcast(activity, activity.getApplicationContext()
                .getPackageName()
                + ".PAYMENT_BROADCAST_PERMISSION");
        PaymentRequest.PaymentRequestBuilder builder = new PaymentRequest.PaymentRequestBuilder();
        String[] split = splitSellableId(sellable.getCurrency());
        if (null == split) {
            throw new BillingException("Sellable ID is invalid");
        }
        builder.setService(split[0], split[1]);
        builder.setDisplayString(sellable.getTitle());
        // The product name sent is the current license's store value converted to a string.
        builder.setProductName(getLicenseId());
        builder.setType(getPurchaseType(sellable));
        builder.setIcon(R.drawable.avg_logo);
        activity.startActivityForResult(builder.build().toIntent(context), 1);
    }

    // payment type: 0 for one time, 2 for periodic, 1 otherwise
    private int getPurchaseType(Sellable2 sellable) {
        // For example, MONTHLY, QUARTERLY and ANNUALLY all map to 2.
        switch (sellable.getPeriod()) {
            case ONE_TIME:
                return 0;
            case MONTHLY:
            case QUARTERLY:
            case ANNUALLY:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * Splits on a literal pipe, so "123|abc" gives ["123", "abc"]. A null or empty ID, or one
     * giving any part count other than two such as "a|b|c", returns null.
     */
    private String[] splitSellableId(String sellableId) {
        String[] split = null;
        if (!TextUtils.isEmpty(sellableId)) {
            split = sellableId.split("\\|");
            if (split.length != 2) {
                Logger.error("more than one | char in the id string");
                split = null;
            }
        }
        return split;
    }

    private String getLicenseId() {
        return String.valueOf(LicenseManager.getCurrentLicense().licenseStore);
    }
}
