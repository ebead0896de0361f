package com.ixvozo.toolkit.request;

import java.net.URI;

/**
 * What a toolkit server request carries besides its body: the request address, the licence status
 * code, what triggered the request, and the app's version.
 */
public class ServerRequest {

    public final URI uri;
    public final int statusCode;
    public final int trigger;
    public final String triggerDetailed;
    public final String versionName;
    public final String versionCode;

    public ServerRequest(URI uri, int statusCode, int trigger, String triggerDetailed, String versionName, String versionCode) {
        this.uri = uri;
        this.statusCode = statusCode;
        this.trigger = trigger;
        this.triggerDetailed = triggerDetailed;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }
}
