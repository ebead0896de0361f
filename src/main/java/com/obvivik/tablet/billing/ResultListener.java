/*
 * Callback that receives each Bundle published by a BundleProducer.
 */
package com.obvivik.tablet.billing;

import android.os.Bundle;

/**
 * Function value listener.
 *
 */
public interface ResultListener {

	void onResult(Bundle result);

}
