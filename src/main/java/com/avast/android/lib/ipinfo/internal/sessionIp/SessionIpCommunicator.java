/*
 * Makes the blocking session-details call through the Retrofit interface and reduces the response
 * to its IP string. Any Retrofit failure is logged and rethrown as a BackendException carrying the
 * reason.
 */
package com.avast.android.lib.ipinfo.internal.sessionIp;

import com.obvivik.tablet.billing.IpInfoLogs;
import com.obvivik.tablet.billing.SessionDirectorProto;
import com.avast.android.lib.ipinfo.exception.BackendException;

import retrofit.RetrofitError;

public class SessionIpCommunicator {

    private SessionDirectorApi api;

    SessionIpCommunicator(SessionDirectorApi api) {
        this.api = api;
    }

    public String fetchSessionDetails() throws BackendException {
        try {
            // An empty request built with no fields set is sent; only the ip field of the returned
            // details is kept.
            SessionDirectorProto.SessionDetailsResponse responseDto = api.getSessionDetails(SessionDirectorProto.SessionDetailsRequest.newBuilder()
                    .build());
            return responseDto.getDetails().getIp();
        } catch (RetrofitError e) {
            // Prefers the error message; when it is null, the underlying cause's toString is used
            // so the exception still carries a description.
            String cause = e.getMessage();
            if (cause == null) {
                cause = e.getCause().toString();
            }
            IpInfoLogs.logger.d("SessionIpCommunicator: getSessionDetails onFailure: " + cause);
            throw new BackendException(cause);
        }
    }

}
