/*
 * A single AppLocker decides whether the app now in the foreground gets a lock overlay.
 * onPackageChanged reads the foreground app and passes new packages to handleForegroundApp. That
 * method checks the stored lock flag, the related-package rules in shouldBlock and the grace timer
 * in AppLockerPrefs.TimerPrefs before it asks the factory for an overlay. Locked packages are kept
 * as boolean keys in the lock preferences, and savePackages adds every package grouped with a
 * chosen one in baseToUiPackages. The last blocked package, the last released package and the
 * enabled switch hold state between calls.
 */
package com.obvivik.applocker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.obvivik.AppLockTimer;
import com.obvivik.pincode.PinScreenFactory;
import com.obvivik.pincode.PinStorage;
import com.obvivik.pincode.flow.PinFlowFragment;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.fragments.ToolkitFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Keeps track of the locked apps and shows the lock screen when one of them comes to the foreground
 */
public class AppLocker {

    private static AppLocker instance = null;

    /**
     * Static, unlike the package fields. Along with lastBlockedPackage it records the time of the
     * last shouldBlock decision, which the 600000 ms related-app window is measured from.
     */
    private static long lastBlockTime = 0;

    /**
     * Null until the first shouldBlock call. After that it holds the package of the latest
     * decision, locked or not, or this app's own package as set by onPackageChanged.
     */
    private String lastBlockedPackage = null;

    /**
     * Set when the grace period lets a locked app through. onPackageChanged ignores that package
     * while the field holds it and clears the field after it handles any other package.
     */
    private String lastReleasedPackage = null;

    /**
     * When false, shouldBlock, isPackageEnabled, isAnyPackageEnabled and onPackageChanged all
     * return false or do nothing.
     */
    private boolean enabled = true;

    /**
     * Overlay from the latest lock. onPackageChanged unlocks it before it handles the next app,
     * and dismissBlocker reinitialises its views.
     */
    private LockOverlay blocker = null;

    /**
     * When true, createPasswordScreen opens the app lock screen without asking for the pin.
     */
    private boolean passwordPermitted = false;

    private String pendingPackage = "";

    private OverlayFactory factory;

    private AppLocker(OverlayFactory factory) {
        this.factory = factory;
    }

    /**
     * Each row lists packages that count as one app, for example a base package and its UI
     * package. A package in several rows is related to the members of every one of them.
     */
    private static final String[][] baseToUiPackages = {
            {"com.android.settings", "com.lge.settings.easy"}, // settings
            {"com.android.providers.downloads.ui", "com.android.documentsui"}, // downloads
            {"com.google.android.gms", "com.google.android.gms.ui"}, // google play settings
            {"com.google.android.music", "com.google.android.music:ui"}, // play music
            {"com.google.android.apps.photos", "com.google.android.apps.plus"}, // photos
            {"com.google.android.play.games", "com.google.android.play.games.ui"}
    };

    /**
     * Lazy, synchronized creation. The default factory produces a PasswordLockOverlay, which
     * handleForegroundApp creates anew for each lock.
     */
    public synchronized static AppLocker getInstance() {
        if (instance == null) {
            instance = new AppLocker(new OverlayFactory() {
                @Override
                public LockOverlay createOverlay(Context context) {
                    return new PasswordLockOverlay(context);
                }
            });
        }
        return instance;
    }

