/*
 * Base for a full-screen window drawn over other apps that covers a locked app. lock(pkg) returns
 * at once without the draw-over permission. Otherwise it remembers the package, registers a
 * configuration-change receiver, loads the banner ad and fills in the app's icon and label. It
 * then posts the addition of the subclass's root view to the WindowManager on the main thread.
 * unlock undoes this: it unregisters the receiver and posts removal of the view, delayed 500 ms or
 * immediately. Subclasses supply the root view through getRootView and wire their widgets in
 * setupViews, which initViews calls. findView dereferences getRootView, so the root must exist
 * before any lookup.
 */
package com.obvivik.applocker;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivik.AppLockTimer;
import com.obvivik.permissions.AppPermission;
import com.obvivik.pincode.PinStorage;
import com.obvivik.res.ResourceIds;
import com.obvivik.ui.AntivirusLandingActivity;
import com.ixvozo.toolkit.ads.AdsManager;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.abtests.CommandsLauncher;
import com.ixvozo.ui.abtests.orientation.WindowPortraitCommand;
import com.ixvozo.ui.ads.AdsRemoveImageView;
import com.ixvozo.ui.general.utils.ReceiverRegistrar;
import com.ixvozo.utils.DeviceHelper;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class AppLockOverlay implements LockOverlay {
    /**
     * Set by lock. loadAppInfo uses it to look up the icon and label, and logs and stops when it
     * is empty.
     */
    protected String packageName = null;
    /**
     * Assigned by subclasses in setupViews. While it is null, updateRecoverLinkVisibility does
     * nothing.
     */
    protected TextView recoverPasswordLink = null;

    /**
     * Always the application context. Activities started from it need FLAG_ACTIVITY_NEW_TASK,
     * which goHome and the remove-ads intent both set.
     */
    private Context context;
    private final WindowManager windowManager;

    private WindowManager.LayoutParams layoutParams = null;
    /**
     * Bound to the main looper, so addView and removeView run on the UI thread whichever thread
     * calls lock or unlock.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from lock until unlock schedules removal. unlock posts removeView only while it is
     * true, so a second unlock posts no further removal.
     */
    private boolean overlayShown = false;
    /**
     * Registered in lock and unregistered in unlock, so ads reload on configuration changes only
     * while the overlay is up.
     */
    private ConfigChangeReceiver configReceiver = new ConfigChangeReceiver();
    private Drawable appIcon;
    private String appLabel;
    /**
     * Cached after the first successful lookup. If the layout has no banner it stays null, and
     * setupAds retries the lookup on each call.
     */
    private AdsManager adsManager;
    private AdsRemoveImageView adsRemoveView;

    public AppLockOverlay(final Context context) {
        this.context = context.getApplicationContext();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // MATCH_PARENT in both directions covers the whole screen. TYPE_PHONE is a window type
        // drawn above other apps, which is why lock checks the draw-over permission.
        // FLAG_DIM_BEHIND dims what lies underneath.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                PixelFormat.RGBA_8888);
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = 0;
        layoutParams.y = 0;
        // ADJUST_PAN shifts the window so the focused input stays visible when the soft keyboard
        // opens.
        layoutParams.softInputMode =
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        // The command gets this same layoutParams object that lock later passes to addView, so any
        // change it makes applies to the overlay window.
        CommandsLauncher.INSTANCE.launch(getAppContext(), new WindowPortraitCommand(layoutParams));
    }

    /**
     * Looks up the banner view once and wires the remove-ads tap. The ad load at the end runs on
     * every call.
     */
    private void setupAds() {
        if (adsManager == null) {
            adsManager = (AdsManager) findView(ResourceIds.IdRes.banner);
            if (adsManager == null) {
                Logger.debug("no adsManager in layout"); //$NON-NLS-1$
                return;
            }
            adsRemoveView = findView(ResourceIds.IdRes.adsRemoveView);
            // goHome already calls unlock(false). The unlock(false) at the end of this listener
            // then finds overlayShown false, so it posts no second removeView.
            adsRemoveView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    goHome();

                    Intent upgradeIntent = new Intent(context, AntivirusLandingActivity.class);
                    // NEW_TASK is required because the context is the application context.
                    // CLEAR_TASK starts the landing activity in a cleared task.
                    upgradeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    upgradeIntent.putExtra("UPGRADE_EXTRA", true);
                    // The navigation chain holds one entry. It is wrapped in an ArrayList because
                    // putStringArrayListExtra takes only that type.
                    String[] initialScreenArray = {"MAIN_FRAGMENT_PLACEHOLDER"};
                    upgradeIntent.putStringArrayListExtra(
                            "CHAIN_NAVIGATION_KEY",
                            new ArrayList<String>(Arrays.asList(initialScreenArray)));
                    upgradeIntent.putExtra("extra_analytics_from", "remove_ads_app_unlock");
                    context.startActivity(upgradeIntent);
                    unlock(false);
                }
            });
        }

        // Also runs when the listener is already wired, so each lock and each configuration change
        // requests a fresh ad.
        adsManager.loadAd("AppLockUnlock", true, adsRemoveView);
    }

    private void updateRecoverLinkVisibility() {
        // The link is shown only when a recovery email is stored. The recovery click in
        // PasswordLockOverlay sends to that address.
        if (recoverPasswordLink != null) {
            if (!PinStorage.getInstance(getAppContext()).hasRecoveryEmail()) {
                recoverPasswordLink.setVisibility(View.GONE);
            } else {
                recoverPasswordLink.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the header with the locked app's icon and bold name. It logs and returns early when
     * the PackageManager is null, the package name is empty, or no usable label was found.
     */
    private void loadAppInfo() {
        String errorStr;
        PackageManager pm = getAppContext().getPackageManager();
        if (pm == null) {
            errorStr = "pm is null, aborting"; //$NON-NLS-1$
            Logger.error(errorStr);
            return;
        }

        if (TextUtils.isEmpty(packageName)) {
            errorStr = "package name is null"; //$NON-NLS-1$
            Logger.error(errorStr);
            return;
        }

        try {
            // If this lookup throws, appIcon and appLabel keep whatever the previous lock call
            // left in them.
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            appIcon = info.loadIcon(pm);
            // Only bitmap icons are rescaled, to a 48 dp square. Any other drawable type is kept
            // as loaded.
            if (appIcon instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) appIcon).getBitmap();
                int dpAsPixels = DeviceHelper.dpToPixels(getAppContext(), 48);
                appIcon = new BitmapDrawable(getAppContext().getResources(), Bitmap.createScaledBitmap(bitmap, dpAsPixels, dpAsPixels, false));
            }

            appLabel = (info != null) ? info.loadLabel(pm).toString() : "(unknown)"; //$NON-NLS-1$
        } catch (Exception e) {
            Logger.error(e);
        }

        // Without a label the app_info block keeps its layout visibility, and the name and icon
        // views are not touched.
        if (TextUtils.isEmpty(appLabel) || appLabel.equals("(unknown)")) { //$NON-NLS-1$
            return;
        }

        View view = findView(ResourceIds.IdRes.app_info);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        // With the label "Notes" the text becomes "Notes " followed by the ending string. The bold
        // span covers indices 0 to 5, so only the name is bold.
        SpannableString ss = new SpannableString(appLabel + " " + getAppContext().getString(ResourceIds.StringRes.app_locker_app_locked_ending));
        StyleSpan nameSpan = new StyleSpan(Typeface.BOLD);
        ss.setSpan(nameSpan, 0, appLabel.length(), 0);
        try {
            TextView tv = findView(ResourceIds.IdRes.app_name);
            if (tv != null) {
                tv.setText(ss);
            }
            ImageView iv = findView(ResourceIds.IdRes.app_icon);
            if (iv != null) {
                iv.setImageDrawable(appIcon);
            }
        } catch (Exception e) {
            Logger.warn(e.toString());
        }
    }

    /**
     * Get the root view.
     * @return root view.
     */
    protected abstract View getRootView();

    /**
     * Find view by id.
     * @param id view id resource
     * @return view or null in case view not found
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        // The unchecked cast lets the caller's variable type pick T. A view of another type fails
        // with ClassCastException at the assignment. A missing id yields null.
        return (T) getRootView().findViewById(id);
    }

    @Override
    public void lock(String pkgName) {

        if (!AppPermission.DRAW_OVER_OTHER_APPS.isGranted(getAppContext())) {
            return;
        }

        // Stored before refreshLockState, which reads it through loadAppInfo.
        packageName = pkgName;
        configReceiver.register(context);
        setupAds();
        refreshLockState();

        // Clears pending callbacks, including a delayed removeView from a recent unlock.
        // Re-locking within that 500 ms therefore keeps the overlay up instead of losing it to the
        // old removal.
        handler.removeCallbacksAndMessages(null);
        // The parent check skips addView when the view is still attached, for example after the
        // removal above was cancelled. Adding an already attached view throws.
        handler.post(new Runnable() {

            @Override
            public void run() {
                // Add the Overlay-View to the WindowManager
                if (getRootView().getParent() == null) {
                    windowManager.addView(getRootView(), layoutParams);
                }
            }
        });
        // Set before the posted add runs. An unlock that comes first still schedules the removal,
        // and the handler's queue order runs that removal after the add.
        overlayShown = true;

        AnalyticsHelper.trackTimedEvent(getAppContext(), "app_locker", "lock_used", packageName, 0L);
    }

    /**
     * {@inheritDoc} Unlocks only the current overlay.
     */
    @Override
    public void unlock(boolean immediateExit) {
        Logger.logCaller();
        // Unregistered on every call, even when the overlay is not showing.
        configReceiver.unregister(context);
        AppLocker appLocker = AppLocker.getInstance();

        // An unlock is recorded only for a non-immediate unlock, with the timer on, when the grace
        // period is not already running.
        if (!immediateExit && AppLockTimer.isActive() && !appLocker.isWithinGracePeriod(getAppContext())) {
            appLocker.markUnlocked(getAppContext());
        }

        // A normal unlock removes the view after 500 ms; an immediate one posts with no delay.
        // overlayShown is cleared at once, so a lock inside that window cancels the pending
        // removal.
        final int DELAY = !immediateExit ? 500 : 0;

        try {
            if (overlayShown) {
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // remove the existing view
                        windowManager.removeView(getRootView());
                    }
                }, DELAY);
                overlayShown = false;
            }

        } catch (Exception e) {
            Logger.warn(e.toString());
        }
    }

    /**
     * Called through initViews. Implementations look up their widgets and may assign
     * recoverPasswordLink here.
     */
    protected abstract void setupViews();


    /**
     * Called by lock after packageName is set. Overrides must call super to keep the header and
     * recovery link current.
     */
    protected void refreshLockState() {
        loadAppInfo();
        updateRecoverLinkVisibility();
    }

    @Override
    public void initViews() {
        setupViews();
    }

    /**
     * @return the application context of this overlay
     */
    protected Context getAppContext() {
        return context;
    }

    /**
     * The order is: start the home screen, restart the block service, then unlock(false), which
     * removes the overlay after 500 ms.
     */
    protected void goHome() {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(homeIntent);
        startLockService();
        unlock(false);
    }

    /**
     * Called by goHome after Cancel and by PasswordLockOverlay after a wrong password.
     */
    protected void startLockService() {
        // Start service with an intent
        Intent intent = new Intent(context, AppBlockService.class);
        intent.putExtra("__SAC", 201);
        context.startService(intent);
    }

    private class ConfigChangeReceiver extends ReceiverRegistrar {

        @Override
        protected IntentFilter getIntentFilter() {
            return new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED);
        }

        @Override
        protected void onReceive2(Context context, Intent intent) {
            // Reloads the banner after a configuration change. The ad view is looked up again only
            // if it was never found.
            setupAds();
        }
    }
}
