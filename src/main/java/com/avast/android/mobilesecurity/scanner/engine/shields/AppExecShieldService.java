/*
 * The app execution shield's running part (started and stopped by AppExecShieldManager): while
 * it runs, the engine is kept initialized, so the engine's shields scan what the user runs, and the
 * app that comes to the foreground (usage events) is posted on the bus as an AppStartEvent.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import android.app.Service;
import android.content.Intent;
import android.app.usage.UsageEvents;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.obvivik.tablet.billing.AppStartEvent;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tuneup.UsageStatsUtil;

import javax.inject.Inject;


public class AppExecShieldService extends Service {

    @Inject
    AntiVirusEngineInitializer mAntiVirusEngineInitializer;

    @Inject
    EventBus mBus;

    private static final long CHECK_INTERVAL_MS = 500L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private String mForegroundPackage;

    private final Runnable mForegroundCheck = new Runnable() {
        @Override
        public void run() {
            UsageEvents.Event event = UsageStatsUtil.findRecentForegroundEvent(AppExecShieldService.this);
            if (event != null && !event.getPackageName().equals(mForegroundPackage)) {
                mForegroundPackage = event.getPackageName();
                mBus.post(new AppStartEvent(mForegroundPackage));
            }
            mHandler.postDelayed(this, CHECK_INTERVAL_MS);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        MobileSecurityApplication.getComponent(this).inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mHandler.post(mForegroundCheck);
        }
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mForegroundCheck);
        super.onDestroy();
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
