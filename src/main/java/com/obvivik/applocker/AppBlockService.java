package com.obvivik.applocker;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ixvozo.toolkit.log2.Logger;

/**
 * Watches the foreground app while any app is locked and lets AppLocker put the lock screen over
 * a locked one. The "__SAC" extra of the start intent says why it was started: 121 the locked list
 * changed, 201 the lock overlay was dismissed, 222 the license is no longer active (the watch
 * stops). Any other start re-reads the locked list.
 */
public class AppBlockService extends Service {

    public static final String EXTRA_SAC = "__SAC";
    public static final int SAC_LOCKED_APPS_CHANGED = 121;
    public static final int SAC_OVERLAY = 201;
    public static final int SAC_LICENSE_INACTIVE = 222;

    static final long CHECK_INTERVAL_MS = 500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean watching = false;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            AppLocker.getInstance().onPackageChanged(AppBlockService.this);
            handler.postDelayed(this, CHECK_INTERVAL_MS);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int sac = intent != null ? intent.getIntExtra(EXTRA_SAC, -1) : -1;
        Logger.log("AppBlockService start, sac: " + sac);
        if (sac != SAC_LICENSE_INACTIVE && AppLocker.getInstance().isAnyPackageEnabled(this)) {
            startWatching();
            return START_STICKY;
        }
        stopWatching();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    boolean isWatching() {
        return watching;
    }

    private void startWatching() {
        if (!watching) {
            watching = true;
            handler.post(check);
        }
    }

    private void stopWatching() {
        watching = false;
        handler.removeCallbacks(check);
    }

    @Override
    public void onDestroy() {
        stopWatching();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
