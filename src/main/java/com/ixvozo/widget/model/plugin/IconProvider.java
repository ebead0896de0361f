package com.ixvozo.widget.model.plugin;

import com.obvivik.libWidget.model.plugin.WidgetState;

/**
 * Gives the icon a widget plugin shows for a value (a battery level, ...); the widget state's id
 * is that icon.
 */
public interface IconProvider extends WidgetState {

    int getIconResId();

    @Override
    default int getId() {
        return getIconResId();
    }
}
