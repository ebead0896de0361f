/*
 * Immutable step describing one scanned entry by name, timestamp, path, size and system flag; it
 * is never a placeholder and has nothing to close.
 */
package com.obvivik.core.scanners;

public class ScanItemRecord implements ScanStep {

	private final String label;
	private final String path;
	private final boolean system;
	private final long timeStamp;
	private final long size;
	
	public ScanItemRecord(String name, long timeStamp, String path, long size, boolean system) {
		this.label = name;
		this.timeStamp = timeStamp;
		this.path = path;
		this.size = size;
		this.system = system;
	}

	@Override
	public boolean isPlaceholder() {
		return false;
	}

	@Override
	public String getTitle() {
		// The title is the same name that getName returns.
		return label;
	}

	@Override
	public void close() {
		// noop
	}

	public String getName() {
		return label;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public String getPath() {
		return path;
	}

	public long getSize() {
		return size;
	}

	public boolean isSystem() {
		return system;
	}
}
