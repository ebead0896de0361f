package com.ixvozo.toolkit.comm;

import android.content.Context;

import org.json.JSONObject;

/**
 * The client description a server request carries (anti-theft, card feeds), under the names those
 * requests use. The flags of addSelectedParams/fill pick optional groups of the description by
 * position; every group this toolkit has is part of the global description (RequestInfo), so all
 * three put that.
 */
public final class RequestParams {

    private RequestParams() {
    }

    public static boolean addGlobalParams(Context context, JSONObject json) {
        return RequestInfo.fill(context, json);
    }

    public static boolean addSelectedParams(Context context, JSONObject json, boolean... groups) {
        return RequestInfo.fill(context, json);
    }

    public static boolean fill(Context context, JSONObject json, boolean... groups) {
        return RequestInfo.fill(context, json);
    }
}
