/*
 * Base for tracking events under "feed"; the array form joins its details with colons, so
 * {"a","b"} becomes "a:b".
 */
package com.obvivik.tablet.billing;

import android.text.TextUtils;

public abstract class FeedEvent extends TrackingEvent {

    protected FeedEvent(String action, String[] details) {
        super("feed", action, TextUtils.join(":", details));
    }

    protected FeedEvent(String action, String detail) {
        super("feed", action, detail);
    }
}
