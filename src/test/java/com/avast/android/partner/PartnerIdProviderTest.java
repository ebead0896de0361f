package com.avast.android.partner;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Listeners get the partner id whatever they call the receiving method, and also when they register after it is known. */
public class PartnerIdProviderTest {

    @Test
    public void everyListenerGetsTheIdOnceKnownAndLateOnesAtOnce() {
        final List<String> received = new ArrayList<>();
        PartnerIdProvider provider = PartnerIdProvider.getInstance();
        provider.registerCallback(new PartnerIdCallback() {
            @Override
            public void onPartnerIdResolved(String id) {
                received.add("resolved:" + id);
            }
        });
        provider.requestPartnerId(new PartnerIdCallback() {
            @Override
            public void onPartnerIdReceived(String partnerId) {
                received.add("received:" + partnerId);
            }
        });

        provider.setPartnerId("partner-7");
        provider.addCallback(new PartnerIdCallback() {
            @Override
            public void onPartnerIdChanged(String id) {
                received.add("changed:" + id);
            }
        });

        assertEquals(java.util.Arrays.asList("resolved:partner-7", "received:partner-7", "changed:partner-7"), received);
    }
}
