/*
 * Purchase event tied to a billing info object and a sku. Three factories create anonymous
 * subclasses that fix the status; the successful one also supplies a title and description, and
 * the failed one a discount. The getBilling accessors call billingInfo each time they are read and
 * store nothing themselves.
 */
package com.obvivik.tablet.billing;

public abstract class PurchaseStatusEvent extends StatusEvent {
    private com.avast.android.billing.OffersConfig billingInfo;
    private String sku;

    public PurchaseStatusEvent(String theSession, com.avast.android.billing.OffersConfig theBillingInfo, String theSku) {
        super(theSession);
        billingInfo = theBillingInfo;
        sku = theSku;
    }

    public String getSku() {
        return sku;
    }

    /**
     * STARTED events
     */
    public static PurchaseStatusEvent createStarted(String theSession, com.avast.android.billing.OffersConfig theBillingInfo, String theSku) {
        return new PurchaseStatusEvent(theSession, theBillingInfo, theSku) {
            @Override
            public String getStatus() {
                return "started";
            }
        };
    }

    /**
     * SUCCESSFUL events
     */
    public static PurchaseStatusEvent createSuccessful(String theSession, String theTitle, String theDescription, String theSku, com.avast.android.billing.OffersConfig billingInfo) {
        // Title and description are captured from the arguments. The parameter order differs from
        // createStarted, with the sku placed before the billing info.
        return new PurchaseStatusEvent(theSession, billingInfo, theSku) {
            @Override
            public String getTitle() {
                return theTitle;
            }

            @Override
            public String getDescription() {
                return theDescription;
            }

            @Override
            public String getStatus() {
                return "successful";
            }

        };
    }

    /**
     * FAILED events
     */
    public static PurchaseStatusEvent createFailed(String theSession, com.avast.android.billing.OffersConfig billingInfo, String theSku, final String theDiscount) {
        // Only this variant overrides getDiscount; the other factories keep the base null.
        return new PurchaseStatusEvent(theSession, billingInfo, theSku) {
            @Override
            public String getDiscount() {
                return theDiscount;
            }

            @Override
            public String getStatus() {
                return "failed";
            }
        };
    }

    /**
     * Returns null when billingInfo.getSku() is null, otherwise the result of
     * Campaigns.resolveKey applied to it. billingInfo must be non-null for this and
     * every getBilling accessor.
     */
    public String getFormattedSku() {
        String billingSku = billingInfo.getSku();
        if (null == billingSku) {
            return null;
        }
        return com.avast.android.campaigns.Campaigns.resolveKey(billingSku);
    }

    public String getBillingSku() {
        return billingInfo.getSku();
    }

    public String getBillingPrice() {
        return billingInfo.getOrigin();
    }

    public Integer getBillingPeriod() {
        return billingInfo.getPriority();
    }

    public String getBillingId() {
        return billingInfo.getCampaignCategory();
    }

    /**
     * Base defaults of null, which the successful factory overrides for title and description and
     * the failed factory overrides for discount.
     */
    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getDiscount() {
        return null;
    }

}
