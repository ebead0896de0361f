/*
 * Configures a drawer screen for scan results through the DrawerScreen hooks. It keeps a title id
 * that is written to and read back from the saved-state Bundle, and uses the product name
 * unchanged as the title. It also supplies a bottom drawer in feed style, built with the base
 * drawer color. All three feed keys name the same feed, and the drawer is not expanded by default,
 * with default state 0.
 */
package com.obvivik.ui.scan;

import android.os.Bundle;

import com.obvivik.resources.ResourceIds;
import com.obvivik.ui.DrawerScreen;
import com.obvivik.ui.drawer.BottomDrawer;

public class ScanResultsDrawer extends DrawerScreen {

    /**
     * For state
     */
    private static final String SCREEN_TITLE_ID = "screen_title_id";

    /**
     * Stays -1 until storeTitleId or restoreState assigns it.
     */
    private int mScreenTitleId = -1;

    @Override
    protected int storeTitleId(int screenTitleId) {
        mScreenTitleId = screenTitleId != 0 ? screenTitleId : 0;
        return mScreenTitleId;
    }

    @Override
    protected String resolveTitle(String productName) {
        return productName;
    }

    @Override
    protected void saveState(Bundle outState) {
        outState.putInt(SCREEN_TITLE_ID, mScreenTitleId);
    }

    @Override
    protected void restoreState(Bundle savedState) {
        // getInt without a default yields 0 when the key is absent from the Bundle.
        mScreenTitleId = savedState.getInt(SCREEN_TITLE_ID);
    }

    @Override
    protected int getTitleColor() {
        return getResources().getColor(ResourceIds.ColorRes.scan_results_protected_title);
    }

    @Override
    protected String getPrimaryFeedKey() {
        return "main_bottom_drawer_feed";
    }

    @Override
    protected String getSecondaryFeedKey() {
        return "main_bottom_drawer_feed";
    }

    @Override
    protected String getTertiaryFeedKey() {
        return "main_bottom_drawer_feed";
    }

    @Override
    protected boolean showsBottomDrawer() {
        return true;
    }

    @Override
    protected int getDefaultDrawerState() {
        return 0;
    }

    @Override
    protected boolean isExpandedByDefault() {
        return false;
    }

    @Override
    protected BottomDrawer createBottomDrawer() {
        // The drawer's base color comes from the context resources, and feed style is switched on
        // before it is returned.
        BottomDrawer drawer = new BottomDrawer(getContext(),
                getContext().getResources().getColor(ResourceIds.ColorRes.bottom_drawer_base_color));
        drawer.setFeedStyle(true);
        return drawer;
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.LayoutRes.bottom_drawer_feed;
    }

    @Override
    protected void attachUpgradeCard() {
        // Upgrade-card attachment is delegated to DrawerUtils with this screen.
        com.obvivik.ui.scan.DrawerUtils.attach(this);
    }

    @Override
    protected String getUpgradeCardKey() {
        return "upgrade_drawer_feed_pro_card  ";
    }
}
