/*
 * Posted on the bus when a Wi-Fi screen (the network security scan, the Wi-Fi speed check) comes to
 * the front, so the new-Wi-Fi dialog (NewWifiDialogActivity) is no longer needed and closes. It
 * declares no members.
 */
package com.obvivik.tablet.billing;

public class NewWifiDialogUnnecessaryEvent {
}
