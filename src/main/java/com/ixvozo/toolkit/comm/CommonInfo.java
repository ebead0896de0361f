package com.ixvozo.toolkit.comm;

import android.content.Context;

import org.json.JSONObject;

/**
 * The client description of a toolkit server request under the name some requests use; see
 * RequestInfo.
 */
public class CommonInfo {

    public static boolean fill(Context context, JSONObject info) {
        return RequestInfo.fill(context, info);
    }
}
