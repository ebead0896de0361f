/*
 * A full-screen lock view that asks for a four-digit PIN, a drawn pattern or a fingerprint before
 * an app opens, and that also runs the two-step flow for creating a new PIN or pattern. A caller
 * calls show, which does several things in order. It reads or forces the lock mode, chooses
 * between setup and unlock, registers on the event bus, starts the fingerprint reader, binds ads
 * and restores any pending retry wait. After that, applyLockMode lays out the keypad or pattern
 * pad. Keypad and pattern listeners check input against the stored credentials and report through
 * UnlockListener. Each wrong attempt doubles a persisted retry delay, up to 16 seconds, and runs a
 * RetryTimer countdown in the error view. Fingerprint results come back as bus events, so hide or
 * detaching from the window must stop the reader.
 */
package com.avast.android.mobilesecurity.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppLockPatternSetUpEvent;
import com.obvivik.tablet.billing.AppLockPinSetUpEvent;
import com.obvivik.tablet.billing.AppLabelResolver;
import com.obvivik.tablet.billing.AdFeedLoader;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.ColorResolver;
import com.obvivik.tablet.billing.DrawableLoader;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.LockResetHandler;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.app.feed.AdUnitLayoutManager;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintAuthenticatedEvent;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintAuthenticator;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintAuthenticatorFactory;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintAvailabilityChecker;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintCallbackBridge;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintRejectedEvent;
import com.avast.android.mobilesecurity.applocking.pattern.LockPatternView;
import com.avast.android.mobilesecurity.applocking.pattern.PatternCell;
import com.avast.android.mobilesecurity.applocking.pattern.PatternDisplayMode;
import com.avast.android.mobilesecurity.applocking.pattern.PatternListener;
import com.avast.android.mobilesecurity.applocking.pattern.PatternUtils;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Vertical layout that inflates its own content and gets its collaborators by injection in the
 * constructor. Everything below assumes lockMode, setupMode, confirmStage and errorState describe
 * the current screen, and every layout helper reads these fields rather than parameters.
 */
public class LockView extends LinearLayout {

    //region Injections

    @Inject
    Lazy<AppLockingDao> mDao;

    /**
     * Used only by the settings menu item to open a screen through the router.
     */
    @Inject
    ActivityRouter mActivityRouter;

    /**
     * When this reports a licence, setupNativeAdView binds no ad adapter at all.
     */
    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Inject
    EventBus mBus;

    @Inject
    ActivityLogHelper mActivityLogHelper;

    /**
     * Provides the hardware and enrolment checks combined in isFingerprintAvailable.
     */
    @Inject
    FingerprintAvailabilityChecker mFingerprintProvider;

    /**
     * Handles the reset menu item and also decides, through isResetAvailable, whether that item is
     * shown.
     */
    @Inject
    LockResetHandler mPinResetHandler;

    /**
     * Supplies the feed adapter for the ad list, and its load call is made only once an adapter
     * with items exists.
     */
    @Inject
    AdFeedLoader mAppLockingAdProvider;

    /**
     * Lazy, so analytics is only obtained when logScreenView actually logs, which happens when
     * locking a package other than this app's own.
     */
    @Inject
    Lazy<FirebaseAnalytics> mFirebaseAnalytics;

    /**
     * Persistent store for the lock mode, fingerprint preference, credentials, retry delay and
     * retry time, so lockout state outlives this view.
     */
    @Inject
    AppSettings mSettings;

    @Inject
    Tracker mTracker;

    //endregion

    //region Listener
    public interface UnlockListener {
        /**
         * @param success The result of unlocking attempt
         * @param packageName Package name that it was tried to unlock
         * @param password Password the user tried to unlock with
         */
        void onUnlockResult(boolean success, String packageName, String password);

        /**
         * Called when user clicked on action bar navigation icon.
         */
        void onNavigationClicked();

        /**
         * Called when the user asked to reset the lock, before the reset screen starts.
         */
        default void onResetRequested() {
        }
    }
    //endregion

    @BindView(R.id.pin_app_icon)
    ImageView mPinAppIcon;

    @BindView(R.id.pattern_app_icon)
    ImageView mPatternAppIcon;

    /**
     * Container for the pattern; showOnly makes it the single visible entry area when lockMode is
     * 2.
     */
    @BindView(R.id.drawing_pad)
    LinearLayout mPatternPad;

    @BindView(R.id.pin_hint_text)
    TextView mPinHintText;

    @BindView(R.id.pattern_hint_text)
    TextView mPatternHintText;

    /**
     * Drawing surface whose detected patterns reach UnlockPatternListener; it is cleared after
     * every check or mode switch.
     */
    @BindView(R.id.pattern_view)
    @SuppressFBWarnings(value = "IS2_INCONSISTENT_SYNC")
    LockPatternView mPatternView;

    /**
     * Shown until an adapter with at least one item arrives; showAdView then hides it.
     */
    @BindView(R.id.applocking_ad_placeholder)
    View mAdPlaceholder;

    @BindView(R.id.feed_ad_container)
    RecyclerView mAdView;

    @BindView(R.id.applocking_ad_container)
    FrameLayout mAdViewContainer;

    /**
     * Notice shown instead of the ad container when the locked package is com.android.vending.
     */
    @BindView(R.id.applocking_must_unlock)
    LinearLayout mMustUnlockApp;

    /**
     * Overlay made visible by onSizeChanged when the view is wider than tall while portrait is
     * requested.
     */
    @BindView(R.id.temp_hide_overlay)
    View mTemporaryHideOverlay;

    @BindView(R.id.toolbar_app_unlock)
    Toolbar mToolbarAppUnlock;

    @BindView(R.id.applocking_pin_keyboard)
    LinearLayout mPinKeyboard;

    /**
     * Replaces the keypad or pattern pad while errorState is set or a fingerprint error is shown;
     * its text receives hints during errors.
     */
    @BindView(R.id.applocking_lock_error_view)
    LinearLayout mLockErrorView;

    @BindView(R.id.applocking_icon_container)
    FrameLayout mIconContainer;

    @BindView(R.id.applocking_icon_container_imageview)
    ImageView mIconContainerImageView;

    @BindView(R.id.lock_error_text)
    TextView mLockErrorText;

    @BindView(R.id.lock_error_view_icon)
    ImageView mLockErrorViewIcon;

    @BindView(R.id.keyboard_0)
    TextView mKeyboard0;

    @BindView(R.id.keyboard_1)
    TextView mKeyboard1;

    @BindView(R.id.keyboard_2)
    TextView mKeyboard2;

    @BindView(R.id.keyboard_3)
    TextView mKeyboard3;

    @BindView(R.id.keyboard_4)
    TextView mKeyboard4;

    @BindView(R.id.keyboard_5)
    TextView mKeyboard5;

    @BindView(R.id.keyboard_6)
    TextView mKeyboard6;

    @BindView(R.id.keyboard_7)
    TextView mKeyboard7;

    @BindView(R.id.keyboard_8)
    TextView mKeyboard8;

    @BindView(R.id.keyboard_9)
    TextView mKeyboard9;

    @BindView(R.id.keyboard_clear)
    ImageView mKeyboardClear;

    @BindView(R.id.toolbar_app_unlock_title)
    TextView mToolbarAppUnlockTitle;

    /**
     * Exactly four dot views; updatePinDots and clearPinEntry index 0 to 3, so a different count
     * would break them.
     */
    @BindViews( {R.id.pin_entry_1, R.id.pin_entry_2, R.id.pin_entry_3, R.id.pin_entry_4} )
    ImageView[] mPasswordPinEntryViews;

