/*
 * Identity provider that keeps one license ticket in LicenseTicketStorage and reports it as the
 * account identity. Store, load and clear pass straight through to that storage and return its
 * results. getIdentities reads whatever is stored at call time, so a ticket must be saved before
 * identities are requested.
 */
package com.avast.android.sdk.billing.provider.avast;

import android.content.Context;
import android.util.Log;

import com.obvivik.tablet.billing.AvastIdentity;
import com.obvivik.tablet.billing.Identity;
import com.obvivik.tablet.billing.IdentityProvider;
import com.obvivik.tablet.billing.LicenseTicketStorage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AvastProvider implements IdentityProvider {
    private static final String tag = "AvastProvider";

    private final LicenseTicketStorage storage;

    public AvastProvider(Context context) {
        // One storage object per provider, created from the given context and kept for the
        // provider's lifetime.
        storage = new LicenseTicketStorage(context);
    }

    public boolean storeLicenseTicket(String licenseTicket) {
        return storage.saveLicenseTicket(licenseTicket);
    }

    public String loadLicenseTicket() {
        return storage.getLicenseTicket();
    }

    public boolean clearLicenseTicket() {
        return storage.clearLicenseTicket();
    }

    @Override
    public String getName() {
        return "AVAST_ACCOUNT";
    }

    @Override
    public String getVersion() {
        return "1.0.5";
    }

    @Override
    public Collection<Identity> getIdentities() throws  Exception {
        Log.d(tag, "getIdentities() called");
        List<Identity> identities;
        String ticket = loadLicenseTicket();
        // Any non-null ticket becomes a single AvastIdentity. A null ticket yields an empty list
        // rather than null, so callers can iterate without a check.
        if (ticket != null) {
            Log.d(tag, "License ticket found.");
            identities = new ArrayList<Identity>(1);
            identities.add(new AvastIdentity(ticket));
        } else {
            Log.e(tag, "No license ticket has been stored so far.");
            identities = new ArrayList<Identity>(0);
        }

        return identities;
    }
}
