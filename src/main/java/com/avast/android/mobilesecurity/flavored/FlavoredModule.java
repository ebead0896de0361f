/*
 * Binds the interfaces whose implementation depends on the product flavor to this flavor's
 * classes.
 */
package com.avast.android.mobilesecurity.flavored;

import com.avast.android.mobilesecurity.app.eula.UrlSpanApplier;
import com.avast.android.mobilesecurity.app.main.ApplicationContextHolder;
import com.obvivik.tablet.billing.LinkClickHandler;
import com.obvivik.tablet.billing.Marker2;

import dagger.Module;
import dagger.Provides;

@Module
public class FlavoredModule {

    @Provides
    public LinkClickHandler provideLinkClickHandler(UrlSpanApplier applier) {
        return applier;
    }

    @Provides
    public Marker2 provideMarker2(ApplicationContextHolder holder) {
        return holder;
    }
}
