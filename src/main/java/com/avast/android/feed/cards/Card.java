/*
 * Interface that every feed item implements, extending ResourceLoadable. A card determines its
 * layout in onDetermineLayout() and names the view holder class to build. It then fills that
 * holder through injectContent(). The other methods expose its identity, conditions, action,
 * analytics object and slot in the feed, and say what kind of card it is, such as placeholder,
 * banner or native ad.
 */
package com.avast.android.feed.cards;

import android.app.Activity;

import com.obvivik.tablet.billing.CardAnalytics;
import com.avast.android.feed.actions.CardAction;
import com.avast.android.feed.conditions.CardCondition;

import java.util.List;

/**
 * The shown implementations tie these methods together. onDetermineLayout() sets the layout only
 * while it is still 0. Placeholder and unknown cards return layout 0 and a null view holder class.
 * AbstractJsonCard also reports itself unknown when its action is an UnknownAction. CardTrueBanner
 * is the banner card, and CardPlaceholder never reports itself loaded. Equality of the JSON cards
 * rests on getAnalyticsId(), which FeedItemViewHolder also stores to link a holder back to its
 * card.
 */
public interface Card extends ResourceLoadable {

    /**
     * Returns the unique ID of an item.
     */
    int getId();

    /**
     * Analytics ID is used to identify a card for analytics purposes.
     */
    String getAnalyticsId();

    /**
     * Returns the layout resource id.
     */
    int getLayout();

    /**
     * Returns the weight.
     */
    int getWeight();

    /*
     * Lets a card determine its layout resource.
     */
    void onDetermineLayout();

    /*
     * Injects card's contents into a given view holder
     * @param viewHolder {@link FeedItemViewHolder}
     * @param showDetailedContent should detailed description be shown in a card view or not
     * @param activity {@link Activity}
     */
    void injectContent(FeedItemViewHolder viewHolder, boolean showDetailedContent, Activity activity);

    /**
     * Class of view holder for this card.
     */
    Class<? extends FeedItemViewHolder> getViewHolderClass();

    /**
     * Returns the error message.
     */
    String getError();

    /**
     * Evaluates the {@link CardCondition}s assigned to this card.
     */
    int evaluateConditions(boolean shouldFireAnalytics);

    /**
     * Returns true if any condition was set.
     */
    boolean hasCondition();

    /**
     * Returns true if card has an action assigned to it, false otherwise.
     */
    boolean hasAction();

    /**
     * Returns a {@link CardAction} for this card.
     */
    CardAction getAction();

    /**
     * Returns true if this card represents an unknown card received from server (i.e. this Android version doesn't support it). Returns false for all other cards.
     *
     * @return true if this card represents an unknown card, false otherwise.
     */
    boolean isUnknown();

    /**
     * Returns true if this is a placeholder card.
     *
     * @return true if this is a placeholder false otherwise
     */
    boolean isPlaceholder();

    /**
     * Returns the conditions assigned to this card.
     *
     * @return the conditions assigned to this card
     */
    List<CardCondition> getConditions();

    /**
     * Sets the card's analytics object.
     */
    void setAnalytics(CardAnalytics cardAnalytics);

    /**
     * Returns card's analytics object.
     */
    CardAnalytics getAnalytics();

    /**
     * Returns the name of the network whose ad was used for this advertisement.
     *
     * @return the name of the network whose ad was used for this advertisement.
     */
    String getAdNetworkUsed();

    /**
     * Lets the card release its resources.
     */
    void destroy();

    /**
     * Returns true if the card is native ad pair, false otherwise
     */
    boolean isNativeAdvertisementCard();

    /**
     * Returns true if the card is banner ad, false otherwise.
     */
    boolean isBannerCard();

    /**
     * Returns true if this card is a visual card.
     */
    boolean isVisual();

    /**
     * Returns true if swipe is enabled for this card, false otherwise.
     */
    boolean isSwipeEnabled();

    /**
     * Sets the slot or position this card is assigned in a feed.
     *
     * @param slot Slot or Position of a card in a feed.
     */
    void setSlot(int slot);

    /**
     * A slot or position of a card in a feed.
     *
     * @return Position of this card in a feed.
     */
    int getSlot();

    /**
     * Returns the view type code associated with this card.
     *
     * @return View type code associated with this card.
     */
    int getViewTypeCode();
}
