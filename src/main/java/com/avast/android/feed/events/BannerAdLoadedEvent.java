/*
 * Banner event marking a loaded banner ad. It carries only BannerEvent's analytics and timestamp.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public class BannerAdLoadedEvent extends BannerEvent {

    public BannerAdLoadedEvent(CardAnalytics analytics) {
        super(analytics);
    }

}
