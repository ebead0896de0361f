/*
 * The notification module's helper, one per process (NotificationCenterModule.provideHelper). No
 * code of the app asks it for anything yet.
 */
package com.obvivik.tablet.billing;

public class NotificationHelper {
}
