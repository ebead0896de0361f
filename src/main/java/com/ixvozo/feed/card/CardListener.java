/*
 * Callbacks a card uses to reach its adapter: dismissal, popup registration, host pause state and
 * intent forwarding.
 */
package com.ixvozo.feed.card;

import android.content.Intent;

import com.ixvozo.ui.general.popup.OverflowPopup;

public interface CardListener {
    void setPopupMenu(OverflowPopup popup);
    void onCardDismissed(Card card, boolean track);
    boolean isHostPaused();

    void forwardIntent(Intent intent);
}
