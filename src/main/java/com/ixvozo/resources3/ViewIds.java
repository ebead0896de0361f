package com.ixvozo.resources3;

/**
 * View ids of the toolkit's task killer (com.ixvozo.R).
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int apps = com.ixvozo.R.id.apps;
    public static final int apps_progress_bar = com.ixvozo.R.id.apps_progress_bar;
    public static final int btn_close_all = com.ixvozo.R.id.btn_close_all;
    public static final int closeButton = com.ixvozo.R.id.closeButton;
    public static final int desc = com.ixvozo.R.id.desc;
    public static final int image = com.ixvozo.R.id.image;
    public static final int menuSortByName = com.ixvozo.R.id.menuSortByName;
    public static final int menuSortBySize = com.ixvozo.R.id.menuSortBySize;
    public static final int message = com.ixvozo.R.id.message;
    public static final int name = com.ixvozo.R.id.name;
    public static final int skipCheckbox = com.ixvozo.R.id.skipCheckbox;
    public static final int sliding_tabs = com.ixvozo.R.id.sliding_tabs;
    public static final int taskKillerMenu = com.ixvozo.R.id.taskKillerMenu;
    public static final int tv_loading = com.ixvozo.R.id.tv_loading;
    public static final int tv_no_running_tasks = com.ixvozo.R.id.tv_no_running_tasks;
    public static final int viewpager = com.ixvozo.R.id.viewpager;
}
