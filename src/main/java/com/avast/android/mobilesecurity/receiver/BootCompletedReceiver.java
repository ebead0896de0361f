/*
 * On each broadcast it receives, this receiver checks the superclass gate, injects its
 * dependencies into itself, starts the boot notification service, and then has the web shield
 * controller toggle accessibility.
 */
package com.avast.android.mobilesecurity.receiver;

import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.KillSwitchReceiver;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;
import com.avast.android.mobilesecurity.service.BootCompletedNotificationService;

import javax.inject.Inject;

public class BootCompletedReceiver extends KillSwitchReceiver {

    @Inject
    WebShieldController mWebShieldController;

    @Override
    public void onReceive(Context context, Intent intent) {

        super.onReceive(context, intent);

        // Work continues only when isBlocked() returns true. Otherwise the broadcast is logged and
        // dropped before injection, so mWebShieldController is never filled on that path.
        if (!isBlocked()) {
            FeatureTags.common.debug("BootCompletedReceiver is disabled by killswitch.");
            return;
        }

        // No constructor sets the injected field, so this members injection has to run before
        // mWebShieldController is used below.
        MobileSecurityApplication.from(context).getComponent().inject(this);

        // start the boot notification service
        BootCompletedNotificationService.start(context);

        mWebShieldController.toggleAccessibility();
    }

}
