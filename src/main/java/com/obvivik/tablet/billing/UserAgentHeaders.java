/*
 * Builds the one-element header list that a retrofit client attaches to requests. The header name
 * is fixed in the constructor, and each call supplies the value.
 */
package com.obvivik.tablet.billing;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.client.Header;

@Singleton
public class UserAgentHeaders {

    private final String headerName;

    @Inject
    UserAgentHeaders() {
        headerName = "User-Agent";
    }

    /**
     * Each call returns a new mutable list, and userAgent is handed to Header unchanged.
     */
    public Collection<Header> createHeaders(String userAgent) {
        Header userAgentHeader = new Header(headerName, userAgent);
        Collection<Header> headers = new ArrayList<Header>(1);
        headers.add(userAgentHeader);
        return headers;
    }

}
