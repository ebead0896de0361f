/*
 * An immutable event holding a UUID string. toString prints it as UuidChangedEvent{mUuid='…'}.
 */
package com.obvivik.tablet.billing;

public class UuidChangedEvent {

  private final String uuid;

  public UuidChangedEvent(String uuid) {
    this.uuid = uuid;
  }

  public String getUuid() {
    return uuid;
  }

  @Override
  public String toString() {
    return "UuidChangedEvent{" +
        "mUuid='" + uuid + '\'' +
        '}';
  }
}
