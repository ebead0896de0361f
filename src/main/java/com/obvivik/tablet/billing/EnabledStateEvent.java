/*
 * Abstract base for events that carry one enabled flag. It gives subclasses value equality and a
 * bare mEnabled=... fragment for their own toString to wrap.
 */
package com.obvivik.tablet.billing;

public abstract class EnabledStateEvent {
   private final boolean mEnabled;


   public EnabledStateEvent(boolean enabled) {
      this.mEnabled = enabled;
   }

   public boolean isEnabled() {
      return this.mEnabled;
   }

   /**
    * Comparing getClass keeps subtypes apart, so FileShieldStateChangedEvent(true) does not equal
    * AppInstallShieldStateChangedEvent(true).
    */
   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         EnabledStateEvent that = (EnabledStateEvent)o;
         return this.mEnabled == that.mEnabled;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = this.mEnabled?1:0;
      return result;
   }

   @Override
   public String toString() {
      return "mEnabled=" + this.mEnabled;
   }
}
