/*
 * Keeps the config in ConfigHolder keyed by the app id and the partner id. start() publishes at
 * once with whatever partner id is known, which is null at first. It then registers with
 * PartnerIdProvider and publishes again each time a partner id is resolved.
 */
package com.obvivik.tablet.billing;

import com.avast.android.partner.PartnerIdCallback;
import com.avast.android.partner.PartnerIdProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PartnerIdTracker {

    private final AppSettings settings;
    /**
     * Null until the provider's callback fires; reportPartnerId passes it as the secondary key
     * either way.
     */
    private String partnerId;

    @Inject
    public PartnerIdTracker(AppSettings settings) {
        this.settings = settings;
    }

    public void start() {
        reportPartnerId();

        PartnerIdProvider provider = PartnerIdProvider.getInstance();
        provider.registerCallback(new PartnerIdCallback() {
            @Override
            public void onPartnerIdResolved(String partnerId) {
                PartnerIdTracker.this.partnerId = partnerId;
                reportPartnerId();
            }

            @Override
            public int getId() {
                return 0;
            }
        });
    }

    private void reportPartnerId() {
        ConfigHolder.getInstance().setConfig(ConfigData.builder()
                .withPrimaryKey(settings.getAppInfo().getId())
                .withSecondaryKey(partnerId)
                .build());
    }
}
