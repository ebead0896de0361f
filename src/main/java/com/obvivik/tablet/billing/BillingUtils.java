/*
 * Static billing helpers: current time, date formatting, language and random ids, the
 * purchase-cancel Intent, and conversion of license periods to months. The class also pairs
 * configured SKUs with campaign offers and finds where a SKU sits in the resulting list.
 */
package com.obvivik.tablet.billing;

import android.content.Intent;
import android.text.TextUtils;

import com.avast.android.billing.api.model.screen.ISkuConfig;
import com.avast.android.campaigns.SubscriptionOffer;
import com.avast.android.campaigns.tracking.Analytics;
import com.avast.android.sdk.billing.model.Period;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class BillingUtils {

    /**
     * One shared formatter with seconds precision and no time-zone suffix. It formats in the
     * default time zone, and the US locale keeps the digits ASCII.
     */
    private static final SimpleDateFormat isoDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    public static long now() {
        return System.currentTimeMillis();
    }

    public static String formatDate(long timestamp) {
        return isoDateFormat.format(new Date(timestamp));
    }

    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Puts the session, campaign, origin and forceNative values into extras under fixed keys and
     * returns the Intent without sending it. Receivers must read these same keys.
     */
    public static Intent createCancelIntent(Analytics session, String campaignCategory, String campaign, String origin,
            int originType, boolean forceNative) {

        Intent cancel = new Intent("com.avast.android.billing.action.PURCHASE_CANCEL");

        cancel.putExtra("com.avast.android.session", session);
        cancel.putExtra("com.avast.android.notification.campaign_category", campaignCategory);
        cancel.putExtra("com.avast.android.notification.campaign", campaign);
        cancel.putExtra("com.avast.android.origin", origin);
        cancel.putExtra("com.avast.android.origin_type", originType);
        cancel.putExtra("force_native", forceNative);

        return cancel;
    }

    /**
     * Counts a week as a quarter month: YEAR gives 12, SIX_MONTHS 6, MONTH 1, TWO_WEEKS 0.5 and
     * WEEK 0.25. A null period or an unlisted period yields 0 and logs a warning.
     */
    public static float getPeriodMonths(final Period p) {
        if (p == null) {
            AvastAvgBillingLog.log.warn("License period == null");
            return 0;
        }

        float result = 0;

        switch (p) {
            case YEAR:
                result = 1.f * 12;
                break;
            case SIX_MONTHS:
                result = 6.f;
                break;
            case MONTH:
                result = 1.f;
                break;
            case TWO_WEEKS:
                result = 2.f / 4;
                break;
            case WEEK:
                result = 1.f / 4;
                break;
            default:
                AvastAvgBillingLog.log.warn("Unknown license period: " + p);
                break;
        }

        return result;
    }

    /**
     * Returns the info's wallet key unless info is null, the value is null, or the value equals "expired". In
     * those cases it returns null.
     */
    public static String getActiveKey(com.avast.android.billing.LicenseInfo2 info) {
        if (info == null) {
            return null;
        }

        String key = info.getDescription();
        if (key != null && !"expired".equals(key)) {
            return key;
        }

        return null;
    }

    /**
     * The result follows the order of skuConfigs. Each config takes the first offer whose SKU
     * equals its SKU, and configs without a match are left out. A null or empty list on either
     * side yields an empty list.
     */
    public static List<PurchaseOffer> matchOffers(List<ISkuConfig> skuConfigs, List<SubscriptionOffer> offers) {
        List<PurchaseOffer> result = new ArrayList<>();
        if (offers != null && !offers.isEmpty() && skuConfigs != null && !skuConfigs.isEmpty()) {
            for (ISkuConfig sku : skuConfigs) {
                for (SubscriptionOffer offer : offers) {
                    if (sku.getSku().equals(offer.getSku())) {
                        // The config's title and price fill the title and month period, and the
                        // offer's localized price and price in micros fill the rest.
                        result.add(PurchaseOffer.create(sku.getSku(), sku.getTitle(), offer.getLocalizedPrice(), sku.getPrice(), offer
                                .getPriceMicros()));
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Compares SKUs ignoring case and skips null entries and empty SKUs. An empty sku, or one that
     * matches nothing, returns 0, so the first offer is the default.
     */
    public static int indexOfSku(List<PurchaseOffer> offers, String sku) {
        if (TextUtils.isEmpty(sku)) {
            return 0;
        }

        for (int i = 0; i < offers.size(); i++) {
            String sku2 = offers.get(i) != null ? offers.get(i).getSku() : null;
            if (!TextUtils.isEmpty(sku2) && sku2.equalsIgnoreCase(sku)) {
                return i;
            }
        }

        return 0;
    }
}
