/*
 * Contract for cards that carry ads. Such a card reports its ad units and can load ads from an
 * AdCache. It also tells the feed when to load those ads, which part of the card is clickable, and
 * where the ad choice logo goes.
 */
package com.avast.android.feed.cards;

import com.avast.android.feed.AdCache;
import com.avast.android.feed.AdUnit;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface AdCard {
    /**
     * Card's ads are loaded on feed load
     */
    int LOADING_POLICY_ON_FEED_LOAD = 0;

    /**
     * Card's ads loading is delayed until the feed is shown
     */
    int LOADING_POLICY_ON_FEED_SHOWN = 1;

    /**
     * Card's ads loading is delayed until the feed is scrolled
     */
    int LOADING_POLICY_ON_FEED_SCROLLED = 2;

    /**
     * Source-only marker for int values taken from the LOADING_POLICY constants. It is not kept at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface LoadingPolicy {
    }

    /**
     * Only the CTA button will call {@link Card} action
     */
    int CLICKABILITY_CTA_BUTTON = 1;
    /**
     * Make the whole card clickable
     */
    int CLICKABILITY_WHOLE_CARD = 0;

    /**
     * Marks values from the CLICKABILITY constants. Note that the whole card is 0 and the CTA
     * button alone is 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Clickability {
    }

    int ADCHOICE_POSITION_TOP = 0;
    int ADCHOICE_POSITION_BOTTOM = 1;

    @Retention(RetentionPolicy.SOURCE)
    @interface AdChoiceLogoPosition {
    }

    /**
     * Lets a card load its ads from a given {@link AdCache}.
     * @param adCache {@link AdCache}
     * @return whether ads were loaded from the cache
     */
    boolean loadAdsFromCache(AdCache adCache);

    List<AdUnit> getAdUnits();

    @LoadingPolicy
    int getLoadingPolicy();

    @Clickability
    int getClickability();

    @AdChoiceLogoPosition
    int getAdChoiceLogoPosition();
}
