/*
 * The charging screen library. init registers for the charger being plugged in and out; while the
 * screen is enabled, plugging in opens ChargingActivity over the lock screen, and unplugging
 * closes it. The enabled and boost flags are kept in the library's own preferences.
 */
package com.avast.android.charging;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.avast.android.charging.receiver.BatteryMonitorReceiver;

public class Charging {

    private static final String PREFS_NAME = "charging_screen";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_BOOST_ENABLED = "boost_enabled";
    private static final String KEY_UNSUPPORTED = "unsupported";

    /** The screen variant this build shows; reported by the app as a tracking dimension. */
    private static final int VARIANT = 1;

    private static Charging sInstance;

    private Context context;
    private Callback callback;
    private SharedPreferences prefs;
    private Intent[] deferredIntents;
    private Bundle deferredOptions;
    private boolean screenVisible;

    public static synchronized Charging getInstance() {
        if (sInstance == null) {
            sInstance = new Charging();
        }
        return sInstance;
    }

    public synchronized void init(ChargingConfig config) {
        if (isInitialized()) {
            return;
        }
        context = config.getContext().getApplicationContext();
        callback = config.getCallback();
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (!isSupported()) {
            prefs.edit().putBoolean(KEY_UNSUPPORTED, true).apply();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        context.registerReceiver(new PowerReceiver(), filter);
    }

    public boolean isInitialized() {
        return context != null;
    }

    public int getVariant() {
        return VARIANT;
    }

    public boolean isEnabled() {
        return isInitialized() && prefs.getBoolean(KEY_ENABLED, false);
    }

    /** FeedParamsBuilder's name: the screen is switched on. */
    public boolean isActive() {
        return isEnabled();
    }

    /**
     * The app's switch. (Callback.onChargingScreenDisabled is the event of the screen turning itself off, not of this
     * call: the app's handler of it calls back here.)
     */
    public void setEnabled(boolean enabled) {
        checkInitialized();
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public boolean isBoostEnabled() {
        return isInitialized() && prefs.getBoolean(KEY_BOOST_ENABLED, true);
    }

    public void setBoostEnabled(boolean enabled) {
        checkInitialized();
        prefs.edit().putBoolean(KEY_BOOST_ENABLED, enabled).apply();
    }

    /** The screen needs a device that can show an activity over the lock screen. */
    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public boolean wasPreviouslyUnsupported() {
        return isInitialized() && prefs.getBoolean(KEY_UNSUPPORTED, false);
    }

    /**
     * The screen can be switched on on this device (whether it is on now is isEnabled): the settings switch is usable
     * and the promo may be offered only then.
     */
    public boolean canBeActivated() {
        return isSupported();
    }

    public boolean isCharging(Context context) {
        return BatteryMonitorReceiver.getBatteryStatus(context).isPlugged();
    }

    /** Opens the charging screen now, if the screen is enabled and the charger is plugged in. */
    public void showChargingScreen() {
        if (isEnabled() && isCharging(context)) {
            openScreen();
        }
    }

    /**
     * An activity the app starts while the charging screen covers the lock screen would open
     * behind the lock: it is kept and started once the user unlocks. Returns true when the
     * intent was kept.
     */
    public boolean handleIntent(Intent intent, Bundle options) {
        return handleIntents(new Intent[]{intent}, options);
    }

    public synchronized boolean handleIntents(Intent[] intents, Bundle options) {
        if (!isInitialized() || !screenVisible || !isDeviceLocked()) {
            return false;
        }
        deferredIntents = intents;
        deferredOptions = options;
        context.registerReceiver(new UnlockReceiver(), new IntentFilter(Intent.ACTION_USER_PRESENT));
        return true;
    }

    private boolean isDeviceLocked() {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardLocked();
    }

    private void openScreen() {
        Intent intent = new Intent(context, ChargingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    void onScreenShown(Activity activity) {
        screenVisible = true;
        callback.onChargingScreenShown();
        callback.onScreenShown(activity);
    }

    void onScreenClosed() {
        screenVisible = false;
        callback.onChargingScreenClosed();
    }

    void onSettingsRequested() {
        callback.onSettingsRequested();
    }

    private void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Charging.init was not called.");
        }
    }

    private class PowerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
                callback.onPowerConnected();
                if (isEnabled()) {
                    openScreen();
                } else if (canBeActivated()) {
                    callback.onPromoNotificationRequested();
                }
            } else if (Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
                callback.onPowerDisconnected();
                callback.onCancelPromoNotification();
            }
        }
    }

    private class UnlockReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            context.unregisterReceiver(this);
            Intent[] intents;
            Bundle options;
            synchronized (Charging.this) {
                intents = deferredIntents;
                options = deferredOptions;
                deferredIntents = null;
                deferredOptions = null;
            }
            if (intents != null) {
                for (Intent deferred : intents) {
                    deferred.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivities(intents, options);
            }
        }
    }

    /** The library's events, answered by the app. */
    public interface Callback {
        void onPromoNotificationRequested();

        void onCancelPromoNotification();

        void onChargingScreenShown();

        void onChargingScreenDisabled();

        void onSettingsRequested();

        void onFeedViewed(String origin);

        void onChargingScreenClosed();

        void onCardStart();

        void onScreenShown(Activity chargingActivity);

        void onPowerDisconnected();

        void onCardStop();

        void onCardDestroy();

        void onPowerConnected();
    }
}
