package com.obvivik.tablet.billing;

import android.os.Bundle;
import android.view.View;

import com.avast.android.billing.api.model.screen.IScreenTheme;
import com.avast.android.campaigns.SubscriptionOffer;

import java.util.ArrayList;

/**
 * Contract for a billing screen typed by its theme. Callers set the theme and listeners, take the
 * layout id, bind views, then call onViewCreated before passing offers to showOffers.
 */
public interface BillingScreen<ScreenThemeT extends IScreenTheme> {

    void setTheme(ScreenThemeT screenTheme);

    void setClickListener(PurchaseCallback clickListener);

    void setScrollListener(com.avast.android.campaigns.ContentScrollListener scrollListener);

    int getLayoutId();

    void bindViews(View view);

    void onViewCreated(View view, Bundle savedInstanceState);

    void showOffers(ArrayList<SubscriptionOffer> offers);
}
