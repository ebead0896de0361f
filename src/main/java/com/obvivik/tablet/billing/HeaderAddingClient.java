/*
 * Wraps another Retrofit Client so that every request it executes also carries a fixed set of
 * extra headers. The header collection is kept by reference, so later changes to it affect the
 * requests that follow.
 */
package com.obvivik.tablet.billing;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;

/**
 * Custom Retrofit {@link retrofit.client.Client} that enables adding custom headers to Retrofit requests.
 */
public class HeaderAddingClient implements Client {
    /** Client to which we delegate the work after modifying the request. */
    private final Client wrapped;

    /** List of headers to be added to the request. */
    private final Collection<Header> extraHeaders;

    /**
     * Create a wrapper for the provided client that will add the provided headers to each request.
     *
     * @param wrapped Wrapped {@link Client} that will do all the work.
     * @param extraHeaders {@link Collection} of {@link Header}s to be added to each request.
     */
    public HeaderAddingClient(Client wrapped, Collection<Header> extraHeaders) {
        this.wrapped = wrapped;
        this.extraHeaders = extraHeaders;

        // The null checks run in the constructor, so a misconfigured client fails when it is
        // created rather than on its first request.
        if (this.wrapped == null) {
            throw new IllegalArgumentException("Wrapped client cannot be null.");
        }

        if (this.extraHeaders == null) {
            throw new IllegalArgumentException("Collection of headers cannot be null.");
        }
    }

    /**
     * The original headers come first and the extra headers follow. A header present in both
     * appears twice in the list rather than being replaced. The original request object is left
     * unchanged, and its method, URL and body are passed through as they are.
     */
    @Override
    public Response execute(Request request) throws IOException {
        // copy all headers of the original request to a new list
        List<Header> allHeaders = new ArrayList<>(request.getHeaders());

        // add our custom headers to the list of headers
        allHeaders.addAll(extraHeaders);

        // create new custom request with updated Headers list
        Request newRequest = new Request(
                request.getMethod(), request.getUrl(), allHeaders, request.getBody());

        // let the wrapped client handle actual requesting
        return wrapped.execute(newRequest);
    }

}
