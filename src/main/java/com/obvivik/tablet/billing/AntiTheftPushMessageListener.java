/*
 * Forwards each push payload to the Anti-Theft SDK's push handler, but only when the SDK instance
 * exists and is initialized; otherwise the message is dropped without logging.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.os.Bundle;

import com.avast.android.dagger.Application;
import com.avast.android.push.PushMessageListener;

import javax.inject.Inject;

/**
 * Passes received push messages to the Anti-Theft SDK.
 */
public class AntiTheftPushMessageListener implements PushMessageListener {

    private final Context context;

    @Inject
    public AntiTheftPushMessageListener(@Application Context context) {
        this.context = context;
    }

    @Override
    public void onPushMessage(Bundle data) {
        final AntiTheft antiTheftSdk = AntiTheft.getInstance(context);
        if (antiTheftSdk != null && antiTheftSdk.isInitialized()) {
            antiTheftSdk.getPushHandler().handle(data);
            FeatureTags.antiTheft.b("Received push message passed to Anti-Theft SDK.");
        }
    }
}
