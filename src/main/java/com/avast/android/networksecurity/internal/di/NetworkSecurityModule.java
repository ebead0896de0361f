/*
 * Builds a ShepherdInitializer from a Context and ConfigStore supplied by the caller, creating a
 * new one per call.
 */
package com.avast.android.networksecurity.internal.di;

import android.content.Context;

import com.avast.android.networksecurity.internal.ConfigStore;
import com.avast.android.networksecurity.internal.ShepherdInitializer;

public class NetworkSecurityModule {

    ShepherdInitializer provideNetworkSecurity(Context context, ConfigStore configStore) {
        return new ShepherdInitializer(context, configStore);
    }
}
