package com.ixvozo.toolkit.comm;

import android.content.Context;

import org.json.JSONObject;

/**
 * The client description of a toolkit server request under the name the billing requests use;
 * see RequestInfo.
 */
public class RequestHeaders {

    public static boolean populate(Context context, JSONObject headers) {
        return RequestInfo.fill(context, headers);
    }
}
