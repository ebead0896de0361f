/*
 * Attaches items with listeners, follows start and stop, and reports a count.
 */
package com.obvivik.ui.cardmodel;

public interface CardPresenter {
    public void attach(CardItem item, CardItem.Listener l);

    public void onStart();

    public void onStop();

    public int getCount();
}
