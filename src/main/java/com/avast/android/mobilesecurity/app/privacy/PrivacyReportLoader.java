/*
 * Builds the privacy detail for one package: the intrusiveness score and granted permissions
 * grouped by category come from the stored permission scan result, and add-on categories keyed by
 * infection shortcut come from the stored add-on scan results. load queries both DAOs by the
 * package name given to the constructor, turns each result into a map, and packs the score and
 * both maps into an AppDetailInfo. When a permission map exists, the package manager is also asked
 * which components handle http and https view intents, and if this package is among them it gets
 * an extra empty web group. Either map is null when its query fails or finds nothing.
 */
package com.avast.android.mobilesecurity.app.privacy;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.obvivik.tablet.billing.DatabaseLoader;
import com.obvivik.tablet.billing.FeatureTags;
import android.support.v4.util.ArrayMap;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;
import com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.PermissionScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.AddonScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.PermissionScannerResult;
import com.avast.android.sdk.engine.FileScanResult;
import com.avast.android.sdk.engine.FileScanResult.AddonCategory;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Loader which loads detailed Privacy information for one application.
 */
@AutoFactory
public class PrivacyReportLoader extends DatabaseLoader<AppDetailInfo> {

    /**
     * The two DAOs this loader reads, handed to the base class through getDaos; built once in the
     * constructor so the same array is returned on every call.
     */
    private final NotifyingDao[] daos;

    private final PackageManager packageManager;

    private final AddonScannerResultDao addonResultDao;

    private final PermissionScannerResultDao permissionResultDao;

    private final String packageName;

    /**
     * Static table from permission name to group key, filled once when the class loads;
     * permissions absent from it are never reported, even when granted. Entries depend on the
     * running SDK level, so the table can differ between devices.
     */
    private static final Map<String, String> permissionGroups;

