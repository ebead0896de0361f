/*
 * Static helpers that ask the Android PackageManager and system services about installed apps:
 * listing all or only launchable packages, reading labels, icons and flags, launching apps, home
 * or settings screens, and measuring an app's storage. The listing methods fall back to reading
 * the output of the pm list packages shell command when the PackageManager call throws, or, for
 * installed packages, returns an empty list. Storage size takes one of two paths by API level, a
 * background StorageStatsManager query from API 26 or a reflective getPackageSizeInfo call below
 * it, and both report through PackageSizeCallback.
 */
package com.avast.android.mobilesecurity.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.RemoteException;
import android.os.UserHandle;
import android.provider.Settings;
import android.text.TextUtils;

import com.obvivik.tablet.billing.AppLabelResolver;
import com.obvivik.tablet.billing.CursorUtils;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.UriUtils;
import com.obvivik.tablet.billing.UrlOpener;
import com.avast.android.networksecurity.utils.AsyncTaskUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PackageUtils {

    /**
     * Gets package names of all applications that have a launcher activity.
     *
     * @param context Context instance.
     * @return Set of package names of launchable apps.
     */
    public static Set<String> getLauncherPackages(Context context) {
        PackageManager pm = context.getPackageManager();

        // Any exception from the PackageManager query, not just one kind, sends control to the
        // shell fallback below.
        try {
            return queryLauncherPackages(pm);
        } catch (Exception e) {
            FeatureTags.util.d("Can't get list of launchable apps from PackageManager, using fallback method.");
        }

        // Fallback: list installed packages via "pm list packages" and keep the launchable ones
        Set<String> result = new HashSet<>();
        Process p = null;
        BufferedReader reader = null;
        try {
            p = Runtime.getRuntime().exec("pm list packages");
            reader = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"));
            String line;
            String pkg;
            // A line such as package:com.example.app yields com.example.app; a line with no colon
            // gives indexOf -1, so the substring starts at 0 and the whole line is kept.
            while ((line = reader.readLine()) != null) {
                // keep the part after the first ':'
                pkg = line.substring(line.indexOf(':') + 1);
                // Each listed package costs its own resolveActivity lookup for a MAIN/LAUNCHER
                // activity.
                if (isLauncherPackage(pm, pkg)) {
                    result.add(pkg);
                }
            }
            // Waiting only after stdout is drained avoids blocking on a full output pipe; any
            // exception while reading leaves result with the packages added so far.
            p.waitFor();
        } catch (Exception e) {
            FeatureTags.util.e(e, "Can't build list of installed applications.");
        } finally {
            // Runs on every path, so the reader and the child process are released even when exec
            // or reading fails.
            CursorUtils.closeQuietly(reader);

            if (p != null) {
                p.destroy();
            }
        }

        return result;
    }

    /**
     * Queries {@link PackageManager} to find all packages with a launcher activity.
     *
     * @param pm {@link PackageManager} instance
     * @return Set of package names of all packages that have a launcher activity
     */
    private static Set<String> queryLauncherPackages(PackageManager pm) throws RuntimeException {
        Set<String> result = new HashSet<>();

        Intent queryIntent = new Intent(Intent.ACTION_MAIN, null);
        queryIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // Several launcher activities in one package collapse into a single set entry.
        List<ResolveInfo> matches = pm.queryIntentActivities(queryIntent, 0);

        // Guarded so a null answer gives an empty set instead of an NPE in the loop.
        if (matches == null) {
            matches = Collections.emptyList();
        }
        for (ResolveInfo info : matches) {
            result.add(info.activityInfo.packageName);
        }

        return result;
    }

    private static boolean isLauncherPackage(PackageManager pm, String pkg) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(pkg);
        // resolveActivity returns null when the package has no MAIN/LAUNCHER activity, which makes
        // the package count as not launchable.
        return pm.resolveActivity(intent, 0) != null;
    }

    /**
     * Gets info of all installed packages.
     *
     * @param context Context instance.
     * @return List of all installed packages.
     */
    public static List<PackageInfo> getInstalledPackages(Context context) {
        PackageManager pm = context.getPackageManager();

        try {
            List<PackageInfo> installedPackagesList = pm.getInstalledPackages(0);

            // An empty list is treated like a failure and also takes the fallback.
            if (!installedPackagesList.isEmpty()) {
                return installedPackagesList;
            }
        } catch (Exception e) {
            FeatureTags.util.d("Can't get list of apps from PackageManager, using fallback method.");
        }

        // Fallback when the package manager fails or returns nothing
        List<PackageInfo> result = new ArrayList<>();
        PackageInfo pkgInfo;

        // List installed packages via "pm list packages" and load info of each
        Process p = null;
        BufferedReader reader = null;
        try {
            p = Runtime.getRuntime().exec("pm list packages");
            reader = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"));
            String line;
            String pkg;
            while ((line = reader.readLine()) != null) {
                // keep the part after the first ':'
                pkg = line.substring(line.indexOf(':') + 1);
                // A listed package that cannot be found throws NameNotFoundException here; that
                // ends the whole loop in the catch below, so the result keeps only packages read
                // before it.
                pkgInfo = pm.getPackageInfo(pkg, 0);
                result.add(pkgInfo);
            }
            p.waitFor();
        } catch (Exception e) {
            FeatureTags.util.e(e, "Can't build list of installed applications.");
        } finally {
            CursorUtils.closeQuietly(reader);

            if (p != null) {
                p.destroy();
            }
        }

        return result;
    }

    /**
     * Gets application name of app with given package name.
     *
     * @param context     Context instance.
     * @param packageName package name of requested app
     * @return name of app or null if not found
     */
    public static String getAppLabel(Context context, String packageName) {
        return getAppLabelOrDefault(context, packageName, null);
    }

    /**
     * Gets application name of app with given package name.
     *
     * @param context     Context instance.
     * @param packageName package name of requested app
     * @param defaultValue Default value returned when can't load app name.
     * @return name of app or default value given on not found
     */
    public static String getAppLabelOrDefault(Context context, String packageName, String defaultValue) {
        // TextUtils.isEmpty is also true for null, so both skip the PackageManager call.
        if (TextUtils.isEmpty(packageName)) {
            return defaultValue;
        }

        PackageManager pm = context.getPackageManager();
        try {
            // loadLabel falls back to the package name when the app declares no label.
            return pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            FeatureTags.util.b(e, "Can't get name of app with package name " + packageName);
        }
        return defaultValue;
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        // Returns null rather than throwing for an empty name or a package that is not installed.
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }

        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            FeatureTags.util.b(e, "Can't get icon of app with package name " + packageName);
        }
        return null;
    }

    public static String getDefaultAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();

        Resources resources = null;
        // A copy of this app's current configuration, which the finally block uses as the state to
        // put the target app's Resources back into.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        try {
            ApplicationInfo app = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (app == null) {
                FeatureTags.util.b("Can't get application info for package name: " + packageName);
                return null;
            }

            Configuration englishConf = new Configuration();
            // Language only, with no country.
            englishConf.locale = new Locale(Locale.ENGLISH.getLanguage());

            resources = pm.getResourcesForApplication(packageName);
            if (resources == null) {
                return null;
            }

            // Call updateConfiguration with englishConf will change the resources to english,
            // calling updateConfiguration with original conf will change it back
            resources.updateConfiguration(englishConf, context.getResources().getDisplayMetrics());

            // The label is read while the target Resources are switched to English; finally runs
            // after this return value is computed, so the string is resolved before the
            // configuration is restored. A labelRes that cannot be found throws NotFoundException,
            // and loadLabel then gives the app's usual label.
            try {
                return resources.getString(app.labelRes);
            } catch (Resources.NotFoundException e) {
                // fallback to non-localized original name
                return app.loadLabel(pm).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            FeatureTags.util.b(e, "Can't get default name of app with package name (NameNotFound) " + packageName);
        } catch (Resources.NotFoundException e) {
            FeatureTags.util.b(e, "Can't get default name of app with package name (Resources.NotFound) " + packageName);
        } finally {
            // reset back to the original app configuration
            if (resources != null) {
                resources.updateConfiguration(configuration, context.getResources().getDisplayMetrics());
            }
        }

        // Reached only after a caught NameNotFoundException or Resources.NotFoundException.
        return null;
    }

    /**
     * Detects if app with given package name is installed (or it's debug variant is installed).
     *
     * @param context     Context instance.
     * @param packageName Package name to be detected.
     * @return True if either original or debug variant of package is installed.
     */
    public static boolean isPackageOrDebugInstalled(Context context, String packageName) {
        // Short-circuits, so the .debug name is checked only when the plain one is not installed;
        // for com.example.app the second check uses com.example.app.debug.
        return isPackageInstalled(context, packageName) || isPackageInstalled(context, packageName + ".debug");
    }

    /**
     * Detects if package with given package name is installed.
     *
     * @param context     Context instance.
     * @param packageName Package name to be detected.
     * @return True if package with given package name is installed, false otherwise.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        return AppLabelResolver.isInstalled(context, packageName);
    }

    public static void openUri(Context context, Uri uri) {
        UrlOpener.openUrl(context.getApplicationContext(), uri.toString());
    }

    /**
     * Launches app with given package name.
     *
     * @param context     Context instance.
     * @param packageName Package name of desired package.
     * @return True if app with given package name was launched, false otherwise.
     */
    public static boolean launchApp(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // getLaunchIntentForPackage gives null for a missing package or one without a launcher
        // entry, which yields false.
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
            return true;
        }

        return false;
    }

    /**
     * Detects if package with given package name or its debug variant is available.
     *
     * @param context     Context instance.
     * @param packageName Package name to be detected.
     * @return True if either original or debug variant of package is available.
     */
    public static boolean isPackageAvailable(Context context, String packageName) {
        // Short-circuits the same way: the .debug name is looked up only when the plain name has
        // no launch intent.
        PackageManager pm = context.getPackageManager();
        return pm.getLaunchIntentForPackage(packageName) != null
                || pm.getLaunchIntentForPackage(packageName + ".debug") != null;
    }

    /**
     * Checks if app with given package name is system app (flag).
     *
     * @param context     Context instance.
     * @param packageName Package name of app to be detected.
     * @return True if app with given package name is system app, false otherwise.
     */
    public static boolean isSystemApp(Context context, String packageName) {
        int systemAppFlag = ApplicationInfo.FLAG_SYSTEM;
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // Any set FLAG_SYSTEM bit gives true; an unknown package gives false from the catch
            // rather than an exception.
            return (applicationInfo.flags & systemAppFlag) > 0;
        } catch (PackageManager.NameNotFoundException e) {
            FeatureTags.util.b(e, "Can't find app with package name " + packageName);
            return false;
        }
    }

    /**
     * Opens home screen.
     */
    public static void goToHomeScreen(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // fall back to the launch intent of any app handling the home intent
            final String manufacturer = Build.MANUFACTURER;
            FeatureTags.common.b("Cannot find default launcher for manufacturer %s.", manufacturer);
            Intent homeIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
            PackageManager pm = context.getPackageManager();
            // MATCH_DEFAULT_ONLY limits the query to activities that accept the default category,
            // as startActivity would need.
            List<ResolveInfo> apps = pm.queryIntentActivities(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (apps == null || apps.isEmpty()) {
                FeatureTags.common.b("No launcher found.");
                return;
            }
            // The first home-capable package that also has a launch intent wins; if none has one,
            // intent is null after the loop.
            for (ResolveInfo app : apps) {
                intent = pm.getLaunchIntentForPackage(app.activityInfo.packageName);
                if (intent != null) break;
            }
            if (intent != null) {
                context.startActivity(intent);
            } else {
                FeatureTags.common.b("No launcher found.");
            }
        }
    }


    public static void getPackageSize(Context context, String packageName, PackageSizeCallback callback)
            throws PackageSizeException {
        try {

            // Any exception thrown synchronously on either path, such as the task constructor's
            // NameNotFoundException or a reflection failure, becomes PackageSizeException; results
            // arrive later through the callback.
            if (Build.VERSION.SDK_INT >= 26) {
                AsyncTaskUtils.execute(new StorageStatsTask(context, packageName, callback));
            } else {
                getPackageSizeLegacy(context, packageName, callback);
            }
        } catch (Exception ex) {
            throw new PackageSizeException("Can't determine the package size.", ex);
        }
    }

    private static void getPackageSizeLegacy(final Context context, final String packageName,
                                             final PackageSizeCallback callback)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        IPackageStatsObserver.Stub observer = new IPackageStatsObserver.Stub() {
            @Override
            public void onGetStatsCompleted(final PackageStats pStats, final boolean pSucceeded)
                    throws RemoteException {
                // A null callback turns the observer into a no-op.
                if (callback == null) {
                    return;
                }
                if (pSucceeded) {
                    callback.onPackageStatsReady(packageName, pStats);
                } else {
                    callback.onPackageSizeUnavailable(packageName);
                }
            }
        };

        PackageManager pm = context.getPackageManager();
        // Looked up on the runtime class of the PackageManager because the method is not in the
        // public SDK; NoSuchMethodException propagates to getPackageSize.
        Method getPackageSizeInfo = pm.getClass().getMethod("getPackageSizeInfo",
                String.class, IPackageStatsObserver.class);
        getPackageSizeInfo.invoke(pm, packageName, observer);
    }

    /**
     * Gets {@link PackageInfo} of requested package name.
     *
     * @param context     Context instance.
     * @param packageName Package name to fetch info for.
     * @return Package info of the requested package.
     * @throws PackageManager.NameNotFoundException if the package is not found
     */
    public static PackageInfo getPackageInfo(Context context, String packageName)
            throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        // Flags 0 means only the basic fields are filled, with no activities, permissions or
        // signatures.
        return pm.getPackageInfo(packageName, 0);
    }

    /**
     * Opens system settings for given app.
     *
     * @param context     Context instance.
     * @param packageName Package name of app to show.
     */
    public static void openAppSettings(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, UriUtils.getPackageUri(packageName));
        // A non-Activity context needs a new task to start the settings screen, as in
        // goToHomeScreen.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static String getPackageNameFromApk(Context context, Uri packageUri) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(packageUri.getPath(), 0);
        // getPackageArchiveInfo reads the file at the Uri's path; an archive it cannot parse and
        // an empty package name both give null.
        return archiveInfo != null && !TextUtils.isEmpty(archiveInfo.packageName) ? archiveInfo.packageName : null;
    }

    public static boolean isDeviceAdmin(Context ctx, String packageName) {
        // Builds the full admin set on every call, then checks membership.
        return getActiveAdminPackages(ctx).contains(packageName);
    }

    private static Set<String> getActiveAdminPackages(Context ctx) {
        DevicePolicyManager devicePolicyManager =
                (DevicePolicyManager) ctx.getSystemService(Context.DEVICE_POLICY_SERVICE);
        List<ComponentName> admins = devicePolicyManager.getActiveAdmins();
        Set<String> activeAdminPackages = new HashSet<>();
        // getActiveAdmins gives null when no admins are active; null and empty both end as an
        // empty set.
        if (admins == null || admins.isEmpty()) {
            return activeAdminPackages;
        }
        for (ComponentName admin : admins) {
            // Several admin components from one package collapse into a single entry.
            activeAdminPackages.add(admin.getPackageName());
        }

        return activeAdminPackages;
    }

    /**
     * Queries one package's storage stats off the main thread and hands the outcome to the
     * callback in onPostExecute, which AsyncTask runs on the main thread.
     */
    @TargetApi(26)
    private static class StorageStatsTask extends AsyncTask<Void, Void, StorageStats> {

        final StorageStatsManager storageStatsManager;
        final PackageInfo packageInfo;
        final PackageSizeCallback callback;
        final String packageName;

        @TargetApi(26)
        StorageStatsTask(final Context context, final String packageName,
                                PackageSizeCallback callback)
                throws PackageManager.NameNotFoundException {
            this.callback = callback;
            this.packageName = packageName;
            // Looked up on the caller's thread, so a missing package throws before the task is
            // queued and getPackageSize wraps the exception.
            this.packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            this.storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        }

        @TargetApi(26)
        @Override
        protected StorageStats doInBackground(Void... params) {
            try {
                // storageUuid selects the volume that holds the app, and the user handle comes
                // from this process's uid, so the stats are for the current user.
                return storageStatsManager
                        .queryStatsForPackage(
                                packageInfo.applicationInfo.storageUuid,
                                packageName, UserHandle.getUserHandleForUid(android.os.Process.myUid()));
            } catch (SecurityException
                    | IOException
                    | PackageManager.NameNotFoundException exception) {
                // Null stands for any of these failures and becomes onPackageSizeUnavailable in
                // onPostExecute.
                return null;
            }
        }

        @TargetApi(26)
        @Override
        protected void onPostExecute(StorageStats params) {
            super.onPostExecute(params);
            if (params == null) {
                callback.onPackageSizeUnavailable(packageName);
                return;
            }
            callback.onStorageStatsReady(packageName, params);
        }
    }

    /**
     * Which method fires depends on the path getPackageSize took: onStorageStatsReady from API 26,
     * onPackageStatsReady on the legacy path, or onPackageSizeUnavailable when either path reports
     * failure.
     */
    public interface PackageSizeCallback {
        @TargetApi(26)
        void onStorageStatsReady(String packageName, StorageStats stats);

        void onPackageStatsReady(String packageName, PackageStats stats);

        void onPackageSizeUnavailable(String packageName);
    }

    /**
     * Checked wrapper that getPackageSize throws for any failure it sees synchronously, with the
     * original exception kept as the cause.
     */
    public static class PackageSizeException extends Exception {
        public PackageSizeException(String msg, Throwable ex) {
            super(msg, ex);
        }
    }


    /*
     * The same lookups under the names other callers use.
     */
    public static String getApplicationLabel(Context context, String packageName) {
        return getAppLabel(context, packageName);
    }

    public static String getAppName(Context context, String packageName) {
        return getAppLabel(context, packageName);
    }

    public static Drawable getApplicationIcon(Context context, String packageName) {
        return getAppIcon(context, packageName);
    }

    public static boolean isInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    public static void openHomeScreen(Context context) {
        goToHomeScreen(context);
    }

    public static String getApkPackageName(Context context, Uri packageUri) {
        return getPackageNameFromApk(context, packageUri);
    }
}
