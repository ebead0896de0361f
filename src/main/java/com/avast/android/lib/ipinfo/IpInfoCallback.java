/*
 * Receives the outcome of an IP information request: the session's IP address, or the backend
 * failure.
 */
package com.avast.android.lib.ipinfo;

import com.avast.android.lib.ipinfo.exception.BackendException;

public interface IpInfoCallback {

    void onSuccess(String ipAddress);

    void onFailure(BackendException e);
}
