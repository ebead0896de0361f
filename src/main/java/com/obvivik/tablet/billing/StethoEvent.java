/*
 * An event of the Stetho debug bridge: what the Stetho callbacks receive.
 */
package com.obvivik.tablet.billing;

public class StethoEvent {
}
