/*
 * Dagger subcomponent that serves the ScannerComponent entry points from
 * VanillaAntiVirusEngineModule bindings.
 */
package com.avast.android.mobilesecurity.scanner.engine.di;

import dagger.Subcomponent;

@Subcomponent(
    modules = {
        VanillaAntiVirusEngineModule.class
    }
)
public interface VanillaEngineSubcomponent extends ScannerComponent {}
