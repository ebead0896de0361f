/*
 * Runs the app's main landing screen. It builds the scan progress view, the sliding results
 * drawer, the navigation buttons, the app-wall ad banner and the options menu. On each resume it
 * creates a fresh ScanCallback and registers it with the scan service through the binder, retrying
 * a few times. On pause it unregisters the callback and clears it. Scan events arrive through the
 * listener methods, which update the progress view, the automation view's id and the banner. The
 * banner flags and the navigation gate are fields shared by scan start, ad callbacks, result
 * callbacks and click handlers. Finished-scan state is saved with the instance state and replayed
 * when the view is rebuilt.
 */
package com.obvivik.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenrilio.ui.AntiTheftLauncher;
import com.obvivik.AVService;
import com.obvivik.AppLandingTracker;
import com.obvivik.core.scanners.DatabaseStatusChecker;
import com.obvivik.core.scanners.ScanFrequency;
import com.obvivik.core.scanners.ScanTrigger;
import com.obvivik.core.scanners.results.message.LongScanResultsMessage;
import com.obvivik.longscan.LongScanResultFragment;
import com.obvivik.navigationarea.NavigationButtonsView;
import com.obvivik.navigationarea.NavigationController;
import com.obvivik.navigationarea.PillarPreferences;
import com.obvivik.navigationarea.ToolbarNavigationUpdater;
import com.obvivik.notify.ScreenType;
import com.obvivik.resources.ResourceIds;
import com.obvivik.tuneup.TuneUpManager;
import com.obvivik.tuneup.ui.PerformanceFragment;
import com.obvivik.ui.AntivirusLandingActivity;
import com.obvivik.ui.privacy.PrivacyFragment;
import com.obvivik.ui.protection.ProtectionFragment;
import com.obvivik.ui.protection.ScanFragment;
import com.obvivik.ui.scan.ScanResultsDrawer;
import com.obvivik.ui.scan.results.LongScanResultsScreen;
import com.obvivik.ui.scan.scanProgressRedesign.bottomSlidingDrawer.BottomFeedSlidingDrawer;
import com.obvivik.ui.scan.scanProgressRedesign.feed.BottomFeedData;
import com.obvivik.ui.scan.scanProgressRedesign.view.ScanProgressView;
import com.obvivik.zen.ZenInvitationReceiver;
import com.obvivik.zen.ZenInviteSmsDialog;
import com.ixvozo.billing.integration.BillingEntryPoints;
import com.ixvozo.billing.oem.OemBilling;
import com.ixvozo.circleprogress.FlashBackgroundAnimationView;
import com.ixvozo.circleprogress.MainActionButton;
import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.ads.ocm.OcmAnalytics;
import com.ixvozo.toolkit.ads.ocm.OcmManager;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.browser.BrowserUtils;
import com.ixvozo.toolkit.license.License;
import com.obvivik.licensing.LicenseManager;
import com.ixvozo.toolkit.license.OcmCampaign;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.product.ProductManager;
import com.ixvozo.toolkit.uid.UidProvider;
import com.ixvozo.toolkit.zen.session.BaseRemoteAction;
import com.ixvozo.ui.ads.facebookcache.AdCache;
import com.ixvozo.ui.ads.facebookcache.AdSource;
import com.ixvozo.ui.ads.facebooknative.AppWallPrefs;
import com.ixvozo.ui.appwall.AppWallValidator;
import com.ixvozo.ui.general.UiPreferences;
import com.ixvozo.ui.general.base.BaseNavigationActivity;
import com.ixvozo.ui.general.callback.BinderCallback;
import com.ixvozo.libzenclient.ui.DrawerActivity;
import com.ixvozo.ui.general.components.LicenceUpgradeDialog;
import com.ixvozo.ui.general.dialogs.SimpleAlertDialogFragment;
import com.ixvozo.ui.general.help.HelpFragment;
import com.ixvozo.ui.general.exceptions.FragmentNotAttachedException;
import com.ixvozo.ui.general.exceptions.NavigationException;
import com.ixvozo.ui.general.utils.ReceiverRegistrar;
import com.ixvozo.ui.general.utils.TextLinkUtil;
import com.ixvozo.ui.general.navigation.DrawerNavigation;
import com.ixvozo.ui.general.navigation.NavigationItem;
import com.ixvozo.ui.license.EnterLicenseActivity;
import com.ixvozo.ui.prefs.PrefsHelper;
import com.ixvozo.utils.DeviceHelper;
import com.ixvozo.utils.storage.StorageUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainScreenFragment extends ScanFragment implements ScanCallback.ScanViewListener, ScanCallback.ScanStateListener,
        ZenInviteSmsDialog.InviteListener, AdCache.CacheListener, LicenceUpgradeDialog.UpgradeListener, BinderCallback {

    /**
     * Carries no content of its own; its id is rewritten to reflect the current scan state (first
     * scan, scan now, in progress, results).
     */
    private View automationView;
    /**
     * Starts GONE and is shown or hidden only through the show/hide banner helpers, which keep
     * bannerShown in step.
     */
    private View appWallBanner;

    /**
     * Replaced in onViewCreated; the drawer receiver and refreshView call update() on whichever
     * instance is current.
     */
    private NavigationController navigationAreaManager;

    private BottomFeedSlidingDrawer slidingDrawer;
    private ImageView slidingDrawerTrigger;

    /**
     * One-shot navigation gate. It is tested and cleared under navigationLock, and set again only
     * on navigation failure or in onResume, so a second tap cannot start a second navigation while
     * the first is under way.
     */
    private AtomicBoolean navigationAllowed = new AtomicBoolean(true);
    private final Object navigationLock = new Object();

    /**
     * Set only when an app-wall load reports at least one ad; cleared when ads are not allowed or
     * when the banner is opened.
     */
    private boolean appWallEntitled = false;
    /**
     * True while the banner is on screen (or sliding in); checked before every hide so hides
     * happen only when something is shown.
     */
    private boolean bannerShown = false;
    /**
     * Means a scan asked for the banner before ads were loaded; onLoaded shows it and clears this
     * flag once ads arrive.
     */
    private boolean bannerPending = false;
    private ImageView cancelButton;
    private ScanProgressView scanProgressView;
    /**
     * Created in onResume and cleared by the onPause binder callback or by a failed bind, so the
     * callers that read it test for null first.
     */
    private ScanCallback scanHandler = null;
    /**
     * Result of enabling text links in onResume; onFollowUsClicked shows a toast instead of
     * sending the link event when this is false.
     */
    private boolean browserAvailable = false;
    private AppLandingTracker analyticsTracker;
    /**
     * Chooses which overlay event showFirstScanOverlay sends; set by the scan callback through
     * setFirstScanPending.
     */
    private boolean firstScanPending = false;
    private DatabaseStatusChecker storageMonitor;
    /**
     * Attempt counter for the current bind; onBinderReceived reads it to cap retries when no
     * handler is present.
     */
    private int bindAttempts;
    /**
     * These three hold the last finished scan so onSaveInstanceState can write them and
     * initScanProgressView can replay the finish after recreation.
     */
    private Bundle finishBundleState;
    private boolean scanFinished;
    private ScanProgressView.DisplayType finishDisplayType;
    private FlashBackgroundAnimationView flashBackgroundView;

    public MainScreenFragment() {
        super();
        // Delegates to the inherited initializer before any lifecycle callback runs.
        initFragment();
    }

    /**
     * Routes the four navigation buttons to the scan handler by view id; ids that match none of
     * them are ignored, and taps between onPause and the next onResume only log because the
     * handler is null then.
     */
    OnClickListener navigationButtonClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (scanHandler == null) {
                Log.e("scanHandlerCallback", "null in navigationButtonClickListener");
            } else {
                int id = view.getId();
                if (id == ResourceIds.IdRes.navigationButtonProtection) {
                    scanHandler.onProtectionClicked();
                } else if (id == ResourceIds.IdRes.navigationButtonPerformance) {
                    scanHandler.onPerformanceClicked();
                } else if (id == ResourceIds.IdRes.navigationButtonAntitheft) {
                    scanHandler.onAntiTheftClicked();
                } else if (id == ResourceIds.IdRes.navigationButtonPrivacy) {
                    scanHandler.onPrivacyClicked();
                }
            }
        }
    };

    /**
     * This is a local broadcast receiver. It is registered in onCreate and unregistered in
     * onDestroy. The stored update flag is cleared, but the area is updated in every case.
     */
    private ReceiverRegistrar drawerUpdateReceiver = new ReceiverRegistrar() {
        // Admits only the single drawer-update action, so the switch below sees no other action.
        @Override
        protected IntentFilter getIntentFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction("Update_drawer_after_opening");
            return filter;
        }

        @Override
        protected void onReceive2(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "Update_drawer_after_opening":
                    PillarPreferences preferences = new PillarPreferences(context);
                    if (preferences.isDrawerToShow()) {
                        preferences.setDrawerToShow(false);
                    }
                    navigationAreaManager.update();
                    break;
            }
        }

        @Override
        protected boolean isLocalBroadcast() {
            return true;
        }
    };

    /**
     * Starts a manual scan from the main button. The scan request is gated by canRequestScan, but
     * the analytics event, the interval advance, the ad preloads and the banner update run in
     * either case. Loads here pass no listener, so they only warm the cache; the banner is driven
     * by the listener load in requestAppWall.
     */
    private void startScan() {
        if (scanHandler != null) {
            if (scanHandler.canRequestScan()) {
                scanHandler.requestScan(ScreenType.LandingScreen.getLabel());
            }
            if (analyticsTracker != null) {
                analyticsTracker.trackEvent("action_scan_now");
            }

            AppWallPrefs.advanceScanInterval(getContext());
            // Marks the banner as pending on the first eligible scan so onLoaded can show it once
            // ads arrive.
            if (AppWallPrefs.isFirstTimeBanner(getContext()) && AppWallPrefs.shouldShowBanner(getContext())) {
                bannerPending = true;
            }
            AdCache.getInstance().loadAds(getActivity().getApplicationContext(), "scan_results_1", null);
            AdCache.getInstance().loadAds(getActivity().getApplicationContext(), "app_wall_1", null);
            // Passing false shows the banner at once when already entitled, instead of after the 3
            // second delay used from the results screen.
            updateAppWall(false);
        } else {
            Log.e("scanHandlerCallback", "null in statScanProcess");
        }
    }

    private boolean hasStorageLevelChanged() { // Whether the storage free space percentage crossed the 5% threshold since the last check
        int newStorageFreePercentage = StorageUtils.getFreeSpacePercentage(Environment.getDataDirectory().getPath());
        TuneUpManager manager = new TuneUpManager(getActivity());
        int oldStorageFreePercentage = manager.getStorageFreePercentage();

        // -1 is the stored value for "no earlier reading", so no crossing can be judged and false
        // is returned.
        if (oldStorageFreePercentage == -1) {
            return false; // no previous storage free space percentage to compare with
        }
        manager.setStorageFreePercentage(newStorageFreePercentage);
        Logger.info("old storage free percentage: " + oldStorageFreePercentage + ". new storage free percentage: " + newStorageFreePercentage);
        // True only when the 5% line is crossed in either direction. Example: old 7, new 4 gives
        // true; old 4, new 3 gives false; old 5, new 6 gives true, because 5 already counts as at
        // or below the line.
        if ((newStorageFreePercentage <= 5 && oldStorageFreePercentage > 5)
                || (oldStorageFreePercentage <= 5 && newStorageFreePercentage > 5)) {
            return true;
        }
        return false;
    }

    /**
     * Requests app-wall ads with this fragment as listener, so onLoaded fires for this placement.
     * All four conditions must hold, including a scan interval of exactly 0; otherwise entitlement
     * is dropped and no load is requested.
     */
    private void requestAppWall() {
        if (isAdded() && isNativeAdsAllowed() && AppWallPrefs.getBannerServerSwitch(getContext()) >= 0
                && AppWallPrefs.getScanInterval(getContext()) == 0) {
            AdCache.getInstance().loadAds(getActivity(), "app_wall_1", this);

            Logger.info("App wall is Entitled of app wall : " + appWallEntitled);
            Logger.info("App wall generate request");
        } else {
            appWallEntitled = false;
            Logger.info("App wall Not Entitled for Native Ads");
            Logger.info("App wall scan interval : " + AppWallPrefs.getScanInterval(getContext()));
        }
    }

    private boolean isNativeAdsAllowed() {
        // A new validator is made per call, so availability is re-read each time rather than
        // cached.
        AppWallValidator appWallValidator = new AppWallValidator();
        return appWallValidator.isAppWallAvailable(getContext());
    }

    private void scheduleBannerShow() {
        // The Handler binds to the calling thread's looper. showAppWallBanner re-checks attachment
        // when the 3000 ms delay ends, because the fragment may have been detached meanwhile.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showAppWallBanner();
            }
        }, 3000);
    }

    /**
     * Shows the Zen invite dialog once per request. The argument flag is removed first so a later
     * resume or recreation does not show it again. The dialog appears only when a stored invite
     * code exists, and the invitation is marked handled before it is shown.
     */
    private void handleZenInvite() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.getBoolean("show_zen_invite_dialog", false)) {
                args.remove("show_zen_invite_dialog");
                FragmentActivity activity = getActivity();
                UiPreferences prefs = new UiPreferences(activity);
                if (!TextUtils.isEmpty(prefs.getZenInvCode())) {
                    ZenInvitationReceiver.markInvitationHandled(activity);
                    ZenInviteSmsDialog zenInviteDialog = new ZenInviteSmsDialog();
                    zenInviteDialog.setCallerTag(getFragmentTag());
                    showDialog(zenInviteDialog);
                }
            }
        }
    }


    /**
     * Two separate browser checks apply. browserAvailable comes from onResume, while browserValid
     * is read now; either failing shows its own toast. The analytics event is sent only when the
     * social path is non-empty, which requires a loaded licence. The menu tap itself is tracked in
     * every branch.
     */
    private void onFollowUsClicked() {
        Context context = getActivity().getApplicationContext();
        boolean browserValid = BrowserUtils.isAvailable(context);
        if (!browserAvailable) {
            Toast.makeText(getActivity().getApplicationContext(), ResourceIds.StringRes.browser_is_not_available_toast, Toast.LENGTH_LONG).show();
        } else if (!browserValid) {
            Toast.makeText(context, context.getString(ResourceIds.StringRes.ias_alert_dialog_message), Toast.LENGTH_LONG).show();
        } else {

            String SAD = buildSocialUrl(context);
            if (!"".equals(SAD)) {
                Bundle params = new Bundle();
                params.putString("__SAD", SAD);
                AnalyticsBridge.send(context, 7000, 7002, params);
            }
        }
        AnalyticsHelper.trackEvent(context, "Menu_new", "Follow_us", "Tap", 0);
    }

    private void openHelp() {
        // Navigate to Help and support
        try {
            // navigate is inherited and throws when no navigator is reachable; the failure is only
            // logged and the help tap is still tracked.
            navigate(new HelpFragment());
        } catch (NavigationException nne) {
            Logger.error("Unable to navigate. Navigator not available");
        }
        AnalyticsHelper.trackEvent(getActivity(), "category_app_landing", "action_help", "Tap", 0);
    }

    private void openLicense() {
        FragmentActivity activity = getActivity();
        openEnterLicense(activity);
        AnalyticsHelper.trackEvent(activity, "category_app_landing", "action_license", "Tap", 0);
    }

    /**
     * NEW_TASK lets the activity start from any Context, not only an Activity; protected so
     * subclasses can redirect where licence entry opens.
     */
    protected void openEnterLicense(Context context) {
        Intent licenseIntent = new Intent(context, EnterLicenseActivity.class);
        licenseIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(licenseIntent);
    }

    /**
     * The subscribe and upgrade menu items both start the same upgrade flow with the same origin
     * label.
     */
    private void openSubscribe() {
        startUpgrade("menu_upgrade");
    }

    private void openUpgrade() {
        startUpgrade("menu_upgrade");
    }

    private int getAppNameResId() {
        // Tablets get the tablet pro name, phones the plain pro name.
        return DeviceHelper.isTablet(getActivity()) ? ResourceIds.StringRes.app_name_tablet_pro
                : ResourceIds.StringRes.app_name_pro;
    }

    /**
     * Tablets always get the plain free name; phones get the beta variant only when isBeta is
     * true. With the shown callers passing false, the result is the plain free name.
     */
    private int getAppNameFree(boolean isBeta) {
        return DeviceHelper.isTablet(getActivity()) ? ResourceIds.StringRes.app_name_free : (isBeta ? ResourceIds.StringRes.app_name_free_beta
                : ResourceIds.StringRes.app_name_free);
    }

    /**
     * Returns whether the anti-theft launcher started; navigateTo reopens the navigation gate when
     * this returns false.
     */
    private boolean showAntiTheftDialog() {
        return AntiTheftLauncher.launchAntiTheft(getActivity().getApplicationContext(), getString( ResourceIds.StringRes.app_landing_antitheft_disabled), getString( ResourceIds.StringRes.connection_error), this);
    }

    /**
     * Re-checks native-ad availability at show time, since the call may come from a delayed
     * runnable. It makes the banner and its cancel button clickable again, because the cancel
     * handler disables its own button. The first-time flag is consumed on the first real display.
     */
    private void showAppWallBanner() {
        if (getActivity() != null && isAdded()) {
            if (isNativeAdsAllowed()) {
                appWallBanner.setClickable(true);
                cancelButton.setClickable(true);
                bannerShown = true;
                Animation mAnimation = AnimationUtils.loadAnimation(getContext(),
                        ResourceIds.AnimRes.bottom_up);
                appWallBanner.startAnimation(mAnimation);
                appWallBanner.setVisibility(View.VISIBLE);

                AnalyticsHelper.trackEvent(getContext(), "Appwall", "main_banner", "view", 0);
                if (AppWallPrefs.isFirstTimeBanner(getContext())) {
                    AppWallPrefs.markFirstTimeBannerShown(getContext());
                }
            }
        }
    }

    /**
     * Slides the banner down and only sets GONE when the animation ends, so it stays visible while
     * animating. Clicks are turned off immediately so a tap during the slide does nothing.
     */
    private void hideAppWallBanner() {
        if (getActivity() != null && isAdded()) {
            appWallBanner.setClickable(false);
            bannerShown = false;
            Animation mAnimation = AnimationUtils.loadAnimation(getContext(),
                    ResourceIds.AnimRes.bottom_down);
            appWallBanner.startAnimation(mAnimation);
            hideViewOnAnimationEnd(mAnimation);
        }
    }

    /**
     * Hides without animation for moments when the screen is being (re)shown, such as onResume and
     * the pro-licence title lookup.
     */
    private void hideAppWallBannerNow() {
        if (getActivity() != null && isAdded()) {
            appWallBanner.setClickable(false);
            bannerShown = false;
            appWallBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Decides whether to show the banner or fetch ads. When entitled and not yet shown, the banner
     * appears if the prefs allow it; from the results screen it appears after 3 seconds. Otherwise
     * the first-time flag is consumed. When not entitled, or already shown, the first-time flag is
     * consumed and ads are requested again. Example: before any ads, entitled is false, so
     * requestAppWall runs and onLoaded later shows the banner if bannerPending.
     */
    private void updateAppWall(boolean fromResultsScreen) {
        if (appWallEntitled && !bannerShown) {
            if (AppWallPrefs.shouldShowBanner(getContext())) {
                if (fromResultsScreen) {
                    scheduleBannerShow();
                } else {
                    showAppWallBanner();
                }
            } else {
                if (AppWallPrefs.isFirstTimeBanner(getContext())) {
                    AppWallPrefs.markFirstTimeBannerShown(getContext());
                }
            }
        } else {
            if (AppWallPrefs.isFirstTimeBanner(getContext())) {
                AppWallPrefs.markFirstTimeBannerShown(getContext());
                requestAppWall();
            } else {
                requestAppWall();
            }
        }
    }

    /**
     * This only ever makes items visible. Nothing is hidden here, and with no activity the menu is
     * left as inflated.
     */
    private void updateMenuItems(Menu menu, FragmentActivity activity) {
        if (activity == null) {
            return;
        }

        final License license = LicenseManager.getLicense();

        // Upgrade menu item is displayed for OEM unentitled only (no licence loaded counts as unentitled)
        if (OemBilling.isOemBillingActive(activity)) {
            // A pro licence with, say, 12 days left shows Subscribe; with 45 days left neither
            // item is shown. Without OEM billing neither check runs.
            if (license == null || !license.isPro()) {
                menu.findItem( ResourceIds.IdRes.menuUpgrade).setVisible(true);
            }
            // Subscribe menu item is displayed for OEM users with at most 30 days left
            else if (license.daysLeft <= 30) {
                menu.findItem( ResourceIds.IdRes.menuSubscribe).setVisible(true);
            }
        }

        // License menu item is displayed when the enter OEM license flag is set
        if (PrefsHelper.getBoolean(activity, "show_enter_oem_license", false)) {
            // The licence item depends only on the stored flag, independent of billing or licence
            // state.
            menu.findItem( ResourceIds.IdRes.menuLicense).setVisible(true);
        }
    }

    private void hideViewOnAnimationEnd(Animation animation) {
        // Each hide loads a fresh Animation, so setting the listener here never overwrites one
        // still in use.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                appWallBanner.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Opens a feature screen once per gate opening. The check-and-clear is done under the lock so
     * concurrent taps cannot both pass. After a successful navigation the gate stays closed until
     * onResume opens it. Callers must pass one of the four names below; any other maps to -1,
     * navigates nowhere and leaves the gate closed until onResume.
     */
    private void navigateTo(Fragment navItem, String buttonName) {
        synchronized (navigationLock) {
            if (!navigationAllowed.get()) {
                Logger.info("Not allowed to navigate. Another navigation is in progress");
                return;
            }
            navigationAllowed.set(false);
        }

        int navigationId = -1;
        switch (buttonName) {
            case "action_protection":
                navigationId = 0;
                break;
            case "action_performance":
                navigationId = 1;
                break;
            case "action_privacy":
                navigationId = 2;
                break;
            case "action_anti_theft":
                navigationId = 3;
                break;
        }

        // Cases 0 to 2 navigate to the given fragment, while case 3 launches anti-theft
        // externally, which is why that caller passes a null fragment.
        switch (navigationId) {
            case 0:
            case 1:
            case 2:
                try {
                    getNavigator().navigate(navItem);
                } catch (NavigationException e) {
                    Logger.error("Unable to navigate. Navigator not available");
                    //Navigator not available, reset navigation allowed
                    synchronized (navigationLock) {
                        navigationAllowed.set(true);
                    }
                }
                break;
            case 3:
                if (!showAntiTheftDialog()) {
                    Logger.warn("Cannot run AntiTheft");
                    synchronized (navigationLock) {
                        navigationAllowed.set(true);
                    }
                }
                break;
        }

        // Tracked after any attempt that passed the gate, including ones whose navigation failed.
        if (analyticsTracker != null) {
            analyticsTracker.trackEvent(buttonName);
        }

    }

    /**
     * Opens the long-scan results screen with a fixed message and this screen's tag as caller;
     * failure to reach the navigator is only logged.
     */
    private void showScanResults() {
        LongScanResultsScreen navItem = LongScanResultsScreen.create("AntivirusMainScreenFragment", new LongScanResultsMessage(true
                , ScanTrigger.LONG, -1, -1, -1, ""), false);
        try {
            getNavigator().navigate(navItem);
        } catch (NavigationException ex) {
            Logger.error("Unable to navigate to scan result fragment");
            ex.printStackTrace();
        }
    }

    /**
     * Defaults to closed when the drawer view is missing, so a finished scan still opens the
     * results screen.
     */
    private boolean isDrawerClosed() {
        boolean isDrawerClosed = true;
        if (slidingDrawer != null) {
            isDrawerClosed = slidingDrawer.isClosed();
        } else {
            Log.e("SlidingDrawerLog", "Sliding drawer is null On scan finished");
        }
        return isDrawerClosed;
    }

    /**
     * Sends an overlay show request after a scan, but only when attached and the results screen is
     * not already up (a null handler counts as not up). It also requires the stored last scan time
     * to be 0. firstScanPending selects the first bundle and after-event name; otherwise the
     * second pair is used.
     */
    private void showFirstScanOverlay() {
        FragmentActivity activity = getActivity();
        if(activity != null && (scanHandler == null || !scanHandler.isResultScreenShown())) {
            boolean isDatabaseInitialScan = (storageMonitor.getLastScanTime() == 0) ? true: false;

            if(isDatabaseInitialScan) {
                if(firstScanPending) {
                    Bundle params = new Bundle();
                    params.putInt("EVENT", 3);
                    params.putString("OVERLAY_LOAD_TYPE", OcmManager.OverlayLoadType.SHOW.name());
                    AnalyticsBridge.send(activity, 27000, 0, params);
                    setOcmAfterEvent("frst_scn_fns_aftr");
                } else {
                    Bundle params = new Bundle();
                    params.putInt("EVENT", 5);
                    params.putString("OVERLAY_LOAD_TYPE", OcmManager.OverlayLoadType.SHOW.name());
                    AnalyticsBridge.send(activity, 27000, 0, params);
                    setOcmAfterEvent("reg_scn_fns_aftr");
                }
            }
        }
    }

    private boolean isScanInBackground() {
        // Treats a missing handler, as between onPause and onResume, as no background scan.
        return scanHandler == null ? false : scanHandler.isScanRunningInBackground();
    }

    /**
     * True only when the host is the landing activity and its navigation is a drawer that is open.
     * Any Exception or Error during the checks yields false, so back handling continues as if the
     * drawer were closed.
     */
    private boolean isOnNavigationPage() {
        try {
            if (getActivity() instanceof AntivirusLandingActivity
                    && ((AntivirusLandingActivity) getActivity()).getNavigation() != null
                    && ((AntivirusLandingActivity) getActivity()).getNavigation() instanceof DrawerNavigation
                    && ((DrawerNavigation) ((AntivirusLandingActivity) getActivity()).getNavigation()).isDrawerOpen()) {
                return true;
            }
        } catch (Exception e) {
        } catch (Error e) {

        }
        return false;
    }

    private void clearScanPreferences() {
        // Clears every key in the "Protection" file, including the finished flag read by
        // isScanFinished; commit writes synchronously before returning.
        SharedPreferences prefs = getContext().getApplicationContext().getSharedPreferences("Protection", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

    private boolean isScanFinished() {
        // Reads the finished flag from the same file that clearScanPreferences wipes, so after a
        // clear this reports false.
        SharedPreferences prefs = getContext().getApplicationContext().getSharedPreferences("Protection", Context.MODE_PRIVATE);
        return prefs.getBoolean("IS_SCAN_FINISHED", false);
    }

    /**
     * Records the attempt number, then asks for the binder with this fragment as callback, so
     * onBinderReceived finishes the registration. If the fragment is not attached, the handler is
     * cleared so later calls see no registered callback.
     */
    private void registerScanCallback(int counter) {
        bindAttempts = counter;
        try {
            requestBinder(this);
        } catch (FragmentNotAttachedException ex) {
            //no need to call callback if not attached to get binder
            scanHandler = null;
            Logger.warn("Can't register callback. Either activity not attached, or binder not bound");
        }
    }

    private void initNavigationButtons(View rootView) {
        // Buttons missing from the layout are skipped by the null check in
        // setNavigationButtonListener.
        View navigationAreaView = findView(rootView, ResourceIds.IdRes.navigationButtonArea);
        setNavigationButtonListener(navigationAreaView, ResourceIds.IdRes.navigationButtonProtection);
        setNavigationButtonListener(navigationAreaView, ResourceIds.IdRes.navigationButtonPerformance);
        setNavigationButtonListener(navigationAreaView, ResourceIds.IdRes.navigationButtonAntitheft);
        setNavigationButtonListener(navigationAreaView, ResourceIds.IdRes.navigationButtonPrivacy);
    }

    private void setNavigationButtonListener(View navigationAreaView, int id) {
        View button = findView(navigationAreaView, id);
        if (button != null) {
            button.setOnClickListener(navigationButtonClickListener);
        }
    }

    /**
     * Adds a new ScanResultsDrawer child fragment into the feed container each time the view is
     * built; a failed transaction is logged and setup continues. prepare must run before init,
     * which receives the trigger image and the saved state so the drawer can restore its position.
     */
    private void initSlidingDrawer(View view, Bundle savedInstanceState) {
        try {
            getChildFragmentManager().beginTransaction().add(ResourceIds.IdRes.feedContainer, new ScanResultsDrawer()).commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("SlidingDrawerLog", "Ex: " + ex.getMessage());
        }
        slidingDrawer = (BottomFeedSlidingDrawer) view.findViewById(ResourceIds.IdRes.slidingDrawer);
        slidingDrawerTrigger = (ImageView) view.findViewById(ResourceIds.IdRes.trigger);
        if (slidingDrawer != null) {
            slidingDrawer.prepare();
            slidingDrawer.init(getActivity(), slidingDrawerTrigger, savedInstanceState);
        } else {
            Log.e("SlidingDrawerLog", "Sliding drawer is null On init");
        }
    }

    /**
     * Encodes the finished display type in the automation view's id. Danger and warning share the
     * results id, and any other type leaves the current id unchanged.
     */
    private void setScanButtonId(ScanProgressView.DisplayType displayType) {
        switch (displayType) {
            case DISPLAY_TYPE_FIRST_SCAN:
                automationView.setId(ResourceIds.IdRes.first_scan);
                break;
            case DISPLAY_TYPE_SCAN:
                automationView.setId(ResourceIds.IdRes.scan_now);
                break;
            case DISPLAY_TYPE_DANGER:
            case DISPLAY_TYPE_WARNING:
                automationView.setId(ResourceIds.IdRes.scan_view_result);
                break;
            default:
                break;
        }
    }


    /**
     * Builds the social purchase path, or returns "" when no licence is loaded. A null device id
     * and missing product info both become empty fields, and the values are inserted without URL
     * encoding. Example: id "abc", product 12, variant 3 gives
     * "/purchase/social?device_sn=abc&pid=12&varCode=3&media=gplus".
     */
    private String buildSocialUrl(Context context) {
        String SAD = "";
        final License license = LicenseManager.getLicense();
        if (license != null) {

            String token = UidProvider.getUid(context);
            if (token == null) {
                token = "";
            }

            String skuInfo = "";
            ProductManager.ProductInfo pI = ProductManager.getProductInfo();
            if (pI != null) {
                skuInfo = String.valueOf(pI.getProductId());
            }

            String varCode = String.valueOf(license.variantCode);
            final String socialMediaLink = "gplus";
            SAD = String.format("/purchase/social?device_sn=%s&pid=%s&varCode=%s&media=%s",
                    token, skuInfo, varCode, socialMediaLink);
        }
        return SAD;
    }

    /**
     * Stores the finish so onSaveInstanceState can persist it; scanFinished is cleared again by
     * the delayed results runnable in onScanFinished.
     */
    @Override
    public void onScanFinishStateSaved(Bundle finishBundleState, ScanProgressView.DisplayType finishDisplayType) {
        scanFinished = true;
        this.finishBundleState = finishBundleState;
        this.finishDisplayType = finishDisplayType;
    }

    @Override
    public void onDatabaseUpdateFinished(Bundle finishBundleState, boolean isScanDownloadDatabaseOnly) {

    }

    /**
     * Handles the end of a scan. Any shown banner is hidden and a pending one cancelled. While the
     * view is being restored, nothing else happens, including the button id update. For long scans
     * the overlay is requested, and for redirected results the next step is chosen after 1000 ms.
     */
    @Override
    public void onScanFinished(Bundle finishBundleState, boolean isResultRedirected, final ScanProgressView.DisplayType finishDisplayType) {
        if (bannerShown) {
            hideAppWallBanner();
            bannerPending = false;
        }

        if (restoringView) {
            return;
        }

        if (isResultRedirected) {
            BottomFeedData bottomFeedData = BottomFeedData.fromContext(getContext());
            scanProgressView.showRedirectedResult(finishDisplayType, bottomFeedData);
        }

        // Captured now rather than inside the delayed runnable, so the choice follows the drawer
        // state at finish time.
        boolean isDrawerClosed = isDrawerClosed();
        if (finishBundleState != null && finishBundleState.getSerializable("ScanType") != null &&
                (ScanTrigger.LONG.equals(finishBundleState.getSerializable("ScanType")))) {
            showFirstScanOverlay();
            if (isResultRedirected) {
                final boolean finalIsDrawerClosed = isDrawerClosed;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After one second: if the results screen is not up (or no handler
                        // exists), a closed drawer opens the results screen and an open drawer
                        // shows the finished state in place. If the results screen was already up,
                        // only its flag is reset so the next finish opens it again.
                        scanFinished = false;
                        if (scanHandler != null) {
                            if (!scanHandler.isResultScreenShown()) {
                                if (finalIsDrawerClosed) {
                                    showScanResults();
                                } else {
                                    scanProgressView.showFinishedState();
                                }
                            } else {
                                scanHandler.setResultScreenShown(false);
                            }
                        } else {
                            if (finalIsDrawerClosed) {
                                showScanResults();
                            } else {
                                scanProgressView.showFinishedState();
                            }
                        }
                    }
                }, 1000);
            }
        }
        setScanButtonId(finishDisplayType);
    }

    @Override
    public void onBinderReceived(IBinder binder) {
        Log.e("scanHandlerCallback", "trying counter: " + bindAttempts);
        if (scanHandler != null) {
            ((AVService.ScanServiceBinder) binder).registerScanCallback(scanHandler, ScanFrequency.LONG);
            scanHandler.registerReceivers();
            scanHandler.refreshState();
        } else {
            Log.e("scanHandlerCallback", "null in registerScanCallback");
            //Retry registering a limited number of times
            if (bindAttempts <= 5) {
                scanHandler = new ScanCallback(this);
                registerScanCallback(bindAttempts + 1);
            }
        }
    }


    @Override
    public void refreshView(View view) {
        super.refreshView(view);
        navigationAreaManager.update();
    }

    /**
     * Sets up the main action button and the progress view. Start opens existing results if there
     * are any; otherwise it starts the drawer and animation, resets the results flag and runs
     * startScan. Cancel stops the running scan. Both actions need a registered handler and only
     * log without one.
     */
    public void initScanProgressView(View view, Bundle savedInstanceState) {
        flashBackgroundView = (FlashBackgroundAnimationView) view.findViewById(ResourceIds.IdRes.flashBackgroundView);
        MainActionButton.OnMainActionListener onMainActionButtonOnClickListener = new MainActionButton.OnMainActionListener() {
            @Override
            public void onMainActionStart() {
                if (scanHandler != null) {
                    if (scanHandler.hasScanResults()) {
                        showScanResults();
                        if (analyticsTracker != null) {
                            analyticsTracker.trackEvent("action_view_scan_results");
                        }
                    } else {
                        if (slidingDrawer != null) {
                            slidingDrawer.onScanStarted();
                        } else {
                            Log.e("SlidingDrawerLog", "Sliding drawer is null On scan start");
                        }
                        scanProgressView.startScanAnimation();
                        scanHandler.setResultScreenShown(false);
                        startScan();
                    }
                } else {
                    Log.e("scanHandlerCallback", "null in onMainActionButtonOnClickListener");
                }
            }

            @Override
            public void onMainActionCancel() {
                if (scanHandler != null) {
                    scanHandler.stopScan();
                    if (analyticsTracker != null) {
                        analyticsTracker.trackEvent("action_stop_scan");
                    }
                } else {
                    Log.e("scanHandlerCallback", "null in onCancelButtonClicked");
                }
            }
        };

        scanProgressView = (ScanProgressView) view.findViewById(ResourceIds.IdRes.scanProgressView);

        // A fresh init is used unless the base class allows restoring and a saved state exists.
        // When a finished scan was saved, onScanFinished is replayed as redirected, so the
        // one-second results logic runs again after recreation.
        if (!isRestoreAvailable() || savedInstanceState == null) {
            scanProgressView.init(onMainActionButtonOnClickListener, savedInstanceState);
        } else {
            scanProgressView.restoreState(savedInstanceState, scanProgressView, onMainActionButtonOnClickListener);

            if (savedInstanceState.getBoolean("isFinished", false)) {
                Bundle finishBundle = savedInstanceState.getBundle("finish_bundle_state");
                if (finishBundle != null) {
                    ScanProgressView.DisplayType finishMode = (ScanProgressView.DisplayType) savedInstanceState.getSerializable("finish_display_type");
                    onScanFinished(finishBundle, true, finishMode);
                    setScanButtonId(finishMode);
                }
            }
        }
    }

    /**
     * Called when a scan cannot run for lack of a database. It stops the progress animation, sets
     * the button image for the given type and shows an OK-only alert tagged with this screen's
     * tag.
     */
    @Override
    public void onNoDatabase(ScanProgressView.DisplayType finishDisplayType) {
        scanProgressView.stopProgress();
        scanProgressView.setButtonImageDisplayType(finishDisplayType);
        SimpleAlertDialogFragment dialog = new SimpleAlertDialogFragment();
        dialog.setCallerTag("AntivirusMainScreenFragment");
        dialog.setTitle(ResourceIds.StringRes.manual_scan_no_db_dialog_title);
        dialog.setMessage(getResources()
                .getString(ResourceIds.StringRes.manual_scan_no_db_dialog_body));
        dialog.setPositiveButton(ResourceIds.StringRes.ok);
        showDialog(dialog);
    }


    /**
     * Clears the banner before drawing results so it does not cover them, then mirrors the display
     * type in the automation id.
     */
    @Override
    public void onScanResultReady(final ScanProgressView.DisplayType finishDisplayType, BottomFeedData bottomFeedData) {
        // Hide the app wall banner before showing the result
        if (bannerShown) {
            hideAppWallBanner();
            bannerPending = false;
        }
        scanProgressView.showResult(finishDisplayType, bottomFeedData);
        setScanButtonId(finishDisplayType);
    }

    /**
     * Unlike startScan, the request is sent without checking canRequestScan. The banner update
     * passes true, so a banner appears after the 3 second delay.
     */
    @Override
    public void onCheckScanRequest(String parametersBundle) {
        if (scanHandler != null) {
            updateAppWall(true);
            scanHandler.requestScan(parametersBundle);
        } else {
            Log.e("scanHandlerCallback", "null in checkScanRequest");
        }
    }

    /**
     * Called only for loads that passed this fragment as listener, which are those from
     * requestAppWall. At least one ad makes the screen entitled; the banner is shown now only if a
     * scan left it pending and it is not already up.
     */
    @Override
    public void onLoaded(String placementId, AdSource source) {
        Logger.info("App wall onAdsLoaded");
        if (source.getCount() > 0) {
            appWallEntitled = true;
            Logger.info("App wall shouldBannerBeUp = " + (bannerPending));
            if (!bannerShown && bannerPending) {
                showAppWallBanner();
                bannerPending = false;
            } else {
                Logger.info("onAdsLoaded, fillNativeAdsCache = 0 => no nativeAds to show");
            }
        } else {
            Logger.info("onAdsLoaded, uniqueNativeAdCount = 0 => no nativeAds to show");
        }
    }

    @Override
    public void onError(String placementId, String s) {
        // Errors are only logged; entitlement and pending state are left as they were.
        Logger.error("AntivirusMainScreenFragment : onAdError");
    }

    @Override
    public void setFirstScanPending(boolean state) {
        firstScanPending = state;
    }

    /**
     * Called from onCreate with the fragment arguments. A DDE code with a campaign is reported
     * once, as an event and as a tapped notification, and then removed from the arguments. A
     * non-negative top event sets the after-event and sends an overlay request keyed by campaign
     * id when a campaign exists, or by the event number otherwise; its keys are then removed so
     * the request is not repeated.
     */
    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);

        if (bundle != null) {
            String analyticsCode = bundle.getString("DDE_ANALYTICS");
            OcmCampaign campaign = (OcmCampaign) bundle.getSerializable("campaign");

            if (!TextUtils.isEmpty(analyticsCode) && campaign != null) {
                Logger.info("OverlayLog DDE analytics report: Category=OCM Action=" + analyticsCode + "  Label=" + campaign.id);

                AnalyticsHelper.trackEvent(getActivity(), "OCM", analyticsCode, String.valueOf(campaign.id), 0);

                //Report campaign notification tapped
                OcmManager.sendCampaignAnalytics(getActivity(), campaign, OcmAnalytics.AnalyticsStage.NOTIFICATION, OcmAnalytics.AnalyticsErrorCode.NOTIFICATION_TAPPED);

                if (getArguments() != null) {
                    getArguments().remove("DDE_ANALYTICS");
                }
            }

            int recurringEvent = bundle.getInt("NOTIFICATION_EXTRA_TOP", -1);
            if (recurringEvent > -1) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    String afterMethod = bundle.getString("NOTIFICATION_EXTRA_AFTER");
                    setOcmAfterEvent(afterMethod);
                    Bundle notificationBundle = new Bundle();
                    if(campaign != null){
                        notificationBundle.putInt("CAMPAIGN_ID", campaign.id);
                    } else {
                        notificationBundle.putInt("EVENT", recurringEvent);
                    }

                    notificationBundle.putString("OVERLAY_LOAD_TYPE", OcmManager.OverlayLoadType.SHOW.name());
                    AnalyticsBridge.send(activity, 27000, 0, notificationBundle);


                    if (getArguments() != null) {
                        getArguments().remove("NOTIFICATION_EXTRA_TOP");
                        getArguments().remove("NOTIFICATION_EXTRA_AFTER");
                    }
                }
            }
        }
    }

    @Override
    public void onScanResultRedirected(Bundle finishBundleState, boolean resultRedirected) {

    }

    @Override
    public void onScanResultUpdated(final ScanProgressView.DisplayType finishDisplayType, BottomFeedData bottomFeedData) {
        scanProgressView.updateResult(finishDisplayType, bottomFeedData);
        setScanButtonId(finishDisplayType);
    }


    /**
     * Back from OCM with the results drawer open, and the navigation drawer closed, only closes
     * the results drawer and returns false. Otherwise a background scan shows a toast and sends an
     * event. From OCM, the after-event navigation turns the result false when it starts, and the
     * after-event is cleared once the call returns.
     */
    public boolean handleBackPress(boolean backFromOcm) {
        if (backFromOcm && slidingDrawer != null && slidingDrawer.isOpened() && !isOnNavigationPage()) {
            slidingDrawer.close();
            return false;
        }

        boolean result = true;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (isScanInBackground()) {
                if (activity.getApplicationContext() != null) {
                    Toast
                            .makeText(activity.getApplicationContext(), ResourceIds.StringRes.scan_in_background_toast_message, Toast.LENGTH_LONG).show();
                    AnalyticsBridge.send(activity, 2000, 14, null);
                }
            }
        }

        if (backFromOcm) {
            try {
                boolean activateOCM = getNavigator().navigateWithOcm(getCurrentTarget(), true);
                if (activateOCM) {
                    result = false;
                }
                setOcmAfterEvent((String) null);

            } catch (NavigationException ne) {
                Logger.error("Failed to start OCM After event...");
            }
        }

        return result;
    }

    @Override
    public String getFragmentTag() {
        // The same tag is used as caller tag for this screen's dialogs and results screen.
        return "AntivirusMainScreenFragment";
    }


    @Override
    public void onScanStateRestored(Bundle finishBundleState) {
        super.onScanStateRestored(finishBundleState);
    }

    /**
     * Hides the banner, then looks up the fragment at back-stack index 1; fewer than two entries
     * throws and leaves it null. With such a fragment and not from OCM, it warns about a
     * background scan unless the stored finished flag is set. It then wipes the scan prefs and
     * delegates with false. Otherwise it delegates with the original flag.
     */
    @Override
    public boolean onBackNavigation(boolean backFromOCM) {

        if (bannerShown) {
            hideAppWallBanner();
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        Fragment topFragment = null;
        try {
            topFragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(1).getName());
        } catch (Exception e) {
            Logger.error("Cannot acquire Fragment on top of the current");
        }

        if (topFragment != null && !backFromOCM) {
            if (isScanInBackground()) {
                if (getActivity() != null) {
                    if (getActivity().getApplicationContext() != null) {
                        if(!isScanFinished()) {
                            Context applicationContext = getActivity().getApplicationContext();
                            AnalyticsBridge.send(applicationContext, 2000, 14, null);
                            Toast.makeText(applicationContext, ResourceIds.StringRes.scan_in_background_toast_message, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
            clearScanPreferences();
            return super.onBackNavigation(false);
        }

        return super.onBackNavigation(backFromOCM);
    }

    @Override
    public String getParentTag() {
        // Fixed marker string rather than a real parent tag, so this screen reports no parent.
        return "I am the root!";
    }

    /**
     * Calls the base restore directly, bypassing this class's override, then pushes feed data
     * built from the same bundle to the progress view.
     */
    public void restoreScanProgress(Bundle finishBundleState) {
        super.onScanStateRestored(finishBundleState);

        BottomFeedData bottomFeedData = new BottomFeedData(getContext(), finishBundleState);
        scanProgressView.updateFeedData(bottomFeedData);
    }

    @Override
    public void onDowngrade() {
        startUpgrade("upgrade_main");
    }

    /**
     * No licence or a non-pro licence yields the free app name. A pro licence yields the pro or
     * tablet-pro name and, as a side effect, removes any shown banner at once.
     */
    @Override
    public int getTitleResId() {
        License license = LicenseManager.getLicense();
        int appTitleResId;

        if (license == null) {
            appTitleResId = getAppNameFree(false);
        } else if (!license.isPro()) {
            // The toolkit's licences have no beta kind.
            appTitleResId = getAppNameFree(false);
        } else {
            if (bannerShown) {
                hideAppWallBannerNow();
            }
            appTitleResId = getAppNameResId();
        }

        return appTitleResId;
    }

    @Override
    public void onScanProgress(Bundle bundleData) {
        // Only long scans update the screen: the progress view, the in-progress automation id and
        // the drawer. Progress from other scan types is ignored.
        ScanTrigger scanType = (ScanTrigger) bundleData.getSerializable("ScanType");
        switch (scanType) {
            case LONG:
                BottomFeedData bottomFeedData = new BottomFeedData(getContext(), bundleData);
                scanProgressView.showProgress(bottomFeedData, new FlashBackgroundAnimationView[]{flashBackgroundView});
                automationView.setId(ResourceIds.IdRes.in_progress);
                if(slidingDrawer != null) {
                    slidingDrawer.onScanProgress();
                } else {
                    Log.e("SlidingDrawerLog", "Sliding drawer is null On scan progress");
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected String getScreenName() {
        return "main";
    }

    public boolean handleScanBundle(Bundle finishBundleState) {
        // Public entry that forwards to the base class bundle processing and returns its result.
        return super.processScanBundle(finishBundleState);
    }

    @Override
    protected int getMainViewId() {
        return ResourceIds.IdRes.mainMenu;
    }

    @Override
    public void navigateToProtection() {
        navigateTo(new ProtectionFragment(), "action_protection");
    }

    @Override
    public void navigateToPerformance() {
        navigateTo(new PerformanceFragment(), "action_performance");
    }

    /**
     * The invite check runs here because it needs the activity for preferences and showing the
     * dialog.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        handleZenInvite();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled, and only it is forwarded to super. A cancelled result
        // finishes the whole activity.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_CANCELED) {
                    getActivity().finish();
                }

                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Builds state in dependency order. The database checker must exist before any scan callback
     * reaches showFirstScanOverlay. Arguments are handled once here. The storage event is reported
     * only when the 5% line was crossed since the last stored reading.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        storageMonitor = new DatabaseStatusChecker(activity);

        setHasOptionsMenu(true);

        handleArguments(getArguments());

        if(hasStorageLevelChanged()) {
            BaseRemoteAction.report(activity.getApplicationContext(), "StorageLimitPassed");
        }
        // This must exist before the receiver is registered, because the receiver calls
        // navigationAreaManager.update(). onViewCreated replaces it with one for each view.
        navigationAreaManager = new NavigationController(getContext());
        drawerUpdateReceiver.register(getContext());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getMenuInflater().inflate( ResourceIds.MenuRes.main, menu);
            updateMenuItems(menu, activity);
        }
    }

    /**
     * A null container yields no view. The drawer is set up first, then the banner, which starts
     * hidden.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        // Inflate our layout
        View view = inflater.inflate(ResourceIds.LayoutRes.main_screen, container, false);
        if (view == null) {
            Logger.warn("App landing couldn't be inflated. Aborting");
            return null;
        }

        initSlidingDrawer(view, savedInstanceState);

        automationView = view.findViewById(ResourceIds.IdRes.automation_view);
        appWallBanner = view.findViewById( ResourceIds.IdRes.relativeLayoutAppWallBanner);
        cancelButton = (ImageView) appWallBanner.findViewById( ResourceIds.IdRes.imageViewCancelAppWall);
        appWallBanner.setVisibility(View.GONE);
        // Opening the banner goes through the same navigation gate as the buttons. It clears
        // entitlement and the shown flag before navigating, and reopens the gate if no navigator
        // is available.
        appWallBanner.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                synchronized (navigationLock) {
                    if (!navigationAllowed.get()) {
                        Logger.info("Not allowed to navigate. Another navigation is in progress");
                        return;
                    }
                    navigationAllowed.set(false);
                }
                try {
                    bannerShown = false;
                    appWallEntitled = false;
                    AnalyticsHelper.trackEvent(getContext(), "Appwall", "main_banner", "open", 0);
                    getNavigator().navigate(new LongScanResultFragment());
                } catch (NavigationException ne) {
                    Logger.error("Unable to navigate to protection fragment");
                    //Navigator not available, reset navigation allowed
                    synchronized (navigationLock) {
                        navigationAllowed.set(true);
                    }
                }

            }
        });

        // The saved key holds bannerShown, so a banner visible at save time becomes pending and
        // reappears once onLoaded reports ads.
        if (savedInstanceState != null) {
            bannerPending = savedInstanceState.getBoolean("BANNER_STATE", false);
        }

        // Requested on every view creation, so a rebuilt screen can become entitled again.
        requestAppWall();

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disables itself first so repeated taps do not start the hide animation twice;
                // showAppWallBanner re-enables it.
                cancelButton.setClickable(false);
                AnalyticsHelper.trackEvent(getContext(), "Appwall", "main_banner", "dismiss", 0);
                hideAppWallBanner();
            }
        });

        initNavigationButtons(view);

        // Construct the Scan Progress View
        initScanProgressView(view, savedInstanceState);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The drawer's content receiver is tied to the view, so it is released with the view
        // rather than in onDestroy.
        super.onDestroyView();
        if (slidingDrawer != null) {
            slidingDrawer.unregisterContentReceiver();
        } else {
            Log.e("SlidingDrawerLog", "Drawer is null on register content receiver");
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so it mirrors the registration in onCreate and no update
        // reaches the controller after destruction.
        drawerUpdateReceiver.unregister(getContext());
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == ResourceIds.IdRes.menuFollowUs) {
            onFollowUsClicked();
        } else if (id == ResourceIds.IdRes.menuUpgrade) {
            openUpgrade();
        } else if (id == ResourceIds.IdRes.menuSubscribe) {
            openSubscribe();
        } else if (id == ResourceIds.IdRes.menuLicense) {
            openLicense();
        } else if (id == ResourceIds.IdRes.menuHelp) {
            openHelp();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Scan receivers are unregistered first, while the handler still exists. The binder callback
     * then detaches and clears the handler. That callback reads the field when the binder arrives,
     * not when onPause ran. Without an attached activity, nothing was registered, so only a
     * warning is logged.
     */
    @Override
    public void onPause() {
        // Unregister the receivers as soon as we pause
        unregisterReceivers();

        // Remove the callback on the binder
        try {
            requestBinder(new BinderCallback() {
                @Override
                public void onBinderReceived(IBinder binder) {
                    AVService.ScanServiceBinder sb = (AVService.ScanServiceBinder) binder;
                    if (sb != null) {
                        sb.unregisterScanCallback(scanHandler, ScanFrequency.LONG);
                    }
                    scanHandler = null;
                }
            });
        } catch (FragmentNotAttachedException ex) {
            Logger.warn("Couldn't get service binder. Activity not attached or Binder not connected. Thus removing callback is redundant");
        }

        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is shown, so licence or flag changes appear without
        // re-inflating.
        super.onPrepareOptionsMenu(menu);
        updateMenuItems(menu, getActivity());
    }

    /**
     * Refreshes per-visit state. The navigation gate reopens, and a new scan handler is registered
     * starting at attempt 0. A shown banner is dropped unless a scan runs in the background.
     * One-shot upgrade and billing extras are removed from the arguments before use so a later
     * resume does not repeat them.
     */
    @Override
    public void onResume() {
        super.onResume();

        browserAvailable = TextLinkUtil.enableLinks(getActivity());
        analyticsTracker = new AppLandingTracker(getActivity());

        // Allow new navigation requests when we come back from pause
        synchronized (navigationLock) {
            navigationAllowed.set(true);
        }

        Logger.trace();

        scanHandler = new ScanCallback(this);
        registerScanCallback(0);

        if (bannerShown && !isScanInBackground()) {
            hideAppWallBannerNow();
        }

        final Bundle bundle = getArguments();

        if (bundle != null && bundle.getBoolean("UPGRADE_EXTRA", false)) {
            bundle.remove("UPGRADE_EXTRA");

            if (bundle.containsKey("extra_analytics_from")) {
                String purchaseFrom = bundle.getString("extra_analytics_from");
                bundle.remove("extra_analytics_from");
                startUpgrade(purchaseFrom);
            } else {
                // Without an explicit origin, the upgrade is labelled by campaign. Example:
                // campaign 42 gives "Notification_42"; with no campaign, the last stored campaign
                // id is used.
                OcmCampaign campaign = (OcmCampaign) bundle.getSerializable("campaign");
                int campaignId = campaign != null ? campaign.id : OcmManager.getLastCampaignId(getActivity());
                startUpgrade("Notification_" + campaignId);
            }
        }

        if (bundle != null && bundle.containsKey("dir_bil_camp_id")) {
            int campaignId = bundle.getInt("dir_bil_camp_id");
            bundle.remove("dir_bil_camp_id");
            OcmManager.onCampaignOpened(getActivity().getApplicationContext(), campaignId);
            OcmManager.removeCampaign(getActivity().getApplicationContext(), campaignId);
            // The campaign is marked opened and removed before billing opens. A campaign 42
            // reached from an R_NOTIFICATION target gives the origin "r_notif_OverlayID_42"; any
            // other target type gives "OverlayID_42".
            String origin = OcmCampaign.TargetType.R_NOTIFICATION.name().equals(bundle.getString("TARGET_TYPE")) ? "r_notif_" : "";
            origin += "OverlayID_" + campaignId;
            BillingEntryPoints.showWithFlag(origin, false, getFragmentManager(), getActivity(), true);
        }

        //On license Dialog show
        LicenceUpgradeDialog.showFromIntent((BaseNavigationActivity) getActivity(), getActivity().getIntent(),
                ResourceIds.StringRes.app_name_free, ResourceIds.StringRes.app_name_pro, "AntivirusMainScreenFragment");
    }

    /**
     * Keys match the readers in onCreateView and initScanProgressView. The banner key stores
     * bannerShown but is read back as bannerPending. Progress view and drawer state are saved only
     * when those views exist.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean("BANNER_STATE", bannerShown);
        savedInstanceState.putBundle("finish_bundle_state", finishBundleState);
        savedInstanceState.putBoolean("isFinished", scanFinished);
        savedInstanceState.putSerializable("finish_display_type", finishDisplayType);
        if (scanProgressView != null) {
            scanProgressView.saveState(savedInstanceState);
        }

        if (slidingDrawer != null) {
            slidingDrawer.saveState(savedInstanceState);
        }
    }

    /**
     * The button area and toolbar are added to a fresh controller for each view. The toolbar is
     * looked up on the activity, not on this fragment's view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners registered here receive every later update() call from refreshView and the
        // drawer-update receiver.
        navigationAreaManager = new NavigationController(getContext());
        NavigationButtonsView navigationButtonsView = new NavigationButtonsView(findView(getView(), ResourceIds.IdRes.navigationButtonArea));
        ToolbarNavigationUpdater toolbarNavigationUpdater = new ToolbarNavigationUpdater(getContext(), (Toolbar) getActivity().findViewById(ResourceIds.IdRes.tool_bar));
        navigationAreaManager.addListener(navigationButtonsView);
        navigationAreaManager.addListener(toolbarNavigationUpdater);
    }

    @Override
    public void navigateToAntiTheft() {
        // No fragment is needed because the anti-theft case launches through AntiTheftLauncher
        // instead of the navigator.
        navigateTo(null, "action_anti_theft");
    }

    @Override
    public void navigateToPrivacy() {
        navigateTo(new PrivacyFragment(), "action_privacy");
    }

    /**
     * The application context is captured now, so the delayed runnable does not need the fragment
     * attached. The first-scan preference is checked only when the 2000 ms delay ends.
     */
    @Override
    public void showFirstScanToast() {
        Handler h = new Handler();
        final Context appContext = getActivity().getApplicationContext();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                UiPreferences uiPrefs = new UiPreferences(appContext);
                if (uiPrefs.isFirstScanUser()) {
                    Toast.makeText(appContext, appContext.getString(ResourceIds.StringRes.first_scan_user_toast), Toast.LENGTH_LONG)
                            .show();
                }
            }
        }, 2000);
    }

    @Override
    public void onScanStarting() {
        // Starts only the animation; the scan itself is requested elsewhere.
        scanProgressView.startScanAnimation();
    }

    /**
     * Public so the host can release scan receivers; onPause calls it before the handler is
     * cleared.
     */
    public void unregisterReceivers() {
        Logger.trace();
        if (scanHandler != null) {
            scanHandler.unregisterReceivers();
        } else {
            Log.e("scanHandlerCallback", "null in unregisterReceivers");
        }
    }

    @Override
    public void onSubscriptionEnded() {
        startUpgrade("sub_end");
    }

    /**
     * Sets the static internal-launch flag before starting the drawer activity on its join screen
     * with automatic acceptance of the stored invite code.
     */
    @Override
    public void onInviteAccepted() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            BaseNavigationActivity.launchedInternally = true;
            Intent drawerIntent = new Intent(activity, DrawerActivity.class);
            drawerIntent.putExtra("fragment_type", DrawerActivity.FragmentType.JOIN);
            drawerIntent.putExtra("auto_accept_zen_invite_code", true);
            activity.startActivity(drawerIntent);
        }
    }

}
