package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.R;
import com.ixvozo.ui.general.base.FragmentHostActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation drawer of the program's screens: a DrawerLayout whose left drawer shows a menu
 * (DrawerMenu) in its list (drawer_menu_list); an entry opens its screen over the one shown in the
 * host's container. clearScreenState(true) drops the screen state the drawer kept (its last menu)
 * so the next menu is shown fresh.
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
        ListView list = (ListView) findViewById(R.id.drawer_menu_list);
        if (list != null) {
            final List<DrawerMenu.MenuEntry> entries = menu.entries;
            List<String> titles = new ArrayList<String>();
            for (DrawerMenu.MenuEntry entry : entries) {
                titles.add(getContext().getString(entry.titleResId));
            }
            list.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, titles));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    openEntry(entries.get(position));
                }
            });
        }
        if (open) {
            openDrawer(GravityCompat.START);
        }
    }

    /** The entry's screen replaces the one in the host's container; back returns to it. */
    private void openEntry(DrawerMenu.MenuEntry entry) {
        closeDrawers();
        if (!(getContext() instanceof FragmentHostActivity)) {
            return;
        }
        FragmentHostActivity host = (FragmentHostActivity) getContext();
        try {
            Fragment screen = (Fragment) Class.forName(entry.fragmentClassName).newInstance();
            host.getSupportFragmentManager().beginTransaction()
                    .replace(host.getContainerId(), screen, entry.fragmentClassName)
                    .addToBackStack(entry.fragmentClassName).commit();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Logger.error("no screen " + entry.fragmentClassName + ": " + e);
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
