/*
 * Status event for an action on an offer sku, created through three factories that each fix the
 * status to started, successful or failed with an anonymous subclass.
 */
package com.obvivik.tablet.billing;

public abstract class ActionEvent2 extends StatusEvent {

    private final String offerSku;

    /**
     * The sku is stored unchanged and nothing here checks it for null.
     */
    public ActionEvent2(String theSession, String theOfferSku) {
        super(theSession);
        offerSku = theOfferSku;
    }

    public String getOfferSku() {
        return offerSku;
    }

    public static ActionEvent2 createStarted(String theSession, String theOfferSku) {
        return new ActionEvent2(theSession, theOfferSku) {
            @Override
            public String getStatus() {
                return "started";
            }
        };
    }

    public static ActionEvent2 createSuccessful(String theSession, String theOfferSku) {
        return new ActionEvent2(theSession, theOfferSku) {
            @Override
            public String getStatus() {
                return "successful";
            }
        };
    }

    public static ActionEvent2 createFailed(String theSession, String theOfferSku) {
        return new ActionEvent2(theSession, theOfferSku) {
            @Override
            public String getStatus() {
                return "failed";
            }
        };
    }

}
