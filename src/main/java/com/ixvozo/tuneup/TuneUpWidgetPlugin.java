package com.ixvozo.tuneup;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.RemoteViews;

import com.ixvozo.widget.model.WidgetElements;
import com.ixvozo.widget.model.plugin.WidgetPlugin;
import com.obvivik.libWidget.model.plugin.WidgetState;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Base of the tune-up's widget plugins (battery, close all, data usage, task killer, storage).
 * Its plugins draw themselves in updateViews. They name the widget plugin's members under the
 * tune-up's names: each name here answers for the widget plugin's (getWidgetId / getPreferenceKey
 * for getKey, getSortOrder / getPosition for getOrder, getFragmentNames / getFragmentClassNames for
 * the target screens, getSubtitle / getStateText for the status text, getHelpText for the extra
 * text, getSettingsTitleResId for the settings icon, isConfigurable for isToggleable; the view
 * helpers applyStateViews / addMemoryLead draw the icon, applyItemViews / setButtonState the label,
 * getServiceIntent is the click intent).
 */
public abstract class TuneUpWidgetPlugin extends WidgetPlugin {

    protected TuneUpWidgetPlugin(WidgetState initialState, boolean toggleable, boolean premiumOnly) {
        super(initialState, toggleable, premiumOnly);
    }

    protected TuneUpWidgetPlugin(Parcel in) {
        super(in);
    }

    public abstract boolean updateViews(Context context, WidgetElements elements, RemoteViews views, boolean refresh, Bundle extra);

    @Override
    public boolean refresh(Context context, WidgetElements cell, RemoteViews remoteViews, boolean forceRefresh, Bundle pluginState) {
        return updateViews(context, cell, remoteViews, forceRefresh, pluginState);
    }

    @Override
    public String getKey() {
        return getPreferenceKey();
    }

    public String getPreferenceKey() {
        return getWidgetId();
    }

    public String getWidgetId() {
        return null;
    }

    @Override
    public int getOrder() {
        return getPosition();
    }

    public int getPosition() {
        return getSortOrder();
    }

    public int getSortOrder() {
        return 0;
    }

    @Override
    public ArrayList getTargetScreens() {
        return getFragmentClassNames();
    }

    public ArrayList getFragmentClassNames() {
        return getFragmentNames();
    }

    public ArrayList<String> getFragmentNames() {
        return new ArrayList<String>();
    }

    @Override
    protected String getStatusText(Context context) {
        return getStateText(context);
    }

    protected String getStateText(Context context) {
        return getSubtitle(context);
    }

    protected String getSubtitle(Context context) {
        return null;
    }

    @Override
    protected String getExtraText() {
        return getHelpText();
    }

    protected String getHelpText() {
        return null;
    }

    @Override
    public int getSettingsIconResId() {
        return getSettingsTitleResId();
    }

    public int getSettingsTitleResId() {
        return 0;
    }

    @Override
    public boolean isToggleable() {
        return isConfigurable();
    }

    public boolean isConfigurable() {
        return toggleable;
    }

    public boolean hasSettings() {
        return true;
    }

    /** Whether the plugin's job is on (a monitor running, ...). */
    public boolean isActive() {
        return false;
    }

    /** Whether the plugin's job is running right now. */
    public boolean isRunning() {
        return false;
    }

    protected void applyStateViews(RemoteViews views, WidgetElements item, Context context) {
        bindIcon(views, item, context);
    }

    protected void applyItemViews(RemoteViews views, WidgetElements item) {
        bindLabel(views, item);
    }

    protected void addMemoryLead(RemoteViews views, WidgetElements elements, Context context) {
        bindIcon(views, elements, context);
    }

    protected void setButtonState(RemoteViews views, WidgetElements elements) {
        bindLabel(views, elements);
    }

    protected PendingIntent getServiceIntent(Context context, int requestCode, Serializable[] extras) {
        return createPendingIntent(context, requestCode, extras);
    }
}
