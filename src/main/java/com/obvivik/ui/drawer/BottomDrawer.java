package com.obvivik.ui.drawer;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.feed.cards.FeedCard;
import com.ixvozo.feed.cards.FeedManager;

/**
 * The bottom drawer of a DrawerScreen: a title bar in the drawer's base colour over the drawer's
 * feed (named by its feed key) and, for a free licence, the upgrade card. Collapsed, only the
 * title bar shows.
 */
public class BottomDrawer extends LinearLayout {

    private final TextView title;
    private final TextView upgradeCard;

    public BottomDrawer(Context context, int baseColor) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(baseColor);
        title = new TextView(context);
        addView(title);
        upgradeCard = new TextView(context);
        upgradeCard.setText(com.obvivik.lib.R.string.scan_results_upgrade_card_bapp);
        upgradeCard.setVisibility(GONE);
        addView(upgradeCard);
    }

    /** Feed style: the drawer lists feed cards (no own padding). */
    public void setFeedStyle(boolean feedStyle) {
        int padding = feedStyle ? 0 : (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setTitle(String text, int color) {
        title.setText(text);
        title.setTextColor(color);
    }

    /** The drawer's feed: a card (its title) for each card the program keeps for that feed, under the upgrade card. */
    public void setFeedKey(String feedKey) {
        setTag(feedKey);
        for (FeedCard card : FeedManager.create(getContext()).getCardsForFeed(feedKey)) {
            TextView cardView = new TextView(getContext());
            cardView.setText(card.title);
            addView(cardView);
        }
    }

    public void setExpanded(boolean expanded) {
        upgradeCard.setVisibility(expanded && upgradeCard.getTag() != null ? VISIBLE : GONE);
    }

    /** The upgrade card of the key (a free licence); null removes it. */
    public void showUpgradeCard(String cardKey, View.OnClickListener onClick) {
        upgradeCard.setTag(cardKey);
        upgradeCard.setOnClickListener(onClick);
        upgradeCard.setVisibility(cardKey != null ? VISIBLE : GONE);
    }
}
