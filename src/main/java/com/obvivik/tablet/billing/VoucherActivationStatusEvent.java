/*
 * Status event for an action on an offer sku, created through three factories that each fix the
 * status to started, successful or failed with an anonymous subclass.
 */
package com.obvivik.tablet.billing;

public abstract class VoucherActivationStatusEvent extends StatusEvent {

    private final String offerSku;

    /**
     * The sku is stored unchanged and nothing here checks it for null.
     */
    public VoucherActivationStatusEvent(String theSession, String theOfferSku) {
        super(theSession);
        offerSku = theOfferSku;
    }

    public String getOfferSku() {
        return offerSku;
    }

    public static VoucherActivationStatusEvent createStarted(String theSession, String theOfferSku) {
        return new VoucherActivationStatusEvent(theSession, theOfferSku) {
            @Override
            public String getStatus() {
                return "started";
            }
        };
    }

    public static VoucherActivationStatusEvent createSuccessful(String theSession, String theOfferSku) {
        return new VoucherActivationStatusEvent(theSession, theOfferSku) {
            @Override
            public String getStatus() {
                return "successful";
            }
        };
    }

    public static VoucherActivationStatusEvent createFailed(String theSession, String theOfferSku) {
        return new VoucherActivationStatusEvent(theSession, theOfferSku) {
            @Override
            public String getStatus() {
                return "failed";
            }
        };
    }

}
