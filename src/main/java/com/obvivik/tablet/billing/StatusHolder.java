/*
 * Holds the EngineStatus last passed to setStatus, for getStatus to read back. It is null until
 * first set.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.engine.EngineStatus;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StatusHolder {

  private EngineStatus status;

  @Inject
  public StatusHolder() {}

  public EngineStatus getStatus() {
    return status;
  }

  public void setStatus(EngineStatus status) {
    this.status = status;
  }
}
