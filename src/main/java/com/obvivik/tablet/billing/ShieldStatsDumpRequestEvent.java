/*
 * Payload-free request event; receivers react to its type alone.
 */
package com.obvivik.tablet.billing;

public class ShieldStatsDumpRequestEvent {
   @Override
   public String toString() {
      return "ShieldStatsDumpRequestEvent{}";
   }
}
