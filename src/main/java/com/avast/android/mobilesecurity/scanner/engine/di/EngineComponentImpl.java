/*
 * Singleton EngineComponent that obtains its subcomponent from the AppComponent once, during
 * construction, and returns that same instance on every call.
 */
package com.avast.android.mobilesecurity.scanner.engine.di;

import com.avast.android.mobilesecurity.AppComponent;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EngineComponentImpl implements EngineComponent {
  private VanillaEngineSubcomponent engineSubcomponent;
  private final AppComponent appComponent;

  @Inject
  public EngineComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
    // Called from the constructor so the field is assigned before any caller can reach the getter.
    initSubcomponent();
  }

  @Override
  public synchronized VanillaEngineSubcomponent getEngineSubcomponent() {
    return engineSubcomponent;
  }

  private void initSubcomponent() {
    engineSubcomponent = appComponent.vanillaEngineSubcomponent();
  }
}
