/*
 * Feed event for a failed mediator query. Unlike QueryMediatorEvent, it reads the mediator when
 * toString runs rather than at construction.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.AnalyticsInfo;
import com.obvivik.tablet.billing.AnalyticsParams;
import com.obvivik.tablet.billing.CardAnalytics;

public class QueryMediatorFailedEvent extends AbstractFeedEvent {

    public QueryMediatorFailedEvent(CardAnalytics analytics) {
        super(analytics);
    }

    @Override
    public String toString() {
        // Here analytics must be non-null. Missing mediator info prints "none", and missing params
        // print an empty card id.
        AnalyticsInfo info = analytics.getMediatorInfo();
        AnalyticsParams params = analytics.getParams();
        return "QueryMediatorFailedEvent -> " + super.toString() + ", mediator: " + (info != null ? info.getMediator() : "none") + ", card: " + (params != null ? params.getId() : "");
    }
}
