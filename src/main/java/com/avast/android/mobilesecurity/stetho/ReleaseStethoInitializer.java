/*
 * Release-build StethoInitializer that never starts Stetho. Its injectable no-argument constructor
 * lets the DI graph supply it, and logNotInitialized only writes a line to the common log tag.
 */
package com.avast.android.mobilesecurity.stetho;

import com.obvivik.tablet.billing.FeatureTags;

import javax.inject.Inject;

/**
 * Release implementation of {@link StethoInitializer}.
 * Stetho is not initialized in release builds, only a log message is written.
 */
public class ReleaseStethoInitializer implements StethoInitializer {
    @Inject
    public ReleaseStethoInitializer() {

    }

    @Override
    public void logNotInitialized() {
        FeatureTags.common.debug("Stetho not initialized in release build.");
    }
}