    /**
     * Lock mode forced by the caller; while set, the lock mode toggle is hidden.
     */
    private Integer forcedLockMode;
    /**
     * Font-wrapped context used for inflation, strings and every external helper that needs a
     * context.
     */
    private Context wrappedContext;
    /**
     * Set by show; the toolbar and input handlers call it without checks, so show must run before
     * the user can interact.
     */
    private UnlockListener unlockListener;
    /**
     * Null or empty when no target app is given; drives the analytics check, the settings item and
     * the com.android.vending layout.
     */
    private String packageName;
    private boolean fingerprintEnabled;
    /**
     * Created in onAttachedToWindow and dropped on detach; highlightPattern posts its clear-up
     * through it.
     */
    private Handler handler;
    /**
     * At most one countdown runs at a time; setBadPasswordResponse cancels the previous one before
     * starting another.
     */
    private CountDownTimer retryTimer;
    private FingerprintCallbackBridge fingerprintCallback;
    private FingerprintAuthenticator fingerprintAuthenticator;
    private FeedCardRecyclerAdapter feedAdapter;
    /**
     * Kept as a field so the provider's callback can be dropped in releaseAds and on detach.
     */
    private AdLoadListener adLoadListener;
    /**
     * Last hint passed to setUnlockHintText; saved in instance state and written back last on
     * restore.
     */
    private String hintText="";
    /**
     * False while the first PIN or pattern of a setup is entered, true while it is repeated for
     * confirmation.
     */
    private boolean confirmStage=false;
    /**
     * When true, setUnlockHintText writes into the error view and updateIconLayout shows the error
     * view instead of the entry area.
     */
    private boolean errorState =false;
    /**
     * Digits typed while unlocking. During a lockout it holds four placeholder digits so
     * appendDigit ignores key presses.
     */
    private StringBuffer pinInput =new StringBuffer();
    /**
     * First PIN typed during setup; compared against pinConfirm once that reaches four digits.
     */
    private StringBuffer pinSetup =new StringBuffer();
    private StringBuffer pinConfirm =new StringBuffer();
    /**
     * Seconds of the current lockout, following 0, 1, 2, 4, 8, 16 and capped at 16; loaded from
     * settings in show.
     */
    private int retryDelaySeconds;
    /**
     * elapsedRealtime in milliseconds before which no new attempt is allowed; 0 means no lockout.
     */
    private long retryTime;
    /**
     * Pattern drawn in the first setup step, as produced by PatternUtils.toText.
     */
    private String firstPattern;
    private String confirmPattern;
    /**
     * True for the two seconds a fingerprint error is shown, so RetryTimer ticks do not overwrite
     * its text.
     */
    private boolean fingerprintErrorShown;
    /**
     * Set when show falls back from pattern to PIN because no pattern is stored; updateTitle then
     * picks a pattern title.
     */
    private boolean lockModeSwitched;
    /**
     * Guards against registering the same instance on the bus twice when show is called
     * repeatedly.
     */
    private boolean busRegistered=false;

    // 0 and 3 use the PIN keyboard (3 asks for the previous PIN for recovery), 2 uses the pattern
    @SuppressFBWarnings(value = "IS2_INCONSISTENT_SYNC")
    private int lockMode=0;

    // 0 when unlocking, 1 when setting up a PIN, 2 when setting up a pattern
    @SuppressFBWarnings(value = "IS2_INCONSISTENT_SYNC")
    private int setupMode=0;
    
    /**
     * Empty or null means there is no target app. That selects the icon layout, hides the mode
     * toggle and disables ads.
     */
    @SuppressFBWarnings(value = "IS2_INCONSISTENT_SYNC")
    private String appLabel;
    /**
     * Icon drawn next to the hint; set by show or setPackageName.
     */
    private Drawable appIcon;

    /**
     * Delegates to the full constructor; all setup happens there.
     */
    public LockView(Context context) {
        this(context, null);
    }

    public LockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The superclass gets a wrapped context so views inflated into this layout pick up the
        // custom fonts.
        super(CalligraphyContextWrapper.wrap(context), attrs, defStyleAttr);
        wrappedContext =CalligraphyContextWrapper.wrap(context);
        // Views without an id do not take part in instance state saving, so a default id is
        // assigned whenever the layout supplies none.
        if (getId() == View.NO_ID) {
            setId(R.id.view_applocking_pin);
        }
        // Injection must come before setupToolbar and setupAdLayout, which are the first code to
        // use injected members.
        MobileSecurityApplication.from(wrappedContext).getComponent().inject(this);
        setBackgroundResource(R.color.bg_applocking_lock_screen);
        setOrientation(VERTICAL);
        // Inflates the layout into this view itself, so the binding on the next line can find the
        // children.
        inflate(wrappedContext, R.layout.view_applocking, this);

        ButterKnife.bind(this);
        // Each dot gets a level list: level 0 matches the first range (0..0) and shows a dash, and
        // level 1 matches only the second range (0..1) and shows an asterisk.
        for (ImageView mPasswordPinEntryView : mPasswordPinEntryViews) {
            LevelListDrawable draw=new LevelListDrawable();
            draw.addLevel(0,0,ContextCompat.getDrawable(context,R.drawable.ic_pin_entry_dash));
            draw.addLevel(0,1,DrawableLoader.getDrawable(context,R.drawable.ic_pin_entry_asterisk));
            mPasswordPinEntryView.setImageDrawable(draw);
            mPasswordPinEntryView.setImageLevel(0);
        }
        // A clickable view consumes touches, so taps on empty areas do not reach whatever is drawn
        // below the lock screen.
        setClickable(true);

        // With a translucent status bar the toolbar would sit under it, so padding is added.
        if(context instanceof Activity && ToolbarUtils.hasTranslucentStatus(((Activity)context).getWindow())){
            ToolbarUtils.addStatusBarPadding(mToolbarAppUnlock);
        }

