/*
 * Starts Stetho (the debug bridge) at application start where the build has it; a build without it
 * only says so.
 */
package com.avast.android.mobilesecurity.stetho;

public interface StethoInitializer {

    default void initialize() {
        logNotInitialized();
    }

    void logNotInitialized();
}
