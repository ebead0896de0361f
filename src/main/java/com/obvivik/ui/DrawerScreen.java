package com.obvivik.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.lib.R;
import com.obvivik.ui.drawer.BottomDrawer;

/**
 * A screen with a bottom drawer (the feed under a screen's content): the subclass gives the layout,
 * the drawer (createBottomDrawer), whether it shows one and starts expanded, the title and its
 * colour, the feeds it shows and the upgrade card it attaches.
 */
public abstract class DrawerScreen extends Fragment {

    private BottomDrawer bottomDrawer;

    /** Keeps the screen's title (a string resource, 0 for the product name); returns what it kept. */
    protected abstract int storeTitleId(int screenTitleId);

    protected abstract String resolveTitle(String productName);

    protected abstract void saveState(Bundle outState);

    protected abstract void restoreState(Bundle savedState);

    protected abstract int getTitleColor();

    protected abstract String getPrimaryFeedKey();

    protected abstract String getSecondaryFeedKey();

    protected abstract String getTertiaryFeedKey();

    protected abstract boolean showsBottomDrawer();

    protected abstract int getDefaultDrawerState();

    protected abstract boolean isExpandedByDefault();

    protected abstract BottomDrawer createBottomDrawer();

    protected abstract int getLayoutId();

    protected abstract void attachUpgradeCard();

    protected abstract String getUpgradeCardKey();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
        if (showsBottomDrawer() && view instanceof ViewGroup) {
            bottomDrawer = createBottomDrawer();
            int titleId = storeTitleId(0);
            String title = titleId != 0 ? getString(titleId) : resolveTitle(getString(R.string.app_name_free));
            bottomDrawer.setTitle(title, getTitleColor());
            bottomDrawer.setFeedKey(getPrimaryFeedKey());
            bottomDrawer.setExpanded(isExpandedByDefault());
            ((ViewGroup) view).addView(bottomDrawer);
            attachUpgradeCard();
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    public BottomDrawer getBottomDrawer() {
        return bottomDrawer;
    }
}
