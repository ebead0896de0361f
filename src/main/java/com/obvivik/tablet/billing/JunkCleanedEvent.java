/*
 * Posted on the app's bus when the results feed has cleaned the junk it offered.
 */
package com.obvivik.tablet.billing;

public class JunkCleanedEvent {

    public JunkCleanedEvent() {
    }
}
