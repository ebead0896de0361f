package com.obvivik.libWidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RemoteViews;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.ui.general.UiPreferences;
import com.ixvozo.widget.model.WidgetElements;
import com.obvivik.lib.R;
import com.obvivik.libWidget.model.plugin.WidgetPlugin;
import com.obvivik.libWidget.model.plugin.WidgetTrialPlugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the program's home-screen widget: the logo and one cell per plugin id of getPluginIds, in
 * that order, each drawn by its plugin (registerPlugins). It runs in the widget feature of the
 * toolkit service (25000), which hands it the feature's commands: 1 the first widget added, 2 the
 * last removed, 3 an update of the widgets, 4 a tap on a plugin (WidgetPlugin.createPendingIntent),
 * 8 new data for one plugin ("plugin_id" and what the plugin reads).
 */
public abstract class BaseWidgetController {

    public static final int COMMAND_ENABLED = 1;
    public static final int COMMAND_DISABLED = 2;
    public static final int COMMAND_UPDATE = 3;
    public static final int COMMAND_UPDATE_PLUGIN = 8;

    private static final WidgetElements[] CELLS = {
            new WidgetElements(R.id.widget_root_bapp, R.id.widget_cell_1_bapp, R.id.widget_cell_1_icon_bapp, R.id.widget_cell_1_label_bapp),
            new WidgetElements(R.id.widget_root_bapp, R.id.widget_cell_2_bapp, R.id.widget_cell_2_icon_bapp, R.id.widget_cell_2_label_bapp),
            new WidgetElements(R.id.widget_root_bapp, R.id.widget_cell_3_bapp, R.id.widget_cell_3_icon_bapp, R.id.widget_cell_3_label_bapp),
            new WidgetElements(R.id.widget_root_bapp, R.id.widget_cell_4_bapp, R.id.widget_cell_4_icon_bapp, R.id.widget_cell_4_label_bapp),
    };

    protected final Context context;
    protected final Handler handler;
    protected License license;
    protected final boolean isPro;
    protected final Map<Integer, WidgetPlugin> plugins = new HashMap<Integer, WidgetPlugin>();
    private final Map<Integer, Bundle> pluginData = new HashMap<Integer, Bundle>();

    public BaseWidgetController(Context ctx, Handler handler, License license, boolean isPro) {
        this.context = ctx.getApplicationContext();
        this.handler = handler;
        this.license = license;
        this.isPro = isPro;
        registerPlugins();
    }

    public abstract void onEvent(ConfigSnapshot configSnapshot);

    /** The plugins shown, one per cell, by their keys in plugins. */
    protected abstract int[] getPluginIds();

    protected abstract ComponentName getProviderComponent();

    protected abstract void registerPlugins();

    protected abstract void openOnboarding();

    protected abstract void refreshBatteryWidget();

    protected abstract void launchSadDefault();

    protected abstract int getLogoResId();

    protected abstract void launchSadForUser();

    /**
     * A command of the widget feature. activated: the user went through the program's first
     * screens; before that a tap opens the onboarding instead of the plugin's action.
     */
    public void onMessage(int command, Bundle data, boolean activated) {
        switch (command) {
            case COMMAND_ENABLED:
                launchSadForUser();
                refreshBatteryWidget();
                break;
            case COMMAND_DISABLED:
                launchSadDefault();
                break;
            case COMMAND_UPDATE:
                refreshBatteryWidget();
                break;
            case WidgetPlugin.COMMAND_CLICK:
                onClick(data == null ? new Bundle() : data, activated);
                break;
            case COMMAND_UPDATE_PLUGIN:
                updateWidget(data);
                break;
            default:
                break;
        }
    }

    /** A new licence: the trial plugins check it, and the widget is drawn again. */
    public void onNewLicense(License newLicense) {
        license = newLicense;
        for (WidgetPlugin plugin : plugins.values()) {
            if (plugin instanceof WidgetTrialPlugin) {
                ((WidgetTrialPlugin) plugin).checkLicense(newLicense);
            }
        }
    }

    protected boolean isPluginEnabled(int pluginId) {
        for (int id : getPluginIds()) {
            if (id == pluginId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps data (if it names a plugin, "plugin_id") for that plugin and draws every widget of the
     * provider again.
     */
    protected void updateWidget(Bundle data) {
        if (data != null && data.containsKey("plugin_id")) {
            pluginData.put(data.getInt("plugin_id"), data);
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(manager.getAppWidgetIds(getProviderComponent()), buildViews());
    }

    RemoteViews buildViews() {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.av_widget_plugins_bapp);
        views.setImageViewResource(R.id.widget_logo_bapp, getLogoResId());
        Intent logoTap = ServiceMessenger.createIntent(context, 25000, WidgetPlugin.COMMAND_CLICK, null);
        views.setOnClickPendingIntent(R.id.widget_logo_bapp,
                PendingIntent.getService(context, 0, logoTap, PendingIntent.FLAG_UPDATE_CURRENT));
        int[] ids = getPluginIds();
        for (int i = 0; i < ids.length && i < CELLS.length; i++) {
            WidgetPlugin plugin = plugins.get(ids[i]);
            if (plugin != null) {
                Bundle data = pluginData.get(ids[i]);
                plugin.refresh(context, CELLS[i], views, true, data != null ? data : new Bundle());
            }
        }
        return views;
    }

    private void onClick(Bundle data, boolean activated) {
        WidgetPlugin plugin = null;
        String key = data.getString(WidgetPlugin.EXTRA_PLUGIN_KEY);
        for (WidgetPlugin candidate : plugins.values()) {
            if (key != null && key.equals(candidate.getKey())) {
                plugin = candidate;
            }
        }
        if (!activated) {
            openOnboarding();
        } else if (plugin != null) {
            plugin.onClick(context, handler, data);
            updateWidget(null);
        } else {
            // the program's own landing screen (its start records it): the one manifest has a launcher per program
            Class<?> landing = new UiPreferences(context).getLandingActivityClass();
            if (landing != null) {
                Intent launch = new Intent(context, landing).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launch);
            }
        }
    }
}
