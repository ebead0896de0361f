package com.avast.android.mobilesecurity.wifispeedcheck;

import com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckStateHolder;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

/**
 * Fills the members of WifiSpeedCheckService.
 */
public final class WifiSpeedCheckInjector {

    private WifiSpeedCheckInjector() {
    }

    public static void injectExecutor(WifiSpeedCheckService instance, ThreadPoolExecutor executor) {
        instance.mExecutor = executor;
    }

    public static void injectWifiSpeedHelper(WifiSpeedCheckService instance, Provider<WifiSpeedCheck> wifiSpeedHelper) {
        instance.mWifiSpeedHelper = wifiSpeedHelper;
    }

    public static void injectStateHolder(WifiSpeedCheckService instance, WifiSpeedCheckStateHolder stateHolder) {
        instance.mStateHolder = stateHolder;
    }
}
