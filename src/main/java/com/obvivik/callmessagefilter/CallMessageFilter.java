package com.obvivik.callmessagefilter;

import android.content.Context;

/**
 * The program's call and message filter as the privacy screen sees it: its counters
 * (CallBlockStats), with the number of blocked callers counted again from the block list.
 */
public class CallMessageFilter {

    private final CallBlockStats stats;

    public CallMessageFilter(Context context) {
        stats = new CallBlockStats(context);
        stats.countBlockedContacts();
    }

    public CallBlockStats getStats() {
        return stats;
    }
}
