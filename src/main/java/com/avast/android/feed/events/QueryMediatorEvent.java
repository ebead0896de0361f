/*
 * Feed event for querying a mediator. The mediator name is read once, in the constructor, and
 * defaults to "none" when there is no mediator info.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.AnalyticsInfo;
import com.obvivik.tablet.billing.AnalyticsParams;
import com.obvivik.tablet.billing.CardAnalytics;

public class QueryMediatorEvent extends AbstractFeedEvent {

    private final String mediator;

    public QueryMediatorEvent(CardAnalytics analytics) {
        super(analytics);

        AnalyticsInfo info = this.analytics.getMediatorInfo();
        mediator = info != null ? info.getMediator() : "none";
    }

    public String getMediator() {
        return mediator;
    }

    @Override
    public String toString() {
        if (analytics == null) {
            return "";
        }

        AnalyticsParams params = analytics.getParams();
        // Appends the mediator captured at construction and the card id from params, which is
        // empty when params are missing.
        return "QueryMediatorEvent -> " + super.toString() + ", mediator: " + mediator + ", card: " + (params != null ? params.getId() : "");
    }
}
