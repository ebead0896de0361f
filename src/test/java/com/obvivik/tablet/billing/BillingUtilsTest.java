package com.obvivik.tablet.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.avast.android.billing.api.model.screen.ISkuConfig;
import com.avast.android.campaigns.SubscriptionOffer;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The purchase screen shows the configured SKUs, in their order, that the store offers. */
public class BillingUtilsTest {

    @Test
    public void offersAreMatchedToTheScreensSkusInConfigOrder() {
        List<ISkuConfig> configs = Arrays.asList(sku("pro.yearly", "Annual", 12d), sku("pro.monthly", "Monthly", 1d),
                sku("vpn.yearly", "VPN", 12d));
        List<SubscriptionOffer> offers = Arrays.asList(offer("pro.monthly", "$4.99", 4_990_000L),
                offer("pro.yearly", "$39.99", 39_990_000L), offer("other", "$1.00", 1_000_000L));

        List<PurchaseOffer> shown = BillingUtils.matchOffers(configs, offers);

        assertEquals(2, shown.size());
        assertEquals("pro.yearly", shown.get(0).getSku());
        assertEquals("Annual", shown.get(0).getTitle());
        assertEquals("$39.99", shown.get(0).getLocalizedPrice());
        assertEquals(Double.valueOf(12d), shown.get(0).getMonthPeriod());
        assertEquals(Long.valueOf(39_990_000L), shown.get(0).getPriceMicros());
        assertEquals("pro.monthly", shown.get(1).getSku());
    }

    @Test
    public void noOffersNoChoices() {
        assertTrue(BillingUtils.matchOffers(Collections.singletonList(sku("pro.yearly", "Annual", 12d)),
                Collections.<SubscriptionOffer>emptyList()).isEmpty());
    }

    private static SubscriptionOffer offer(String sku, String price, long micros) {
        return SubscriptionOffer.builder().setId("id-" + sku).setSku(sku).setProviderName("GOOGLE_PLAY")
                .setLocalizedPrice(price).setPriceMicros(micros).build();
    }

    private static ISkuConfig sku(final String sku, final String title, final Double months) {
        return new ISkuConfig() {
            @Override
            public String getSku() {
                return sku;
            }

            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public Double getPrice() {
                return months;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }
        };
    }
}
