/*
 * Builds Burger template events that carry a serialized spam-feedback message about a phone
 * number. Both public factories go through buildEvent. It puts the number and the flags into the
 * message, serializes it to bytes, and wraps the bytes in an event builder with the fixed type
 * ids.
 */
package com.avast.android.mobilesecurity.callblock.feedback;

import com.obvivik.tablet.billing.SpamFeedbackProto;
import com.avast.android.burger.event.TemplateBurgerEvent;

public class SpamFeedbackEvent extends TemplateBurgerEvent {

    /**
     * This fixed id array is attached to every event built here.
     */
    private static final int[] eventTypeIds = {9, 2, 1};

    private SpamFeedbackEvent(Builder builder) {
        super(builder);
    }

    public static SpamFeedbackEvent createEvent(String number, boolean isMobile) {
        return buildEvent(number, null, false, false, isMobile);
    }

    public static SpamFeedbackEvent createSpamVerdictEvent(String number, boolean isSpam, boolean isMobile) {
        return buildEvent(number, isSpam ? SpamFeedbackProto.Verdict.SPAM : SpamFeedbackProto.Verdict.NOT_SPAM, false, false, isMobile);
    }

    private static SpamFeedbackEvent buildEvent(String number, SpamFeedbackProto.Verdict isSpam, boolean internationalCall, boolean reviewed, boolean mobile) {
        SpamFeedbackProto.Caller caller = SpamFeedbackProto.Caller.newBuilder().setNumber(number).build();
        SpamFeedbackProto.Feedback.Builder builder = SpamFeedbackProto.Feedback.newBuilder().setReviewed(reviewed).setInternationalCall(internationalCall).setMobile(mobile).setCaller(caller);
        // The verdict is optional. createEvent passes null, so its message carries no verdict at
        // all, while createSpamVerdictEvent maps its boolean to SPAM or NOT_SPAM.
        if (isSpam != null) {
            builder.setVerdict(isSpam);
        }

        byte[] body = builder.build().toByteArray();

        return new SpamFeedbackEvent(builder().blobType(1).blob(body).eventType(eventTypeIds));
    }

}
