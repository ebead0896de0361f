package com.obvivik.tablet.billing;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * The token Firebase Cloud Messaging registered for this installation.
 */
public class FirebaseTokenSource implements TokenSource {

    @Override
    public String getToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }
}
