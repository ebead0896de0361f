package com.obvivik.core.scanners;

/**
 * One unit a session hands out from nextItem.
 */
public interface ScanStep {
	/**
	 * Used to distinguish between real entries and progress related information.
	 * @return true if this object holds no important data but rather serves to
	 * inform about scanning progress.
	 */
	boolean isPlaceholder();
	String getTitle();
	void close();
	
}
