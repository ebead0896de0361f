/*
 * Dagger component interface with singleton scope, implemented by DaggerEngineInjector to fill a
 * CoreEngineInterface's injected members.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.engine.internal.CoreEngineInterface;
import com.avast.android.sdk.engine.internal.di.modules.SdkModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = SdkModule.class)
public interface EngineInjector {

  void injectMembers(CoreEngineInterface coreEngine);
}
