/*
 * Holds one Session in an AtomicReference, so threads can share it without locking. Expired
 * sessions are never stored and are hidden on read.
 */
package com.avast.android.encryptedclient;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

public class SessionHolder implements SessionStore {
    private final AtomicReference<Session> sessionRef = new AtomicReference<Session>();

    @Override
    public Session getSession() throws IOException {
        final Session result = sessionRef.get();
        // An expired session still stays in the reference but is reported as null, so callers must
        // obtain a new one.
        return (result == null || result.isExpired()) ? null : result;
    }

    @Override
    public void setSession(Session session) throws IOException {
        // session must be non-null; an expired argument leaves the previous session in place
        // instead of clearing it.
        if (!session.isExpired()) {
            sessionRef.set(session);
        }
    }
}
