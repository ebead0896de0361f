/*
 * Base RecyclerView holder for all feed cards. It exposes common title, text, advertiser and
 * poster views for subclasses to fill, and carries the card's analytics ID and a swipe flag set
 * from outside. Subclasses override isDecorated() and onExitView(); the base versions report no
 * decoration and do nothing.
 */
package com.avast.android.feed.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class FeedItemViewHolder extends RecyclerView.ViewHolder {

    public TextView vTitle;
    public TextView vText;
    public TextView vAdvertiserName;
    public FrameLayout vPosterContainer;
    /**
     * Links this holder to a card by analytics ID, the same value that JSON card equality uses.
     */
    private String mCardAnalyticsId;
    private boolean mIsSwipeEnabled;

    public FeedItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Tag the view holder with a {@link Card} analytics ID.
     */
    public void setCardAnalyticsId(String cardAnalyticsId) {
        mCardAnalyticsId = cardAnalyticsId;
    }

    /**
     * Return a card's analytics ID. Useful to link ViewHolders with card objects.
     */
    public String getCardAnalyticsId() {
        return mCardAnalyticsId;
    }

    public boolean isSwipeEnabled() {
        return mIsSwipeEnabled;
    }

    public void setSwipeEnabled(boolean isSwipeEnabled) {
        mIsSwipeEnabled = isSwipeEnabled;
    }

    /**
     * Returns true if this ViewHolder contains a decorated view, false otherwise.
     */
    public boolean isDecorated() {
        return false;
    }

    /**
     * Hides the poster container, for cards shown without their poster.
     */
    public void hidePoster() {
        if (vPosterContainer != null) {
            vPosterContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Called when the view leaves the screen; lets a view holder reset or release its views.
     */
    public void onExitView() {

    }


}
