package com.ixvozo.resources3;

/**
 * Menu ids of the toolkit's task killer (com.ixvozo.R).
 */
public final class Menus {

    private Menus() {
    }

    public static final int task_killer = com.ixvozo.R.menu.task_killer;
}
