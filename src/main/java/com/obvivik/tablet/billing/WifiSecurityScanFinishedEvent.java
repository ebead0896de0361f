/*
 * Event with no payload; its string form is the class name followed by empty braces.
 */
package com.obvivik.tablet.billing;

public final class WifiSecurityScanFinishedEvent {
  @Override
  public String toString() {
    return "WifiSecurityScanFinishedEvent{}";
  }
}
