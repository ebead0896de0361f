package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.interfaces.BillingProvider;

import java.util.Collection;

/**
 * A provider that tells the identities (account tickets, e-mails) licences can be found by.
 */
public interface IdentityProvider extends BillingProvider {

    Collection<Identity> getIdentities() throws Exception;
}
