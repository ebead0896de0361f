/*
 * Carries no fields, so subscribers react to its type alone.
 */
package com.avast.android.mobilesecurity.eula;

/**
 * This event is posted to event bus when the EULA is accepted.
 *
 */
public class EulaAcceptedEvent {
    @Override
    public String toString() {
        return "EulaAcceptedEvent{}";
    }

}
