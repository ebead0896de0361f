/*
 * Dagger module that supplies DrawerPromo as a new DrawerPromoImpl built with the injected
 * Tracker.
 */
package com.avast.android.mobilesecurity.app.main;

import com.obvivik.tablet.billing.Tracker;

import dagger.Module;
import dagger.Provides;

@Module
public class DrawerModule {
    @Provides
    public DrawerPromo provideDrawerPromo(Tracker tracker) {
        return new DrawerPromoImpl(tracker);
    }
}
