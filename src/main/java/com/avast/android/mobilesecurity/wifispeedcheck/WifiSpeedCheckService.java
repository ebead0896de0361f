/*
 * Runs the Wi-Fi speed check for the speed check screen: start begins a WifiSpeedCheck, whose
 * steps go to the bound listeners as progress and whose end goes to them as a result. The app-wide
 * speed check state follows the run.
 */
package com.avast.android.mobilesecurity.wifispeedcheck;

import android.os.AsyncTask;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.service.feature.BaseFeatureService;
import com.avast.android.mobilesecurity.service.feature.FeatureResult;
import com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckState;
import com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckStateHolder;
import com.obvivik.tablet.billing.FeatureTags;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Inject;
import javax.inject.Provider;

public class WifiSpeedCheckService extends BaseFeatureService<WifiSpeedCheckProgress, FeatureResult>
        implements WifiSpeedCheck.WifiSpeedCheckListener {

    /**
     * The feature id the listeners see.
     */
    public static final int TYPE = 4;

    @Inject
    ThreadPoolExecutor mExecutor;

    @Inject
    Provider<WifiSpeedCheck> mWifiSpeedHelper;

    @Inject
    WifiSpeedCheckStateHolder mStateHolder;

    private WifiSpeedCheck speedCheck;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileSecurityApplication.from(this).getComponent().inject(this);
    }

    @Override
    protected boolean start(int originId) {
        if (!isKillSwitchOff() || isRunning()) {
            return false;
        }
        speedCheck = mWifiSpeedHelper.get();
        speedCheck.setListener(this);
        speedCheck.executeOnExecutor(mExecutor);
        startSelfService();
        return true;
    }

    @Override
    protected boolean stop() {
        finishService();
        if (speedCheck != null) {
            speedCheck.cancel(true);
            speedCheck = null;
            setState(WifiSpeedCheckState.STATE_IDLE);
            notifyStopped();
            return true;
        }
        return false;
    }

    @Override
    protected boolean isRunning() {
        return speedCheck != null && speedCheck.getStatus() != AsyncTask.Status.FINISHED;
    }

    @Override
    protected int getType() {
        return TYPE;
    }

    @Override
    public void onStart() {
        setState(WifiSpeedCheckState.STATE_RUNNING);
        notifyStarted();
    }

    @Override
    public void onProgress(WifiSpeedCheckProgress progress) {
        notifyProgress(progress);
        if (progress.getState() == 4) {
            FeatureTags.microFeature.debug("WifiSpeedCheckService: finished " + progress);
            speedCheck = null;
            setState(WifiSpeedCheckState.STATE_FINISHED);
            notifyResult(new FeatureResult(true));
            finishService();
        }
    }

    @Override
    public void onFailed() {
        speedCheck = null;
        setState(WifiSpeedCheckState.STATE_FAILED);
        notifyResult(new FeatureResult(false));
        finishService();
    }

    private void setState(int state) {
        if (mStateHolder != null) {
            mStateHolder.setState(state);
        }
    }
}
