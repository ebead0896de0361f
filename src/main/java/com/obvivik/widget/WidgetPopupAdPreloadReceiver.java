package com.obvivik.widget;

import android.content.Context;
import android.content.Intent;

import com.avast.android.mobilesecurity.AppComponent;

/**
 * The widget's popup-ad preload: loads the feed of the results popups (the finished dialogs a widget
 * button's job ends with, whose cards carry the ads) before a button is tapped.
 */
public class WidgetPopupAdPreloadReceiver extends WidgetBase {

    @Override
    protected void injectDependencies(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected void onWidgetAction(Context context, Intent intent) {
        preloadPopupFeed();
    }
}
