package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation drawer of the program's screens: a DrawerLayout whose left drawer shows a menu
 * (DrawerMenu). clearScreenState(true) drops the screen state the drawer kept (its last menu) so
 * the next menu is shown fresh.
 */
public class ZenDrawer extends DrawerLayout {

    private DrawerMenu menu;

    public ZenDrawer(Context context) {
        super(context);
    }

    public ZenDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenu(DrawerMenu menu, boolean open) {
        this.menu = menu;
        if (open) {
            openDrawer(GravityCompat.START);
        }
    }

    public void clearScreenState(boolean clear) {
        if (clear) {
            menu = null;
        }
    }

    /** The entries of the drawer's menu. */
    public static class DrawerMenu {

        private final List<MenuEntry> entries;

        public DrawerMenu(List<MenuEntry> entries) {
            this.entries = new ArrayList<MenuEntry>(entries);
        }

        /** One entry: its title and the screen (fragment class) it opens. */
        public static class MenuEntry {
            public final int titleResId;
            public final String fragmentClassName;

            public MenuEntry(int titleResId, String fragmentClassName) {
                this.titleResId = titleResId;
                this.fragmentClassName = fragmentClassName;
            }
        }
    }
}
