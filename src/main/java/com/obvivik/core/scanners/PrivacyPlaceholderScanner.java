/*
 * Progress-only step titled "privacy" that carries no data and has nothing to release.
 */
package com.obvivik.core.scanners;

public class PrivacyPlaceholderScanner implements ScanStep {

	@Override
	public boolean isPlaceholder() {
		return true;
	}

	@Override
	public String getTitle() {
		return "privacy";
	}

	@Override
	public void close() {
		// noop
	}
}
