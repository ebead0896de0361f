/*
 * Common base for the app's activities. It wraps the context for Calligraphy fonts, injects its
 * services before super.onCreate, and finishes at once when the kill switch applies. Over the
 * lifecycle it starts and stops screen tracking, posts a throttled burger event and checks ad
 * consent on each resume, and recreates itself if the locale changed while it was stopped. Back
 * and up navigation go first to handlers that subclasses supply, and fall back to the framework's
 * default behaviour.
 */
package com.avast.android.mobilesecurity.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.obvivik.tablet.billing.ActivityHelper;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.ThrottledBurgerEvent;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.gdpr.dialog.AdConsentActivityDialog;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.util.DeviceUtils;

import dagger.Lazy;

import java.util.Locale;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    ToggleableState mAdConsentChecker;

    @Inject
    BurgerEventSink mBurgerTracker;

    @Inject
    EulaHelper mEulaHelper;

    /**
     * These two are Lazy, so the kill switch and the popup manager are obtained only when first
     * used. The kill switch is read only after the EULA has been accepted.
     */
    @Inject
    Lazy<KillSwitch> mKillswitchOperator;

    @Inject
    Lazy<DashboardPopupManager> mPopupController;

    @Inject
    Tracker mTracker;

    /**
     * Locale recorded at the last onStop. It stays null until the first stop, so the locale check
     * does nothing on the first start.
     */
    private Locale lastLocale;
    /**
     * Time of the last onStop in milliseconds, or -1 until the activity has stopped once.
     */
    private long lastStopTime;

    private boolean isStarted;
    private boolean isResumed;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityHelper.onActivityCreate(this);
        // Injection must come before super.onCreate and before the EULA and kill-switch checks
        // below, because they read the injected fields.
        injectDependencies();

        setRequestedOrientation(getScreenOrientation());
        super.onCreate(savedInstanceState);
        // The kill switch counts only once the EULA is accepted, and it must be enabled both
        // globally and for this activity. The early return leaves the state fields at their
        // defaults.
        if (mEulaHelper.isEulaAccepted() && mKillswitchOperator.get().isEnabled() && mKillswitchOperator.get()
                .isEnabledFor(this)) {
            // if killswitch is activated, never create our activities
            finish();
            return;
        }

        isStarted = false;
        isResumed = false;
        lastStopTime = -1;
    }

    protected void injectDependencies() {
        MobileSecurityApplication.getComponent(this).inject(this);
    }

    /**
     * By default this is the device's preferred orientation; subclasses override it to force one.
     */
    protected int getScreenOrientation() {
        return DeviceUtils.getRequestedOrientation(this);
    }

    /**
     * @return the screen name, or null if the screen should not be tracked.
     */
    protected abstract String getScreenName();

    /**
     * Override to conditionally enable or disable burger event tracking for the whole screen.
     */
    public boolean isBurgerTrackingEnabled() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        String screenName = getScreenName();
        if (screenName != null) {
            mTracker.startScreen(this, screenName);
        }

        isStarted = true;

        // The locale check runs after screen tracking has started. If it calls recreate, the
        // activity is rebuilt in the new locale.
        onSignedIn();
    }

    private void onSignedIn() {
        // the following code checks if current locale is different
        // from last locale that was active in background, and if yes,
        // it forces recreation, so that the change is propagated everywhere
        Locale currentLocale = getResources().getConfiguration().locale;
        // Both locales must be known, so nothing happens before the first stop. Example: the
        // activity stopped under en_US and restarts under de_DE, so it is recreated.
        if (currentLocale != null && lastLocale != null && !currentLocale.equals(lastLocale)) {
            recreate();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        isResumed = true;

        if (isBurgerTrackingEnabled()) {
            // The event is posted on every resume unless a subclass overrides
            // isBurgerTrackingEnabled to return false.
            mBurgerTracker.addEvent(new ThrottledBurgerEvent(getApplicationContext()));
        }

        showAdConsentIfNeeded();
    }

    @Override
    protected void onPause() {
        super.onPause();

        isResumed = false;
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Pairs with startScreen in onStart, but it is called even when getScreenName returned
        // null.
        mTracker.stopScreen(this);

        isStarted = false;
        lastStopTime = System.currentTimeMillis();
        // Saved so the next onStart can tell whether the locale changed while the activity was in
        // the background.
        lastLocale = getResources().getConfiguration().locale;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // ActivityHelper sees the key first, and the framework gets it only when the helper
        // returns false.
        return ActivityHelper.onKeyDown(keyCode) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return ActivityHelper.onKeyUp(this, keyCode) || super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        BackPressHandler backHandler = getBackPressHandler();
        // If there is no handler, or the handler does not consume the press, the default back
        // behaviour runs.
        if ((backHandler != null) ? !backHandler.consumesBackPress() : true) {
            super.onBackPressed();
        }
    }

    /**
     * Override to provide a handler for back presses. If this returns null or the handler does not
     * consume the back press, the activity handles it itself.
     */
    protected BackPressHandler getBackPressHandler() {
        return null;
    }

    /**
     * Override to provide a handler for up navigation. If this returns null or the handler does not
     * consume the event, the activity handles it itself.
     */
    protected UpNavigationHandler getUpNavigationHandler() {
        return null;
    }

    protected void showAdConsentIfNeeded() {
        if (mAdConsentChecker.isActive()) {
            AdConsentActivityDialog.start(this);
            // Showing the consent dialog also marks the cross-promo popup as dismissed. The popup
            // manager is first created here.
            mPopupController.get().markCrossPromoDismissed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        UpNavigationHandler upHandler = getUpNavigationHandler();
        // if handler does not consume up navigation, we should do our own actions
        if (upHandler != null && upHandler.consumesUpNavigation()) {
            return true;
        }
        // On large tablets, a true result from this fragment manager call counts as handling up
        // navigation, before the default is tried.
        if (DeviceUtils.isLargeTablet(this) && getSupportFragmentManager().popBackStackImmediate()) {
            return true;
        }
        return super.onSupportNavigateUp();
    }

    /**
     * Returns true when the activity is both in "started" state (onStart() - onStop()) and in
     * "resumed" state (onResume() - onPause()).
     */
    protected final boolean isActivityResumed() {
        return isResumed;
    }

}
