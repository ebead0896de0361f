package com.obvivik.applocker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.obvivik.pincode.PinStorage;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;

import java.util.List;

/**
 * The app locker in the toolkit service (feature 13000): it copies the app locker's server config
 * into its prefs, keeps the watch service (AppBlockService) running and stores the licence state
 * the app locker reads; a licence that is not active clears the locked apps and the PIN recovery
 * data. Messages ("__SAC2"): 1 = the app list changed, 2 = stop locking "package".
 */
public class AppLockFeature implements ToolkitFeature {

    public static final int ID = 13000;

    private final Context context;

    public AppLockFeature(Context context, ConfigSource configSource) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (configSource != null) {
            configSource.importPreferences(ID, AppLockerPrefs.AppLockerConfig.getConfigPreferences(this.context));
        }
    }

    private void startBlockService() {
        context.startService(new Intent(context, AppBlockService.class));
    }

    private void storeLicenseState(boolean isValid) {
        context.getSharedPreferences("com.ixvozo.applock.licpref", Context.MODE_PRIVATE).edit()
                .putBoolean("com.ixvozo.applock.licpref_key", isValid).commit();
    }

    @Override
    public int getID() {
        return ID;
    }

    @Override
    public void onStart(boolean firstStart) {
        startBlockService();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> taskList) {
    }

    @Override
    public void onNewApplicationPrefs(ConfigSource config) {
        config.importPreferences(ID, AppLockerPrefs.AppLockerConfig.getConfigPreferences(context));
    }

    @Override
    public void onNewLicense(License newLic, boolean isNewLicense) {
        boolean isValid = newLic != null && newLic.state == License.LicenseState.Active;
        storeLicenseState(isValid);
        if (isValid) {
            startBlockService();
        } else {
            // clear locked apps and pin recovery data
            AppLocker.getInstance().savePackages(context, null);
            PinStorage.getRecoveryStore(context).setRecoveryToken("");
            PinStorage.getInstance(context).setRecoveryEmail("");
        }
    }

    @Override
    public void onAlarm(Bundle args) {
    }

    @Override
    public void onMessage(Bundle message) {
        int sac = message != null ? message.getInt("__SAC2", -1) : -1;
        Logger.debug("app locker message " + sac);
        switch (sac) {
            case 1:
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("APP_LIST_CHANGED_ACTION"));
                break;
            case 2:
                AppLocker.getInstance().clearPackage(context, message.getString("package"));
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("APP_LIST_CHANGED_ACTION"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDailyTask(License lic) {
    }
}
