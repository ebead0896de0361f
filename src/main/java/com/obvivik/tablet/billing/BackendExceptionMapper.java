/*
 * Turns a Retrofit failure into one of four BackendException kinds and reads any error body into a
 * string for the exception and the debug log. toBackendException checks the cases in a fixed
 * order, and a failure that fits several cases takes the first match: a VaarException cause, then
 * a response whose status is not 200, then a network failure, then anything else. Only the first
 * two cases read a body.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.internal.server.exception.BackendException;
import com.avast.android.sdk.billing.internal.server.exception.HttpBackendException;
import com.avast.android.sdk.billing.internal.server.exception.NetworkBackendException;
import com.avast.android.sdk.billing.internal.server.exception.VaarBackendException;
import com.avast.android.vaar.retrofit.client.VaarException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.mime.TypedInput;

public class BackendExceptionMapper {

    @Inject
    public BackendExceptionMapper() {
    }

    public BackendException toBackendException(RetrofitError retrofitError) {
        // The Vaar check runs first, so a failure whose cause is a VaarException becomes a
        // VaarBackendException even if a non-200 response is also attached.
        if ((retrofitError.getCause() != null) && (retrofitError.getCause() instanceof VaarException)) {

            VaarException ve = (VaarException) retrofitError.getCause();
            int vaarErrorType = ve.getStatus();

            String responseError = readBody(ve.getResponse().getBody());

            BillingLog.log.debug("Server response vaar error: " + responseError + " (Vaar status: " + vaarErrorType + ")");
            return new VaarBackendException(vaarErrorType, responseError);
        } else if ((retrofitError.getResponse() != null) && (retrofitError.getResponse().getStatus() != 200)) {

            // Example: a 404 response with body "not found" and no VaarException cause yields
            // HttpBackendException(404, "not found"). A 200 response with a non-network failure
            // skips this branch and falls through to the generic case.
            int responseCode = retrofitError.getResponse().getStatus();

            String responseError = readBody(retrofitError.getResponse().getBody());

            BillingLog.log.debug("Server response http error: " + responseError + " (Http code: " + responseCode);
            return new HttpBackendException(responseCode, responseError);
        } else if (retrofitError.getKind() == RetrofitError.Kind.NETWORK) {
            BillingLog.log.debug("Server network error: " + retrofitError.getMessage());
            return new NetworkBackendException(retrofitError.getMessage());
        } else {
            BillingLog.log.error("Unknown server error: " + retrofitError.getMessage());
            return new BackendException(retrofitError.getMessage());
        }
    }

    /**
     * Reads the body as UTF-8 text, line by line, and joins the lines with the platform line
     * separator, with no trailing separator: lines "a" and "b" become "a", separator, "b". On
     * IOException it returns whatever was read so far, which may be empty.
     */
    private String readBody(TypedInput body) {
        StringBuilder readed = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(body.in(), "UTF-8"));
            String line = null;
            String separator = "";
            while ((line = reader.readLine()) != null) {
                readed.append(separator);
                readed.append(line);
                // The separator is switched on only after the first line, so the first line gets
                // no prefix.
                if (separator.length() == 0) {
                    separator = System.getProperty("line.separator");
                }
            }
        } catch (IOException e) {
            BillingLog.log.debug("Error while reading response error body: " + e.getMessage());
        }
        return readed.toString();
    }
}
