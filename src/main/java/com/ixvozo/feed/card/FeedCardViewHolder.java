/*
 * Row holder whose optional views BaseFeedCard sets up only when they are non-null: the background
 * layout, the dismiss button and the padded container.
 */
package com.ixvozo.feed.card;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public abstract class FeedCardViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout backgroundLayout;
    public CardView cardView;
    public ImageButton dismissButton;
    public RelativeLayout paddedContainer;

    public FeedCardViewHolder(View itemView) {
        super(itemView);
    }

}
