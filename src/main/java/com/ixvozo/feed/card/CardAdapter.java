/*
 * Adapts a list of Card objects to a RecyclerView. The constructor turns feed data into cards once
 * through a CardFactory. refreshCards rebuilds the visible subset from each card's shouldShow,
 * sorts it, and notifies both RecyclerView and the FeedListener. As the CardListener of its cards,
 * it removes dismissed ones, tracks the dismissal and rewrites feedItems in place.
 */
package com.ixvozo.feed.card;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvozo.feed.cards.FeedCard;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.ui.general.popup.OverflowPopup;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends RecyclerView.Adapter implements CardListener {

    /**
     * The open dismiss popup, if any; refreshCards closes it.
     */
    OverflowPopup popupMenu;
    /**
     * Every card the factory built, minus dismissed ones; visibleCards is the filtered, sorted
     * subset that adapter positions index.
     */
    private List<Card> allCards = new ArrayList<>();
    private List<Card> visibleCards = new ArrayList<>();
    /**
     * Last card seen for each view type; cards that share a type must inflate compatible holders.
     */
    private SparseArrayCompat<Card> viewTypeCards = new SparseArrayCompat();
    private FeedListener listener = null;
    /**
     * Data list shared with the caller; removeCard changes it in place.
     */
    private List<FeedCard> feedItems;
    private Context context;
    private CardSorter sorter;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindCardAt((FeedCardViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardHolder(parent, viewType);
    }

    public CardAdapter(List<FeedCard> feedItems, CardFactory cardFactory, CardSorter sorter, Context context, FeedListener listener) {
        this.feedItems = feedItems;
        this.context = context;
        this.listener = listener;
        // Cards are built only here; later refreshes just filter this list again.
        allCards = cardFactory.createCards(this.feedItems, this);
        // sorter must be set before refreshCards, which uses it.
        this.sorter = sorter;
        refreshCards();
    }

    public void setListener(FeedListener listener) {
        this.listener = listener;
        this.listener.onContentSizeChanged(getItemCount());
        this.listener.onContentChanged(feedItems);
    }

    public List<FeedCard> getFeedItems() {
        return feedItems;
    }

    public void refreshCards() {
        // Example: cards with priorities 1, 5 and 3, where the 3 has expired, end up visible as
        // [5, 1].
        visibleCards.clear();
        for (Card card : allCards) {
            if (card.shouldShow(context)) {
                visibleCards.add(card);
            }
        }

        dismissPopupMenu();
        sorter.sortCards(visibleCards);
        notifyDataSetChanged();
        if (listener != null) {
            // Reports the visible card count, as setListener does. feedItems must
            // be an ArrayList for the cast.
            listener.onContentSizeChanged(getItemCount());
            listener.onContentChanged((ArrayList<FeedCard>) feedItems);
        }
    }

    private int countNativeAds() {
        int count = 0;
        for (Card card : visibleCards) {
            if (card.isNativeAd()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Card card = visibleCards.get(position);
        int viewType = card.getViewType();
        // Recorded here because onCreateViewHolder receives only the type, not the position.
        viewTypeCards.put(viewType, card);
        return viewType;
    }

    public FeedCardViewHolder createCardHolder(ViewGroup parent, int viewType) {
        Card card = viewTypeCards.get(viewType);
        return card.createViewHolder(parent);
    }

    public void bindCardAt(FeedCardViewHolder holder, int position) {
        Card card = visibleCards.get(position);
        card.bindViewHolder(holder);
    }

    @Override
    public int getItemCount() {
        return visibleCards.size();
    }

    public boolean removeCard(Card card, boolean track) {
        // A card that is not currently visible is ignored and false is returned.
        int index = visibleCards.indexOf(card);
        if (index >= 0) {
            visibleCards.remove(card);
            allCards.remove(card);
            // API levels above 15 get the animated single-item removal; older ones redraw
            // everything.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                notifyItemRemoved(index);
            } else {
                notifyDataSetChanged();
            }

            FeedCard feedCard = card.getData();
            if (track) {
                ModuleManager.INSTANCE.getFeatureModule().trackEvent(feedCard.getFeedId(), "card_" + card.getData().cardId + "_" + feedCard.name + feedCard.adCode + "_dismiss", "" + feedCard.priority, 0);
            }
            // Rebuilt from all remaining cards, so cards hidden by shouldShow are kept. The
            // fragment holds this same list.
            feedItems.clear();
            for (Card c : allCards) {
                feedItems.add(c.getData());
            }

            if (listener != null) {
                listener.onContentSizeChanged(getItemCount());
                listener.onContentChanged((ArrayList<FeedCard>) feedItems);
            }
            return true;
        }
        return false;
    }

    @Override
    public void forwardIntent(Intent intent) {
        if (listener != null) {
            listener.handleIntent(intent);
        }
    }

    @Override
    public boolean isHostPaused() {
        // listener must be set; the answer is the fragment's paused flag.
        return listener.isPaused();
    }

    @Override
    public void onCardDismissed(Card card, boolean track) {
        removeCard(card, track);
    }

    @Override
    public void setPopupMenu(OverflowPopup popupMenu) {
        this.popupMenu = popupMenu;

    }

    private void dismissPopupMenu() {
        if (popupMenu != null) {
            popupMenu.dismiss();
            popupMenu = null;
        }
    }
}
