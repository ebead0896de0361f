/*
 * Names the backup destinations known to the backup interfaces; GOOGLE_DRIVE is the only one.
 */
package com.obvivik.tablet.billing;

public enum BackupProvider {
	GOOGLE_DRIVE		
}
