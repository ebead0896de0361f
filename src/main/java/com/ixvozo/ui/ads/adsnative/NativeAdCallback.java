/*
 * Callback with one method for completion and one for an error message.
 */
package com.ixvozo.ui.ads.adsnative;

public interface NativeAdCallback {
	void onFinished();

	void onError(String errorMessage);
}
