/*
 * Scan triggers with fixed priorities: short new-app and SMS scans 1, files 2, long and
 * database-update scans 3.
 */
package com.obvivik.core.scanners;

public enum ScanTrigger {
	
	SHORT_NEW_APP_BEFORE_INSTALL(1), SHORT_NEW_APP_AFTER_INSTALL(1), SHORT_NEW_SMS(1), FILES(2), LONG(3), DB_UPDATE(3);

	public final int priority;
	
	private ScanTrigger(int priority) {
		this.priority = priority;
	} 
	
}
