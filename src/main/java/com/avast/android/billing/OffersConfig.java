/*
 * Abstract value for a purchase request, holding an SKU, a campaign category, an origin, a session
 * id and a priority. It is built through PurchaseRequestValue.Builder. builder() fills in a new
 * random UUID as the session id, so each builder starts with its own session unless setSessionId
 * is called again.
 */
package com.avast.android.billing;

import com.obvivik.tablet.billing.BillingUtils;
import com.obvivik.tablet.billing.Sku;

public abstract class OffersConfig implements Sku {

    public abstract String getSku();

    public abstract String getCampaignCategory();

    public abstract String getOrigin();

    public abstract String getSessionId();

    public abstract Integer getPriority();

    public static Builder builder() {
        return new PurchaseRequestValue.Builder()
                .setSessionId(BillingUtils.randomUuid());
    }




    public abstract static class Builder {

        public abstract Builder setSku(String sku);

        public abstract Builder setCampaignCategory(String campaignCategory);

        public abstract Builder setOrigin(String origin);

        public abstract Builder setSessionId(String sessionId);

        public abstract Builder setOriginType(Integer originType);

        public abstract OffersConfig build();
    }

}
