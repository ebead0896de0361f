/*
 * Runs the application's start phases off the main thread. The EULA screen starts it once the EULA
 * is accepted; the phases after the EULA and after the licence then run in that order (see
 * MobileSecurityApplication.initialize).
 */
package com.avast.android.mobilesecurity;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public class InitService extends IntentService {

    private static final String EXTRA_EULA_JUST_ACCEPTED = "eula_just_accepted";

    public InitService() {
        super("InitService");
    }

    public static void start(Context context, boolean eulaJustAccepted) {
        final Intent intent = new Intent(context, InitService.class);
        intent.putExtra(EXTRA_EULA_JUST_ACCEPTED, eulaJustAccepted);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        MobileSecurityApplication.from(this).initialize();
    }
}
