/*
 * Header for the drawer feed that supplies only a container view id. It returns zero for the
 * title, icon, colour and selected index, and false from shouldShow.
 */
package com.obvivik.ui.scan;

import com.obvivik.lib.R;
import com.ixvozo.feed.FeedHeader;

public class ScanResultsDrawerFeed extends FeedHeader {

    @Override
    protected int getTitleViewId() {
        return 0;
    }

    @Override
    protected int getIconViewId() {
        return 0;
    }

    @Override
    protected int getContainerViewId() {
        return R.id.scanResultsHeader_holder;
    }

    @Override
    protected boolean shouldShow() {
        return false;
    }

    @Override
    public int getSelectedIndex() {
        return 0;
    }

    @Override
    protected int getTitleStringRes(int selectedIndex) {
        return 0;
    }

    @Override
    protected int getTitleColor() {
        return 0;
    }
}
