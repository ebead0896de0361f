package com.ixvozo.widget.model.plugin;

import com.obvivik.libWidget.model.plugin.WidgetState;

/**
 * A widget plugin value that shows as a drawable (a data usage level, ...); the widget state's id
 * is that drawable.
 */
public interface iLabelable extends WidgetState {

    int getLabelResource();

    @Override
    default int getId() {
        return getLabelResource();
    }
}
