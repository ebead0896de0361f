/*
 * Switches the toolbar navigation icon between a dotted and a normal drawer icon based on the
 * drawer level in the shared state. The stored displayed flag makes the normal icon be set only
 * once after the dot was shown.
 */
package com.obvivik.navigationarea;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;

import com.obvivik.resources.ResourceIds;

/**
 * Updates the drawer's indicator on the toolbar.
 * CRITICAL shows the dot; NONE restores the normal icon once the dot was displayed.
 */
public class ToolbarNavigationUpdater implements NavigationView {

    private Toolbar toolbar;
    private Context context;

    public ToolbarNavigationUpdater(Context context, Toolbar toolbar) {
        this.toolbar = toolbar;
        this.context = context;
    }

    @Override
    public void update(@NonNull PillarState state) {
        PillarPreferences preferences = new PillarPreferences(context);
        if (toolbar != null) {
            switch (state.getDrawerLevel()) {
                case CRITICAL:
                    toolbar.setNavigationIcon(ResourceIds.DrawableRes.drawer_icon_with_dot);
                    break;
                case NONE:
                    // DrawerPillar sets this flag when CRITICAL is applied; clearing it here means
                    // later NONE updates skip setNavigationIcon until the dot appears again.
                    if (preferences.isDrawerDisplayed()) {
                        toolbar.setNavigationIcon(ResourceIds.DrawableRes.drawer_icon_normal);
                        preferences.setDrawerDisplayed(false);
                    }
                    break;
                // WARNING leaves the current icon unchanged.
                case WARNING:
                    break;
            }
        }
    }
}
