/*
 * The app execution shield's running part (started and stopped by AppExecShieldManager): while
 * it runs, the engine is kept initialized, so the engine's shields scan what the user runs.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;

import javax.inject.Inject;


public class AppExecShieldService extends Service {

    @Inject
    AntiVirusEngineInitializer mAntiVirusEngineInitializer;

    @Inject
    EventBus mBus;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileSecurityApplication.getComponent(this).inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            mAntiVirusEngineInitializer.initialize();
        } catch (AntiVirusEngineInitializer.AntiVirusEngineInitException e) {
            FeatureTags.shield.error(e, "App exec shield can't start the engine.");
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