        setupToolbar();
        setupAdLayout();
    }

    /**
     * Lays out ad cards with the app's dedicated ad layout manager; the adapter is attached later.
     */
    private void setupAdLayout() {
        mAdView.setLayoutManager(new AdUnitLayoutManager(getContext()));
    }

    /**
     * Fills the toolbar menu and wires its actions. updateMenu later shows or hides these items
     * depending on mode.
     */
    private void setupToolbar() {
        mToolbarAppUnlock.setOverflowIcon(ColorResolver.getDrawable(getResources(), R.drawable.ic_lock_overflow));
        mToolbarAppUnlock.inflateMenu(R.menu.menu_applock);
        mToolbarAppUnlock.setPopupTheme(R.style.PopupTheme_Light);
        mToolbarAppUnlock.setNavigationOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                // Navigation is delegated to the listener, which decides whether to close or go
                // back.
                unlockListener.onNavigationClicked();
            }
        });
        mToolbarAppUnlock.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_reset_lock:
                        // The handler's own return value tells the toolbar whether the click was
                        // consumed.
                        return mPinResetHandler.resetLock(wrappedContext, unlockListener, packageName);
                    case R.id.action_lock_mode:
                        toggleLockMode();
                        return true;
                    case R.id.action_settings:
                        // Opens the router destination with the fixed id used for settings; the
                        // item is hidden by updateMenu in several cases.
                        mActivityRouter.open(wrappedContext, 73, null, true);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Swaps PIN (0) and pattern (2). Setup screens ignore the toggle, and recovery mode 3 is left
     * unchanged by the switch.
     */
    private void toggleLockMode() {
        if (setupMode != 0) {
            return;
        }
        switch (lockMode) {
            case 0:
                lockMode = 2;
                break;
            case 2:
                lockMode = 0;
                break;
        }
        // The new mode is persisted only when the toggle is allowed, that is outside setup and
        // with a known app label.
        applyLockMode(lockMode, !isSwitchDisabled());
    }

    /**
     * Convenience entry for unlocking a package. This app's own package shows the app name, other
     * packages get their resolved label, and a null package leaves the label empty.
     */
    public void show(UnlockListener unlockListener, boolean fingerprintScannerEnabled, String packageName) {
        this.packageName=packageName;
        String label = "";
        if(packageName!=null) {
            label = getContext().getPackageName().equals(packageName) ? wrappedContext.getString(R.string.app_name) : AppLabelResolver.getAppLabel(wrappedContext, packageName);
        }
        show(unlockListener, fingerprintScannerEnabled, label, PackageUtils.getAppIcon(wrappedContext, packageName), false);
    }

    /**
     * Same as the full show but without forcing a lock mode, so the saved mode is used.
     */
    public void show(UnlockListener unlockListener, boolean fingerprintScannerEnabled, String appLabel, Drawable appIcon, boolean temporarySetup) {
        show(unlockListener, fingerprintScannerEnabled, appLabel, appIcon, temporarySetup, null);
    }

    /**
     * Init view.
     * @param unlockListener Listener for unlock events.
     * @param fingerprintScannerEnabled If true, start fingerprint scanner. When user attempts to
     *                                  unlock the app screen, we check fingerprint hardware
     *                                  availability and enrolled fingerprints.
     * @param appLabel Application label where this lock is shown.
     * @param appIcon Application icon where this lock is shown.
     * @param setup Setup new pin/pattern
     */
    public void show(UnlockListener unlockListener, final boolean fingerprintScannerEnabled, String appLabel, Drawable appIcon, boolean setup, Integer forceLockMode) {
        // Stores the inputs first because later steps, such as isSwitchDisabled and the hint
        // builders, read these fields.
        this.unlockListener = unlockListener;
        this.fingerprintEnabled = fingerprintScannerEnabled;
        this.appLabel = appLabel;
        this.appIcon = appIcon;
        forcedLockMode = forceLockMode;

        // A new show starts without an error. restoreRetryState below can set it again if a
        // lockout is still running.
        errorState=false;

        // Controls whether applyLockMode writes the mode back to settings. Forced modes and
        // automatic fallbacks are not saved.
        boolean updateLockMode = true;
        if (forcedLockMode != null) {
            lockMode = forcedLockMode;
            updateLockMode = false;
        } else {
            lockMode = mSettings.getAppLocking().getLockMode();
        }

        if (setup) {
            // Pattern mode sets up a pattern (2). Modes 0 and 3 both set up a PIN (1).
            setupMode = lockMode == 2 ? 2 : 1;
        } else {
            // Pattern is preferred but only a PIN is set up: fall back to PIN.
            setupMode = 0;
            // Example: the saved mode is 2, only a PIN exists, so lockMode becomes 0 and
            // lockModeSwitched is set.
            if (lockMode == 2 && !mSettings.getLockCredentials().hasPattern() && mSettings.getLockCredentials().hasPin()) {
                lockMode = 0;
                lockModeSwitched = true;
                updateLockMode = false;
            }
        }

        if (!busRegistered) {
            mBus.register(this);
            busRegistered = true;
        }
        // No effect unless the caller enabled fingerprint and the device and settings allow it.
        startFingerprint();
        // Ads are only bound when the toggle is allowed, which means unlocking an app with a
        // label.
        setupNativeAdView(isSwitchDisabled());

        // Setup buffers start empty on every show. pinInput is reset later by clearPinEntry inside
        // setupPinMode.
        confirmStage=false;
        pinSetup =new StringBuffer("");
        pinConfirm =new StringBuffer("");

        // The delay must be loaded before restoreRetryState, because setBadPasswordResponse puts
        // it into the message.
        retryDelaySeconds = mSettings.getLockCredentials().getRetryDelay();
        restoreRetryState();

        // Runs last, so the layout reflects the final lockMode, setupMode and errorState.
        applyLockMode(lockMode, updateLockMode);

        logScreenView();
    }

    private void logScreenView() {
        // Only screens that lock another package are logged, with that package as the item id.
        if (packageName != null && !packageName.equals(wrappedContext.getPackageName())) {
            Bundle b = new Bundle();
            b.putString(FirebaseAnalytics.Param.ITEM_NAME, "app_unlock");
            b.putString(FirebaseAnalytics.Param.ITEM_ID, packageName);
            mFirebaseAnalytics.get().logEvent("av_screen_view", b);
        }
    }

    /**
     * True during setup, or when there is no app label; used for ads, the toggle and whether
     * toggling is persisted.
     */
    private boolean isSwitchDisabled() {
        return isSetupMode() || TextUtils.isEmpty(appLabel);
    }

    /**
     * This method MUST be called when view is about to be hidden, otherwise it can cause two
     * instances of fingerprint service writing to the Bus.
     */
    public void hide(){
        // Only stops the fingerprint reader. Bus registration and timers are released in
        // onDetachedFromWindow.
        stopFingerprint();
    }

    /**
     * Bus callback from the fingerprint bridge started in startFingerprint.
     */
    @Subscribe
    public void onFingerprintAuthenticated(FingerprintAuthenticatedEvent event) {
        if (event.isSuccess()) {
            FeatureTags.appLock.debug("Fingerprint authentication successful");

            // Success is reported after one second. The delay clears the retry delay and retry
            // time, so a running lockout is also lifted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetRetryDelay();
                    clearRetryTime();
                    pinInput = new StringBuffer();
                    errorState = false;
                    unlockListener.onUnlockResult(true, packageName, null);
                }
            }, 1000);
        } else {
            FeatureTags.appLock.debug("Fingerprint authentication failed. Reason: " + event.getMessage() + "  isLocked: " + event.isLocked());

            // Failures do not count toward the retry delay; the message is only shown for two
            // seconds.
            setBadFingerprintResponse((String) event.getMessage());
        }
    }

    /**
     * When fingerprint access is refused, the view falls back to PIN and saves that mode.
     */
    @Subscribe
    public void onFingerprintPermissionRejected(FingerprintRejectedEvent event) {
        lockMode = 0;
        setAppLockMode(lockMode);
    }

    /*
     * Sets app lock mode and updates view.
     */
    private void setAppLockMode(int lockModeToSet){
        // Always persists the mode, unlike the direct applyLockMode calls that may pass false.
        applyLockMode(lockModeToSet, true);
    }

    /**
     * All callers pass the current lockMode field, which matters because updateAppIcon and its
     * helpers read the field, not this argument.
     */
    private void applyLockMode(int lockModeToSet, boolean saveMode){
        FeatureTags.appLock.debug("Switched to "+ lockMode);
        if (saveMode) {
            mSettings.getAppLocking().setLockMode(lockModeToSet);
        }
        // Setup screens show a back arrow, and unlock screens show a close icon.
        mToolbarAppUnlock.setNavigationIcon(DrawableLoader.getDrawable(getContext(), isSetupMode()?R.drawable.ic_arrow_back:R.drawable.ic_close));
        updateIconLayout(lockModeToSet);
        updateAppIcon();
    }

    /**
     * Picks one of two layouts. Unlocking a labelled app shows ads and the entry area (or the
     * error view while errorState). Setup and label-less screens show a mode picture and a title.
     */
    private void updateIconLayout(int lockModeToSet){
        if(!isSetupMode() && !TextUtils.isEmpty(appLabel)){//unlocking an app: show the ad container instead of the icon
            mToolbarAppUnlockTitle.setText(R.string.app_name);
            // For this package the must-unlock notice replaces both the ad container and the icon
            // container.
            if("com.android.vending".equals(packageName)){
                mMustUnlockApp.setVisibility(View.VISIBLE);
                mAdViewContainer.setVisibility(GONE);
                mIconContainer.setVisibility(GONE);
            } else {
                mAdViewContainer.setVisibility(View.VISIBLE);
                mIconContainer.setVisibility(GONE);
                mMustUnlockApp.setVisibility(View.GONE);
            }
            switch(lockModeToSet){
                case 0:
                    // Recovery mode 3 uses the same keypad as mode 0 in both branches.
                    showOnly(errorState ?mLockErrorView: mPinKeyboard);
                    break;
                case 2:
                    showOnly(errorState ?mLockErrorView: mPatternPad);
                    break;
                case 3:
                    showOnly(errorState ?mLockErrorView: mPinKeyboard);
                    break;
            }
        } else {
            // The icon container shows a keypad or pattern picture matching the mode, and
            // updateTitle runs only on this path.
            mIconContainer.setVisibility(VISIBLE);
            mAdViewContainer.setVisibility(GONE);
            mMustUnlockApp.setVisibility(GONE);
            switch(lockModeToSet){
                case 0:
                    showOnly(mPinKeyboard);
                    mIconContainerImageView.setImageResource(R.drawable.ic_applocking_pin_keyboard);
                    break;
                case 2:
                    showOnly(mPatternPad);
                    mIconContainerImageView.setImageResource(R.drawable.applocking_ic_pattern);
                    break;
                case 3:
                    showOnly(mPinKeyboard);
                    mIconContainerImageView.setImageResource(R.drawable.ic_applocking_pin_keyboard);
                    break;
            }
            updateTitle();
        }
    }

    /**
     * Example: if the activity asks for sensor portrait but the view is measured 1920 by 1080, the
     * overlay covers it until the size is tall again.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        boolean portrait = DeviceUtils.getRequestedOrientation(getContext()) == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if (portrait && w >= h) {
            // wider than tall while kept in portrait
            mTemporaryHideOverlay.setVisibility(VISIBLE);
        } else {
            mTemporaryHideOverlay.setVisibility(GONE);
        }
    }

    /**
     * Compares ids, so the keypad, error view and pattern pad need distinct ids. Exactly one of
     * them ends up visible.
     */
    private void showOnly(View view) {
        mPinKeyboard.setVisibility(view.getId() == mPinKeyboard.getId() ? View.VISIBLE : View.GONE);
        mLockErrorView.setVisibility(view.getId() == mLockErrorView.getId() ? View.VISIBLE : View.GONE);
        mPatternPad.setVisibility(view.getId() == mPatternPad.getId() ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the entry logic for the current mode. setupPinMode or setupPatternMode re-binds
     * listeners and hints, and then the menu is refreshed.
     */
    private void updateAppIcon() {
        switch(lockMode) {
            case 0:
                setupPinMode();
                mPinAppIcon.setImageDrawable(appIcon);
                break;
            case 2:
                setupPatternMode();
                mPatternAppIcon.setImageDrawable(appIcon);
                break;
            case 3:
                setupPinMode();
                mPinAppIcon.setImageDrawable(appIcon);
                break;
        }
        updateMenu();
    }

    /**
     * Returns early if the inflated menu lacks the mode or reset item, leaving visibility as it
     * was.
     */
    private void updateMenu() {
        Menu menu = mToolbarAppUnlock.getMenu();
        MenuItem lockModeItem = menu.findItem(R.id.action_lock_mode);
        MenuItem resetLockItem = menu.findItem(R.id.action_reset_lock);
        MenuItem settingsItem = menu.findItem(R.id.action_settings);
        if (lockModeItem == null || resetLockItem == null) {
            return;
        }
        boolean setupMode = isSetupMode();
        // Reset is hidden in recovery mode 3 and during setup, and otherwise shown only when the
        // handler reports it available.
        boolean showResetItemAndroidUnderM = !(lockMode == 3 || setupMode)  && mPinResetHandler.isResetAvailable();
        resetLockItem.setVisible(showResetItemAndroidUnderM);
        resetLockItem.setEnabled(showResetItemAndroidUnderM);
        // Only show lock mode toggle if UI is not in setup mode
        boolean showLockModeToggle = false;
        if (!setupMode) {
            // The toggle appears only if no mode was forced and a pattern exists, since without
            // one there is nothing to switch to.
            showLockModeToggle = forcedLockMode == null && mSettings.getLockCredentials().hasPattern();
        }
        lockModeItem.setVisible(showLockModeToggle);
        lockModeItem.setEnabled(showLockModeToggle);

        // Update toggle lock mode menu title
        if(!setupMode) {
            // Icon and titles are chosen per mode exactly as listed. Mode 3 uses the same entries
            // as mode 0.
            switch (lockMode) {
                case 0:
                    lockModeItem.setIcon(R.drawable.actionbar_ic_pattern);
                    lockModeItem.setTitle(R.string.locking_switch_to_PIN);
                    resetLockItem.setTitle(R.string.locking_reset_pin);
                    break;
                case 2:
                    lockModeItem.setIcon(R.drawable.actionbar_ic_keyboard);
                    lockModeItem.setTitle(R.string.locking_switch_to_pattern);
                    resetLockItem.setTitle(R.string.locking_reset_pattern);
                    break;
                case 3:
                    lockModeItem.setIcon(R.drawable.actionbar_ic_pattern);
                    lockModeItem.setTitle(R.string.locking_switch_to_PIN);
                    resetLockItem.setTitle(R.string.locking_reset_pin);
                    break;
            }
        }


        // The settings item is hidden when there is no package, when the package is this app, or
        // when the DAO reports this app's own package as locked.
        boolean showSettings = TextUtils.isEmpty(packageName)||getContext().getPackageName().equals(packageName)||mDao.get().isLocked(getContext().getPackageName());
        settingsItem.setVisible(!showSettings);
        settingsItem.setEnabled(!showSettings);
    }

    /**
     * Clears dots and pinInput, sets the hint for the current situation, then binds keys and the
     * clear button. With an app label and errorState set, the existing error text is left alone.
     */
    private void setupPinMode() {
        clearPinEntry();
        final boolean setupStage = setupMode == 1;
        if(setupStage){
            setUnlockHintText(wrappedContext.getString(R.string.locking_enter_pin));
            mPinAppIcon.setVisibility(GONE);
        } else if(lockMode==3) { //recovery screen, the previous PIN has to be entered
            setUnlockHintText(wrappedContext.getString(R.string.previous_pin_for_recovery));
        } else if(appLabel==null) {
            setUnlockHintText(wrappedContext.getString(R.string.locking_hint_enter_passcode));
            mPinAppIcon.setVisibility(GONE);
        } else if(!errorState) {
            setUnlockHintText(
                    forcedLockMode == null && isFingerprintAvailable()
                            ? wrappedContext.getString(R.string.locking_hint_enter_pin_or_fingerprint)
                            : wrappedContext.getString(R.string.locking_hint_for_app, appLabel));
            mPinAppIcon.setVisibility(VISIBLE);
        }
        bindKeyboardListeners();
        // The clear listener uses setupStage as captured when it was created. confirmStage is read
        // live on each click.
        mKeyboardClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                errorState =false;
                if(setupStage && !confirmStage) {
                    setUnlockHintText(wrappedContext.getString(R.string.locking_enter_pin));
                    // Example: pinSetup "12" becomes "1" with one asterisk. A single digit instead
                    // resets the buffer and all dots.
                    if (pinSetup.length() > 1) {
                        pinSetup.deleteCharAt(pinSetup.length()-1);
                        updatePinDots(pinSetup);
                    } else {
                        pinSetup =new StringBuffer();
                        clearPinEntry();
                    }
                } else if(setupStage) {
                    // A full confirmation entry means the mismatch hint is showing, so the confirm
                    // prompt is put back before deleting.
                    if (pinConfirm.length() == 4) {
                        setUnlockHintText(wrappedContext.getString(R.string.locking_confirm_pin));
                    }
                    if (pinConfirm.length() > 1) {
                        pinConfirm.deleteCharAt(pinConfirm.length()-1);
                        updatePinDots(pinConfirm);
                    } else {
                        pinConfirm =new StringBuffer();
                        clearPinEntry();
                    }
                } else {
                    // On the unlock path each press removes one digit. This also lets the user
                    // shorten the four placeholder digits during a lockout.
                    if(pinInput.length() > 1) {
                        pinInput.deleteCharAt(pinInput.length()-1);
                        updatePinDots(pinInput);
                    } else {
                        pinInput =new StringBuffer();
                        clearPinEntry();
                    }
                }
            }
        });
    }

    /**
     * A new listener is attached on every call, so pattern state lives only in the fields
     * firstPattern and confirmPattern.
     */
    private void setupPatternMode() {
        mPatternView.clearPattern();
        mPatternView.setOnPatternListener(new UnlockPatternListener());

        final boolean setupStage = setupMode == 2;
        if(setupStage){
            setUnlockHintText(wrappedContext.getString(R.string.locking_enter_pattern));
            mPatternAppIcon.setVisibility(GONE);
        } else if(appLabel==null) {
            setUnlockHintText(wrappedContext.getString(R.string.locking_hint_enter_pattern));
            mPatternAppIcon.setVisibility(GONE);
        } else {
            // Unlike the PIN hint, this one offers fingerprint whenever it is available, even with
            // a forced lock mode.
            setUnlockHintText(
                    isFingerprintAvailable()
                            ? wrappedContext.getString(R.string.locking_hint_enter_pattern_or_fingerprint)
                            : wrappedContext.getString(R.string.pattern_hint_for_app_unlock, appLabel));

            mPatternAppIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * On setup or label-less screens the icon container is hidden while the error view is shown,
     * and showEntryView brings it back.
     */
    private void showLockError(){
        if(isSetupMode() || TextUtils.isEmpty(appLabel)){
            mIconContainer.setVisibility(GONE);
        }
        showOnly(mLockErrorView);
    }

    /**
     * Only setupMode values 1 and 2 count as setup; 0 is unlocking.
     */
    private boolean isSetupMode() {
        return setupMode == 2 || setupMode == 1;
    }
    /**
     * Reverses showLockError: shows the entry area for the mode again and re-enables the mode
     * toggle.
     */
    private void showEntryView(){
        if(isSetupMode() || TextUtils.isEmpty(appLabel)){
            mIconContainer.setVisibility(View.VISIBLE);
        }

        switch(lockMode) {
            case 0:
                showOnly(mPinKeyboard);
                break;
            case 2:
                showOnly(mPatternPad);
                break;
            case 3:
                showOnly(mPinKeyboard);
                break;
        }
        setStateOfLockModeSwitch(true);
    }

    /**
     * Only reached from the icon layout. PIN modes show a create title when no PIN exists,
     * otherwise a change title. After a pattern-to-PIN fallback, the pattern title is used
     * instead.
     */
    private void updateTitle(){
        switch(lockMode) {
            case 2:
                if (isSetupMode()&& !mSettings.getLockCredentials().hasPattern()) {
                    mToolbarAppUnlockTitle.setText(R.string.locking_create_pattern);
                } else {
                    mToolbarAppUnlockTitle.setText(R.string.locking_change_pattern);
                }
                break;
            case 0:
            case 3:
                if (isSetupMode() && !mSettings.getLockCredentials().hasPin()) {
                    mToolbarAppUnlockTitle.setText(R.string.locking_crate_pin);
                } else {
                    if (!lockModeSwitched) {
                        mToolbarAppUnlockTitle.setText(R.string.locking_change_pin);
                    } else {
                        if (mSettings.getLockCredentials().hasPattern()) {
                            mToolbarAppUnlockTitle.setText(R.string.locking_change_pattern);
                        } else {
                            mToolbarAppUnlockTitle.setText(R.string.locking_create_pattern);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Detaching always releases the reader, in case hide was not called.
        stopFingerprint();

        if (mAdViewContainer != null) {
            mAdViewContainer.removeAllViews();
        }
        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer = null;
        }

        // Removing all callbacks cancels a pending pattern clear from highlightPattern before the
        // handler is dropped.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        // The flag is checked so a view that never ran show does not unregister.
        if(busRegistered){
            mBus.unregister(this);
        }
        if (feedAdapter != null) {
            feedAdapter.onDestroyParent();
            feedAdapter = null;
        }
        adLoadListener = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh handler per attachment, because detaching clears it.
        this.handler = new Handler();
    }

    /**
     * Picks the listener for the current stage. It must be called again whenever confirmStage
     * changes, as the setup listener does after the fourth digit.
     */
    private void bindKeyboardListeners() {
        final OnClickListener l;
        if(isSetupMode()&& !confirmStage) {
            l = createSetupPinListener();
        } else if(isSetupMode()&& confirmStage) {
            l = createConfirmPinListener();
        } else {
            l = createUnlockPinListener();
        }
        mKeyboard0.setOnClickListener(l);
        mKeyboard1.setOnClickListener(l);
        mKeyboard2.setOnClickListener(l);
        mKeyboard3.setOnClickListener(l);
        mKeyboard4.setOnClickListener(l);
        mKeyboard5.setOnClickListener(l);
        mKeyboard6.setOnClickListener(l);
        mKeyboard7.setOnClickListener(l);
        mKeyboard8.setOnClickListener(l);
        mKeyboard9.setOnClickListener(l);
    }

    /**
     * On the fourth digit, it switches to the confirm stage and re-binds keys. It then shows four
     * asterisks for 500 ms before clearing them to the empty confirm buffer and showing the
     * confirm hint.
     */
    private OnClickListener createSetupPinListener() {
        return new OnClickListener() {
            @Override
            @SuppressFBWarnings(value ="BC_UNCONFIRMED_CAST", justification = "v will always be TextView")
            public void onClick(final View v) {
                CharSequence text = ((TextView) v).getText();
                appendDigit(pinSetup, text);
                if (pinSetup.length() == 4) {
                    confirmStage=true;
                    bindKeyboardListeners();
                    updatePinDots(pinSetup);
                    postDelayed(new Runnable() {
                        @Override public void run() {
                            updatePinDots(pinConfirm);
                            setUnlockHintText(wrappedContext.getResources().getString(R.string.locking_confirm_pin));
                        }
                    }, 500);
                }
            }
        };
    }

    /**
     * When the fourth confirm digit matches, the PIN is saved and completion is reported as
     * success false with null package and password. The event is only tracked when no PIN existed.
     * A mismatch keeps confirmStage set, so only the confirmation is retried.
     */
    private OnClickListener createConfirmPinListener() {
        return new OnClickListener(){
            @Override @SuppressFBWarnings(value ="BC_UNCONFIRMED_CAST", justification = "v will always be TextView")
            public void onClick(View v) {
                CharSequence text = ((TextView) v).getText();
                appendDigit(pinConfirm, text);
                if (pinConfirm.length() == 4) {
                    if (pinConfirm.toString().equals(pinSetup.toString())) {
                        if (!mSettings.getLockCredentials().hasPin()) {
                            mTracker.track(new AppLockPinSetUpEvent());
                        }
                        mSettings.getLockCredentials().setPin(pinConfirm.toString());
                        unlockListener.onUnlockResult(false, null, null);
                    } else {
                        setBadPasswordResponse(false);
                    }
                }
            }
        };
    }

    /**
     * Checks nothing until four digits are present. Fewer digits only update the dots through
     * appendDigit.
     */
    private OnClickListener createUnlockPinListener() {
        return new OnClickListener() {
            @Override @SuppressFBWarnings(value ="BC_UNCONFIRMED_CAST", justification = "v will always be TextView")
            public void onClick(View v) {
                CharSequence text = ((TextView) v).getText();
                appendDigit(pinInput, text);
                if (pinInput.length() != 4) {
                    return;
                }

                checkPin();
            }
        };
    }

    private void checkPin() {
        // In the recovery screen the entered PIN is passed on to the listener without checking it.
        if(lockMode==3) {
            unlockListener.onUnlockResult(false, packageName, pinInput.toString());
        } else {
            if(mSettings.getLockCredentials().checkPin(pinInput.toString())) {
                // A correct PIN resets the delay to zero before the listener is told. The stored
                // retry time is not cleared on this path.
                resetRetryDelay();
                pinInput = new StringBuffer();
                errorState=false;
                unlockListener.onUnlockResult(true, packageName, null);
            } else {
                // A wrong PIN doubles the delay and starts a countdown, then logs the failure with
                // fixed activity log codes.
                setBadPasswordResponse(true);
                mActivityLogHelper.log(8, 4);
            }
        }
    }

    /**
     * Append digit to specified entry and update the PIN dots with
     * {@link #updatePinDots(StringBuffer)}.
     * @param entry Entry to append
     */
    private void appendDigit(StringBuffer entry, CharSequence digitChar) {
        // Digits beyond four are ignored, which is how a full buffer blocks input until it is
        // cleared.
        if (entry.length() < 4) {
            entry.append(digitChar);
            updatePinDots(entry);
        }
    }

    /**
     * Shows the reader's message with a fingerprint icon for two seconds, then returns to entry
     * or, if a lockout is active, restores the previous error text, icon and countdown.
     */
    private void setBadFingerprintResponse(String message) {
        // Temporarily show that fingerprint scanner rejected user's fingerprint.
        fingerprintErrorShown = true;
        setStateOfLockModeSwitch(false);
        // The current error text is kept so it can be restored after the two seconds if a lockout
        // is still active.
        final String previousHint = (String) mLockErrorText.getText();
        mLockErrorText.setText(message);
        mLockErrorViewIcon.setImageResource(R.drawable.applocking_ic_fingerprint_error);
        showLockError();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                fingerprintErrorShown = false;
                if (!errorState) {
                    showEntryView();
                    clearPinEntry();
                } else {
                    setUnlockHintText(previousHint);
                    setLockErrorIcon();
                    // Restore retry state.
                    restoreRetryState();
                }
            }
        }, 2000);
    }

    /**
     * Checks if last exponential delay does not exceed current time. If it does, countdown has to
     * be restored.
     */
    private void restoreRetryState() {
        // Example: if settings hold a retry time 3 s ahead of now, four placeholder digits fill
        // the buffer and the error is shown without doubling the delay.
        retryTime = getNormalizedRetryTime();
        long now = SystemClock.elapsedRealtime();
        if (retryTime > now) {
            // User is still waiting for his unlock.
            pinInput = new StringBuffer("9999");
            errorState = true;
            updatePinDots(pinInput);
            setBadPasswordResponse(false);
        }
    }

    /**
     * During unlocking, it shows the error with the wait time, optionally doubles the delay, and
     * runs a countdown. During setup, it only shows a mismatch hint and clears the confirmation
     * after 1.5 s.
     */
    private void setBadPasswordResponse(boolean increaseExpDelay) {
        errorState = true;
        setStateOfLockModeSwitch(false);
        if(!isSetupMode()) {
            setLockErrorIcon();
            if(increaseExpDelay) {
                increaseRetryDelay();
            }
            String msg = wrappedContext.getResources().getQuantityString(R.plurals.locking_retry_seconds, retryDelaySeconds, retryDelaySeconds);
            setUnlockHintText(lockMode == 2
                ? wrappedContext.getResources().getString(R.string.locking_wrong_pattern_with_time, msg)
                : wrappedContext.getResources().getString(R.string.locking_wrong_password_with_time, msg));

            long nowTime = SystemClock.elapsedRealtime();
            // A new retry time is saved only if the stored one has passed. A call during a running
            // lockout, such as on restore, keeps the old deadline.
            if (getNormalizedRetryTime() < nowTime) {
                saveRetryTime();
            }

            long countDownInterval = 1000;
            long timeToWait = retryTime - nowTime;
            // Rounds the wait up to the next full second and adds a whole second when already
            // exact. Example: 3,250 ms becomes 4,000, and 3,000 ms also becomes 4,000.
            long adjustedTimeToWait = timeToWait + (countDownInterval - timeToWait % countDownInterval);

            if (retryTimer != null) {
                retryTimer.cancel();
            }
            retryTimer = new RetryTimer(adjustedTimeToWait, countDownInterval).start();
        } else {
            if (lockMode == 2) {
                setUnlockHintText(wrappedContext.getResources().getString(R.string.locking_wrong_pattern));
            } else {
                setUnlockHintText(wrappedContext.getResources().getString(R.string.locking_wrong_password));
            }

            postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Only the confirmation is cleared. pinSetup and firstPattern
                                // stay, so the user repeats the second step.
                                pinConfirm = new StringBuffer();
                                confirmPattern = "";
                                showEntryView();
                                clearPinEntry();
                            }
                        },
                    1500L);
        }
        showLockError();
    }

    /**
     * Errors pass false to hide the toggle. True restores it only outside setup, with a known
     * label and a stored pattern.
     */
    private void setStateOfLockModeSwitch(final boolean isEnabled) {
        Menu menu = mToolbarAppUnlock.getMenu();
        final MenuItem lockModeItem = menu.findItem(R.id.action_lock_mode);
        if(lockModeItem== null){return;}
        boolean showLockModeToggle = false;
        if (isEnabled) {
            showLockModeToggle = !isSwitchDisabled() && mSettings.getLockCredentials().hasPattern();
        }
        lockModeItem.setVisible(showLockModeToggle);
        lockModeItem.setEnabled(showLockModeToggle);
    }

    /**
     * Pattern mode shows a pattern error icon, and the PIN modes 0 and 3 share the keypad error
     * icon.
     */
    private void setLockErrorIcon() {
        switch(lockMode) {
            case 2:
                mLockErrorViewIcon.setImageResource(R.drawable.applocking_ic_pattern_error);
                break;
            case 0:
            case 3:
                mLockErrorViewIcon.setImageResource(R.drawable.ic_applocking_pin_error);
                break;
        }
    }

    private void setupNativeAdView(boolean isSwitchDisabled) {
        //don't show ads on premium version
        if (!mLicenseCheckHelper.isLicensed() && !isSwitchDisabled) {
            adLoadListener = new AdLoadListener();
            FeedCardRecyclerAdapter adapter=mAppLockingAdProvider.getFeedAdapter(adLoadListener);
            // The provider may return no adapter yet. In that case it arrives later through
            // AdLoadListener.onAdapterReady.
            if (adapter != null) {
                feedAdapter = adapter;
                mAdView.setAdapter(feedAdapter);
            }
        }
    }

    private void showAdView() {
        // Replaces the placeholder with the list and asks the provider to load its content.
        mAdView.setVisibility(VISIBLE);
        mAdPlaceholder.setVisibility(GONE);
        mAppLockingAdProvider.load();
    }

    /**
     * Destroys the ad adapter and forgets references. Should be used once the ad can't be shown
     * anymore.
     */
    public void releaseAds() {
        // Same release as in onDetachedFromWindow, so calling both is harmless because each step
        // checks for null.
        if (feedAdapter != null) {
            feedAdapter.onDestroyParent();
            feedAdapter = null;
        }
        if (adLoadListener != null) {
            adLoadListener = null;
        }
    }

    /**
     * Re-resolves label and icon for a new package and redraws the layout without re-running show.
     * Recovery mode 3 gets no icon update here.
     */
    public void setPackageName(String pkg) {
        if (wrappedContext.getPackageName().equals(pkg)) {
            appLabel = wrappedContext.getString(R.string.app_name);
        } else {
            appLabel = AppLabelResolver.getAppLabel(wrappedContext, pkg);
        }
        packageName = pkg;
        appIcon = PackageUtils.getAppIcon(wrappedContext, packageName);
        // Update icon for corresponding lock mode
        if (lockMode == 0) {
            mPinAppIcon.setImageDrawable(appIcon);
        } else if (lockMode == 2) {
            mPatternAppIcon.setImageDrawable(appIcon);
        }
        updateIconLayout(lockMode);
    }

    private void setUnlockHintText(String text){
        // Always recorded, so onSaveInstanceState can keep the text even while it is only shown in
        // the error view.
        hintText=text;
        // During errors, all hints go to the error text. Otherwise they go to the pattern or PIN
        // hint for the mode.
        if (errorState) {
            mLockErrorText.setText(text);
        } else {
            switch (lockMode){
                case 2:
                    mPatternHintText.setText(text);
                    break;
                case 0:
                case 3:
                    mPinHintText.setText(text);
                    break;
            }
        }
    }

    public boolean isConfirmStage(){
        return confirmStage;
    }

    /**
     * Updates security dots next to the PIN screen. This should be called after each
     * pin entry modification on PIN screen
     * @param entry Password entry that to update
     */
    private void updatePinDots(StringBuffer entry){
        // Example: with length 2 the levels become 1, 1, 0, 0. Buffers longer than four leave the
        // dots unchanged.
        int length = entry.length();
        if (length <= 4) {
            for (int i = 0; i < 4; i++) {
                int level = i < length ? 1 : 0;
                mPasswordPinEntryViews[i].setImageLevel(level);
            }
        }
    }

    /**
     * Pattern mode only clears the drawing. PIN modes reset the dots and pinInput, but not
     * pinSetup or pinConfirm.
     */
    private void clearPinEntry() {
        switch (lockMode) {
            case 2:
                mPatternView.clearPattern();
                break;
            case 0:
            case 3:
                for (int i = 0; i < 4; i++) {
                    mPasswordPinEntryViews[i].setImageLevel(0);
                }
                pinInput = new StringBuffer("");
                break;
        }
    }

    private void increaseRetryDelay(){
        // Sequence on repeated failures: 0 to 1, then 2, 4, 8, 16, and it stays at 16. Each value
        // is persisted.
        retryDelaySeconds = retryDelaySeconds > 0 ? 2 * retryDelaySeconds : 1;
        if (retryDelaySeconds >= 16) {
            retryDelaySeconds=16;
        }
        mSettings.getLockCredentials().setRetryDelay(retryDelaySeconds);
    }

    private void resetRetryDelay(){
        // Zero means the next failure starts again at one second.
        retryDelaySeconds=0;
        mSettings.getLockCredentials().setRetryDelay(retryDelaySeconds);
    }

	/**
	 * Caps the stored retry time at the stored retry delay counted from now.
	 * @return the retry time calculated
	 */
    private long getNormalizedRetryTime(){
        // elapsedRealtime counts from boot, so a stored time can lie further ahead than the delay
        // allows. Example: delay 4 s, now 10,000 ms and stored 50,000 ms give 14,000.
        long currentRetryTime = mSettings.getLockCredentials().getRetryTime();
        long nextPossibleRetryTime = mSettings.getLockCredentials().getRetryDelay() * 1000L + SystemClock.elapsedRealtime();
        if(currentRetryTime>nextPossibleRetryTime){
            return nextPossibleRetryTime;
        } else {
            return currentRetryTime;
        }
    }

    private void saveRetryTime(){
        // At most 16 seconds times 1000, so the int product stays far from overflow.
        retryTime = SystemClock.elapsedRealtime() + retryDelaySeconds * 1000;
        mSettings.getLockCredentials().setRetryTime(retryTime);
    }

    private void clearRetryTime() {
        // Zero always lies in the past, so restoreRetryState and getNormalizedRetryTime treat the
        // lockout as over.
        retryTime = 0L;
        mSettings.getLockCredentials().setRetryTime(retryTime);
    }

    /**
     * The bridge posts results to the bus, where onFingerprintAuthenticated and
     * onFingerprintPermissionRejected receive them, and both checks must pass before a new
     * authenticator is created.
     */
    @SuppressLint("NewApi")
    private void startFingerprint() {
        if (!fingerprintEnabled) {
            return;
        }

        if (!isFingerprintAvailable()) {
            FeatureTags.appLock.debug("Fingerprint not available.");
            return;
        }
        FingerprintAuthenticatorFactory factory = MobileSecurityApplication.from(getContext()).getComponent().getFingerprintAuthenticatorFactory();
        fingerprintCallback = new FingerprintCallbackBridge(getContext(), mBus);
        fingerprintAuthenticator = factory.create(fingerprintCallback);
        fingerprintAuthenticator.startListening();
        FeatureTags.appLock.debug("Fingerprint reader initialized.");
    }

    /**
     * True only when the user enabled fingerprint in settings, the hardware exists and at least
     * one fingerprint is enrolled.
     */
    private boolean isFingerprintAvailable(){
        return mSettings.getAppLocking().isFingerprintEnabled() && mFingerprintProvider.isHardwareAvailable() && mFingerprintProvider.hasEnrolledFingerprints();
    }

    /**
     * Skips everything when the caller did not enable fingerprint, otherwise stops listening and
     * drops both references.
     */
    @SuppressLint("NewApi")
    private void stopFingerprint() {
        if (!fingerprintEnabled) {
            return;
        }

        if (fingerprintAuthenticator != null) {
            fingerprintAuthenticator.stopListening();
        }

        fingerprintCallback = null;
        fingerprintAuthenticator = null;

        FeatureTags.appLock.debug("Fingerprint reader disabled.");
    }

    /**
     * Freezing only this view stops the keys and pattern view from saving their own state. This
     * view saves and restores everything it needs itself.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        LockViewSavedState savedState = new LockViewSavedState(superState);
        savedState.hintText=hintText;
        savedState.pinInput= pinInput.toString();
        savedState.pinSetup= pinSetup.toString();
        savedState.pinConfirm= pinConfirm.toString();
        savedState.errorState= errorState?1:0;
        savedState.firstPattern=firstPattern;
        savedState.confirmPattern=confirmPattern;
        savedState.setupMode= setupMode;
        savedState.confirmStage= confirmStage?1:0;
        savedState.retryDelaySeconds= retryDelaySeconds;
        savedState.retryTime= retryTime;
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState of this class.
        LockViewSavedState viewState = (LockViewSavedState)state;
        pinInput =new StringBuffer(viewState.pinInput);
        pinSetup =new StringBuffer(viewState.pinSetup);
        pinConfirm =new StringBuffer(viewState.pinConfirm);
        errorState=viewState.errorState==1;
        confirmStage=viewState.confirmStage==1;
        setupMode=viewState.setupMode;
        retryDelaySeconds=viewState.retryDelaySeconds;
        retryTime=viewState.retryTime;
        firstPattern=viewState.firstPattern;
        confirmPattern=viewState.confirmPattern;

        // Must follow restoring setupMode and confirmStage, because it re-binds keypad listeners
        // for the restored stage.
        updateAppIcon();

        if(isSetupMode() && !confirmStage){
            updatePinDots(pinSetup);
        } else if(isSetupMode() && confirmStage){
            updatePinDots(pinConfirm);
        } else {
            updatePinDots(pinInput);
        }

        // Re-shows the error, and through it the countdown, without doubling the delay again.
        if(errorState) {
            setBadPasswordResponse(false);
        }

        // The saved hint is applied last, so it overrides the hints set by the calls above.
        setUnlockHintText(viewState.hintText);
        super.onRestoreInstanceState(viewState.getSuperState());
    }

    /**
     * Countdown for a lockout that rewrites the wait message every second, and on finish returns
     * to normal entry.
     */
    private class RetryTimer extends CountDownTimer {
        public RetryTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The fingerprint message keeps priority. The next tick after it is gone updates the
            // text again.
            if (fingerprintErrorShown) {
                // Fingerprint error is being shown, keep its text.
                return;
            }
            // Truncates to whole seconds, so 2,980 ms shows as 2 seconds.
            int seconds = (int) (millisUntilFinished / 1000L);
            String msg = wrappedContext.getResources().getQuantityString(R.plurals.locking_retry_seconds, seconds, seconds);

            String str = lockMode == 2
                    ? wrappedContext.getResources().getString(R.string.locking_wrong_pattern_with_time, msg)
                    : wrappedContext.getResources().getString(R.string.locking_wrong_password_with_time, msg);
            setUnlockHintText(str);
        }

        @Override
        public void onFinish() {
            // Clears the four placeholder digits, so input is accepted again.
            pinInput = new StringBuffer();
            errorState =false;
            updatePinDots(pinInput);
            // Without an app label a generic hint is used. Otherwise the hint names the app or
            // offers fingerprint when that is available.
            if(appLabel==null) {
                String str = lockMode == 2
                        ? wrappedContext.getResources().getString(R.string.locking_hint_enter_pattern)
                        : wrappedContext.getResources().getString(R.string.locking_hint_enter_passcode);
                setUnlockHintText(str);
            } else {
                String message="";
                boolean fingerprintAvailable=isFingerprintAvailable();
                switch (lockMode){
                    case 0:
                    case 3:
                        message=fingerprintAvailable
                                ?wrappedContext.getString(R.string.locking_hint_enter_pin_or_fingerprint)
                                :wrappedContext.getString(R.string.locking_hint_for_app, appLabel);
                        break;
                    case 2:
                        message=fingerprintAvailable
                                ?wrappedContext.getString(R.string.locking_hint_enter_pattern_or_fingerprint)
                                :wrappedContext.getString(R.string.pattern_hint_for_app_unlock, appLabel);
                                break;
                }
                setUnlockHintText(message);
            }
            showEntryView();
            // Resets the stored retry time, so a later show does not bring the lockout back.
            clearRetryTime();
        }
    }

    /**
     * Bridges provider callbacks to the view. Ads appear only once an adapter exists and has
     * items, whichever callback comes first.
     */
    private class AdLoadListener implements AdFeedLoader.AdFeedCallback {

        @Override public void onAdsLoaded() {
            showAdsIfReady();
        }

        @Override
        public void onAdapterReady(FeedCardRecyclerAdapter adapter) {
            if (adapter != null) {
                feedAdapter = adapter;
                mAdView.setAdapter(feedAdapter);
                showAdsIfReady();
            }
        }

        private void showAdsIfReady() {
            // Both conditions are required, so an empty or missing adapter leaves the placeholder
            // visible.
            if (feedAdapter != null && feedAdapter.getItemCount() > 0) {
                showAdView();
            }
        }
    }

    /**
     * Highlight pattern for a moment.
     * @param correct true for correct pattern, false for wrong
     */
    private void highlightPattern(boolean correct) {
        // Only acts in pattern mode, shows the drawing as right or wrong, and clears it after 500
        // ms through handler.
        if (lockMode != 2) {
            return;
        }

        if (correct) {
            mPatternView.setDisplayMode(PatternDisplayMode.CORRECT);
        } else {
            mPatternView.setDisplayMode(PatternDisplayMode.WRONG);
        }

        // handler exists only while attached, and onDetachedFromWindow removes this pending clear.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPatternView != null) {
                    mPatternView.clearPattern();
                }
            }
        }, 500);
    }

    /**
     * Only completed patterns matter. The other callbacks are left empty on purpose of this view's
     * logic, which checks whole patterns.
     */
    private class UnlockPatternListener implements PatternListener {

        @Override
        public void onPatternStarted() {
        }

        @Override
        public void onPatternCellAdded(List<PatternCell> pattern) {

        }

        @Override
        public void onPatternCleared() {

        }

        @Override
        public void onPatternDetected(List<PatternCell> pattern) {
            if (pattern == null || pattern.isEmpty()) {
                return;
            }

            // check for minimal pattern length
            if (pattern.size() < 4) {
                setUnlockHintText(getResources().getString(R.string.locking_short_pattern));
                mPatternView.clearPattern();
                return;
            }

            String patternText = PatternUtils.toText(pattern);
            if (isSetupMode()) {
                // The first setup drawing is stored and the view asks for it again. The second is
                // compared with the first, and a match saves it and reports completion as success
                // false.
                if (!isConfirmStage()) {
                    firstPattern = patternText;
                    confirmStage = true;
                    mPatternView.clearPattern();
                    setUnlockHintText(getResources().getString(R.string.locking_confirm_pattern));
                } else {
                    confirmPattern = patternText;
                    if (firstPattern != null && firstPattern.equals(confirmPattern)) {
                        if(!mSettings.getLockCredentials().hasPattern()) {
                            mTracker.track(new AppLockPatternSetUpEvent());
                        }
                        mSettings.getLockCredentials().setPattern(firstPattern);

                        unlockListener.onUnlockResult(false, null, null);
                    } else {
                        // A mismatch uses the setup error path, which clears confirmPattern after
                        // 1.5 s while keeping firstPattern and the confirm stage.
                        setBadPasswordResponse(false);
                    }
                }
            } else {
                // A correct pattern flashes as correct, resets the delay and reports success. A
                // wrong one flashes as wrong and doubles the delay through setBadPasswordResponse.
                if (mSettings.getLockCredentials().checkPattern(patternText)) {
                    highlightPattern(true);
                    resetRetryDelay();
                    unlockListener.onUnlockResult(true, packageName, null);
                } else {
                    highlightPattern(false);
                    setBadPasswordResponse(true);
                }
            }
        }
    }
}
