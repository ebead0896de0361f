package com.ixvozo.widget.model.plugin;

import com.obvivik.libWidget.model.plugin.WidgetState;

/**
 * A look of a widget plugin (storage fill levels, ...) and its drawable, the widget state's id.
 */
public interface WidgetVariant extends WidgetState {

    int getDrawableResId();

    @Override
    default int getId() {
        return getDrawableResId();
    }
}
