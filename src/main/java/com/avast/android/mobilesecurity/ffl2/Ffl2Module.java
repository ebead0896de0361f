/*
 * Binds com.obvivik.tablet.billing.Ffl2Manager as a singleton taken from Ffl2Manager, so the first request for it runs the
 * manager's lazy initialization.
 */
package com.avast.android.mobilesecurity.ffl2;


import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class Ffl2Module {

    @Provides
    @Singleton
    public com.obvivik.tablet.billing.Ffl2Manager provideFfl2Service(Ffl2Manager ffl2Manager) {
        return ffl2Manager.getFfl2Client();
    }
}
