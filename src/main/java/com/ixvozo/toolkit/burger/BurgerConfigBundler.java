/*
 * Turns a ConfigSource into an Android Bundle for the BundleDispatcher. toBundle casts the
 * dispatched object, and buildBundle copies each known key only when the store returns something
 * other than the -1 or null default. It then always adds appVariant from the current license.
 */
package com.ixvozo.toolkit.burger;

import android.os.Bundle;

import com.avast.android.listener.BundleDispatcher;
import com.ixvozo.toolkit.config.ConfigSource;

import java.util.ArrayList;
import java.util.List;

public class BurgerConfigBundler extends BundleDispatcher {

    @Override
    protected Bundle toBundle(Object object) {
        // Any object handed to dispatch must implement ConfigSource, or this cast throws
        // ClassCastException.
        ConfigSource config = (ConfigSource)object;
        return buildBundle(config);
    }

    protected Bundle buildBundle(ConfigSource config){

        Bundle bundle = new Bundle();

        // Each put helper asks for its key with a default of -1 or null, so keys absent from the
        // store are simply left out of the bundle.
        putLongIfSet("configVersion", config, bundle);

        putIntIfSet("burgerEnvelopeCapacity", config, bundle);
        putLongIfSet("burgerSendingInterval", config, bundle);
        putIntIfSet("burgerQueueCapacity", config, bundle);
        putLongIfSet("burgerHeartBeatInterval", config, bundle);

        putStringListIfSet("burgerFilteringRules", config, bundle);

        // This is added unconditionally, so the bundle always carries at least this key, even when
        // no config key is set.
        bundle.putInt("appVariant", BurgerPreferences.getProductVariant());
        checkKeys(bundle);

        return bundle;
    }

    private void putLongIfSet(String key, ConfigSource config, Bundle bundle) {
        long longValue = config.getLongOr(99000, key, -1L);
        // -1 is the unset marker, so a stored value of exactly -1 cannot be told apart from a
        // missing one and is not sent.
        if (longValue != -1L) {
            bundle.putLong(key, longValue);
        }
    }

    private void putIntIfSet(String key, ConfigSource config, Bundle bundle) {
        int intValue = config.getIntOr(99000, key, -1);
        if (intValue != -1) {
            bundle.putInt(key, intValue);
        }
    }

    private void putStringListIfSet(String key, ConfigSource config, Bundle bundle) {
        List<String> stringList = config.getStringListOr(99000, key, null);
        // putStringArrayList needs an ArrayList, so a list of any other List type is skipped.
        if (stringList != null && stringList instanceof ArrayList) {
            bundle.putStringArrayList(key, (ArrayList) stringList);
        }
    }

    private void checkKeys(Bundle bundle){
        if(!bundle.isEmpty()){
            for (String key : bundle.keySet()){
            }
        }
    }
}
