package com.obvivik.libWidget.model.plugin;

/**
 * A state of a widget plugin (protected, apps locked, a battery level, ...). Its id is the
 * drawable the widget shows for it, as ProtectionStatus and LockState hand out.
 */
public interface WidgetState extends Identifiable {
}
