/*
 * A shared TaggedLogger that sends messages tagged IpInfo to every registered sink.
 */
package com.obvivik.tablet.billing;

/**
 * This is main LogWrapper class that is used for simplified access to the logger/logs.
 */
public class IpInfoLogs {

  public static final TaggedLogger logger = new TaggedLogger("IpInfo");

}
