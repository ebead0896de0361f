/*
 * What the used-resources component is made from: the application context.
 */
package com.avast.android.appinfo.usedresources.dagger;

import android.content.Context;

public class UsedResourcesModule {

    private final Context context;

    public UsedResourcesModule(Context context) {
        this.context = context.getApplicationContext();
    }

    Context provideContext() {
        return context;
    }
}
