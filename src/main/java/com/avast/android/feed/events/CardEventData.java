/*
 * Value object describing the card that an event concerns, created only through the nested Builder
 * since its fields have no setters. newBuilder(Card) prefills the analytics, advertisement flag
 * and banner flag from a card. Callers then add the optional action id, long value, delay, error
 * and media flag. build() copies every field into a new instance and caps the delay.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;
import com.avast.android.feed.cards.Card;

/**
 * Data class representing {@link Card} parameters carried by card events.
 */
public class CardEventData {

    private CardAnalytics analytics;
    private boolean advertisementCard;
    private boolean bannerCard;
    private Long longValue;
    private String actionId;
    private long delayInMillis;
    private String error;
    private boolean showMedia;
    /**
     * Separates an explicit showMedia of false from a value that was never set, since both leave
     * showMedia false.
     */
    private boolean showMediaSet;


    /**
     * Private, so instances come only from Builder.build().
     */
    private CardEventData() {
        //disable constructor
    }

    public CardAnalytics getAnalytics() {
        return analytics;
    }

    public boolean isAdvertisementCard() {
        return advertisementCard;
    }

    public boolean isBannerCard() {
        return bannerCard;
    }

    public Long getLongValue() {
        return longValue;
    }

    public String getActionId() {
        return actionId;
    }

    public boolean isShowMedia() {
        return showMedia;
    }

    public boolean isShowMediaSet() {
        return showMediaSet;
    }

    /**
     * Long.MAX_VALUE here means the builder was given a delay above CARD_ADDED_LATER_MAX_TIME.
     */
    public long getDelayInMillis() {
        return delayInMillis;
    }

    public String getError() {
        return error;
    }

    public static CardEventData.Builder newBuilder() {
        return new CardEventData.Builder();
    }

    /**
     * Both the card and its getAnalytics() must be non-null. The returned builder can still be
     * chained with the other setters before build().
     */
    public static CardEventData.Builder newBuilder(Card card) {
        return newBuilder().analytics(card.getAnalytics())
                .isAdvertisement(card.isNativeAdvertisementCard())
                .isBanner(card.isBannerCard());
    }

    public static class Builder {

        private CardAnalytics analytics;
        private boolean advertisementCard;
        private boolean bannerCard;
        private Long longValue;
        private String actionId;
        private long delayInMillis;
        private String error;
        private boolean showMedia;
        private boolean showMediaSet;

        /**
         * Analytics object transferred with the event
         *
         * @param analytics Analytics object
         */
        public CardEventData.Builder analytics(CardAnalytics analytics) {
            this.analytics = analytics;
            return this;
        }

        public CardEventData.Builder isAdvertisement(boolean advertisementCard) {
            this.advertisementCard = advertisementCard;
            return this;
        }

        public CardEventData.Builder isBanner(boolean bannerCard) {
            this.bannerCard = bannerCard;
            return this;
        }

        public CardEventData.Builder longValue(Long longValue) {
            this.longValue = longValue == null ? null : longValue;
            return this;
        }

        public CardEventData.Builder actionId(String actionId) {
            this.actionId = actionId;
            return this;
        }

        public CardEventData.Builder delayInMillis(long delayInMillis) {
            this.delayInMillis = delayInMillis;
            return this;
        }

        public CardEventData.Builder error(String error) {
            this.error = error;
            return this;
        }

        public CardEventData.Builder isShowMedia(boolean showMedia) {
            this.showMedia = showMedia;
            // Marks the flag as set, so calling isShowMedia(false) is distinguishable from never
            // calling it.
            this.showMediaSet = true;
            return this;
        }

        /**
         * Each call creates a new CardEventData from the builder's current values, so one builder
         * can produce several instances.
         */
        public CardEventData build() {
            CardEventData card = new CardEventData();

            card.analytics = analytics;
            card.advertisementCard = advertisementCard;
            card.bannerCard = bannerCard;
            card.longValue = longValue;
            card.actionId = actionId;
            // Delays above 30000 ms collapse to Long.MAX_VALUE. For example, 45000 becomes
            // Long.MAX_VALUE, while 30000 itself and 12000 are kept. Negative values pass through
            // unchanged.
            card.delayInMillis = (delayInMillis > CARD_ADDED_LATER_MAX_TIME) ? Long.MAX_VALUE : delayInMillis;
            card.error = error;
            card.showMedia = showMedia;
            card.showMediaSet = showMediaSet;

            return card;
        }

        /**
         * Largest delay, in milliseconds, that build() keeps as given.
         */
        public static final long CARD_ADDED_LATER_MAX_TIME = 30000L;
    }
}
