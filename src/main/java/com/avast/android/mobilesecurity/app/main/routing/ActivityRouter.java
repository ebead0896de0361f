/*
 * Opens program screens by their route id (0 = dashboard, 1 = scanner, 14 = settings, ...). A route
 * names the screen's own activity and the fragment it shows. Screens with an activity start it
 * with the arguments as extras; screens that are only a fragment, and every screen on a large
 * tablet, open in the right pane of MainActivityV2 (extras right_pane_feature, right_pane_feature_args,
 * clear_back_stack), which asks createFragment for the fragment. Targets are named by class name,
 * so a route is resolved when it is taken.
 */
package com.avast.android.mobilesecurity.app.main.routing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.avast.android.mobilesecurity.util.DeviceUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActivityRouter {

    private static final String APP = "com.avast.android.mobilesecurity.app.";
    private static final String MAIN_ACTIVITY = APP + "main.MainActivityV2";

    private static final SparseArray<Route> ROUTES = new SparseArray<>();

    static {
        add(0, null, "main.MainFragment");
        add(1, "scanner.ScannerActivity", "scanner.ScannerFragment");
        add(2, "scanner.ScannerResultsActivity", "scanner.ScannerResultsFragment");
        add(3, "scanner.ScannerIgnoreListActivity", "scanner.IgnoredIssuesFragment");
        add(4, "networksecurity.NetworkSecurityActivity", "networksecurity.NetworkSecurityFragment");
        add(5, "networksecurity.NetworkSecurityResultsActivity", "networksecurity.NetworkSecurityResultsFragment");
        add(6, "networksecurity.NetworkSecurityResultMoreInfoActivity",
                "networksecurity.NetworkSecurityResultMoreInfoFragment");
        add(8, "locking.AppLockingActivity", "locking.AppLockingFragment");
        add(9, "callfilter.CallFilterActivity", "callfilter.CallFilterFragment");
        add(11, "privacy.AppDetailActivity", "privacy.AppDetailFragment");
        add(12, "account.AccountActivity", "account.AccountConnectedFragment");
        add(13, "account.AccountEmailLoginActivity", "account.AccountEmailLoginFragment");
        add(14, "settings.SettingsActivity", "settings.SettingsFragment");
        add(15, "settings.SettingsAboutActivity", "settings.SettingsAboutFragment");
        add(16, "settings.SettingsCommunityActivity", "settings.SettingsCommunityFragment");
        add(17, null, "settings.SettingsDeveloperFragment");
        add(18, null, "settings.SettingsNotificationsFragment");
        add(19, "settings.SettingsRealtimeProtectionActivity", "settings.SettingsRealtimeProtectionFragment");
        add(20, null, "settings.SettingsScheduledScanFragment");
        add(21, "settings.SettingsUpdateActivity", "settings.SettingsUpdateFragment");
        add(22, null, "feedback.FeedbackFragment");
        add(23, "feed.FeedActivity", "feed.FeedFragment");
        add(24, "firewall.FirewallActivity", "firewall.FirewallFragment");
        add(25, null, "settings.FirewallSettingsFragment");
        add(26, "help.HelpActivity", "help.HelpFragment");
        add(27, "help.HelpWebViewActivity", "help.HelpWebViewFragment");
        add(28, "cleanup.CleanupActivity", "cleanup.CleanupFragment");
        add(29, "activitylog.ActivityLogActivity", "activitylog.ActivityLogFragment");
        add(30, "clipboardcleaner.ClipboardCleanerActivity", "clipboardcleaner.ClipboardCleanerFragment");
        add(31, "browsercleaning.BrowserHistoryCleanerActivity", "browsercleaning.BrowserHistoryCleanerFragment");
        add(32, "wifispeedcheck.WifiSpeedCheckActivity", "wifispeedcheck.WifiSpeedCheckFragment");
        add(33, "taskkiller.TaskKillerActivity", "taskkiller.TaskKillerFragment");
        add(34, "settings.SettingsDeveloperNotificationsActivity", "settings.SettingsDeveloperNotificationsFragment");
        add(35, null, "settings.SettingsDeveloperFeedsFragment");
        add(36, "settings.SettingsChargingBoosterActivity", "settings.SettingsChargingBoosterFragment");
        add(37, "settings.SettingsSubscriptionActivity", "settings.SettingsSubscriptionFragment");
        add(38, "settings.SettingsPermanentNotificationActivity", "settings.SettingsPermanentNotificationFragment");
        add(40, "antitheft.AntiTheftActivity", "antitheft.AntiTheftFragment");
        add(41, "antitheft.ActivationActivity", "antitheft.ActivationFragment");
        add(42, "antitheft.RequestPermissionsActivity", "antitheft.RequestPermissionsFragment");
        add(46, "antitheft.LoginActivity", "antitheft.LoginFragment");
        add(47, "antitheft.LoginTypeActivity", "antitheft.LoginTypeFragment");
        add(48, "antitheft.EmailLoginActivity", "antitheft.EmailLoginFragment");
        add(54, "antitheft.AuthSuccessActivity", "antitheft.AuthSuccessFragment");
        add(56, null, "locking.FingerprintSetupFragment");
        add(57, "locking.LockingSettingsActivity", "locking.LockingSettingsFragment");
        add(58, "locking.SetLockActivity", null);
        add(59, "locking.ChangeLockActivity", null);
        add(63, "vault.main.VaultMainActivity", "vault.main.VaultMainFragment");
        add(64, "powersave.PowerSaveActivity", "powersave.PowerSaveFragment");
        add(65, null, "powersave.PowerSaveSettingsFragment");
        add(66, "powersave.PowerSaveActivationProgressActivity", "powersave.PowerSaveActivationProgressFragment");
        add(67, "locking.AppLockingSetupActivity", "locking.AppLockingSetupFragment");
        add(68, "settings.SettingsRealtimeProtectionNotificationActivity",
                "settings.SettingsRealtimeProtectionNotificationFragment");
        add(69, "settings.SettingsPerformanceNotificationActivity", "settings.SettingsPerformanceNotificationFragment");
        add(70, "settings.SettingsWifiNetworkingNotificationActivity",
                "settings.SettingsWifiNetworkingNotificationFragment");
        add(71, "networksecurity.newwifi.NewWifiDialogActivity", null);
        add(72, "settings.SettingsDeveloperPopupsActivity", "settings.SettingsDeveloperPopupsFragment");
        add(73, "settings.SettingsAppLockingActivity", "settings.SettingsAppLockingFragment");
        add(75, "settings.SettingsDataUsageAlertsActivity", "settings.SettingsDataUsageAlertsFragment");
        add(76, "settings.SettingsDataUsageSetupActivity", "settings.SettingsDataUsageSetupFragment");
        add(77, "vpn.VpnMainActivity", "vpn.VpnMainFragment");
        add(78, null, "vpn.VpnLocationFragment");
        add(79, "appinsights.AppInsightsActivity", "appinsights.AppInsightsFragment");
        add(80, "appinsights.AppInsightsActivity", "appinsights.AppInsightsFragment");
        add(81, "appinsights.AppInsightsActivity", "appinsights.AppInsightsFragment");
        add(82, "locking.AppLockingPermissionSetupActivity", "locking.AppLockingPermissionSetupFragment");
    }

    @Inject
    public ActivityRouter() {
    }

    private static void add(int screen, String activity, String fragment) {
        ROUTES.put(screen, new Route(activity == null ? null : APP + activity, fragment == null ? null : APP + fragment));
    }

    public void open(Context context, int screen) {
        open(context, screen, null, false);
    }

    public void open(Context context, int screen, Bundle args) {
        open(context, screen, args, false);
    }

    /**
     * clearBackStack: the screen becomes the root of the main activity's right pane (no up arrow,
     * no back-stack entry); a screen with its own activity starts on top of the current task.
     */
    public void open(Context context, int screen, Bundle args, boolean clearBackStack) {
        context.startActivity(createIntent(context, screen, args, clearBackStack));
    }

    public void route(Context context, int screen) {
        open(context, screen, null, false);
    }

    public void route(Context context, int screen, Bundle args) {
        open(context, screen, args, false);
    }

    public void route(Context context, int screen, Bundle args, boolean clearBackStack) {
        open(context, screen, args, clearBackStack);
    }

    public void openWithExtras(Context context, int screen, Bundle extras) {
        open(context, screen, extras, false);
    }

    public Intent createIntent(Context context, int screen, Bundle args, boolean clearBackStack) {
        Route route = getRoute(screen);
        Intent intent = new Intent();
        if (route.activity != null && (route.fragment == null || !DeviceUtils.isLargeTablet(context))) {
            intent.setClassName(context, route.activity);
            if (args != null) {
                intent.putExtras(args);
            }
        } else {
            intent.setClassName(context, MAIN_ACTIVITY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("clear_back_stack", clearBackStack);
            intent.putExtra("right_pane_feature", screen);
            if (args != null) {
                intent.putExtra("right_pane_feature_args", args);
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * The fragment of a screen with the given arguments, or null for a screen that has none.
     */
    public Fragment createFragment(int screen, Bundle args) {
        Route route = ROUTES.get(screen);
        if (route == null || route.fragment == null) {
            return null;
        }
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(route.fragment).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Screen " + screen + " has no fragment " + route.fragment, e);
        }
        // the screens read their arguments without a null check: a screen opened without any gets an empty set
        fragment.setArguments(args != null ? args : new Bundle());
        return fragment;
    }

    private static Route getRoute(int screen) {
        Route route = ROUTES.get(screen);
        if (route == null) {
            throw new IllegalArgumentException("Unknown screen " + screen);
        }
        return route;
    }

    private static final class Route {
        final String activity;
        final String fragment;

        Route(String activity, String fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }
    }
}
