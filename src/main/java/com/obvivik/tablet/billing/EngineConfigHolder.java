/*
 * Keeps one mutable EngineConfig reference for injected components to share. It stays null until
 * setConfig is called.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.engine.EngineConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EngineConfigHolder {

  private EngineConfig config;

  @Inject
  public EngineConfigHolder() {}

  public EngineConfig getConfig() {
    return config;
  }

  public void setConfig(EngineConfig config) {
    this.config = config;
  }
}
