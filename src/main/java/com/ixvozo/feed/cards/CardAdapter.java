/*
 * Adapts CardFeed records to a RecyclerView by turning them into FeedCard objects once, then
 * showing those whose isAvailable is true, in the order the CardSorting gives. The adapter is the
 * action listener of every card it creates, so a card's Dismiss ends in removeCard, and it keeps
 * the last popup a card opened so refresh can close it. getItemViewType uses each card's layout
 * resource id as the view type and passes the card to cardsById. onCreateViewHolder calls
 * createViewHolder on what cardsById.a returns for that type. An AdapterCallback, once set, hears
 * the counted total and the card list after each change.
 */
package com.ixvozo.feed.cards;

import android.content.Context;
import android.os.Build;
import android.support.v4.g.j;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvozo.cardfeeds.CardFeed;
import com.ixvozo.ui.general.popup.ListPopupMenu;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends RecyclerView.Adapter implements BaseFeedCardUi.CardActionListener {
	
	public interface AdapterCallback {
		public void onCardsChanged(List<CardFeed> cards);
		public void onCountChanged(int cardCount);
	}
	
	/**
	 * The caller's own list: removeCard clears it and refills it from the cards still visible, so
	 * the caller sees that change.
	 */
	private List<CardFeed> cards;
	/**
	 * Every card the factory built; refresh filters it into visibleCards, and removeCard drops a
	 * card from both lists.
	 */
	private List<FeedCard> allCards = new ArrayList<FeedCard>();
	private List<FeedCard> visibleCards = new ArrayList<FeedCard>();
	
	private Context context;
	private CardSorting sorter;
	private j<FeedCard> cardsById = new j<>();
	
	private AdapterCallback callback = null;
	
	ListPopupMenu openMenu;

	/**
	 * Only visible cards whose isCounted is true are counted; this number, not getItemCount, goes
	 * to onCountChanged.
	 */
	private int countCounted() {
		int counter = 0;
		for (FeedCard card : visibleCards){
			if (card.isCounted()){
				counter++;
			}
		}
		
		return counter;
	}

	public CardAdapter(List<CardFeed> cards, CardFactory factory, CardSorting sorter, Context context) {
		this.cards = cards;
		this.context = context;
		
		allCards = factory.createCards(this.cards, this);
		this.sorter = sorter;

		// Runs before any callback exists, so the first count and list are reported only when
		// setCallback is called.
		refresh();
	}
	
	private void dismissMenu(){
        if (openMenu != null) {
            openMenu.dismiss();
            openMenu = null;
        }		
	}
	
	public CardViewHolder createViewHolder(ViewGroup parent, int viewType){
		return cardsById.a(viewType).createViewHolder(parent);
	}
	
	public List<CardFeed> getCards() {
		return cards;
	}
	
	/**
	 * Reports the current count and list at once, so newCallback must not be null.
	 */
	public void setCallback(AdapterCallback newCallback){
		callback = newCallback;
		callback.onCountChanged(countCounted());
		callback.onCardsChanged(cards);
	}
	
	public void bindCard(CardViewHolder viewHolder, int position) {
		FeedCard card = visibleCards.get(position);
		card.bindViewHolder(viewHolder);
	}
	
	@Override
	public void dismissCard(FeedCard card){
		removeCard(card);
	}
	
	@Override
	public void setOpenMenu(ListPopupMenu menu){
		openMenu = menu;
	}
	
	public void refresh() {
		visibleCards.clear();
		
		for (FeedCard card : allCards){
			if (card.isAvailable(context)){
				visibleCards.add(card);
			}
		}
		
		dismissMenu();
		sorter.sort(visibleCards);
		notifyDataSetChanged();

		if (callback != null){
			callback.onCountChanged(countCounted());
			callback.onCardsChanged((ArrayList<CardFeed>)cards);
		}
	}
	
	/*
	 * Removes the card feed from the list 
	 * returns true if the item was located and removed
	 */
	public boolean removeCard(FeedCard card) {
		boolean result = false;
		// The index is read before removal because notifyItemRemoved needs the position the card
		// had.
		int position = visibleCards.indexOf(card);
		
		if (position >= 0) {
			visibleCards.remove(card);
			allCards.remove(card);
			// API levels up to 15 get a full data-set change instead of an item-removal notice.
			if (Build.VERSION.SDK_INT > 15){
			  notifyItemRemoved(position);
			}else {
				notifyDataSetChanged();
			}
			result = true;
			
			CardFeed cardData = card.getCardData();
			
			//report dismiss event
            AnalyticsHelper.trackEvent(context, cardData.getPayload(), "card_" + card.getCardData().cardId + "_" + cardData.name + "_dismiss", "" + cardData.priority, 0);
			
			//prepare new list of cards
			cards.clear();
			// Rebuilt from visibleCards, so after a dismiss the list also leaves out cards that
			// isAvailable filtered away.
			for (FeedCard existingCard : visibleCards){
				cards.add(existingCard.getCardData());
			}
			
			if (callback != null){
				callback.onCountChanged(countCounted());
				callback.onCardsChanged((ArrayList<CardFeed>)cards);
			}			
		}
		
		return result;
	}

	@Override
	public int getItemCount() {
		return visibleCards.size();
	}

	/**
	 * Cards that share a layout share a view type, and so share recycled holders.
	 */
	@Override
	public int getItemViewType(int position) {
		FeedCard card = visibleCards.get(position);
		int layoutId = card.getLayoutResId();
		cardsById.b(layoutId, card);
		return layoutId;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindCard((CardViewHolder)holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createViewHolder(parent, viewType);
	}
	
	
}
