/*
 * Event wrapping the NetworkInfo reference passed to its constructor.
 */
package com.obvivik.tablet.billing;

import android.net.NetworkInfo;

/**
 * Event carrying network information.
 */
public class NetworkChangeEvent {
    private NetworkInfo networkInfo;

    public NetworkChangeEvent(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }
}
