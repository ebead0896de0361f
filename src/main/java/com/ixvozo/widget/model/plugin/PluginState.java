package com.ixvozo.widget.model.plugin;

import com.obvivik.libWidget.model.plugin.WidgetState;

/**
 * A state of a home-screen widget plugin (protected, scanning, tasks to close, ...) and the
 * drawable the widget shows for it. The plugins' states name that drawable under one of two names
 * (getIconResId or getResourceId); each answers for the other, and the widget state's id is it.
 */
public interface PluginState extends WidgetState {

    default int getIconResId() {
        return getResourceId();
    }

    default int getResourceId() {
        return getIconResId();
    }

    @Override
    default int getId() {
        return getIconResId();
    }
}
