package com.ixvozo.widget.model.plugin;

import android.os.Parcel;

import com.obvivik.libWidget.model.plugin.WidgetState;

/**
 * A widget plugin of the toolkit's widgets (file scanner, update, the tune-up plugins): the
 * library's widget plugin with any widget state (PluginState, WidgetVariant, IconProvider,
 * iLabelable).
 */
public abstract class WidgetPlugin extends com.obvivik.libWidget.model.plugin.WidgetPlugin<WidgetState> {

    protected WidgetPlugin(WidgetState initialState, boolean toggleable, boolean premiumOnly) {
        super(initialState, toggleable, premiumOnly);
    }

    protected WidgetPlugin(Parcel in) {
        super(in);
    }
}
