package com.ixvozo.toolkit.gae;

import android.content.Context;

import com.ixvozo.toolkit.comm.RequestInfo;

import org.json.JSONObject;

/**
 * The client description of a toolkit server request under the name the payment module uses; see
 * RequestInfo.
 */
public class ClientInfo {

    public static boolean fill(Context context, JSONObject info) {
        return RequestInfo.fill(context, info);
    }
}
