/*
 * EnabledStateEvent subtype; its own class makes it unequal to other subtypes carrying the same
 * flag.
 */
package com.obvivik.tablet.billing;

public class AppInstallShieldStateChangedEvent extends EnabledStateEvent {
   public AppInstallShieldStateChangedEvent(boolean enabled) {
      super(enabled);
   }

   @Override
   public String toString() {
      return "AppInstallShieldStateChangedEvent{" + super.toString() + '}';
   }
}
