/*
 * Posted on the bus when the user turns data usage on or off on the data usage screen.
 */
package com.obvivik.tablet.billing;

public class DataUsageSettingsChangedEvent {
}
