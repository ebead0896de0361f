/*
 * Shows a themed list of offers and features in a RecyclerView. The setters store the theme and
 * listeners, bindViews finds the list, onViewCreated builds a BillingScreenAdapter and sets the
 * background, and showOffers pushes the theme and offers into the adapter. The click listener is
 * read only when the adapter is built in onViewCreated, so it must be set before then, while the
 * scroll listener is looked up on every scroll event.
 */
package com.obvivik.tablet.billing;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avast.android.billing.api.model.screen.IPurchaseScreenTheme;
import com.avast.android.billing.api.model.screen.IScreenColorTheme;
import com.avast.android.billing.api.model.screen.IScreenTheme;
import com.avast.android.campaigns.SubscriptionOffer;

import java.util.ArrayList;

public class NativeBillingScreen implements BillingScreen<IPurchaseScreenTheme> {

    private RecyclerView recyclerView;
    private IPurchaseScreenTheme theme;
    private BillingScreenAdapter adapter;

    private PurchaseCallback clickListener;
    private com.avast.android.campaigns.ContentScrollListener scrollListener;

    NativeBillingScreen() {
    }

    @Override
    public void setTheme(IPurchaseScreenTheme theme) {
        this.theme = theme;
    }

    @Override
    public void setClickListener(PurchaseCallback listener) {
        this.clickListener = listener;
    }

    @Override
    public void setScrollListener(com.avast.android.campaigns.ContentScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_native_billing_screen;
    }

    @Override
    public void bindViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LinearLayoutManager llm = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);

        // The adapter takes its colors from the resolved color theme. A null theme gives a null
        // color theme, and both the adapter and the background code below then use their fallback
        // colors.
        IScreenColorTheme colorTheme = resolveColorTheme(theme);
        adapter = new BillingScreenAdapter(view.getContext(), clickListener, colorTheme);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView2, int dx, int dy) {
                super.onScrolled(recyclerView2, dx, dy);
                if (scrollListener != null) {
                    scrollListener.onScrollChanged(recyclerView2.computeHorizontalScrollOffset(), recyclerView2.computeVerticalScrollOffset());
                }
            }
        });
        // The background comes from the color theme's getFirstColor() when present, otherwise from
        // R.color.ui_dark.
        if (colorTheme != null && colorTheme.getFirstColor() != null && recyclerView != null) {
            recyclerView.setBackgroundColor(colorTheme.getFirstColor());
        } else if (recyclerView != null) {
            recyclerView.setBackgroundColor(ColorResolver.getColor(view.getResources(), R.color.ui_dark));
        }
    }

    private IScreenColorTheme resolveColorTheme(IScreenTheme screenTheme) {
        if (screenTheme == null) {
            return null;
        }
        // The secondary (native) colors are preferred, and the primary ones are used only when they are null.
        return (screenTheme.getSecondaryColors() != null) ? screenTheme.getSecondaryColors() : screenTheme.getPrimaryColors();
    }

    @Override
    public void showOffers(ArrayList<SubscriptionOffer> offers) {
        // Calls made before a theme is set are dropped without effect. The adapter is created in
        // onViewCreated, so this must come after it.
        if (this.theme == null) {
            return;
        }
        adapter.updateContent(this.theme, offers);
    }

}
