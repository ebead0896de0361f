/*
 * Sets this installation's partner id at start (first phase), so every PartnerIdProvider listener
 * (tracking dimension, campaigns, Shepherd2, the developer screen) learns it. The id comes from the
 * build's partner_id resource.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.dagger.Application;
import com.avast.android.partner.PartnerIdProvider;
import com.obvivik.tablet.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PartnerInitializer {
    private final Context context;

    @Inject
    public PartnerInitializer(@Application Context context) {
        this.context = context;
    }

    public void initialize() {
        PartnerIdProvider.getInstance().setPartnerId(context.getString(R.string.partner_id));
    }
}
