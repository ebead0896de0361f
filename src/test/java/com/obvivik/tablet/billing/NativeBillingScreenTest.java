package com.obvivik.tablet.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.avast.android.billing.api.model.screen.ISkuConfig;
import com.avast.android.billing.ui.PurchaseScreenConfig;
import com.avast.android.billing.ui.PurchaseScreenTheme;
import com.avast.android.billing.ui.SkuConfig;
import com.avast.android.campaigns.SubscriptionOffer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The native purchase screen a purchase config names by default: the store's offers show with their prices. */
@RunWith(RobolectricTestRunner.class)
public class NativeBillingScreenTest {

    @Test
    public void offersOfTheThemeShowWithTheirPrices() throws Exception {
        // The purchase screen config names this screen as its native UI; the screen is built from that name.
        String screenClass = PurchaseScreenConfig.builder().build().getNativeUiProvider();
        java.lang.reflect.Constructor<?> constructor = Class.forName(screenClass).getDeclaredConstructor();
        constructor.setAccessible(true);
        NativeBillingScreen screen = (NativeBillingScreen) constructor.newInstance();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View view = LayoutInflater.from(activity).inflate(screen.getLayoutId(), root, false);
        root.addView(view);

        screen.setTheme(PurchaseScreenTheme.builder()
                .setButtonText("Upgrade")
                .setSkus(Arrays.<ISkuConfig>asList(
                        SkuConfig.builder().setSku("pro_annual").setTitle("Annual").setPrice(12.0).build(),
                        SkuConfig.builder().setSku("pro_monthly").setTitle("Monthly").setPrice(1.0).build()))
                .build());
        screen.bindViews(view);
        screen.onViewCreated(view, null);

        // What the store answered: the two offers of the theme and one the theme does not list.
        ArrayList<SubscriptionOffer> offers = new ArrayList<>(Arrays.asList(
                SubscriptionOffer.builder().setSku("pro_monthly").setLocalizedPrice("$1.99").setPriceMicros(1990000L).build(),
                SubscriptionOffer.builder().setSku("other").setLocalizedPrice("$9.99").setPriceMicros(9990000L).build(),
                SubscriptionOffer.builder().setSku("pro_annual").setLocalizedPrice("$19.99").setPriceMicros(19990000L).build()));
        screen.showOffers(offers);
        layout(root);

        RecyclerView list = (RecyclerView) view.findViewById(R.id.recycler);
        RecyclerView offerList = (RecyclerView) list.getChildAt(0).findViewById(R.id.header_offers);
        assertNotNull(offerList);
        layout(root);
        assertEquals(2, offerList.getAdapter().getItemCount());
        assertEquals("Annual", text(offerList.getChildAt(0), R.id.option_title));
        assertEquals("$19.99", text(offerList.getChildAt(0), R.id.option_subtitle));
        assertEquals("Monthly", text(offerList.getChildAt(1), R.id.option_title));
        assertEquals("$1.99", text(offerList.getChildAt(1), R.id.option_subtitle));
    }

    private static void layout(View root) {
        ShadowLooper.idleMainLooper();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
