/*
 * Bus event: the charger was disconnected (the app-info library's subscribers listen for it).
 */
package com.obvivik.tablet.billing;

public class PowerDisconnectedEvent {
}
