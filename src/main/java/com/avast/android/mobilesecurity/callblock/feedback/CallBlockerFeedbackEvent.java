/*
 * Event for the call blocker that passes the fixed string "call_blocker" ahead of the given
 * feature and accelerated-module values to FeedbackEvent's constructor.
 */
package com.avast.android.mobilesecurity.callblock.feedback;

import com.obvivik.tablet.billing.FeedbackEvent;

public class CallBlockerFeedbackEvent extends FeedbackEvent {

    public CallBlockerFeedbackEvent(String feature, String acceleratedModule) {
        super("call_blocker", feature, acceleratedModule);
    }

}
