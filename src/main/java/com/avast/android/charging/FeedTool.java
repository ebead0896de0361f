/*
 * What the app hands the charging library for the feed shown under the charging screen: which feed
 * to load, with which parameters and custom cards, and whether the tool takes part at all.
 */
package com.avast.android.charging;

import com.avast.android.feed.FeedParameters;
import com.avast.android.feed.cards.AbstractCustomCard;

import java.util.List;

public interface FeedTool {

    String getFeedId();

    FeedParameters getFeedParams();

    List<AbstractCustomCard> getCustomCards();

    String getCardContext();

    boolean isEnabled();

    String getToolId();

    boolean isPopup();
}
