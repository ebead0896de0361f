/*
 * Base RecyclerView holder for feed cards; the public view fields are null here, and
 * BaseFeedCardUi skips menu and padding work when menuButton or contentLayout is null.
 */
package com.ixvozo.feed.cards;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public abstract class CardViewHolder extends RecyclerView.ViewHolder {
	public CardView cardView;
	public RelativeLayout contentLayout;
	public ImageButton menuButton;
	
	public CardViewHolder(View itemView) {
		super(itemView);
	}
}
