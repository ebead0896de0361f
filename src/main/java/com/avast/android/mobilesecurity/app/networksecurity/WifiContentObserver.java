/*
 * Watches the system settings for changes to the Wi-Fi on setting and posts a
 * WifiSecurityStateEvent on the event bus each time its on/off value actually flips. register
 * starts observing the settings tree and reads the current value once, so the next change is
 * compared with a known baseline. Change callbacks run on one shared background HandlerThread and
 * filter by the setting's URI segment. They then re-read the setting through hasWifiStateChanged,
 * which also updates the cached wifiOn flag.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;

import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.WifiSecurityStateEvent;
import com.avast.android.dagger.Application;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.inject.Inject;

public class WifiContentObserver extends ContentObserver {

    /**
     * Created once, when the class loads, and shared by every instance. Its thread is started
     * before any observer can use it, and the shown code never stops it.
     */
    private static final Handler handler;

    static {
        final HandlerThread handlerThread = new HandlerThread("WifiContentObserverThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * The observer context. It is needed for registering the observer and for
     * reading the wifi setting when anything changes in the settings.
     */
    private final Context context;

    /**
     * Instance of event bus.
     */
    private final EventBus bus;

    /**
     * Last value read from the setting, false until the first read.
     */
    private boolean wifiOn;

    @Inject
    public WifiContentObserver(@Application Context context, EventBus bus) {
        super(handler);
        this.context = context;
        this.bus = bus;
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void register() {
        // Get the content resolver to register an observer on it.
        final ContentResolver resolver = context.getContentResolver();

        // Below API 17 the setting lives in Settings.Secure, and from 17 on in Settings.Global.
        // notifyForDescendants is true so that changes to the single setting URI under the tree
        // are reported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            resolver.registerContentObserver(Settings.Secure.CONTENT_URI, true, this);
        } else {
            resolver.registerContentObserver(Settings.Global.CONTENT_URI, true, this);
        }

        // Get initial status
        hasWifiStateChanged();
    }

    @Override
    public void onChange(boolean selfChange) {
        // The one-argument form carries no URI, and the two-argument form returns early on null,
        // so this path never posts an event.
        onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        if (uri == null) {
            return;
        }

        final String lastPathSegment = uri.getLastPathSegment();
        // Uri can be specific only by the change of a setting or as the whole settings
        // uri - confirm that the wifi setting is changed.
        if (!getWifiSettingKey().equals(lastPathSegment) || !hasWifiStateChanged()) {
            return;
        }

        bus.post(new WifiSecurityStateEvent(wifiOn));
    }

    /**
     * Get the Wifi On setting key under which to find wifi state in the settings data.
     *
     * @return WIFI_ON setting key
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @SuppressFBWarnings(justification = "Global != Secure", value = "DB_DUPLICATE_BRANCHES")
    private String getWifiSettingKey() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.Secure.WIFI_ON;
        } else {
            return Settings.Global.WIFI_ON;
        }
    }

    /**
     * Check the current status of wifi status and toggle the local flag. When the status of was changed
     * returns true - false otherwise. Also returns false on exception when accessing the settings data.
     *
     * @return True if the status have changed - false otherwise.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean hasWifiStateChanged() {
        // If getInt throws, as for a missing setting, wifiOn keeps its old value and no change is
        // reported. Any value other than 1 counts as off.
        final boolean lastStatus = wifiOn;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                wifiOn = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.WIFI_ON) == 1;
            } else {
                wifiOn = Settings.Global.getInt(context.getContentResolver(), Settings.Global.WIFI_ON) == 1;
            }
        } catch (Exception e) {
            return false; // setting could not be read, report no change
        }

        return lastStatus ^ wifiOn;
    }

    @Override
    public boolean deliverSelfNotifications() {
        // Notifications caused by this observer's own changes are delivered as well.
        return true;
    }
}
