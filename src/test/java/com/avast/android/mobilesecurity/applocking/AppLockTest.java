package com.avast.android.mobilesecurity.applocking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.account.AvastAccountManager;
import com.avast.android.account.internal.account.ConnectionManager;
import com.avast.android.account.view.GoogleSignInWebView;
import com.avast.android.mobilesecurity.app.locking.AppLockingActivity;
import com.avast.android.mobilesecurity.app.locking.AppLockingListTest;
import com.avast.android.mobilesecurity.app.locking.ChangeLockActivity;
import com.avast.android.mobilesecurity.app.locking.LockingSettingsActivity;
import com.avast.android.mobilesecurity.app.locking.LockedEmptyOverlayActivity;
import com.avast.android.mobilesecurity.app.locking.ResetLockActivity;
import com.avast.android.mobilesecurity.app.locking.SetLockActivity;
import com.avast.android.mobilesecurity.applocking.pattern.LockPatternView;
import com.avast.android.mobilesecurity.applocking.pattern.PatternCell;
import com.avast.android.mobilesecurity.overlay.OverlayService;
import com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountAuthenticationActivity;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppExecShieldService;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldAccessibilityService;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.ui.view.SwitchBar;
import com.avast.android.ui.view.list.CompoundRow;
import com.avast.android.mobilesecurity.view.LockView;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AccountCallback;
import com.obvivik.tablet.billing.AccountPrefs;
import com.obvivik.tablet.billing.AccountSessionCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Program A's app locking: with a PIN set and an app locked, switching locking on and then having
 * that app come to the foreground (a usage event the app execution shield it starts reads) puts
 * the lock screen over it through the overlay service; a wrong PIN leaves it there, the right one
 * takes it away and lets the app through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppLockTest.UidSignaturesPackageManager.class)
public class AppLockTest {

    private static final String LOCKED_APP = "com.example.bank";

    /**
     * With a paid licence, the overlay and usage access granted but the accessibility service off, the app
     * locking screen reports the missing setup and its switch can't be used; once the user has turned the
     * app's accessibility service on in the system settings, the user switches locking on and locks two apps.
     */
    @Test
    public void licensedUserSwitchesLockingOnOnceTheAccessibilityServiceIsOnAndLocksTwoApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent graph = MobileSecurityApplication.get(app).getComponent();
        startAfterEula(app); // the launcher, the EULA accepted
        grantOverlayAndUsageAccess(app);
        typePin(app);
        AppLockingListTest.installLauncherApp(app, LOCKED_APP, LOCKED_APP);
        AppLockingListTest.installLauncherApp(app, "com.example.mail", "com.example.mail");

        ActivityController<AppLockingActivity> screen = openAppLocking(app);
        SwitchBar bar = (SwitchBar) screen.get().findViewById(R.id.applocking_switch_bar);
        assertEquals(java.util.Collections.singletonList(2), graph.getAppLockController().getPrerequisiteFailures());
        assertTrue(!bar.isEnabled());
        assertTrue(shows(screen.get().findViewById(R.id.applocking_warning_bottom_sheet), app.getString(R.string.locking_setup_required_warning_title)));

        // to the system's accessibility settings and back
        turnOnAccessibilityService(app);
        screen.pause().resume();
        switchOnAndLock(screen, LOCKED_APP, "com.example.mail");

