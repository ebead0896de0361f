/*
 * Singleton cache of UrlInfo entries keyed by URL string. Each method is synchronized on the
 * instance, so lookups and updates run one at a time.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import android.support.v4.util.ArrayMap;
import com.avast.android.urlinfo.UrlInfoResult;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UrlInfoCache {

    private final ArrayMap<String, UrlInfoResult> urlInfoMap = new ArrayMap<>();

    @Inject
    public UrlInfoCache() {
    }

    public synchronized UrlInfoResult getUrlInfo(String url) {
        return urlInfoMap.get(url);
    }

    public synchronized void removeUrlInfo(String url) {
        urlInfoMap.remove(url);
    }

    public synchronized void putUrlInfo(UrlInfoResult urlInfo) {

        // The key comes from urlInfo.getUrl(), so a later put for the same URL replaces the
        // earlier entry.
        urlInfoMap.put(urlInfo.getUrl(), urlInfo);

    }

}
