/*
 * Converts app-side Identity objects into LicenseIdentity messages for backend requests, one
 * message per identity and in the same order.
 */
package com.obvivik.tablet.billing;

import com.obvivik.tablet.billing.CommonProtos.IdentityProvider;
import com.obvivik.tablet.billing.CommonProtos.LicenseIdentity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PurchaseMapper {

    @Inject
    public PurchaseMapper() {
    }

    public List<LicenseIdentity> mapAll(Iterable<Identity> identities) {
        List<LicenseIdentity> mapped = new ArrayList<>();

        for (Identity identity : identities) {
            mapped.add(map(identity));
        }

        return mapped;
    }

    public LicenseIdentity map(Identity identity) {
        LicenseIdentity.Builder builder = LicenseIdentity.newBuilder()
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

        return builder.buildChecked();
    }
}
