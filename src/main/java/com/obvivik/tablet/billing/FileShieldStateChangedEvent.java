/*
 * EnabledStateEvent subtype; equality with other subtypes fails on class even when the flags
 * match.
 */
package com.obvivik.tablet.billing;

public class FileShieldStateChangedEvent extends EnabledStateEvent {
   public FileShieldStateChangedEvent(boolean enabled) {
      super(enabled);
   }

   @Override
   public String toString() {
      return "FileShieldStateChangedEvent{" + super.toString() + '}';
   }
}
