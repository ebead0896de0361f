package com.ixvozo.widget.model;

/**
 * The views of one widget cell in the widget layout: the cell's root view and the view that
 * shows the plugin (the click targets of the widget plugins).
 */
public class WidgetElements {

    private final int rootViewId;
    private final int viewId;

    public WidgetElements(int rootViewId, int viewId) {
        this.rootViewId = rootViewId;
        this.viewId = viewId;
    }

    public int getRootViewId() {
        return rootViewId;
    }

    public int getViewId() {
        return viewId;
    }
}
