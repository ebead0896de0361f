package com.ixvozo.widget.model.plugin;

/**
 * A state of a home-screen widget plugin (protected, scanning, tasks to close, ...) and the
 * drawable the widget shows for it. The plugins' states name that drawable under one of two names
 * (getIconResId or getResourceId); each answers for the other.
 */
public interface PluginState {

    default int getIconResId() {
        return getResourceId();
    }

    default int getResourceId() {
        return getIconResId();
    }
}
