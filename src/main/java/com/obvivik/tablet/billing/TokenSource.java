package com.obvivik.tablet.billing;

/**
 * Gives the push messaging token of this installation, or null while there is none yet.
 */
public interface TokenSource {

    String getToken();
}
