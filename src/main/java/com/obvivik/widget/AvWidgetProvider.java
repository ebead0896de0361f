package com.obvivik.widget;

import com.obvivik.libWidget.BaseWidgetProvider;

/**
 * Adds nothing; all widget behavior comes from BaseWidgetProvider.
 */
public class AvWidgetProvider extends BaseWidgetProvider {
}
