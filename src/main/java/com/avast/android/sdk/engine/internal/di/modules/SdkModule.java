/*
 * The engine's Dagger module. Everything the engine injector builds has an @Inject constructor
 * or its own factory, so the module provides nothing itself.
 */
package com.avast.android.sdk.engine.internal.di.modules;

import dagger.Module;

@Module
public class SdkModule {
}
