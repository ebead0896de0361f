/*
 * Base for analytics events raised on a card. It wraps a CardEventData, passes the advertisement
 * flag, banner flag and analytics through to it, and stamps the creation time once in the
 * constructor.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.AnalyticsParams;
import com.obvivik.tablet.billing.CardAnalytics;

public abstract class AbstractCardEvent implements AnalyticsEvent {

    /**
     * Package-private, so subclasses in this package can read it directly. If it is null, every
     * delegating getter throws a NullPointerException.
     */
    final CardEventData cardEventData;
    private final long timestamp;


    public AbstractCardEvent(CardEventData cardEventData) {
        this.cardEventData = cardEventData;

        timestamp = System.currentTimeMillis();
    }

    public boolean isAdvertisementCard() {
        return cardEventData.isAdvertisementCard();
    }

    public boolean isBannerCard() {
        return cardEventData.isBannerCard();
    }

    /**
     * @return The data of the card on which this event has been triggered.
     */
    public CardEventData getCardEventData() {
        return cardEventData;
    }

    @Override
    public CardAnalytics getAnalytics() {
        return cardEventData.getAnalytics();
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // getAnalytics() must return non-null here. Only missing params fall back to an empty
        // analytics id.
        AnalyticsParams params = getAnalytics().getParams();
        return "Card: [ analytics id: " + (params != null ? params.getId() : "") + " ]";
    }
}
