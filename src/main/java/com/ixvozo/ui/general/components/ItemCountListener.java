package com.ixvozo.ui.general.components;

/**
 * Told by a list (the task killer's running apps, ...) how many items it holds now; tag names
 * the list.
 */
public interface ItemCountListener {

    void onItemCountChanged(int count, String tag);
}
