package com.ixvozo.toolkit.uid;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.burger.BurgerPreferences;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The toolkit service's feature 19000 (it runs without a licence): makes the install's UID on the
 * first start and tells its listeners (licence updates, analytics) when the ids exist or change.
 * Command 19001 makes a new UID.
 */
public class UidManager implements ToolkitFeature {

    public static final int ID = 19000;

    protected final WeakReference<Context> contextRef;
    private final List<UidListener> listeners = new CopyOnWriteArrayList<UidListener>();

    public UidManager(Context context) {
        contextRef = new WeakReference<Context>(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public void addListener(UidListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(UidListener listener) {
        listeners.remove(listener);
    }

    /** The analytics initializer waits for the GUID, so it is told like a listener. */
    public void setBurgerInitializer(UidListener initializer) {
        addListener(initializer);
    }

    /** Makes the UID and GUID if this install has none yet, then tells the listeners. */
    public void start() {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        boolean created = UidUtils.getUid(context) == null;
        if (created) {
            UidUtils.prefs(context).edit().putString(UidUtils.KEY_UID, UidUtils.getOrCreate(context, UidUtils.KEY_UUID)).apply();
        }
        new BurgerPreferences(context).getOrCreateGuid(); // the analytics GUID (Burger and the URL info SDK read it there)
        for (UidListener listener : listeners) {
            if (created) {
                listener.onUidChanged();
                listener.onGuidCreated();
            }
            listener.onUidReady();
        }
    }

    /** A command for this feature. */
    public void handleMessage(Bundle b) {
        Context context = contextRef.get();
        if (context == null || b == null) {
            return;
        }
        if (b.getInt("__SAC2", -1) == 19001) {
            UidUtils.prefs(context).edit().remove(UidUtils.KEY_UID).apply();
            start();
        } else {
            Logger.logUnhandled();
        }
    }

    @Override
    public int getID() {
        return ID;
    }

    @Override
    public void onStart(boolean firstStart) {
    }

    @Override
    public void onDestroy() {
        listeners.clear();
    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> taskList) {
    }

    @Override
    public void onNewApplicationPrefs(ConfigSource config) {
    }

    @Override
    public void onNewLicense(License newLic, boolean isNewLicense) {
    }

    @Override
    public void onAlarm(Bundle args) {
    }

    @Override
    public void onMessage(Bundle message) {
        handleMessage(message);
    }

    @Override
    public void onDailyTask(License lic) {
    }
}
