package com.ixvozo.widget.model.plugin;

/**
 * Gives the icon a widget plugin shows for a value (a battery level, ...).
 */
public interface IconProvider {

    int getIconResId();
}
