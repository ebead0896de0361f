/*
 * A diff update server: the release definition, the patches (addressed by source and target
 * hash) and whole files (addressed by hash) all live under its base address.
 */
package com.avast.android.sdk.engine.internal.vps.update.diff;

import android.net.Uri;

public class DiffUpdateServer {

    public final String url;

    public DiffUpdateServer(Uri uri) {
        String base = uri.toString();
        url = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    public String getUrl() {
        return url;
    }

    public String getDefinitionUrl() {
        return url + "/release.xml.lzma";
    }

    public String getPatchUrl(String sourceHash, String targetHash) {
        return url + "/patch/" + sourceHash + "/" + targetHash;
    }

    public String getFileUrl(String hash) {
        return url + "/file/" + hash;
    }
}
