package com.avast.android.feed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.TrackingCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a feed's cards: each card names its layout and view holder and fills the holder.
 */
public class FeedCardRecyclerAdapter extends RecyclerView.Adapter<FeedItemViewHolder> {

    private final Activity activity;
    private final String feedId;
    private final List<Card> cards;

    public FeedCardRecyclerAdapter(Activity activity, String feedId, List<Card> cards) {
        this.activity = activity;
        this.feedId = feedId;
        this.cards = new ArrayList<>(cards);
    }

    public Card getItem(int position) {
        return cards.get(position);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        return cards.get(position).getViewTypeCode();
    }

    @Override
    public FeedItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Card card : cards) {
            if (card.getViewTypeCode() == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(card.getLayout(), parent, false);
                try {
                    return card.getViewHolderClass().getConstructor(View.class).newInstance(view);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Can't make the view holder of " + card, e);
                }
            }
        }
        throw new IllegalArgumentException("No card of view type " + viewType);
    }

    @Override
    public void onBindViewHolder(FeedItemViewHolder holder, int position) {
        Card card = cards.get(position);
        holder.setCardAnalyticsId(card.getAnalyticsId());
        holder.setSwipeEnabled(card.isSwipeEnabled());
        card.injectContent(holder, false, activity);
        if (card instanceof TrackingCard) {
            ((TrackingCard) card).trackCardShown();
        }
    }

    /**
     * The screen holding this adapter is gone: the cards release what they hold.
     */
    public void onDestroyParent() {
        for (Card card : cards) {
            card.destroy();
        }
    }
}
