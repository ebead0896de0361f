package com.avast.android.campaigns.internal.web.actions;

import com.avast.android.campaigns.SubscriptionOffer;

/**
 * The page asks to buy: one of the page's offers, or a SKU it names.
 */
public class PurchaseAction implements WebAction {

    private final SubscriptionOffer offer;
    private final String sku;
    private final String category;
    private final String action;
    private final String label;

    public PurchaseAction(SubscriptionOffer offer, String sku, String category, String action, String label) {
        this.offer = offer;
        this.sku = sku;
        this.category = category;
        this.action = action;
        this.label = label;
    }

    @Override
    public String getActionType() {
        return "purchase";
    }

    public SubscriptionOffer getOffer() {
        return offer;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
