/*
 * Receives progress percentages, then a completion notice, from long-running work.
 */
package com.obvivik.tablet.billing;

public interface PercentProgressCallback {
	public abstract void onCompleted();

	public abstract void onProgress(int pct);
}
