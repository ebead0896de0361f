/*
 * Turns an install-referrer broadcast into a referrer event queued on BurgerMessageService. It
 * injects config first when a component exists, so the event can carry the product prefix.
 */
package com.avast.android.burger.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.event.ReferrerEvent;
import com.avast.android.burger.internal.di.BurgerComponent;
import com.avast.android.burger.internal.di.ComponentHolder;
import com.avast.android.burger.logging.Loggers;

import javax.inject.Inject;

/**
 * Receiver used to track app installation referral sources.
 */
public final class ReferralReceiver extends BroadcastReceiver {

    @Inject
    BurgerConfig burgerApi;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Loggers.burgerLogger.verbose("onReceive");
        if (intent != null && "com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            BurgerComponent component = ComponentHolder.getComponent();
            if (component == null) {
                Loggers.burgerLogger.verbose("ReferralReceiver.onReceive was started without complete DI, referral will be lost.");
            } else {
                // Fills burgerApi on this receiver instance; when skipped, the field stays null
                // and processing continues.
                component.inject(this);
            }
            // referral string contains source of intent, like play store
            String referral = intent.getStringExtra("referrer");
            if (TextUtils.isEmpty(referral)) {
                return;
            }

            // Decoding comes before the '=' check, so an encoded value such as utm_source%3Dplay
            // becomes utm_source=play and passes, while a plain word like organic is dropped.
            referral = Uri.decode(referral);
            Loggers.burgerLogger.verbose("decoded referral: " + referral);
            if (TextUtils.isEmpty(referral) || referral.contains("=") == false) {
                return;
            }

            // without DI the prefix falls back to 0
            int productEventTypePrefix = burgerApi != null ? burgerApi.getProductEventTypePrefix() : 0;

            BurgerMessageService.enqueueEvent(context, new ReferrerEvent(productEventTypePrefix, referral));
        }
    }
}
