/*
 * Progress event whose status is fixed at creation: each factory returns an anonymous subclass
 * answering started, successful or failed, and the session name is the only data it carries.
 */
package com.obvivik.tablet.billing;

public abstract class ProgressEvent extends StatusEvent {

    public ProgressEvent(String sessionName) {
        super(sessionName);
    }

    /**
     * Every call returns a new instance, so two events with the same session and status are still
     * distinct objects.
     */
    public static ProgressEvent createStarted(String sessionName) {
        return new ProgressEvent(sessionName) {
            @Override
            public String getStatus() {
                return "started";
            }
        };
    }

    public static ProgressEvent createSuccessful(String sessionName) {
        return new ProgressEvent(sessionName) {
            @Override
            public String getStatus() {
                return "successful";
            }
        };
    }

    public static ProgressEvent createFailed(String sessionName) {
        return new ProgressEvent(sessionName) {
            @Override
            public String getStatus() {
                return "failed";
            }
        };
    }

}
