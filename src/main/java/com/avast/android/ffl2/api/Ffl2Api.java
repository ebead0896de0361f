/*
 * What the app asks of the FFL library: the FFL client and the store its values are kept in.
 */
package com.avast.android.ffl2.api;

import com.avast.android.ffl.v2.FflClient;
import com.avast.android.ffl2.data.Ffl2Store;

public class Ffl2Api {

    private final FflClient client;

    private final Ffl2Store store;

    public Ffl2Api(FflClient client, Ffl2Store store) {
        this.client = client;
        this.store = store;
    }
}
