/*
 * Binds Ffl2Client as a singleton taken from Ffl2Manager, so the first request for it runs the
 * manager's lazy initialization.
 */
package com.avast.android.mobilesecurity.ffl2;

import com.obvivik.tablet.billing.Ffl2Client;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class Ffl2Module {

    @Provides
    @Singleton
    public Ffl2Client provideFfl2Service(Ffl2Manager ffl2Manager) {
        return ffl2Manager.getFfl2Client();
    }
}
