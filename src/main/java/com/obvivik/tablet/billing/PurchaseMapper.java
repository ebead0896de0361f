/*
 * Converts app-side Identity objects into LicenseIdentity messages for backend requests, one
 * message per identity and in the same order.
 */
package com.obvivik.tablet.billing;

import com.obvivik.tablet.billing.LicenseProtos3.IdentityProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PurchaseMapper {

    @Inject
    public PurchaseMapper() {
    }

    public List<LicenseProtos3.Identity> mapAll(Iterable<Identity> identities) {
        List<LicenseProtos3.Identity> mapped = new ArrayList<>();

        for (Identity identity : identities) {
            mapped.add(map(identity));
        }

        return mapped;
    }

    public LicenseProtos3.Identity map(Identity identity) {
        LicenseProtos3.Identity.Builder builder = LicenseProtos3.Identity.newBuilder()
                .setId(identity.getValue());

        // AVAST and WK map to their matching identity providers. GMAIL becomes EMAIL with the
        // identity's name as its security token, which requires the object to be a NamedIdentity;
        // otherwise the cast throws ClassCastException. Any other provider leaves the provider
        // field unset.
        switch (identity.getProvider()) {
            case AVAST:
                builder.setProvider(IdentityProvider.AVAST_ACCOUNT_LICENSE_TICKET);
                break;
            case GMAIL:
                builder.setProvider(IdentityProvider.EMAIL);
                builder.setSecurityToken(((NamedIdentity) identity).getName());
                break;
            case WK:
                builder.setProvider(IdentityProvider.AVAST_WALLET_KEY);
                break;
        }

        return builder.build();
    }
}
