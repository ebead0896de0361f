/*
 * Supplies the Charging library with feed data: a feed id, parameters built for that id, and one
 * custom card. getFeedId stores the resolved id in cardId, and getFeedParams builds from that
 * stored value, so getFeedId has to run first; before that, cardId is null. The single MatrixCard
 * is created lazily and shared by getCustomCards and getCardView, so the card lifecycle callbacks
 * in ChargingManager reach the same card the feed displays. All dependencies except the event bus
 * are lazy and resolved on first use.
 */
package com.avast.android.mobilesecurity.chargingscreen;

import com.obvivik.tablet.billing.CardDataProvider;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.MatrixCard;
import com.obvivik.tablet.billing.MatrixCardFactory;
import com.avast.android.charging.FeedTool;
import com.avast.android.feed.FeedParameters;
import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedParamsBuilder;
import com.avast.android.mobilesecurity.view.CardLifecycleListener;

import dagger.Lazy;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChargingFeedTool implements FeedTool {

    private final Lazy<FeedIdResolver> feedManager;
    private final Lazy<FeedParamsBuilder> cardsProvider;
    private final Lazy<MatrixCardFactory> cardFactory;
    private final Lazy<CardDataProvider> cardDataProvider;
    private final EventBus resourceProvider;

    /**
     * Created on the first getOrCreateCard call and reused afterwards.
     */
    private MatrixCard card;
    /**
     * Written only by getFeedId; null until that has run.
     */
    private String cardId;

    @Inject
    public ChargingFeedTool(Lazy<FeedIdResolver> feedManager, Lazy<FeedParamsBuilder> cardsProvider, Lazy<MatrixCardFactory> cardFactory,
                            Lazy<CardDataProvider> cardDataProvider, EventBus resourceProvider) {
        this.feedManager = feedManager;
        this.cardsProvider = cardsProvider;
        this.cardFactory = cardFactory;
        this.cardDataProvider = cardDataProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Resolves the feed ID and remembers it for building the feed parameters.
     *
     * @return the feed ID
     */
    @Override
    public String getFeedId() {
        // Resolves again on every call and overwrites cardId, so the parameters always follow the
        // latest resolution.
        cardId = feedManager.get().resolveFeedId(3);
        return cardId;
    }

    /**
     * @return the parameters for the feed resolved in {@link #getFeedId()}
     */
    @Override
    public FeedParameters getFeedParams() {
        return cardsProvider.get().buildParams(cardId);
    }

    /**
     * @return the single custom card of this tool
     */
    @Override
    public List<AbstractCustomCard> getCustomCards() {
        // Collections.singletonList returns an immutable one-element list, so callers cannot add
        // cards to it.
        return Collections.singletonList(getOrCreateCard());
    }

    /**
     * Returns a card lifecycle listener so corresponding callbacks are called appropriately.
     */
    public CardLifecycleListener getCardView() {
        return getOrCreateCard();
    }

    private MatrixCard getOrCreateCard() {
        if (card == null) {
            // The card factory and the card data provider are resolved only here, on the first
            // call.
            card = cardFactory.get().createMatrixCard(cardDataProvider.get().createCardData(), resourceProvider);
        }
        return card;
    }

    @Override
    public String getCardContext() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getToolId() {
        return "ams-charge-tool";
    }

    @Override
    public boolean isPopup() {
        return false;
    }
}
