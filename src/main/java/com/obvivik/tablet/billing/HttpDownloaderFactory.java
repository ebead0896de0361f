/*
 * Dagger factory of what the VPS updaters download with: an HttpDownloader.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

public final class HttpDownloaderFactory implements Factory<HttpDownloader> {
    private static final HttpDownloaderFactory INSTANCE = new HttpDownloaderFactory();

    @Override
    public HttpDownloader get() {
        return new HttpDownloader();
    }

    public static Factory<HttpDownloader> provider() {
        return INSTANCE;
    }
}
