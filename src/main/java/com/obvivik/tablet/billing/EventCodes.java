/*
 * Holds four-element int arrays of the kind BurgerTrackingEvent.create takes as its event code.
 * Each array is shared, so its elements must not be written.
 */
package com.obvivik.tablet.billing;

public class EventCodes {

    public static final int[] EVENT_CODE_1_1_1 = {47, 1, 1, 1};
    public static final int[] EVENT_CODE_1_1_2 = {47, 1, 1, 2};
    public static final int[] EVENT_CODE_1_1_3 = {47, 1, 1, 3};

    public static final int[] EVENT_CODE_2_3_1 = {47, 2, 3, 1};
    public static final int[] EVENT_CODE_2_3_2 = {47, 2, 3, 2};
}
