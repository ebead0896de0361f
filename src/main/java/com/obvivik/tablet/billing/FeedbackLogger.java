/*
 * Holds the shared logger, tagged "feedback", that the feedback delivery code writes to.
 */
package com.obvivik.tablet.billing;

public class FeedbackLogger {
    public static final TaggedLogger LOG = new TaggedLogger("feedback");
}
