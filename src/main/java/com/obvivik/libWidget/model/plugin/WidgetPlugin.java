package com.obvivik.libWidget.model.plugin;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.widget.model.WidgetElements;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One cell of the home-screen widget: it draws its state (icon, title, status text) into the
 * cell's views and says what a tap does. A tap comes back to the widget feature of the toolkit
 * service (25000, command 4) with the plugin's key and the extras the plugin put in its click
 * intent (key, value, key, value, ...); "WidgetToast" asks for a toast "WidgetToastText" instead of
 * the plugin's action.
 */
public abstract class WidgetPlugin<T extends WidgetState> implements Parcelable {

    /** The widget feature's command for a tap on a plugin. */
    public static final int COMMAND_CLICK = 4;
    public static final String EXTRA_PLUGIN_KEY = "plugin_key";

    protected T state;
    protected boolean toggleable;
    protected boolean premiumOnly;

    protected WidgetPlugin(T initialState, boolean toggleable, boolean premiumOnly) {
        this.state = initialState;
        this.toggleable = toggleable;
        this.premiumOnly = premiumOnly;
    }

    /** Reads what writeToParcel wrote before the state; the subclass reads the state itself. */
    protected WidgetPlugin(Parcel in) {
        this.toggleable = in.readByte() != 0;
        this.premiumOnly = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByte((byte) (toggleable ? 1 : 0));
        out.writeByte((byte) (premiumOnly ? 1 : 0));
        out.writeSerializable(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public T getState() {
        return state;
    }

    public boolean isToggleable() {
        return toggleable;
    }

    public boolean isPremiumOnly() {
        return premiumOnly;
    }

    /** The preference key of the plugin; the click intent names the plugin by it. */
    public abstract String getKey();

    public abstract int getTitleResId();

    public int getSettingsIconResId() {
        return 0;
    }

    public int getOrder() {
        return 0;
    }

    /** The activity a tap opens (with getTargetScreens as its "target_screens"), or null. */
    public Class getTargetActivity() {
        return null;
    }

    public ArrayList getTargetScreens() {
        return new ArrayList();
    }

    protected String getStatusText(Context context) {
        return null;
    }

    protected String getExtraText() {
        return null;
    }

    /**
     * Draws the plugin into its cell. pluginState holds what the last update for this plugin
     * carried (never null).
     */
    public abstract boolean refresh(Context context, WidgetElements cell, RemoteViews remoteViews, boolean forceRefresh, Bundle pluginState);

    /**
     * A tap on the plugin: the toast its click intent asks for, else its own action (by default
     * its target activity).
     */
    public void onClick(Context context, Handler handler, Bundle extras) {
        if (extras.getBoolean("WidgetToast", false)) {
            Toast.makeText(context, extras.getString("WidgetToastText"), Toast.LENGTH_SHORT).show();
            return;
        }
        performAction(context, handler, extras);
    }

    protected void performAction(Context context, Handler handler, Bundle extras) {
        Class target = getTargetActivity();
        if (target != null) {
            Intent intent = new Intent(context, target);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putStringArrayListExtra("target_screens", getTargetScreens());
            context.startActivity(intent);
        }
    }

    /** The click intent: to the widget feature with this plugin's key and the given extras. */
    protected PendingIntent createPendingIntent(Context context, int requestCode, Serializable[] extras) {
        Bundle data = new Bundle();
        data.putString(EXTRA_PLUGIN_KEY, getKey());
        for (int i = 0; i + 1 < extras.length; i += 2) {
            data.putSerializable(String.valueOf(extras[i]), extras[i + 1]);
        }
        Intent intent = ServiceMessenger.createIntent(context, 25000, COMMAND_CLICK, data);
        return PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /** The state's icon in the cell's icon view. */
    protected void bindIcon(RemoteViews remoteViews, WidgetElements cell, Context context) {
        remoteViews.setImageViewResource(cell.getIconViewId(), state.getId());
    }

    /** The title (and the status text, when the plugin has one) in the cell's label view. */
    protected void bindLabel(RemoteViews remoteViews, WidgetElements cell) {
        Context context = ServiceMessenger.getAppContext();
        String status = getStatusText(context);
        String label = status != null && status.length() > 0 ? status : context.getString(getTitleResId());
        remoteViews.setTextViewText(cell.getLabelViewId(), label);
    }
}
