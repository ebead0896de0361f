package com.obvivik.libWidget;

/**
 * Base of the program's home-screen widget providers: a widget being enabled, updated or removed
 * is handed to the widget feature of the toolkit service (WidgetProvider, command 25000).
 */
public abstract class BaseWidgetProvider extends WidgetProvider {
}
