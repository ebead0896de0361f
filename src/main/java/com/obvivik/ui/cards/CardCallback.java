package com.obvivik.ui.cards;

/**
 * Told by a card's status when what the card shows has changed, so the card is drawn again.
 */
public interface CardCallback {

    void onStatusChanged(Params params);

    /** What the card list handed to the status when it attached it (the card's position). */
    class Params {

        public final int position;

        public Params(int position) {
            this.position = position;
        }
    }
}
