/*
 * Provides the shared base for feed cards in a RecyclerView: each instance holds one CardFeed and
 * both creates and binds its own typed view holder. createViewHolder inflates the card's layout
 * and tints its container, then the subclass wraps the view. bindViewHolder casts the holder, lets
 * the subclass fill the content, sends a show event once and wires the overflow menu. Picking
 * Dismiss in that menu hands the card to the CardActionListener, which also receives each popup
 * opened so it can close it later. onClick sends a tap analytics event.
 */
package com.ixvozo.feed.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvozo.feed.R;
import com.ixvozo.cardfeeds.CardFeed;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.popup.ListPopupMenu;

public abstract class BaseFeedCardUi<VH extends CardViewHolder> implements View.OnClickListener, FeedCard {

	/**
	 * Implemented by the owner of the card list: dismissCard receives this card when its Dismiss
	 * item is picked, and setOpenMenu receives each popup shown from the menu button.
	 */
	public interface CardActionListener {
		void dismissCard(FeedCard card);
		void setOpenMenu(ListPopupMenu menu);
	}
	
	protected boolean isEnabled = true;
	/**
	 * When true, applyPadding gives contentLayout 1 pixel of padding on each side; otherwise the
	 * padding is 0.
	 */
	protected boolean paddingEnabled = false;	
	/**
	 * A value of -1 leaves the container's background as the layout defines it; any other value is
	 * applied as a color in createViewHolder.
	 */
	protected int backgroundColor;
	protected CardFeed cardData;
	
	//impressions will be sent only once when this is true
	private boolean impressionPending = true;
	
	/**
	 * Called without a null check when a menu opens or Dismiss is picked, so a card that can be
	 * dismissed needs a non-null listener.
	 */
	private CardActionListener listener = null;
	
	public BaseFeedCardUi(CardFeed cardData, CardActionListener listener, int cardBackgroundColor, boolean paddingEnabled){
		this.cardData = cardData;
		this.listener = listener;
		this.backgroundColor = cardBackgroundColor;
		this.paddingEnabled = paddingEnabled;
	}

	/**
	 * The view is inflated without being attached to parent, as RecyclerView expects. Tinting is
	 * skipped when no view with getContainerId() is found.
	 */
	@Override
	public final VH createViewHolder(ViewGroup parent) {
			 View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false);
			 
			 if (backgroundColor != -1){
				 // getContainerId() has to name a RelativeLayout, or this cast throws.
				 RelativeLayout customizedContainer = (RelativeLayout) view.findViewById(getContainerId());
				 
				 if (customizedContainer != null){
					 customizedContainer.setBackgroundColor(backgroundColor);
				 }
			 }			
			 
			 VH viewHolder = wrapViewHolder(view);			 			 
			 
