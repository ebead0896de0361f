/*
 * Checks its four dependencies once at construction and fails fast with IllegalArgumentException.
 * Each send() builds a Feedback from the builder and starts a new background thread that delivers
 * it to the named directory and reports back through the callback.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.text.TextUtils;

/**
 * Start the process of sending feedback to StreamBack
 */
public class StreamBackLauncher {

    private final String directoryName;
    private final FeedbackBuilder feedbackBuilder;
    private final Context context;
    private final StreamBackCallback callback;

    public StreamBackLauncher(Context context, FeedbackBuilder feedbackBuilder, String directoryName, StreamBackCallback callback) {
        if (context == null) {
            throw new IllegalArgumentException("The context cannot be null");
        }
        if (feedbackBuilder == null) {
            throw new IllegalArgumentException("The builder containing data cannot be null");
        }
        if (TextUtils.isEmpty(directoryName)) {
            throw new IllegalArgumentException("The Streamback directory name must be specified");
        }
        if (callback == null) {
            throw new IllegalArgumentException("The callback cannot be null");
        }
        this.context = context;
        this.feedbackBuilder = feedbackBuilder;
        this.directoryName = directoryName;
        this.callback = callback;
    }

    public void send() {
        // build() runs on the caller's thread, so a missing mandatory value throws
        // IllegalStateException here before any thread starts. Every call starts a separate task.
        new StreamBackTask(context, feedbackBuilder.build(), directoryName, callback).start();
    }
}
