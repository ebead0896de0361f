/*
 * Holds a BatteryManager status constant and a charge percentage, as built by BatteryStatusReader.
 */
package com.obvivik.tablet.billing

class BatteryStatus(val status: Int, val percent: Int)
