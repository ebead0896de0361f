/*
 * Callback pair through which an ad loader reports success or a failure message.
 */
package com.ixvozo.ui.ads.loader;

public interface AdLoadListener {
    void onLoaded();

    void onError(String error);
}
