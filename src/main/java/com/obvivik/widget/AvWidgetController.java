/*
 * Supplies the app-specific configuration for a home-screen widget built on BaseWidgetController.
 * It provides the plugin ids to show, the plugin objects behind them, the provider component and
 * the logo, plus an intent for onboarding and analytics launches with a "__SAD" extra.
 * registerPlugins fills the inherited plugins map under ids 1, 2, 3, 5 and 8. getPluginIds returns
 * four of those ids, with the last slot switching between 3 and 5 depending on mobile data and
 * telephony.
 */
package com.obvivik.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zenrilio.ui.AntiTheftUtils;
import com.obvivik.libWidget.BaseWidgetController;
import com.obvivik.resources.ResourceIds;
import com.ixvozo.tuneup.battery.widget.BatteryWidgetPlugin;
import com.ixvozo.tuneup.taskkiller.widget.CloseAllTasksWidgetPlugin;
import com.obvivik.tuneup.traffic.DataUsageCounter;
import com.ixvozo.tuneup.traffic.widget.TrafficWidgetPlugin;
import app.velroto.avg.com.securedsearch.onboarding.OnboardingActivity;
import com.obvivik.widget.applocker.AppLockerWidgetPlugin;
import com.obvivik.widget.protection.ProtectionWidgetPlugin;
import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.logging.Logger;

public class AvWidgetController extends BaseWidgetController {

    public AvWidgetController(Context ctx, Handler handler, License license, boolean isPro) {
        super(ctx, handler, license, isPro);
    }

    @Override
    public void onEvent(ConfigSnapshot configSnapshot) {
        // No code here
    }

    @Override
    protected int[] getPluginIds() {

        boolean hasMobileData;
        // Check for mobile data
        try {
            // If this check throws, mobile data is assumed present, so the last slot then depends
            // on telephony alone.
            hasMobileData = DataUsageCounter.hasMobileData(context);
        } catch (Exception e) {
            Logger.warn("Couldn't check for device mobile data existence. Assuming it' has");
            hasMobileData = true;
        }

        // Telephony counts as available only when the device reports telephony and the SIM is
        // ready.
        boolean isTelephonyAvailable = AntiTheftUtils.isTelephonyAvailable(context) && AntiTheftUtils.isSimReady(context);
        // For example, a device without a ready SIM gets 5 as the last id, while a SIM-ready
        // device with mobile data gets 3.
        return new int[] {1,
                8,
                2,
                hasMobileData && isTelephonyAvailable ? 3 : 5};
    }

    @Override
    protected ComponentName getProviderComponent() {
        // The provider's canonical class name, under this app's package, identifies the widget
        // provider.
        return new ComponentName(context.getPackageName(), AvWidgetProvider.class.getCanonicalName());
    }

    @Override
    protected void registerPlugins() {
        //populate the controller with all the used plugins
        plugins.put(1, new ProtectionWidgetPlugin());
        plugins.put(3, new TrafficWidgetPlugin());
        plugins.put(2, new BatteryWidgetPlugin());
        plugins.put(8, new CloseAllTasksWidgetPlugin());

        // A license with no status is treated as active; no license loaded (yet) as not active.
        final boolean activeStatus = license != null && ((license.state == null) ? true : license.state.equals(License.LicenseState.Active));
        // The app locker plugin receives the license-derived active flag at construction time.
        plugins.put(5, new AppLockerWidgetPlugin(activeStatus));
    }

    @Override
    protected void openOnboarding() {
        Intent i = new Intent(context, OnboardingActivity.class);
        // NEW_TASK lets the activity start from a non-activity context; SINGLE_TOP reuses an
        // instance already on top.
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    protected void refreshBatteryWidget() {
        // Refreshing builds a fresh battery status and passes it to the inherited updateWidget.
        updateWidget(BatteryWidgetPlugin.createStatus());
    }

    @Override
    protected void launchSadDefault() {
        Bundle extras = new Bundle();
        // The default launch always sends false, while launchSadForUser sends whether plugin 2 is
        // enabled.
        extras.putBoolean("__SAD", false);
        AnalyticsBridge.launch(context, 11000, 6, extras);
    }

    @Override
    protected int getLogoResId() {
        return ResourceIds.DrawableRes.widget_avg_logo;
    }

    @Override
    protected void launchSadForUser() {
        Bundle extras = new Bundle();
        extras.putBoolean("__SAD", isBatteryWidgetEnabled());
        AnalyticsBridge.launch(context, 11000, 6, extras);
    }

    private boolean isBatteryWidgetEnabled() {
        return isPluginEnabled(2);
    }
}
