/*
 * Shared logger for the package, using the tag "device-settings".
 */
package com.obvivik.tablet.billing;

public class AppLog {

	public static final TaggedLogger LOG;

	static {
		LOG = new TaggedLogger("device-settings");
	}

}
