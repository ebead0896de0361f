/*
 * Declares the POST to /receive3 that carries one Envelope and whose call is typed to String.
 */
package com.obvivik.tablet.billing;

import com.avast.analytics.sender.proto.Envelope;

public interface EnvelopeApi {

    @PostPath("/receive3")
    retrofit2.b<String> postEnvelope(@PostBody Envelope data);
}
