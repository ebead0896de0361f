/*
 * This receiver turns screen-off and screen-on broadcasts into ScreenOffEvent and ScreenOnEvent
 * posts on the event bus. register and unregister are guarded by a registered flag, so calling
 * either one twice has no effect, and the receiver is always registered on the application
 * context.
 */
package com.avast.android.mobilesecurity.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.KillSwitchReceiver;
import com.obvivik.tablet.billing.ScreenOffEvent;
import com.obvivik.tablet.billing.ScreenOnEvent;
import com.avast.android.dagger.Application;

import javax.inject.Inject;

public class ScreenOnOffReceiver extends KillSwitchReceiver {

    /**
     * The flag belongs to each instance. The class is not marked as a singleton, so separately
     * injected instances each track their own registration.
     */
    private boolean registered = false;

    private final Context appContext;
    private final EventBus bus;

    @Inject
    public ScreenOnOffReceiver(@Application Context context, EventBus bus) {
        appContext = context;
        this.bus = bus;
    }

    public void register() {
        if (!registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            appContext.registerReceiver(this, filter);
            registered = true;
        }
    }

    public void unregister() {
        if (registered) {
            // Android throws IllegalArgumentException when asked to unregister a receiver that is
            // not registered. The flag check keeps that call from being made in that state.
            appContext.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if (!isBlocked()) {
            FeatureTags.common.debug("ScreenOnOffReceiver is disabled by killswitch.");
            return;
        }

        // Any action other than these two is ignored without posting anything.
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            bus.post(new ScreenOffEvent());
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            bus.post(new ScreenOnEvent());
        }
    }
}
