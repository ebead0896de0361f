/*
 * Sets up a feed screen shown as a bottom drawer. The base feed class calls these overrides for
 * its header, card factory, layout, ids, injection and state hooks, and most of them return fixed
 * values. Only the card factory is built with runtime data: the drawer colour from resources and
 * the fragment manager.
 */
package com.obvivik.ui.scan;

import android.content.Intent;
import android.os.Bundle;

import com.obvivik.lib.R;
import com.obvivik.ui.BaseFeedFragment;
import com.ixvozo.feed.FeedHeader;
import com.ixvozo.feed.card.CardFactory;

public class MainBottomDrawerFragment extends BaseFeedFragment {

    @Override
    protected FeedHeader createFeedHeader() {
        // The header returned here answers false from shouldShow.
        return new ScanResultsDrawerFeed();
    }

    @Override
    public boolean handleIntent(Intent intent) {
        // Declines every intent by returning false without reading it.
        return false;
    }

    @Override
    protected String getParentScreenName() {
        return "AntivirusMainScreenFragment";
    }

    @Override
    protected boolean isMainFeed() {
        return false;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected String formatFeedId(String s) {
        // Feed ids pass through unchanged, so the id in use is exactly the literal from getFeedId.
        return s;
    }

    @Override
    protected String getFeedId() {
        // The same string serves as both the feed id and the feed tag.
        return "main_bottom_drawer_feed";
    }


    @Override
    protected String getFeedTag() {
        return "main_bottom_drawer_feed";
    }

    @Override
    protected boolean isBottomDrawer() {
        return true;
    }

    @Override
    public int getFeatureId() {
        return 8;
    }

    /**
     * Builds the card factory with the drawer base colour and the fragment manager, and switches
     * it to drawer style before returning it.
     */
    protected com.obvivik.ui.cards.AppCardFactory createFeedView(){
        com.obvivik.ui.cards.AppCardFactory feedView = new com.obvivik.ui.cards.AppCardFactory(getContext(),getContext().getResources().getColor(R.color.bottom_drawer_base_color),getFragmentManager());
        feedView.setDrawerStyle(true);
        return feedView;
    }

    @Override
    protected CardFactory createCardFactory() {
        // Delegates so that the card factory is always the drawer-styled one.
        return createFeedView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bottom_drawer_feed;
    }

    @Override
    protected void inject() {

        DrawerFeedInjector.inject(this);


    }

    @Override
    protected String getProCardId() {
        return "drawer_feed_pro_card";
    }

    /**
     * Both state hooks are empty, so this class adds nothing to the saved bundle and reads nothing
     * back from it.
     */
    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void saveState(Bundle outState) {

    }
}
