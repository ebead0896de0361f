/*
 * Callback with a single no-argument method, onFinished, for signalling completion.
 */
package com.ixvozo.ui.ads.facebooknative;

public interface AdsCallback {
	void onFinished();
}
