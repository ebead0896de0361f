/*
 * Black full-screen activity shown over a locked app. It listens for fingerprint authentication
 * while resumed, and onUserAuthorized finishes it. The activity is registered on mBus in onCreate
 * and unregistered in onDestroy. Back presses never close the activity; they hand an
 * AppLockingOverlayBackPressedEvent to mBus. The fingerprint objects are created on each resume
 * and dropped on each pause.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppLockingOverlayBackPressedEvent;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.UserAuthorizedEvent;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintAuthenticator;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintAuthenticatorFactory;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintAvailabilityChecker;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintCallbackBridge;
import com.avast.android.mobilesecurity.util.DeviceUtils;

import javax.inject.Inject;

/**
 * An empty black overlay that listens for fingerprint authentication.
 */
public class LockedEmptyOverlayActivity extends AppCompatActivity {

    @Inject
    AppSettings mSettings;

    @Inject
    FingerprintAvailabilityChecker mFingerprintProvider;

    @Inject
    EventBus mBus;

    /**
     * Both fingerprint objects live only between onResume and onPause; stopFingerprintListening
     * nulls them so each resume builds fresh ones.
     */
    private FingerprintCallbackBridge fingerprintListener;
    private FingerprintAuthenticator fingerprintCallback;

    /**
     * Starts the empty black overlay activity.
     *
     * @param context The context to use.
     */
    public static void start(final Context context) {
        // NO_ANIMATION makes the overlay appear without a transition; NEW_TASK is added only for
        // non-Activity contexts.
        final Intent intent = new Intent(context, LockedEmptyOverlayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Forces sensor portrait on every device except small tablets, and does so before
        // super.onCreate.
        if (!DeviceUtils.isSmallTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_black);

        // Injection must come before the next line, which uses the injected mBus.
        MobileSecurityApplication.get(this).getComponent().inject(this);

        mBus.register(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never finishes the overlay.
        mBus.post(new AppLockingOverlayBackPressedEvent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        startFingerprintListening();
    }

    @Override
    protected void onPause() {
        stopFingerprintListening();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBus.unregister(this);
    }

    @Subscribe
    public void onUserAuthorized(final UserAuthorizedEvent event) {
        // The only place that finishes the overlay, so the activity stays until onUserAuthorized
        // runs.
        finish();
    }

    @SuppressLint("NewApi")
    private void startFingerprintListening() {
        // Listening requires both the fingerprint setting to be enabled and the hardware to be
        // present; otherwise the activity only records a note and stays on screen.
        if (mSettings.getAppLockingSettings().isFingerprintEnabled() && mFingerprintProvider.isHardwareAvailable()) {
            final FingerprintAuthenticatorFactory factory = MobileSecurityApplication.get(this).getComponent().getFingerprintAuthenticatorFactory();
            // The bridge gets the application context, not the activity, together with mBus, and
            // the authenticator from the factory is built around it.
            fingerprintListener = new FingerprintCallbackBridge(getApplicationContext(), mBus);
            fingerprintCallback = factory.create(fingerprintListener);
            fingerprintCallback.startListening();
        } else {
            FeatureTags.appLock.debug("Fingerprint not available.");
        }
    }

    @SuppressLint("NewApi")
    private void stopFingerprintListening() {
        // Null when listening never started, for example with fingerprints disabled, so
        // stopListening is skipped then.
        if (fingerprintCallback != null) {
            fingerprintCallback.stopListening();
        }
        fingerprintListener = null;
        fingerprintCallback = null;
    }
}
