package com.ixvozo.widget.model;

/**
 * The views of one widget cell in the widget layout: the cell's root view, the view that
 * shows the plugin (the click target of the widget plugins), and in it the icon and the label.
 */
public class WidgetElements {

    private final int rootViewId;
    private final int viewId;
    private final int iconViewId;
    private final int labelViewId;

    public WidgetElements(int rootViewId, int viewId) {
        this(rootViewId, viewId, viewId, 0);
    }

    public WidgetElements(int rootViewId, int viewId, int iconViewId, int labelViewId) {
        this.rootViewId = rootViewId;
        this.viewId = viewId;
        this.iconViewId = iconViewId;
        this.labelViewId = labelViewId;
    }

    public int getRootViewId() {
        return rootViewId;
    }

    public int getViewId() {
        return viewId;
    }

    public int getIconViewId() {
        return iconViewId;
    }

    public int getLabelViewId() {
        return labelViewId;
    }
}
