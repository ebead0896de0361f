package com.obvivik.ui.cards;

/**
 * The status model behind a card. While attached it holds the callback to tell about changes and
 * the parameters it was attached with (data, handed back with each change).
 */
public abstract class CardStatus {

    protected CardCallback callback;
    protected CardCallback.Params data;

    public void attach(CardCallback callback, CardCallback.Params params) {
        this.callback = callback;
        this.data = params;
    }

    public void detach() {
        callback = null;
        data = null;
    }

    /** Which card this status is for. */
    public abstract int getCardType();
}
