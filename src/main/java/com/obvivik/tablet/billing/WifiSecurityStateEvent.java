/*
 * Event carrying one enabled flag, fixed at construction.
 */
package com.obvivik.tablet.billing;

public final class WifiSecurityStateEvent {
  private final boolean enabled;

  public WifiSecurityStateEvent(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
