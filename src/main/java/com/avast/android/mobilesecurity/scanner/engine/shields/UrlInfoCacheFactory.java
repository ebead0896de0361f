/*
 * Dagger factory: the URL info cache (its @Inject constructor). The graph scopes it, so the web
 * shield and the typo dialog share one cache.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import dagger.internal.Factory;

public final class UrlInfoCacheFactory implements Factory<UrlInfoCache> {
    private static final UrlInfoCacheFactory INSTANCE = new UrlInfoCacheFactory();

    @Override
    public UrlInfoCache get() {
        return new UrlInfoCache();
    }

    public static UrlInfoCacheFactory create() {
        return INSTANCE;
    }
}