    static {
        ArrayMap<String, String> map = new ArrayMap<>();

        // Android dangerous permissions mapped to their groups

        map.put(Manifest.permission.READ_CALENDAR, "group_calendar");
        map.put(Manifest.permission.WRITE_CALENDAR, "group_calendar");

        map.put(Manifest.permission.READ_CALL_LOG, "group_call_log");
        map.put(Manifest.permission.WRITE_CALL_LOG, "group_call_log");
        map.put(Manifest.permission.PROCESS_OUTGOING_CALLS, "group_call_log");

        map.put(Manifest.permission.CAMERA, "group_camera");

        map.put(Manifest.permission.READ_CONTACTS, "group_contacts");
        map.put(Manifest.permission.WRITE_CONTACTS, "group_contacts");
        map.put(Manifest.permission.GET_ACCOUNTS, "group_contacts");

        map.put(Manifest.permission.ACCESS_FINE_LOCATION, "group_location");
        map.put(Manifest.permission.ACCESS_COARSE_LOCATION, "group_location");

        map.put(Manifest.permission.RECORD_AUDIO, "group_microphone");

        // These two constants are only referenced on Android O and later; on older levels the
        // phone group has just the four entries below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            map.put(Manifest.permission.READ_PHONE_NUMBERS, "group_phone");
            map.put(Manifest.permission.ANSWER_PHONE_CALLS, "group_phone");
        }
        map.put(Manifest.permission.READ_PHONE_STATE, "group_phone");
        map.put(Manifest.permission.CALL_PHONE, "group_phone");
        map.put(Manifest.permission.ADD_VOICEMAIL, "group_phone");
        map.put(Manifest.permission.USE_SIP, "group_phone");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            map.put(Manifest.permission.BODY_SENSORS, "group_sensors");
        }

        map.put(Manifest.permission.SEND_SMS, "group_messages");
        map.put(Manifest.permission.RECEIVE_SMS, "group_messages");
        map.put(Manifest.permission.READ_SMS, "group_messages");
        map.put(Manifest.permission.RECEIVE_WAP_PUSH, "group_messages");
        map.put(Manifest.permission.RECEIVE_MMS, "group_messages");

        // Added as string literals and only up to Android M; above that level these names are not
        // in the table and so are never reported.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            map.put("android.permission.WRITE_SMS", "group_messages");
        }

        map.put(Manifest.permission.READ_EXTERNAL_STORAGE, "group_storage");
        map.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "group_storage");

        map.put(Manifest.permission.ACCOUNT_MANAGER, "group_accounts");
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            map.put("android.permission.AUTHENTICATE_ACCOUNTS", "group_accounts");
            map.put("android.permission.MANAGE_ACCOUNTS", "group_accounts");
        }
        map.put(Manifest.permission.WRITE_SECURE_SETTINGS, "group_settings");


        // Wrapped read-only so the shared static table cannot be changed after class
        // initialisation.
        permissionGroups = Collections.unmodifiableMap(map);
    }

    public PrivacyReportLoader(String packageName,
                               @Provided @Application Context context,
                               @Provided AddonScannerResultDao addonResultDao,
                               @Provided PermissionScannerResultDao permissionResultDao) {
        super(context);

        this.packageName = packageName;
        this.addonResultDao = addonResultDao;
        this.permissionResultDao = permissionResultDao;

        // Same two DAO instances as the fields, collected into one array for getDaos.
        daos = new NotifyingDao[]{
                this.addonResultDao,
                this.permissionResultDao
        };

        // Taken from the application context and used for both the permission checks and the
        // intent resolution during load.
        packageManager = context.getPackageManager();
    }

    @Override
    protected NotifyingDao[] getDaos() {
        return daos;
    }

    @Override
    public AppDetailInfo loadInBackground() {
        return load();
    }

    /**
     * Runs on the caller's thread; loadInBackground delegates here. The permission and add-on
     * parts sit in separate try blocks, so a SQLException in one only nulls that part and the
     * other is still returned.
     */
    public AppDetailInfo load() {
        // Let's load permission results according to the application/model mapping, then add group for Browser
        // The Browser group is synthetic, it doesn't describe any permission required.
        PermissionScannerResult permissionResult = null;
        Map<String, List<String>> permissionResults = null;
        try {
            // If this query throws, permissionResult stays null, which later also makes the score
            // null.
            permissionResult = permissionResultDao.queryByPackageName(packageName);
            permissionResults = buildPermissionMap(permissionResult);
            if (permissionResults != null) {
                // Browser detection only adds to an existing map, so a package with no permission
                // scan result never gets the web group.
                addBrowserGroups(permissionResults);
            }
        } catch (SQLException e) {
            FeatureTags.privacy.d(e, "Can't load permission results for: %%{%s}%%", packageName);
        }

        // Load addons (infected categories)
        Map<String, Set<AddonCategory>> addonResults = null;
        try {
            // A failing query leaves addonResults null, the same value used when there are no
            // add-on results at all.
            addonResults = buildAddonResults(addonResultDao.queryByPackageName(packageName));
        } catch (SQLException e) {
            FeatureTags.privacy.d(e, "Can't load addon results for: %%{%s}%%", packageName);
        }

        // Boxed so that a missing permission result gives a null score rather than zero.
        Float intrusivenessScore = permissionResult != null ?
                Float.valueOf(permissionResult.getIntrusivenessScore()) :
                null;
        return new AppDetailInfo(intrusivenessScore, permissionResults, addonResults);
    }

    /**
     * Builds an Addon categories map. The add-on category list is filtered and converted into the
     * map. The lower-cased infection shortcut is used as a key.
     */
    private Map<String, Set<AddonCategory>> buildAddonResults(List<AddonScannerResult> addonResults) {
        // Check whether there are any results
        if (addonResults == null || addonResults.size() <= 0) {
            // Null rather than an empty map means no add-on results exist; a list with only clean
            // results instead gives an empty map.
            return null;
        }

        Map<String, Set<AddonCategory>> packageAddonCategories = new ArrayMap<>();

        for (AddonScannerResult result : addonResults) {

            // Skip results that are clean
            if (result.getResult() != FileScanResult.ScanResult.RESULT_OK) {

                // Parse malware/trojan shortcut from infection type
                String infection = extractInfectionName(result);

                // Publish only if there is an infection type. If not, we won't match result to
                // any recognizable infection.
                AddonCategory[] categories = result.getAddonCategories();
                // A result that is not clean but has no categories or no parsable infection name
                // is dropped.
                if (categories != null && infection != null) {
                    for (AddonCategory category : categories) {
                        // Keys are lower-cased with a fixed locale, so 'Agent' and 'AGENT' from
                        // different results share one set and the key does not depend on the
                        // device language.
                        addToAddonMap(packageAddonCategories, category, infection.toLowerCase(Locale.US));
                    }
                }
            }
        }

        return packageAddonCategories;
    }

    /**
     * Extracts infection shortcut from AddonScannerResult's full infection string.
     *
     * @param result Result of addon scanner
     * @return Infection shortcut string such as `backdoor` or `agent` or <code>null</code>.
     */
    private String extractInfectionName(AddonScannerResult result) {
        // A null or empty infection type gives null, which makes the caller skip this result.
        String infectionType = result.getInfectionType();
        if (TextUtils.isEmpty(infectionType)) {
            return null;
        }

        // Both searches start at index zero, so a hyphen that comes before the colon is found here
        // and then ignored below because it does not lie after the start.
        int beginIndex = infectionType.indexOf(':');
        int endIndex = infectionType.indexOf('-');
        // The start always ends up below this length and the end always above the start, so for a
        // non-empty input the returned substring is never empty.
        int infectionLength = infectionType.length();

        // Start right after the colon if there is one and something follows it, otherwise at the beginning
        beginIndex = (beginIndex >= 0 && (++beginIndex) < infectionLength) ? beginIndex : 0;

        // if there is no end hyphen '-', we take the whole string to the end from beginIndex
        endIndex = endIndex > beginIndex ? endIndex : infectionLength;
        // Example: 'Android:Agent-X' has the colon at 7 and the hyphen at 13, so the start moves
        // to 8 and the result is substring(8, 13) = 'Agent'. 'Agent-X' without a colon starts at 0
        // and gives 'Agent'; 'Agent:' with nothing after the colon falls back to 0 and, having no
        // hyphen, returns the whole 'Agent:'.
        return infectionType.substring(beginIndex, endIndex);
    }

    /**
     * Adds the category to the set stored under the infection shortcut, creating the set if needed.
     *
     * @param packageAddonCategories Map where to add the category
     * @param category               Category to be added
     * @param packageAddon           Infection shortcut in lower case
     */
    private void addToAddonMap(Map<String, Set<AddonCategory>> packageAddonCategories, AddonCategory category, String packageAddon) {

        // Try to add the category to the corresponding infection set
        Set<AddonCategory> addonCategories = packageAddonCategories.containsKey(packageAddon) ?
                packageAddonCategories.get(packageAddon) :
                // No set exists yet, create empty set and put it in the map
                new HashSet<>();

        // Only a newly created set is put into the map; an existing set is already there and is
        // changed in place.
        if (!packageAddonCategories.containsKey(packageAddon)) {
            packageAddonCategories.put(packageAddon, addonCategories);
        }

        // The set ignores duplicates, so a category reported by several results for the same
        // infection appears once.
        addonCategories.add(category);
    }

    /**
     * Returns a map of permission groups and the granted permissions of each group, or
     * <code>null</code> if there is no result.
     */
    private ArrayMap<String, List<String>> buildPermissionMap(PermissionScannerResult result) {
        // Stays null when there is no scan result, which tells load to skip browser detection.
        ArrayMap<String, List<String>> permissionMap = null;
        if (result != null) {
            permissionMap = new ArrayMap<>();

            // Permissions are checked against the package name stored in the result, not the
            // loader's field.
            String packageName = result.getPackageName();

            // Loop over all permissions and build the map of groups
            final List<String> permissions = result.getPermissions();
            // Every recorded permission is checked again against the package manager, so one that
            // is no longer granted is left out; any value other than PERMISSION_DENIED counts as
            // granted.
            for (String permission : permissions) {

                // First check if the permission is granted
                if (packageManager.checkPermission(permission, packageName) != PackageManager.PERMISSION_DENIED) {

                    // If it's granted, lets's add it to the group
                    String group = permissionGroups.get(permission);
                    // Permissions missing from the group table are dropped.
                    if (group != null) {
                        addPermissionToGroup(permissionMap, group, permission);
                    }
                }
            }
        }

        // A result whose permissions are all denied or unmapped still gives an empty, non-null
        // map.
        return permissionMap;
    }

    /**
     * Adds <code>permission</code> to the list stored under <code>groupTitle</code>, creating the list if needed.
     *
     * @param map        Map where to store permission
     * @param groupTitle String to be used as a group key
     * @param permission String with permission name (whole package qualified name)
     */
    private void addPermissionToGroup(Map<String, List<String>> map, String groupTitle, String permission) {

        // Add permission to the appropriate group list, created if needed
        List<String> permissionGroup = map.containsKey(groupTitle) ? map.get(groupTitle) : new ArrayList<>();
        // Put only when new, so an existing list keeps its earlier entries.
        if (!map.containsKey(groupTitle)) {
            map.put(groupTitle, permissionGroup);
        }

        // An empty permission only creates the group.
        if (!TextUtils.isEmpty(permission)) {
            // A null or empty permission only makes sure the group exists; addResolvedHandlers
            // relies on this to add the web group with an empty list.
            permissionGroup.add(permission);
        }
    }

    /**
     * Searches for any application which is able to handle HTTP or HTTPS protocol. If the parameter
     * <code>packageName</code> is found, the group <code>group_web</code> is added to activities
     * permission map.
     *
     * @param activities A map of <code>String</code> keys signalizing permission groups and values of
     *                   private permissions organized in list of <code>String</code>s.
     */
    private void addBrowserGroups(Map<String, List<String>> activities) {
        // Builds a view intent whose data URI has only its scheme set; the same intent object is
        // reused for https below.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = new Uri.Builder().scheme("http").build();
        intent.setData(uri);
        addIntentHandlers(activities, intent);

        // The https query runs even if http already added the group; the second add finds the
        // existing group and, with a null permission, changes nothing.
        uri = new Uri.Builder().scheme("https").build();
        intent.setData(uri);
        addIntentHandlers(activities, intent);
    }

    private void addIntentHandlers(Map<String, List<String>> activities, Intent intent) {
        // Activities, services and broadcast receivers are all queried, so a match by any
        // component of the package counts.
        List<ResolveInfo> activityResult = packageManager.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
        List<ResolveInfo> serviceResult = packageManager.queryIntentServices(intent, PackageManager.GET_INTENT_FILTERS);
        List<ResolveInfo> receiverResult = packageManager.queryBroadcastReceivers(intent, PackageManager.GET_INTENT_FILTERS);

        addResolvedHandlers(activities, activityResult);
        addResolvedHandlers(activities, serviceResult);
        addResolvedHandlers(activities, receiverResult);
    }

    /**
     * Adds the web group with no permissions when any resolved component belongs to the loader's
     * package; repeated calls reuse the same group.
     */
    private void addResolvedHandlers(Map<String, List<String>> activities, List<ResolveInfo> result) {
        int resultSize = result.size();
        for (int i = 0; i < resultSize; i++) {
            ResolveInfo ri = result.get(i);
            // Services are resolved into serviceInfo, activities and receivers into activityInfo
            ComponentInfo component = ri.activityInfo != null ? ri.activityInfo : ri.serviceInfo;
            // Only a component whose package equals the loader's package name triggers the web
            // group; entries with neither info object are skipped.
            if (component != null && packageName.equals(component.packageName)) {
                addPermissionToGroup(activities, "group_web", null);
                // One match is enough, so the remaining entries are not examined.
                break;
            }
        }
    }

}
