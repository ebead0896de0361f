package com.obvivik.tablet.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The purchase screen lists each offer with its title and price, and marks an offer that costs
 * less per month than the dearest one with its saving.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferRadioAdapterTest {

    @Test
    public void offersShowPriceAndMonthlySaving() {
        Context context = RuntimeEnvironment.getApplication();
        OfferRadioAdapter adapter = new OfferRadioAdapter(context, 0, null);
        adapter.setOffers(Arrays.asList(
                PurchaseOffer.create("pro_monthly", "Monthly subscription", "$2.00", 1.0, 2000000L),
                PurchaseOffer.create("pro_annual", "Annual subscription", "$12.00", 12.0, 12000000L),
                PurchaseOffer.create("pro_unknown", "Other", "$5.00", PeriodDefaults.UNKNOWN_MULTIPLIER, 5000000L)), 1);

        assertEquals(3, adapter.getItemCount());
        FrameLayout parent = new FrameLayout(context);
        OfferRadioAdapter.OfferViewHolder monthly = bind(adapter, parent, 0);
        OfferRadioAdapter.OfferViewHolder annual = bind(adapter, parent, 1);
        OfferRadioAdapter.OfferViewHolder unknown = bind(adapter, parent, 2);

        assertEquals("Annual subscription", annual.vOptionTitle.getText().toString());
        assertEquals("$12.00", annual.vOptionSubtitle.getText().toString());
        assertTrue(annual.vOptionRadio.isChecked());
        // 1.00 a month against 2.00 a month
        assertEquals("Save 50%", annual.vOptionDiscount.getText().toString());
        // the dearest offer and an offer without a period save nothing
        assertEquals("", monthly.vOptionDiscount.getText().toString());
        assertEquals("", unknown.vOptionDiscount.getText().toString());
    }

    private static OfferRadioAdapter.OfferViewHolder bind(OfferRadioAdapter adapter, FrameLayout parent, int position) {
        OfferRadioAdapter.OfferViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }
}
