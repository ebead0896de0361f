/*
 * An event whose type is typeDetail.0.4, e.g. 3 gives 3.0.4, carrying a "referrer" custom param; a
 * null referrer leaves its value unset.
 */
package com.avast.android.burger.event;

/**
 * ReferrerEvent
 *
 */
public class ReferrerEvent extends BaseEvent {

    private static final int[] template = {0, 0, 4};

    public ReferrerEvent(int typeDetail, String referrer) {
        super(newBuilder().setTypes(EventUtils.withValueAt(typeDetail, template, 0)).addParam("referrer", referrer));
    }

}
