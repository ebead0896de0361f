/*
 * Event that carries a consent blob. buildConsentBlob packs three consent flags into a
 * ConsentBlob, the constructor encodes it as the event blob with blob type 1, and toString decodes
 * that blob again for a readable dump.
 */
package com.obvivik.tablet.billing;

import com.avast.android.burger.event.TemplateBurgerEvent;

import java.io.IOException;

/**
 * Burger event sent when the GDPR consent changes.
 */
public class GdprConsentChangedBurgerEvent extends TemplateBurgerEvent {

    private static final int[] eventParams = new int[]{75, 1, 1};

    public GdprConsentChangedBurgerEvent(ConsentBlob blob) {
        super(TemplateBurgerEvent.builder().eventType(eventParams).blob(blob.encode()).blobType(1));
    }

    public static ConsentBlob buildConsentBlob(Boolean usageStats,
                                                                Boolean customization,
                                                                Boolean crashReporting) {
        // thirdParty is always set to null whatever the caller holds; the other three flags are
        // passed through as given, nulls included.
        return new ConsentBlob.Builder()
                .usageStats(usageStats)
                .customization(customization)
                .thirdParty(null)
                .crashReporting(crashReporting)
                .build();
    }

    @Override
    public String toString() {
        String blob = "";
        // A decode failure is swallowed, so the printed blob falls back to an empty string instead
        // of an exception escaping toString.
        try {
            blob = ConsentBlob.ADAPTER.decode(getEvent().getBlob().toByteArray()).toString();
        } catch (IOException e) {
        }
        return "GdprConsentChangedBurgerEvent{ \"event\": " + super.toString() + ",  \"blob\": " + blob + "}";
    }
}
