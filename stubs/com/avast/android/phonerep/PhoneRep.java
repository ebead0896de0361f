/*
 * Stands in for the PhoneRep (phone reputation) SDK, which no registry serves: init takes the
 * app's config and blacklist producers and keeps the latest bundle of each; nothing is sent.
 */
package com.avast.android.phonerep;

import android.content.Context;
import android.os.Bundle;

import com.avast.android.burger.Burger;
import com.obvivik.tablet.billing.BundleProducer;
import com.obvivik.tablet.billing.ResultListener;

public final class PhoneRep {

    private static volatile boolean initialized;
    private static volatile Bundle config = new Bundle();
    private static volatile Bundle blacklist = new Bundle();

    private PhoneRep() {
    }

    public static synchronized void init(Context context, BundleProducer configProducer, BundleProducer blacklistProducer, Burger burger) {
        config = configProducer.getLastBundle();
        blacklist = blacklistProducer.getLastBundle();
        configProducer.setListener(new ResultListener() {
            @Override
            public void onResult(Bundle bundle) {
                config = bundle;
            }
        });
        blacklistProducer.setListener(new ResultListener() {
            @Override
            public void onResult(Bundle bundle) {
                blacklist = bundle;
            }
        });
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
