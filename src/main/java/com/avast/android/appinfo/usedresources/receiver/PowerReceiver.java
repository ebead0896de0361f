/*
 * Hands the charger's connect / disconnect broadcasts to the used-resources component's bus
 * (registered by UsedResources from Android 7, where these broadcasts reach only registered
 * receivers).
 */
package com.avast.android.appinfo.usedresources.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.billing.PowerConnectedEvent;
import com.obvivik.tablet.billing.PowerDisconnectedEvent;

import org.greenrobot.eventbus.EventBus;

public class PowerReceiver extends BroadcastReceiver {

    private EventBus eventBus;

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (eventBus == null || intent == null) {
            return;
        }
        if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
            eventBus.post(new PowerConnectedEvent());
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
            eventBus.post(new PowerDisconnectedEvent());
        }
    }
}
