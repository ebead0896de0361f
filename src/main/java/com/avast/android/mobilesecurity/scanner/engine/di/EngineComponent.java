/*
 * Singleton-scoped component interface that hands out the engine subcomponent.
 */
package com.avast.android.mobilesecurity.scanner.engine.di;

import javax.inject.Singleton;

@Singleton
public interface EngineComponent {
  VanillaEngineSubcomponent getEngineSubcomponent();
}
