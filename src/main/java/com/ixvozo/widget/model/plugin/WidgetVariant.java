package com.ixvozo.widget.model.plugin;

/**
 * A look of a widget plugin (storage fill levels, ...) and its drawable.
 */
public interface WidgetVariant {

    int getDrawableResId();
}
