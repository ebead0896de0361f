/*
 * Callbacks a card uses to report its lifecycle to tracking: load, show, action and load failure.
 * CardTrueBanner calls them from its banner listener methods.
 */
package com.avast.android.feed.cards;

public interface TrackingCard {

    /**
     * Called when your card is loaded.
     */
    void trackCardLoaded();

    /**
     * Called after card is shown.
     */
    void trackCardShown();

    /**
     * Called when your card's action is initiated.
     *
     * @param actionTag an optional tag to identify this action
     * @param actionTime an optional time of this action
     */
    void trackActionCalled(String actionTag, Long actionTime);

    /**
     * Called when your card's loading failed.
     */
    void trackCardLoadFailed();

}
