/*
 * Immutable event holding one enabled flag, with value equality: two instances are equal only when
 * both are exactly this class and carry the same flag.
 */
package com.obvivik.tablet.billing;

public class AccessibilityServiceStateChangedEvent {
   private final boolean mEnabled;


   public AccessibilityServiceStateChangedEvent(boolean enabled) {
      mEnabled = enabled;
   }

   public boolean isEnabled() {
      return mEnabled;
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         AccessibilityServiceStateChangedEvent that = (AccessibilityServiceStateChangedEvent)o;
         return this.mEnabled == that.mEnabled;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // The hash is 1 for enabled and 0 for disabled, which agrees with equals because the flag is
      // the only compared field.
      int result = this.mEnabled?1:0;
      return result;
   }

   @Override
   public String toString() {
      return "AccessibilityServiceStateChangedEvent{mEnabled=" + this.mEnabled + '}';
   }
}
