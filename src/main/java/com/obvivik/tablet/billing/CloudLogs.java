/*
 * A shared TaggedLogger whose messages go to every registered sink under the tag
 * vendor-android-cloud.
 */
package com.obvivik.tablet.billing;

/**
 * This is main LogWrapper class that is used for simplified access to the logger/logs.
 */
public class CloudLogs {

  public static final TaggedLogger logger = new TaggedLogger("vendor-android-cloud");

}
