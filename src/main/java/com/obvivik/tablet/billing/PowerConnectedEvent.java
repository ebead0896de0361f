/*
 * Bus event: a charger was connected (the app-info library's subscribers listen for it).
 */
package com.obvivik.tablet.billing;

public class PowerConnectedEvent {
}
