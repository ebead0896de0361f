/*
 * Sink for named events with Bundle parameters, optionally tagged with an origin string.
 */
package com.obvivik.tablet.billing;

import android.os.Bundle;

public interface EventLogger {

    void logEvent(String name, Bundle eventBundle);

    void logEvent(String origin, String name, Bundle eventBundle);
}
