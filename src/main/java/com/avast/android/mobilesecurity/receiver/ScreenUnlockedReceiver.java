/*
 * A singleton posts a ScreenUnlockedEvent to the event bus when an ACTION_USER_PRESENT broadcast
 * arrives, which Android sends once the user gets past the keyguard. register attaches the
 * receiver to the application context with a filter for that one action, and the superclass gate
 * has to allow the broadcast before anything is posted.
 */
package com.avast.android.mobilesecurity.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.KillSwitchReceiver;
import com.obvivik.tablet.billing.ScreenUnlockedEvent;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.MobileSecurityApplication;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ScreenUnlockedReceiver extends KillSwitchReceiver {

    private final Context appContext;
    private final EventBus bus;

    @Inject
    public ScreenUnlockedReceiver(@Application Context context, EventBus bus) {
        appContext = context;
        this.bus = bus;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        super.onReceive(context, intent);

        if (!isBlocked()) {
            FeatureTags.common.debug("ScreenUnlockedReceiver is disabled by killswitch.");
            return;
        }

        String action = intent.getAction();
        // The filter only lists this action, but the check still keeps any other action from
        // posting an event.
        if (Intent.ACTION_USER_PRESENT.equals(action)) {
            MobileSecurityApplication.from(context).getComponent().inject(this);
            bus.post(new ScreenUnlockedEvent());
        }
    }

    /**
     * No flag guards this call, so calling register again is not filtered out by this class.
     */
    public void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        appContext.registerReceiver(this, filter);
    }
}
