package com.ixvozo.performance.utils.storage;

/**
 * Listener used to receive events about increments in sample progress
 */
public interface SampleCompletionListener {
	/**
	 * Called when a package sample has completed
	 */
	public void onComplete();
}
