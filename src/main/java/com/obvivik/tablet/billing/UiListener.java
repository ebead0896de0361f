/*
 * Callback that AbstractBillingProvider.notifyUiReady runs on the main thread once the UI is ready.
 */
package com.obvivik.tablet.billing;

public interface UiListener {
	void onUiReady();
}
