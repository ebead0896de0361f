/*
 * Receives the Bundle a BundleDispatcher made from its latest input.
 */
package com.avast.android.listener;

import android.os.Bundle;

public interface BundleCallback {

    void onResult(Bundle bundle);
}
