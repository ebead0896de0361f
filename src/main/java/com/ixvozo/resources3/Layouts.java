package com.ixvozo.resources3;

/**
 * Layout ids of the toolkit's task killer (com.ixvozo.R).
 */
public final class Layouts {

    private Layouts() {
    }

    public static final int dont_show_again = com.ixvozo.R.layout.dont_show_again;
    public static final int task_killer = com.ixvozo.R.layout.task_killer;
    public static final int task_killer_tabs_layout = com.ixvozo.R.layout.task_killer_tabs_layout;
    public static final int uninstall_apps_list_item = com.ixvozo.R.layout.uninstall_apps_list_item;
}
