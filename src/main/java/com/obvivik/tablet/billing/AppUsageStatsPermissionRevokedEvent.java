/*
 * Payload-free event; its toString drops the Event suffix of the class name.
 */
package com.obvivik.tablet.billing;

public class AppUsageStatsPermissionRevokedEvent {
   @Override
   public String toString() {
      return "AppUsageStatsPermissionRevoked{}";
   }
}
