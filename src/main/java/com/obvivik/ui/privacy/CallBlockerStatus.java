package com.obvivik.ui.privacy;

import com.obvivik.callmessagefilter.CallBlockStats;
import com.obvivik.callmessagefilter.CallMessageFilter;
import com.obvivik.ui.cards.CardStatus;

/**
 * Status model for the call blocker card, read from the call and message filter's counters: calls
 * blocked today, else the number of blocked callers, else none.
 */
public class CallBlockerStatus extends CardStatus {

    public enum BlockState {BLOCKED_TODAY, BLOCKED_CONTACTS, NO_BLOCKED_CONTACTS}

    private final CallMessageFilter filter;

    public CallBlockerStatus(CallMessageFilter filter) {
        this.filter = filter;
    }

    public BlockState getBlockState() {
        CallBlockStats stats = filter.getStats();
        if (stats.isBlockDateToday() && (stats.getBlockedCalls() > 0 || stats.getBlockedSms() > 0)) {
            return BlockState.BLOCKED_TODAY;
        }
        if (getBlockedContactsCount() > 0) {
            return BlockState.BLOCKED_CONTACTS;
        }
        return BlockState.NO_BLOCKED_CONTACTS;
    }

    public int getBlockedContactsCount() {
        return Math.max(0, filter.getStats().getBlockedContactsCount());
    }

    public int getBlockedCallersCount() {
        return filter.getStats().getBlockedCalls();
    }

    public int getBlockedSmsCount() {
        return filter.getStats().getBlockedSms();
    }

    @Override
    public int getCardType() {
        return 2;
    }
}
