/*
 * Retrofit client for the Vaar protocol over another client: every request carries the
 * Vaar-Version header, and a response whose Vaar-Status header is not 0 fails with a
 * VaarException instead of being handed to the caller.
 */
package com.avast.android.vaar.retrofit.client;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;

public class VaarClient implements Client {

    public static final String HEADER_VERSION = "Vaar-Version";
    public static final String HEADER_STATUS = "Vaar-Status";
    private static final String VERSION = "0";

    private final Client wrapped;

    public VaarClient(Client wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Response execute(Request request) throws IOException {
        List<Header> headers = new ArrayList<>(request.getHeaders());
        headers.add(new Header(HEADER_VERSION, VERSION));
        Response response = wrapped.execute(new Request(request.getMethod(), request.getUrl(), headers, request.getBody()));
        int status = readStatus(response);
        if (status != 0) {
            throw new VaarException(response, status);
        }
        return response;
    }

    private static int readStatus(Response response) throws IOException {
        for (Header header : response.getHeaders()) {
            if (HEADER_STATUS.equalsIgnoreCase(header.getName())) {
                try {
                    return Integer.parseInt(header.getValue().trim());
                } catch (NumberFormatException e) {
                    throw new IOException("Invalid " + HEADER_STATUS + " header: " + header.getValue(), e);
                }
            }
        }
        return 0;
    }
}