    /**
     * Checks if the selected app needs to be blocked, and launches the blocker overlay if needed.
     */
    private void handleForegroundApp(Context context, String pck, String activity) {

        Logger.log(pck + "," + activity);

        try {
            // An exact key lookup in the lock preferences. Related packages match only because
            // savePackages stored each of them as its own key.
            boolean shouldBlock = isPackageEnabled(context, pck);
            Logger.log("should block: " + shouldBlock);

            long currTime = System.currentTimeMillis();

            // shouldBlock runs first and records pck and currTime even when pck is not locked, so
            // unlocked apps also reset the related-app window.
            if (shouldBlock(pck, currTime) && shouldBlock) {
                // Milliseconds since the last markUnlocked. Example: unlocked at T and reopened at
                // T+200000 gives a delta of 200000, which is within 300000 (five minutes), so with
                // the grace period on the app is released and no overlay is shown.
                long delta = currTime - AppLockerPrefs.TimerPrefs.getTimer(context);
                // Allow running same app as before within timeout
                if (AppLockTimer.isGracePeriodEnabled() && delta <= 300000L) {
                    Logger.log("unblock: " + pck);
                    setLastReleasedPackage(pck);
                } else {
                    Logger.log("Launch blocker");
                    blocker = this.factory.createOverlay(context);
                    blocker.lock(pck);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }

    }

    /**
     * Members are gathered into a separate set and added afterwards, because adding to packages
     * while iterating over it would throw ConcurrentModificationException. Example:
     * {"com.android.settings"} gains "com.lge.settings.easy". The caller's set is modified in
     * place.
     */
    private void expandPackageGroups(HashSet<String> packages) {
        HashSet<String> groupPackages = new HashSet<String>();
        for (String pkg : packages) {
            addGroupPackages(groupPackages, pkg);
        }
        packages.addAll(groupPackages);
    }

    private void addGroupPackages(HashSet<String> groupPackages, String pkg) {
        for (String[] list : baseToUiPackages) {
            if (Arrays.asList(list).contains(pkg)) {
                Collections.addAll(groupPackages, list);
            }
        }
    }

    /**
     * The very first call always blocks. After that a switch is allowed without a lock only when
     * the new package is the same as, or grouped with, the last one and at most 600000 ms (ten
     * minutes) have passed. Example: settings at T, then its grouped package at T+60000, returns
     * false. Every call records the new package and time, so a chain of related switches keeps
     * extending the window.
     */
    private boolean shouldBlock(String currentPackage, long currentTime) {
        Logger.trace();
        Logger.log("lastBlockedPackage: " + lastBlockedPackage);

        if (!enabled) {
            return false;
        }

        if (lastBlockedPackage == null) {
            lastBlockedPackage = currentPackage;
            lastBlockTime = currentTime;
            return true;
        }

        boolean hasRelation = isRelatedToLastBlocked(currentPackage);

        boolean block = true;
        if (hasRelation && currentTime - lastBlockTime <= 600000L) {
            block = false;
        }

        lastBlockedPackage = currentPackage;
        lastBlockTime = currentTime;
        return block;
    }

    /**
     * The same package counts as related. Otherwise some row of baseToUiPackages must contain both
     * packages.
     */
    private boolean isRelatedToLastBlocked(String currentPackage) {
        boolean hasRelation = true;
        if (!currentPackage.equals(lastBlockedPackage)) {
            // check if it belongs to the client's related apps
            hasRelation = false;
            for (String[] relatedApps : baseToUiPackages) {
                List<String> asList = Arrays.asList(relatedApps);
                if (asList.contains(lastBlockedPackage) && asList.contains(currentPackage)) {
                    hasRelation = true;
                    break;
                }
            }
        }
        return hasRelation;
    }

    /**
     * Has three outcomes. With neither a pin nor a recovery token, it returns the pin setup flow
     * tagged "change_password". When permission is set, or needsPasswordPrompt is true, it returns
     * the app lock fragment tagged "permitted". Otherwise it returns the pin entry fragment with a
     * null tag.
     */
    public Pair<? extends ToolkitFragment, String> createPasswordScreen(Context context, Bundle bundle) {
        ToolkitFragment go = null;
        Pair<? extends ToolkitFragment, String> origin = null;

        boolean pinStored = PinStorage.getInstance(context).hasPin();
        boolean tokenStored = PinStorage.getRecoveryStore(context).hasRecoveryToken();

        // no pin and no recovery token, so a pin has to be set up first
        if (!pinStored && !tokenStored) {
            Logger.log("No password was set, requesting password");
            PinFlowFragment selfScreen = PinScreenFactory.createAppLockerScreen(context);
            selfScreen.setDoneFactory(new AppLockFragmentProvider(bundle));
            origin = new Pair<PinFlowFragment, String>(selfScreen, "change_password");
        } else {
            AppLocker la = AppLocker.getInstance();
            // Reads the flags from the singleton instance, which is the same object as this
            // whenever the caller got it from getInstance.
            if (la.passwordPermitted || la.needsPasswordPrompt(context)) {
                AppLockFragmentProvider provider = new AppLockFragmentProvider(bundle);
                go = provider.createFragment(context);
                if (bundle != null) {
                    go.setArguments(bundle);
                }
                origin = new Pair<ToolkitFragment, String>(go, "permitted");
            } else {
                Logger.log("Requesting password");
                go = createPasswordFragment(context);
                if (bundle != null) {
                    go.setArguments(bundle);
                }
                origin = new Pair<ToolkitFragment, String>(go, null);
            }
        }

        return origin;
    }

    /**
     * Keys are package names. savePackages writes only true values, and the casts in
     * isAnyPackageEnabled and the count methods expect Boolean values.
     */
    public Map<String, ?> getEnabledPackages(Context context) {
        return AppLockerPrefs.getLockPreferences(context).getAll();
    }

    public void clearPackage(Context context, String pkgName) {
        // Removes only this key and does not expand groups, so packages grouped with pkgName stay
        // locked.
        AppLockerPrefs.getLockPreferences(context).edit().remove(pkgName).commit();
    }

    /**
     * Replaces the whole stored set: every existing key is removed, then each non-null package and
     * its group members is stored as true. A null set clears every lock. The commit happens only
     * when something was removed or added. The service is started in every case so it reloads the
     * settings.
     */
    public void savePackages(Context context, HashSet<String> packages) {
        SharedPreferences prefs = AppLockerPrefs.getLockPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        boolean save = false;
        Map<String, ?> all = prefs.getAll();

        for (String key : all.keySet()) {
            if (key != null) {
                editor.remove(key);
                save = true;
            }
        }

        if (packages != null) {
            expandPackageGroups(packages);
            for (String selected : packages) {
                if (selected != null) {
                    editor.putBoolean(selected, true);
                    Logger.log("saved " + selected);
                    save = true;
                }
            }
        }

        if (save) {
            editor.commit();
        }

        // Let the service pick up the settings change
        Intent startIntent = new Intent(context, AppBlockService.class);
        startIntent.putExtra("__SAC", 121);
        context.startService(startIntent);
    }

    public void setLastReleasedPackage(String pkg) {
        Logger.trace();
        lastReleasedPackage = pkg;
        Logger.log("lastReleasedPackage: " + lastReleasedPackage);
    }

    public void setEnabled(boolean state) {
        Logger.trace();
        enabled = state;
        Logger.log("enabled: " + enabled);
    }

    /**
     * Unlike isRelatedToLastBlocked, a null or empty package on either side gives false. Otherwise
     * equal packages, or two packages in one row of baseToUiPackages, give true.
     */
    public boolean arePackagesRelated(String currentPackage, String lastPackage) {
        boolean hasRelation = false;

        if (!(TextUtils.isEmpty(currentPackage) || TextUtils.isEmpty(lastPackage))) {
            hasRelation = true;
            if (!currentPackage.equals(lastPackage)) {
                // check if it belongs to the client's related apps
                hasRelation = false;
	
                for (String[] relatedApps : AppLocker.baseToUiPackages) {
                    List<String> asList = Arrays.asList(relatedApps);
                    if (asList.contains(lastPackage) && asList.contains(currentPackage)) {
                        hasRelation = true;
                        break;
                    }
                }
            }
        }

        return hasRelation;
    }

    public void dismissBlocker() {
        if (blocker != null) {
            blocker.initViews();
        }
    }

    public void setPasswordPermitted(boolean permission) {
        passwordPermitted = permission;
    }

    public boolean isAnyPackageEnabled(Context context) {
        Logger.trace();
        Logger.log("enabled: " + enabled);
        boolean anyEnabled = false;
        Map<String, ?> prefs = getEnabledPackages(context);
        if (enabled && prefs != null) {
            for (Object v : prefs.values()) {
                // Each value is cast to Boolean, and the loop stops at the first true one. With
                // enabled false, or no preferences, the result is false.
                anyEnabled = anyEnabled || (Boolean) v;
                if (anyEnabled) {
                    break;
                }
            }
        }
        return anyEnabled;
    }

    /**
     * @param pck basic base packge to check
     * @return true if pck relates to a UI package that should be blocked
     */
    public boolean isPackageEnabled(Context context, String pck) {
        boolean selection = false;
        Logger.trace();
        Logger.log("basePackage: " + pck);
        // An empty or null package name, or a disabled locker, reports the package as not locked
        // without reading preferences.
        if (enabled && !TextUtils.isEmpty(pck)) {
            SharedPreferences prefs = AppLockerPrefs.getLockPreferences(context);
            if (!TextUtils.isEmpty(pck)) {
                selection = prefs.getBoolean(pck, false);
                Logger.log("result: " + selection);
            }
        }
        return selection;
    }

    /**
     * @return The number of launcher icon apps now enabled by the user
     * That is the number of user-marked packages, which also have launchable icons to run
     */
    public int countLauncherApps(Context context) {
        int icons = 0;
        Map<String, ?> prefs = getEnabledPackages(context);
        PackageManager pkgManager = context.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        if (prefs != null) {
            for (String name : prefs.keySet()) {
                if ((Boolean) prefs.get(name)) {
                    intent.setPackage(name);
                    List<ResolveInfo> results = pkgManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
                    if (results != null) {
                        icons += results.size();
                    }
                }
            }
        }

        return icons;
    }

    public void onPackageChanged(Context context) {
        Logger.trace();
        if (enabled) {
            ForegroundAppTracker.ForegroundApp top = ForegroundAppTracker.getForegroundApp(context);
            // Reports without an activity or a package name are ignored.
            if (!TextUtils.isEmpty(top.activity) && !TextUtils.isEmpty(top.packageName)) {
                // Bringing this app itself forward only records its package, so the next
                // foreground app is compared against this app in shouldBlock.
                if (top.packageName.equals(context.getPackageName())) {
                    lastBlockedPackage = context.getPackageName();
                    Logger.log("lastBlockedPackage: " + lastBlockedPackage);
                } else if (!top.packageName.equals(lastBlockedPackage) && !top.packageName.equals(lastReleasedPackage)) {
                    Logger.log("lastBlockedPackage: " + lastBlockedPackage + " lastReleasedPackage: " + lastReleasedPackage);
                    // Any overlay from an earlier lock is removed before the new package is
                    // judged.
                    if (blocker != null) {
                        blocker.unlock(true);
                    }
                    // If the application is locked, show the blocker.
                    handleForegroundApp(context, top.packageName, top.activity);
                    lastReleasedPackage = null;
                }
            }
        }
    }

    /**
     * @return true if the user has unlocked an app and the timeout hasn't expired yet
     */
    public boolean needsPasswordPrompt(Context context) {
        // True only when the grace period is on and the last unlock is less than 300000 ms old.
        // createPasswordScreen treats true as permission to skip the pin.
        return AppLockTimer.isGracePeriodEnabled() && isWithinGracePeriod(context);
    }

    public boolean isWithinGracePeriod(Context context) {
        long lastTime = AppLockerPrefs.TimerPrefs.getTimer(context);
        long currentTime = System.currentTimeMillis();
        // Strictly less than, whereas handleForegroundApp allows delta <= 300000. A timer reset to
        // 0 gives a delta far above the limit, so the result is false.
        return (currentTime - lastTime) < 300000L;
    }

    /**
     * Forgets the last unlock time
     */
    public void resetUnlockTime(Context context) {
        if (AppLockTimer.isGracePeriodEnabled()) {
            // Storing 0 puts every later delta outside the 300000 ms window, so the next locked
            // app asks for the pin.
            AppLockerPrefs.TimerPrefs.setTimer(context, 0);
        }
    }

    /**
     * Records that the user unlocked an app now
     */
    public void markUnlocked(Context context) {
        // Written even when the grace period is off. Only the readers check
        // AppLockTimer.isGracePeriodEnabled.
        AppLockerPrefs.TimerPrefs.setTimer(context, System.currentTimeMillis());
    }

    /**
     * Counts the locked launcher activities, with the system settings app counted once.
     */
    public int countSettingsApps(Context context) {
        // Counts the package handling ACTION_SETTINGS once, from the first resolved result, when
        // it is locked. It then adds each launcher activity of a locked package whose name does
        // not contain "com.android.settings". Example: locked settings plus one locked app with a
        // single launcher icon gives 2. On an exception the count reached so far is returned.
        Logger.trace();
        Map<String, ?> prefs = getEnabledPackages(context);
        String[] settingsPrefix = new String[]{"com.android.settings"};
        Logger.trace();
        int icons = 0;

        try {
            // START count apps ------------
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            PackageManager pkgManager = context.getPackageManager();

            List<ResolveInfo> resolveInfos = pkgManager.queryIntentActivities(intent, 0);

            ListIterator<ResolveInfo> li = resolveInfos.listIterator();

            Intent intentSettings = new Intent(android.provider.Settings.ACTION_SETTINGS);
            List<ResolveInfo> resolveInfosSettings = pkgManager.queryIntentActivities(intentSettings, 0);

            if (resolveInfosSettings.size() >= 1) {
                String pkg = resolveInfosSettings.get(0).activityInfo.packageName;
                if (prefs != null && prefs.keySet().contains(pkg) && (Boolean) prefs.get(pkg)) {
                    icons++;
                }
            }

            while (li.hasNext()) {
                ResolveInfo ai = li.next();

                String pkg = ai.activityInfo.packageName;

                Logger.log("pkg: " + pkg + ",act: " + ai.activityInfo.name);
                boolean isInIgnoreList = false;
                for (String s : settingsPrefix) {
                    if (pkg.contains(s)) {
                        isInIgnoreList = true;
                        break;
                    }
                }

                if (!isInIgnoreList) {
                    if (prefs != null && prefs.keySet().contains(pkg) && (Boolean) prefs.get(pkg)) {
                        icons++;
                    }
                    Logger.log("ai.pkg: " + ai.activityInfo.packageName + ",ai.act: " + ai.activityInfo.name);
                }
            }
            // END count apps ---------
        } catch (Exception e) {
            Logger.error(e);
        }
        return icons;
    }

    public Pair<? extends ToolkitFragment, String> openPasswordScreen(Context context) {
        // Without a bundle, no arguments are set on the returned fragment.
        return createPasswordScreen(context, null);
    }

    public ToolkitFragment createPasswordFragment(Context context) {
        ToolkitFragment pinFrag = null;
        // AppLockNoPinFragment is also reached from createPasswordScreen when only a recovery
        // token is stored.
        if (PinStorage.getInstance(context).hasPin()) {
            AppLockPinConfirmationFragment confirmation = new AppLockPinConfirmationFragment();
            pinFrag = confirmation;
            confirmation.setDoneFactory(new AppLockFragmentProvider(null));
        } else {
            pinFrag = new AppLockNoPinFragment();
        }
        return pinFrag;
    }

    /**
     * Saves all stored packages again as locked, together with their related packages.
     */
    public void resetPackages(Context context) {
        // Every stored key is saved again whatever its value, so groups are re-expanded and the
        // service is restarted. The keys are copied into a new set because savePackages adds to
        // the set it receives.
        Set<String> initialKeys = AppLockerPrefs.getLockPreferences(context).getAll().keySet();
        savePackages(context, new HashSet<String>(initialKeys));
    }
}
