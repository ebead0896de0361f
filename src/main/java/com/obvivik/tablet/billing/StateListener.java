/*
 * Receives a license state change for a feature key, or a signal that all state was cleared.
 */
package com.obvivik.tablet.billing;

public interface StateListener {
	void onStateCleared();
	void onStateChanged(String feature);
}