        assertTrue(bar.isChecked());
        assertTrue(graph.getAppLockController().isAppLockingActive());
        assertTrue(graph.getAppLockingDao().getLockedPackages().containsAll(java.util.Arrays.asList(LOCKED_APP, "com.example.mail")));
    }

    /** The install shield the user switched off in Settings stays off when locking goes on (it starts the app execution shield). */
    @Test
    public void anInstallShieldSwitchedOffStaysOffWhenLockingGoesOn() {
        Application app = RuntimeEnvironment.getApplication();
        startAfterEula(app); // the launcher, the EULA accepted
        new ActivityRouter().open(app, 19);
        ActivityController<com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionActivity> settings = Robolectric.buildActivity(
                com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionActivity.class,
                awaitStartedActivity(app, com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionActivity.class)).setup();
        settings.get().findViewById(R.id.settings_realtime_protection_app_install_shield).performClick();
        settings.pause().stop().destroy();
        grantPrerequisites(app);
        typePin(app);

        switchOnAndLock(app, LOCKED_APP);

        assertTrue(MobileSecurityApplication.get(app).getComponent().getAppLockController().isAppLockingActive());
        assertTrue(!MobileSecurityApplication.get(app).getComponent().getAppInstallShieldManager().isEnabled());
    }

    @Test
    public void lockedAppInForegroundGetsTheLockScreenUntilTheRightPin() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent graph = MobileSecurityApplication.get(app).getComponent();

        startAfterEula(app); // the launcher, the EULA accepted
        grantPrerequisites(app);

        // the user sets a PIN, switches app locking on and locks an app
        typePin(app);
        switchOnAndLock(app, LOCKED_APP);
        assertTrue(graph.getAppLockController().isAppLockingActive());
        startShieldService(app);

        // the locked app comes to the foreground
        bringToFront(app, LOCKED_APP);
        LockView lockView = awaitLockView(app);
        assertEquals(LockedEmptyOverlayActivity.class.getName(), awaitStartedActivity(app).getComponent().getClassName());

        type(lockView, "0000");
        // the lock screen says so in words, with the wait it imposes
        assertEquals("Wrong PIN. Try again in 1 second", ((TextView) lockView.findViewById(R.id.lock_error_text)).getText().toString());
        idle(3);
        assertEquals(1, lockViews(app).size());

        type(lockView, "4711");
        idle(1);
        assertTrue(lockViews(app).isEmpty());

        // it is let through now: the shield keeps watching, no lock while it stays in front
        idle(2);
        assertTrue(lockViews(app).isEmpty());
    }

    /**
     * A pattern instead of the PIN (lock mode 2): the locked app's lock screen shows the pattern pad;
     * the stored L-shape drawn backwards is refused, drawn as stored it lets the app through.
     */
    @Test
    public void patternLockUnlocksOnlyWithTheStoredPattern() {
        Application app = RuntimeEnvironment.getApplication();
        startAfterEula(app); // the launcher, the EULA accepted
        grantPrerequisites(app);

        List<PatternCell> lShape = java.util.Arrays.asList(PatternCell.of(0, 0), PatternCell.of(1, 0), PatternCell.of(2, 0), PatternCell.of(2, 1));
        typePin(app);
        choosePattern(app, lShape);
        switchOnAndLock(app, LOCKED_APP);
        startShieldService(app);

        bringToFront(app, LOCKED_APP);
        LockView lockView = awaitLockView(app);
        LockPatternView pad = (LockPatternView) lockView.findViewById(R.id.pattern_view);
        for (View shown = pad; shown != lockView; shown = (View) shown.getParent()) {
            assertEquals("pattern pad hidden at " + shown, View.VISIBLE, shown.getVisibility());
        }

        List<PatternCell> backwards = new ArrayList<>(lShape);
        java.util.Collections.reverse(backwards);
        draw(pad, backwards);
        idle(3);
        assertEquals(1, lockViews(app).size());

        draw(pad, lShape);
        idle(1);
        assertTrue(lockViews(app).isEmpty());
    }

    /**
     * Fingerprint where the device has one: with the locking settings' fingerprint switch on and a
     * finger enrolled, the black screen behind the lock listens to the reader; a recognised finger
     * lets the locked app through without the PIN.
     */
    @Test
    public void enrolledFingerprintUnlocksTheLockedApp() {
        Application app = RuntimeEnvironment.getApplication();
        startAfterEula(app); // the launcher, the EULA accepted
        grantPrerequisites(app);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        android.hardware.fingerprint.FingerprintManager reader =
                (android.hardware.fingerprint.FingerprintManager) app.getSystemService(Context.FINGERPRINT_SERVICE);
        org.robolectric.shadows.ShadowFingerprintManager readerShadow = Shadow.extract(reader);
        readerShadow.setIsHardwareDetected(true);
        readerShadow.setDefaultFingerprints(1);

        typePin(app);
        LockingSettingsActivity lockSettings = openLockSettings(app);
        lockSettings.findViewById(R.id.locking_settings_fingerprint).performClick(); // "unlock with fingerprint" on
        idle(0);
        switchOnAndLock(app, LOCKED_APP);
        startShieldService(app);

        bringToFront(app, LOCKED_APP);
        awaitLockView(app);
        Intent behind = awaitStartedActivity(app);
        assertEquals(LockedEmptyOverlayActivity.class.getName(), behind.getComponent().getClassName());
        Robolectric.buildActivity(LockedEmptyOverlayActivity.class, behind).setup();

        readerShadow.authenticationSucceeds();
        idle(2);
        assertTrue(lockViews(app).isEmpty());
    }

    /** The lock settings (route 57, "lock settings" in the app locking settings). */
    private static LockingSettingsActivity openLockSettings(Application app) {
        new ActivityRouter().open(app, 57);
        return Robolectric.buildActivity(LockingSettingsActivity.class, awaitStartedActivity(app, LockingSettingsActivity.class)).setup().get();
    }

    /** The user chooses a pattern in the lock settings: "change pattern", the current PIN, then the pattern drawn twice on the new-lock screen. */
    private static void choosePattern(Application app, List<PatternCell> pattern) {
        openLockSettings(app).findViewById(R.id.locking_settings_change_pattern).performClick();
        ChangeLockActivity change = Robolectric.buildActivity(ChangeLockActivity.class, awaitStartedActivity(app, ChangeLockActivity.class)).setup().get();
        type((LockView) change.findViewById(R.id.view_applocking_pin), "4711");
        idle(0);
        SetLockActivity set = Robolectric.buildActivity(SetLockActivity.class, awaitStartedActivity(app, SetLockActivity.class)).setup().get();
        LockPatternView pad = (LockPatternView) set.findViewById(R.id.pattern_view);
        draw(pad, pattern);
        idle(1);
        draw(pad, pattern);
        idle(0);
        assertTrue(set.isFinishing());
    }

    /** Draws the cells on the pad (laid out 300 x 300) as a finger does: down on the first, through the others, up. */
    private static void draw(LockPatternView pad, List<PatternCell> cells) {
        int size = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        pad.measure(size, size);
        pad.layout(0, 0, 300, 300);
        float cellWidth = (pad.getWidth() - pad.getPaddingLeft() - pad.getPaddingRight()) / 3f;
        float cellHeight = (pad.getHeight() - pad.getPaddingTop() - pad.getPaddingBottom()) / 3f;
        long time = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < cells.size(); i++) {
            float x = pad.getPaddingLeft() + cells.get(i).getColumn() * cellWidth + cellWidth / 2;
            float y = pad.getPaddingTop() + cells.get(i).getRow() * cellHeight + cellHeight / 2;
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + i * 50, action, x, y, 0));
            if (i == cells.size() - 1) {
                pad.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + i * 50 + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    @Test
    public void companionWithTheSameSignatureLetsTheSettingsAppThroughOneWithoutIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startAfterEula(app); // the launcher, the EULA accepted
        grantPrerequisites(app);
        typePin(app);
        switchOnAndLock(app); // the settings app is locked from the start
        startShieldService(app);

        // a companion app signed like this one binds the service and asks for the pause (what 1)
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082aaaa")};
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        ShadowBinder.setCallingUid(install(app, "com.example.companion", 10998, "3082aaaa"));
        TemporaryDisableApplockingService service = Robolectric.buildService(TemporaryDisableApplockingService.class).create().get();
        Messenger messenger = new Messenger(service.onBind(new Intent(app, TemporaryDisableApplockingService.class)));
        final List<Message> replies = new ArrayList<>();
        Message pause = Message.obtain(null, 1);
        pause.replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                replies.add(Message.obtain(msg));
            }
        });
        messenger.send(pause);
        ShadowBinder.reset();
        idle(0);
        assertEquals(1, replies.size());
        assertEquals(1, replies.get(0).arg1);

        // the settings app it opens is let through
        bringToFront(app, "com.android.settings");
        assertTrue(lockViews(app).isEmpty());

        // another app, signed otherwise, is refused
        ShadowBinder.setCallingUid(install(app, "com.example.stranger", 10999, "3082bbbb"));
        try {
            messenger.send(Message.obtain(null, 1));
            fail("a companion without the signature got through");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("Signatures"));
        } finally {
            ShadowBinder.reset();
        }

        // the pause lasts four seconds: after it the settings app is locked again
        idle(5);
        bringToFront(app, "com.android.launcher");
        bringToFront(app, "com.android.settings");
        awaitLockView(app);
    }

    @Test
    public void afterTheRightPinTheUserChoosesARecoveryAccount() {
        Application app = RuntimeEnvironment.getApplication();
        startAfterEula(app); // the launcher, the EULA accepted
        grantPrerequisites(app);
        shadowOf(AccountManager.get(app)).addAuthenticator("com.google");
        typePin(app);
        switchOnAndLock(app, LOCKED_APP);
        startShieldService(app);
        bringToFront(app, LOCKED_APP);
        LockView lockView = awaitLockView(app);
        awaitStartedActivity(app); // the black screen under the lock
        type(lockView, "4711");
        idle(1);
        chooseRecoveryAccount(app);
    }

    /** After the right PIN, with no recovery account yet: the account question asks the system's account chooser; the user picks one. */
    private static void chooseRecoveryAccount(Application app) {
        Intent question = shadowOf(app).getNextStartedActivity();
        assertEquals(NoPinResetAccountAuthenticationActivity.class.getName(), question.getComponent().getClassName());
        NoPinResetAccountAuthenticationActivity screen =
                Robolectric.buildActivity(NoPinResetAccountAuthenticationActivity.class, question).setup().get();
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(3456, chooser.requestCode);

        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "owner@example.com"));
        assertEquals("owner@example.com", MobileSecurityApplication.get(app).getComponent().getSettings().getLockSettings().getEmailRecoveryAccount());
        assertTrue(screen.isFinishing());
    }

    /** Locking on with the app locked; it comes to the front, the right PIN, the recovery account chosen; later it comes up again. */
    private static LockView lockedAgainAfterChoosingTheRecoveryAccount(Application app) {
        shadowOf(AccountManager.get(app)).addAuthenticator("com.google");
        switchOnAndLock(app, LOCKED_APP);
        startShieldService(app);
        bringToFront(app, LOCKED_APP);
        LockView lockView = awaitLockView(app);
        awaitStartedActivity(app, LockedEmptyOverlayActivity.class); // the black screen under the lock
        type(lockView, "4711");
        idle(1);
        chooseRecoveryAccount(app);
        bringToFront(app, "com.android.launcher");
        bringToFront(app, LOCKED_APP);
        return awaitLockView(app);
    }

    /** The lock screen's menu offers "reset PIN": it opens the reset screen. */
    private static ResetLockActivity resetFromTheLockScreen(Application app, LockView lockView) {
        Toolbar toolbar = (Toolbar) lockView.findViewById(R.id.toolbar_app_unlock);
        assertTrue(toolbar.getMenu().findItem(R.id.action_reset_lock).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.action_reset_lock, 0);
        Intent resetIntent = awaitStartedActivity(app, ResetLockActivity.class);
        return Robolectric.buildActivity(ResetLockActivity.class, resetIntent).setup().get();
    }

    /**
     * A forgotten PIN: with a recovery account stored, the lock screen's menu offers "reset PIN"; it opens
     * the reset screen, which signs the account in on the sign-in page; the page hands back a code, the
     * account server (outside: here an accepting one, test code) confirms it, and the new-lock screen
     * (route 58) takes the new PIN twice. The locked app then opens with the new PIN only.
     */
    @Test
    public void forgottenPinIsResetThroughTheRecoveryAccountsSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startAfterEula(app); // the start, the EULA accepted: it sets up the account manager
        grantPrerequisites(app);
        typePin(app);
        AcceptingAccountServer server = AcceptingAccountServer.install(app);
        LockView lockView = lockedAgainAfterChoosingTheRecoveryAccount(app);

        ResetLockActivity reset = resetFromTheLockScreen(app, lockView);
        GoogleSignInWebView page = (GoogleSignInWebView) reset.findViewById(R.id.pin_recovery_signin_view);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("login_hint=owner%40example.com"));
        // the sign-in page ends by sending the browser to the redirect address with its code
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, GoogleSignInWebView.REDIRECT_URI + "?code=4%2Fgrant");
        assertEquals("4/grant owner@example.com", server.connected);
        assertTrue(reset.isFinishing());

        Intent setIntent = awaitStartedActivity(app, SetLockActivity.class);
        SetLockActivity set = Robolectric.buildActivity(SetLockActivity.class, setIntent).setup().get();
        LockView newPin = (LockView) set.findViewById(R.id.view_applocking_pin);
        type(newPin, "1234");
        idle(1);
        type(newPin, "1234");
        idle(0);
        assertTrue(set.isFinishing());

        // the locked app again: the old PIN is refused, the new one lets it through
        bringToFront(app, "com.android.launcher");
        bringToFront(app, LOCKED_APP);
        lockView = awaitLockView(app);
        type(lockView, "4711");
        idle(3);
        assertEquals(1, lockViews(app).size());
        type(lockView, "1234");
        idle(1);
        assertTrue(lockViews(app).isEmpty());
    }

    /** The account server refuses the page's code: the reset screen stays and says the reset failed; the PIN stays. */
    @Test
    public void refusedSignInKeepsThePin() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent graph = MobileSecurityApplication.get(app).getComponent();
        startAfterEula(app); // the start, the EULA accepted: it sets up the account manager
        grantPrerequisites(app);
        typePin(app);
        ResetLockActivity reset = resetFromTheLockScreen(app, lockedAgainAfterChoosingTheRecoveryAccount(app));
        GoogleSignInWebView page = (GoogleSignInWebView) reset.findViewById(R.id.pin_recovery_signin_view);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, GoogleSignInWebView.REDIRECT_URI + "?code=4%2Fgrant");
        idle(0);

        assertTrue(!reset.isFinishing());
        assertTrue(shows(reset.getWindow().getDecorView(), app.getString(R.string.locking_reset_pin_failed)));
        assertTrue(graph.getSettings().getLockCredentials().checkPin("4711"));
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
            assertTrue(!SetLockActivity.class.getName().equals(started.getComponent().getClassName())); // no new-lock screen
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The user sets the PIN 4711 on the new-lock screen (route 58). */
    private static void typePin(Application app) {
        new com.avast.android.mobilesecurity.app.main.routing.ActivityRouter().open(app, 58);
        Intent screen;
        while ((screen = shadowOf(app).getNextStartedActivity()) != null
                && !com.avast.android.mobilesecurity.app.locking.SetLockActivity.class.getName().equals(screen.getComponent().getClassName())) {
            // screens the start opened
        }
        android.app.Activity set = Robolectric.buildActivity(com.avast.android.mobilesecurity.app.locking.SetLockActivity.class, screen).setup().get();
        int[] keys = {R.id.keyboard_1, R.id.keyboard_4, R.id.keyboard_7};
        for (int i = 0; i < 2; i++) {
            for (int key : new int[]{keys[1], keys[2], keys[0], keys[0]}) {
                set.findViewById(key).performClick();
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(set.isFinishing());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the new PIN opened
        }
    }

    /** The program's start as a new user makes it: the launcher, the EULA accepted. */
    private static void startAfterEula(Application app) {
        com.avast.android.mobilesecurity.FirstStart.acceptEula(app);
    }

    /** The account server (outside the app; its stand-in refuses): one that accepts the page's code, for this test only. */
    private static class AcceptingAccountServer extends ConnectionManager {
        private final List<AccountCallback> listeners = new ArrayList<>();
        String connected;

        private AcceptingAccountServer(Application app) {
            super(new AccountPrefs(app));
        }

        static AcceptingAccountServer install(Application app) throws ReflectiveOperationException {
            AcceptingAccountServer server = new AcceptingAccountServer(app);
            java.lang.reflect.Field field = AvastAccountManager.class.getDeclaredField("mConnectionManager");
            field.setAccessible(true);
            field.set(AvastAccountManager.getInstance(), server);
            return server;
        }

        @Override
        public void addListener(AccountCallback listener) {
            listeners.add(listener);
        }

        @Override
        public void removeListener(AccountCallback listener) {
            listeners.remove(listener);
        }

        @Override
        public void connectGoogleAccount(String authCode, String accountName) {
            connected = authCode + " " + accountName;
            for (AccountCallback listener : new ArrayList<>(listeners)) {
                if (listener instanceof AccountSessionCallback) {
                    ((AccountSessionCallback) listener).onStart();
                }
            }
        }
    }

    /** The device: overlays, usage access and the app's accessibility service granted by the user; the system binds the overlay service. */
    private static void grantPrerequisites(Application app) {
        grantOverlayAndUsageAccess(app);
        turnOnAccessibilityService(app);
    }

    /** The user allowed drawing over other apps and gave usage access (its system screen is there); the system binds the overlay service. */
    private static void grantOverlayAndUsageAccess(Application app) {
        ShadowSettings.setCanDrawOverlays(true);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode("android:get_usage_stats", android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ResolveInfo usageScreen = new ResolveInfo();
        usageScreen.activityInfo = new ActivityInfo();
        usageScreen.activityInfo.packageName = "com.android.settings";
        usageScreen.activityInfo.name = "UsageAccessSettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), usageScreen);
        OverlayService overlayService = Robolectric.buildService(OverlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OverlayService.class),
                overlayService.onBind(new Intent(app, OverlayService.class)));
    }

    /** The user turned the app's accessibility service on in the system's accessibility settings: Android lists it as enabled. */
    private static void turnOnAccessibilityService(Application app) {
        ComponentName service = new ComponentName(app, WebShieldAccessibilityService.class);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, service.flattenToString());
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        AccessibilityManager manager = (AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowOf(manager).setEnabled(true);
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = new ServiceInfo();
        resolveInfo.serviceInfo.packageName = service.getPackageName();
        resolveInfo.serviceInfo.name = service.getClassName();
        AccessibilityServiceInfo enabled = new AccessibilityServiceInfo();
        ReflectionHelpers.callInstanceMethod(enabled, "setResolveInfo", ReflectionHelpers.ClassParameter.from(ResolveInfo.class, resolveInfo));
        shadowOf(manager).setEnabledAccessibilityServiceList(java.util.Collections.singletonList(enabled));
    }

    /**
     * A paid licence (test code only: the app's licence comes from the billing back end and the licence server, whose
     * stand-ins refuse; VpnLicensedConnectTest hands its screen one the same way): app locking's licence check sees it.
     */
    private static void licensed(AppLockController controller) {
        LicenseStatus paid = (LicenseStatus) Proxy.newProxyInstance(LicenseStatus.class.getClassLoader(), new Class<?>[]{LicenseStatus.class},
                (proxy, method, args) -> "isLicensed".equals(method.getName()) || "hasAccess".equals(method.getName()) ? (Object) true
                        : method.getReturnType() == boolean.class ? (Object) false : method.getReturnType() == int.class ? (Object) 0 : null);
        try {
            Field field = AppLockController.class.getDeclaredField("licenseStatus");
            field.setAccessible(true);
            field.set(controller, paid);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** With the licence, the user opens app locking (route 8); its list of launchable apps has loaded. */
    private static ActivityController<AppLockingActivity> openAppLocking(Application app) {
        licensed(MobileSecurityApplication.get(app).getComponent().getAppLockController());
        AppLockingListTest.runSettingsMigration(app);
        new ActivityRouter().open(app, 8);
        ActivityController<AppLockingActivity> screen =
                Robolectric.buildActivity(AppLockingActivity.class, awaitStartedActivity(app, AppLockingActivity.class)).setup();
        RecyclerView list = (RecyclerView) screen.get().findViewById(R.id.applocking_apps);
        for (int i = 0; i < 100 && (list.getAdapter().getItemCount() == 0 || list.getChildCount() == 0); i++) {
            idle(0);
            sleep();
        }
        return screen;
    }

    /** The user taps the switch bar (it takes taps only while enabled), then the rows of the apps to lock. */
    private static void switchOnAndLock(ActivityController<AppLockingActivity> screen, String... apps) {
        SwitchBar bar = (SwitchBar) screen.get().findViewById(R.id.applocking_switch_bar);
        assertTrue("the app locking switch is disabled", bar.isEnabled());
        bar.performClick();
        idle(0);
        RecyclerView list = (RecyclerView) screen.get().findViewById(R.id.applocking_apps);
        for (String app : apps) {
            row(list, app).performClick();
            idle(0);
        }
    }

    /** The apps (launchable, labelled with their package names) installed; the user switches locking on and locks them, then leaves the screen. */
    private static void switchOnAndLock(Application app, String... apps) {
        for (String packageName : apps) {
            AppLockingListTest.installLauncherApp(app, packageName, packageName);
        }
        ActivityController<AppLockingActivity> screen = openAppLocking(app);
        switchOnAndLock(screen, apps);
        screen.pause().stop().destroy();
    }

    /** The list's row of the app with that label (laid out anew after each change). */
    private static View row(RecyclerView list, String label) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof CompoundRow && shows(list.getChildAt(i), label)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + label);
    }

    /** Switching locking on started the app execution shield: the system runs it. */
    private static void startShieldService(Application app) {
        Intent start = null;
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (AppExecShieldService.class.getName().equals(i.getComponent().getClassName())) {
                start = i;
            }
        }
        assertTrue("the app execution shield was not started", start != null);
        Robolectric.buildService(AppExecShieldService.class, start).create().startCommand(0, 1);
    }

    /** The system records that the app came to the foreground (a usage event); the shield's polls a moment later read it (a poll's window ends before its own millisecond). */
    private static void bringToFront(Application app, String packageName) {
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage(packageName)
                .setTimeStamp(System.currentTimeMillis())
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND)
                .build());
        sleep();
        idle(1);
    }

    private static int install(Application app, String packageName, int uid, String signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = uid;
        info.signatures = new Signature[]{new Signature(signature)};
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, packageName);
        return uid;
    }

    /** Robolectric answers every uid pair as signed alike: compare the uids' packages' signatures as the system does. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class UidSignaturesPackageManager extends ShadowApplicationPackageManager {
        @Implementation
        @Override
        protected int checkSignatures(int uid1, int uid2) {
            String[] first = getPackagesForUid(uid1);
            String[] second = getPackagesForUid(uid2);
            if (first == null || second == null) {
                return PackageManager.SIGNATURE_UNKNOWN_PACKAGE;
            }
            return checkSignatures(first[0], second[0]);
        }
    }

    private static void type(LockView lockView, String pin) {
        int[] keys = {R.id.keyboard_0, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3, R.id.keyboard_4,
                R.id.keyboard_5, R.id.keyboard_6, R.id.keyboard_7, R.id.keyboard_8, R.id.keyboard_9};
        for (char c : pin.toCharArray()) {
            lockView.findViewById(keys[c - '0']).performClick();
        }
    }

    /** The lock screen comes after a shield poll through two main-thread posts: wait for it, Android's clock running on (the shield polls every 500 ms), at most 100 polls. */
    private static LockView awaitLockView(Application app) {
        for (int i = 0; i < 100; i++) {
            idle(0);
            List<LockView> views = lockViews(app);
            if (!views.isEmpty()) {
                return views.get(0);
            }
            sleep();
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        }
        throw new AssertionError("no lock screen");
    }

    private static Intent awaitStartedActivity(Application app) {
        for (int i = 0; i < 100; i++) {
            idle(0);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            sleep();
        }
        throw new AssertionError("no activity started");
    }

    /** The next started activity of that class (the start also opens its own screens). */
    private static Intent awaitStartedActivity(Application app, Class<?> type) {
        for (int i = 0; i < 100; i++) {
            idle(0);
            for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
                if (type.getName().equals(started.getComponent().getClassName())) {
                    return started;
                }
            }
            sleep();
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    private static List<LockView> lockViews(Application app) {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        List<LockView> result = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (view instanceof LockView) {
                result.add((LockView) view);
            }
        }
        return result;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