		return viewHolder;
	}
	
	//This should be overriden by each BaseFeedCardUI and will be called from bindViewHolder
	protected abstract void bindContent(VH viewHolder);
	
	protected abstract VH wrapViewHolder(View view);
	
	/**
	 * Performs binding of dismiss
	 * 
	 * @param viewHolder The ViewHolder that needs dismiss binding.
	 */
	protected void bindDismissButton(VH viewHolder) {
		// Holders without a menu button skip both the menu wiring and applyPadding, so their
		// padding stays as the layout sets it.
		if (viewHolder.menuButton != null){
			if (cardData.canBeDismissed){
				viewHolder.menuButton.setVisibility(View.VISIBLE);
				// The popup has a single Dismiss item, and selecting it passes this card to
				// listener.dismissCard whatever the item text or tag.
				viewHolder.menuButton.setOnClickListener(new MenuClickListener(new ListPopupMenu.ItemSelectListener() {
					@Override
					public void onItemSelected(String itemText,
							Object itemTag) {
						listener.dismissCard(BaseFeedCardUi.this);
					}
				}, new String[]{viewHolder.menuButton.getContext().getString(R.string.feed_card_dismiss_button_title)}));
			} else {
				// INVISIBLE, unlike GONE, keeps the button's space in the layout.
				viewHolder.menuButton.setVisibility(View.INVISIBLE);
			}
			
			applyPadding(viewHolder);
		}
	}
	
	/*
	 * Sends an impression event for the card
	 */
	protected void trackImpression(Context context){
	    // For cardId 7, name promo and priority 3 this sends card_7_promo_show with the label 3.
	    AnalyticsHelper.trackEvent(context, cardData.getPayload(), "card_" + cardData.cardId + "_" + cardData.name + "_show", String.valueOf(cardData.priority), 0);
	}	
	
	/**
	 * Runs on every bind, including rebinds of recycled holders. An exception from the cast,
	 * bindContent or trackImpression is logged and ends the bind early, so the dismiss button is
	 * not wired for that bind.
	 */
	@Override
	public final void bindViewHolder(CardViewHolder viewHolder) {
		@SuppressWarnings("unchecked")
		VH trueViewHolder;
		try {
			trueViewHolder = (VH)viewHolder;
			bindContent(trueViewHolder);
			
			//after binding is complete, send impressions (only once per card)
			if (impressionPending && cardData.sendImpression){
				trackImpression(viewHolder.itemView.getContext());
				// Cleared only after trackImpression returns, so if it throws, the flag stays set
				// and the next bind tries again.
				impressionPending = false;
			}
		}catch (Exception e){
			e.printStackTrace();
			Logger.log("BaseFeedCardUI", "Unexpected ViewHolder type received");
			return;
		}
		
		bindDismissButton(trueViewHolder);
	}

	/**
	 * Applies padding if related field is enabled.
	 * 
	 * @param viewHolder The ViewHolder to apply padding.
	 */
	protected void applyPadding(VH viewHolder){
		if (viewHolder.contentLayout != null){
			if (paddingEnabled){
				viewHolder.contentLayout.setPadding(1, 1, 1, 1);
			}else {
				viewHolder.contentLayout.setPadding(0, 0, 0, 0);
			}
		}
	}
	
	protected abstract int getContainerId();
	
	@Override
	public CardFeed getCardData(){
		return cardData;
	}
	
	@Override
	public void onClick(View v) {
		// The phase puts a 0 into the tap label for NATIVE cards: priority 5 gives Tap_0_5 for a
		// NATIVE card and Tap__5 for any other type.
		String phase = ("NATIVE".equals(cardData.type)) ? "0_" : "_";
		String eventType = "card_" + cardData.cardId + "_" + cardData.name + "_tap";
		String additionalInfo = "Tap_"+phase+cardData.priority;
		AnalyticsHelper.trackEvent(v.getContext(), cardData.getPayload(), eventType, additionalInfo, 0);
	}
	
	private class MenuClickListener implements View.OnClickListener{

		private String[] labels;
		ListPopupMenu.ItemSelectListener menuCallback;
		
		public MenuClickListener(ListPopupMenu.ItemSelectListener menuCallback,String[] menuLabels){
			this.menuCallback = menuCallback;
			this.labels = menuLabels;
		}
		
		@Override
		public void onClick(View v) {
			int menuTextDoubleWidth = (int) v.getContext().getResources().getDimension(R.dimen.menu_text_2x_width);
			int menuTextHeight = (int) v.getContext().getResources().getDimension(R.dimen.menu_text_height);
			int menuTextPaddingLeft = (int) v.getContext().getResources().getDimension(R.dimen.menu_text_padding_left);
			ListPopupMenu myMenu = new ListPopupMenu(v.getContext(), menuCallback,
					v, menuTextDoubleWidth , menuTextHeight,menuTextPaddingLeft, labels);
			
			// The popup shows at most three rows at once; the dismiss menu has only one.
			myMenu.setMaxVisibleItems(3);
			myMenu.show();
			
			// The listener keeps this popup so it can close it later; CardAdapter closes it on
			// refresh.
			listener.setOpenMenu(myMenu);
		}
		
	}
}
