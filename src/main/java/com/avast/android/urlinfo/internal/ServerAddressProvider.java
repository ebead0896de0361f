/*
 * Picks the lookup server on every call from a fresh copy of the engine config, so UrlInfo must be
 * initialized or getConfig throws.
 */
package com.avast.android.urlinfo.internal;

import android.content.Context;
import android.net.Uri;

import com.avast.android.urlinfo.ServerAddress;
import com.avast.android.urlinfo.UrlInfo;

/**
 * Provides the server address from the engine configuration, or the default one.
 */
public class ServerAddressProvider {

    public static ServerAddress getServerAddress(final Context ctx) {
        final ServerAddress defaultAddress = new ServerAddress("http", "urlinfo.example", 80, "v5/urlinfo/_MD/");

        final Uri configUri = UrlInfo.getConfig().getServerUri();
        if (configUri != null) {
            // Uri.getPort() gives -1 when the URI names no port, and ServerAddress keeps that as
            // -1.
            return new ServerAddress(configUri.getScheme(), configUri.getHost(), configUri.getPort(), configUri.getPath());
        }

        return defaultAddress;
    }
}
