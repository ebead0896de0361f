/*
 * The engine's VPS update as a service. Each intent runs one update through the engine when the
 * current network suits; the subclass hears when the update starts, how far it got and how it
 * ended (the ScanSession carries the result and the engine status afterwards).
 */
package com.avast.android.sdk.update;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.avast.android.sdk.engine.EngineFacade;
import com.avast.android.sdk.engine.ProgressListener;
import com.avast.android.sdk.engine.ScanSession;

public abstract class BaseVpsUpdateService extends IntentService {

    public BaseVpsUpdateService() {
        super("vps_update_service");
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        if (intent != null) {
            handleUpdateIntent(intent);
        }
    }

    protected void handleUpdateIntent(Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (!isNetworkSuitable(info)) {
            return;
        }
        onUpdateStarted();
        ScanSession session = EngineFacade.updateVps(this, new ProgressListener() {
            @Override
            public void onProgress(long progress, long total) {
                onUpdateProgress(progress, total);
            }
        });
        onUpdateFinished(session);
    }

    protected boolean isNetworkSuitable(NetworkInfo info) {
        return true;
    }

    protected abstract void onUpdateStarted();

    protected abstract void onUpdateProgress(long current, long total);

    protected abstract void onUpdateFinished(ScanSession session);
}
