/*
 * Builds a licensing tracking event. create gathers SDK client data, optional billing data and
 * license details into nested builders, builds an AlphaLicensing from them, and hands it to the
 * private constructor with the event code and a creation timestamp, which pass them to the
 * superclass.
 */
package com.obvivik.tablet.billing;

import com.avast.android.burger.event.TemplateBurgerEvent;

public class BurgerTrackingEvent extends TemplateBurgerEvent {

    public static BurgerTrackingEvent create(final int[] theEventCode, SdkInfoProvider theSdkInfoProvider, String theSkuId, PaymentProvider paymentProvider, LicenseMode theLicenseMode,
            LicenseMode thePreviousLicenseMode, String theOfferId) {
        AlphaClientInfo.Builder alphaClientInfoBuilder = new AlphaClientInfo.Builder().setPackageName(theSdkInfoProvider.getPackageName())
                .setSdkVersion(theSdkInfoProvider.getSdkVersion());

        // Sku and payment provider are each set only when non-null, so a null argument leaves that
        // field unset instead of failing.
        AlphaBilling.Builder alphaBillingBuilder = new AlphaBilling.Builder();
        if (theSkuId != null) {
            alphaBillingBuilder.setSku(theSkuId);
        }
        if (paymentProvider != null) {
            alphaBillingBuilder.setPaymentProvider(paymentProvider);
        }

        AlphaLicensing.Builder alphaLicensingBuilder = new AlphaLicensing.Builder().setClientInfo(alphaClientInfoBuilder.buildMessage())
                .setBillingInfo(alphaBillingBuilder.buildMessage()).setAlphaProductFamily(theSdkInfoProvider.getProductFamily())
                .setAlphaProductEdition(theSdkInfoProvider.getProductEdition());
        // License mode, previous mode and offer id follow the same rule, while theSdkInfoProvider
        // must be non-null because its getters are always called.
        if (theLicenseMode != null) {
            alphaLicensingBuilder.setContainerMode(theLicenseMode);
        }
        if (thePreviousLicenseMode != null) {
            alphaLicensingBuilder.setPrevContainerMode(thePreviousLicenseMode);
        }
        if (theOfferId != null) {
            alphaLicensingBuilder.setAlphaContainerId(theOfferId);
        }

        AlphaLicensing alphaLicensing = alphaLicensingBuilder.buildLicensing();

        return new BurgerTrackingEvent(theEventCode, System.currentTimeMillis(), alphaLicensing);
    }

    private BurgerTrackingEvent(final int[] theEventCode, long theTimeStamp, AlphaLicensing theLicensing) {
        // The superclass receives the chained d().a(...) result, built in this order from the
        // event code, the timestamp, the constant 1 and the encoded licensing.
        super(d().a(theEventCode).a(theTimeStamp).a(1).a(theLicensing.encode()));
    }

}
