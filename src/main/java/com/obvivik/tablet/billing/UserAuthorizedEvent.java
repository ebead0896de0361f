/*
 * Carries no data; toString returns a fixed label for logging.
 */
package com.obvivik.tablet.billing;

/**
 * Event fired when the user has been successfully authorized.
 */
public class UserAuthorizedEvent {

    @Override
    public String toString() {
        return "UserAuthorizedEvent{}";
    }
}
