/*
 * Stetho bindings: the initializer of this build.
 */
package com.avast.android.mobilesecurity.stetho;

import dagger.Module;
import dagger.Provides;

@Module
public class StethoModule {

    @Provides
    public StethoInitializer provideInitializer(ReleaseStethoInitializer initializer) {
        return initializer;
    }
}
