package com.obvivik.ui.cardbinding;

import com.obvivik.ui.cardbinding.base.BaseViewHolder;
import com.obvivik.ui.cardbinding.callmessage.CallMessageCard;

/**
 * Binds card data to the views of a card.
 */
public interface CardBinder<D extends CardData<? extends CardItemType>> {

    /**
     * Binds the card data to the given view holder.
     * @param holder - A ViewHolder object whose information should be changed according to the CardData.
     * @param cardData - The card data to bind.
     */
    void bind(BaseViewHolder holder, D cardData);

    /**
     * Binds the card data to the given call/message card.
     * @param holder - The CallMessageCard to bind to.
     * @param cardData - The card data to bind.
     */
    void bind(CallMessageCard holder, D cardData);

}
