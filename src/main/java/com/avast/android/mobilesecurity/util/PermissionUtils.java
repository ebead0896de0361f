/*
 * Answers whether runtime permissions and the other prerequisites for activation are in place, and
 * shows dialogs that send the user to the app's system settings page. getRequiredPermissions
 * builds the permission list once and caches it. checkRequirements passes that list to
 * getMissingPermissions and combines the result with special-permission, device-lock, usage-access
 * and account-link checks. The dialog helpers all end in showPermissionDialogFull, whose builder
 * creates PermissionSettingsDialog, so a positive click opens the app settings.
 */
package com.avast.android.mobilesecurity.util;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.SpecialPermissionHelper;
import com.obvivik.tablet.billing.UsageAccessHelper;
import com.avast.android.mobilesecurity.antitheft.AntiTheftAccountStatus;
import com.avast.android.ui.dialogs.DialogFactory;
import com.avast.android.ui.dialogs.DialogFactory.DialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PermissionUtils {

    /**
     * Built lazily by getRequiredPermissions and then reused; volatile makes the published list
     * visible to other threads.
     */
    private static volatile List<String> requiredPermissions;

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasStoragePermissions(Context context) {
        // Below M permissions are granted at install time, so true is returned without checking;
        // on M and later both storage permissions are needed.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                isPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * context is not read, and every caller after the first build gets the same list.
     */
    public static List<String> getRequiredPermissions(Context context) {
        if (requiredPermissions != null) {
            return requiredPermissions;
        }

        List<String> permissions = new ArrayList<>(Arrays.asList(
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ));

        // RECORD_AUDIO is left out only for the secondary brand flavor running below M; every
        // other combination includes it.
        if (!BuildFlavor.isSecondaryBrand() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }

        // The cached list is unmodifiable, so callers cannot alter the shared copy.
        requiredPermissions = Collections.unmodifiableList(permissions);
        return requiredPermissions;
    }

    /**
     * Looks up the first entry for permission in the request result arrays, which must be
     * parallel: grantResults[i] belongs to permissions[i]. A denied result still counts as granted
     * if a fresh check says so. A permission absent from the result falls back to that fresh check
     * alone.
     */
    public static boolean wasPermissionGranted(Context context, String permission, String[] permissions, int[] grantResults) {
        for (int i = 0, len = permissions.length; i < len; i++) {
            if (permission.equals(permissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED ||
                        isPermissionGranted(context, permission);
            }
        }
        return isPermissionGranted(context, permission);
    }

    /**
     * Shows permission settings dialogs
     */
    public static void showPermissionDialog(Context context, FragmentManager fragmentManager,
                                            Integer descriptionMsgResId, Integer positiveButtonTextResId) {
        // Passes null for target fragment, request code and tag, so none of them is set on the
        // dialog.
        showPermissionDialogForFragment(context, fragmentManager,
                descriptionMsgResId, positiveButtonTextResId, null, null);

    }

    public static void showPermissionDialogForFragment(Context context, FragmentManager fragmentManager, Integer descriptionMsgResId,
                                                       Integer positiveButtonTextResId, Fragment targetFragment, Integer targetRequestCode) {
        showPermissionDialogFull(context, fragmentManager, descriptionMsgResId,
                positiveButtonTextResId, targetFragment, targetRequestCode, null);
    }

    public static void showPermissionDialogFull(Context context, FragmentManager fragmentManager, Integer descriptionMsgResId,
                                                Integer positiveButtonTextResId, Fragment targetFragment, Integer targetRequestCode, String targetTag) {
        DialogBuilder dialog = new PermissionDialog(context, fragmentManager);

        // descriptionMsgResId becomes the title and positiveButtonTextResId the message; both
        // button texts are fixed below.
        if (descriptionMsgResId != null) {
            dialog.setTitle(descriptionMsgResId);
        }

        if (positiveButtonTextResId != null) {
            dialog.setMessage(positiveButtonTextResId);
        }

        // A target fragment is set only together with a request code. A code alone is set as a
        // plain request code, and a fragment without a code is ignored.
        if (targetFragment != null && targetRequestCode != null) {
            dialog.setTargetFragment(targetFragment, targetRequestCode);
        } else if (targetRequestCode != null) {
            dialog.setRequestCode(targetRequestCode);
        }

        if (!TextUtils.isEmpty(targetTag)) {
            dialog.setTag(targetTag);
        }

        dialog.setPositiveButtonText(R.string.dialog_permission_settings_positive_button);
        dialog.setNegativeButtonText(R.string.dialog_permission_settings_negative_button);
        dialog.show();
    }

    /**
     * Checks all requirements for activation, including the linked account.
     *
     * @param context context.
     * @param skipUsageAccess If set to true, missing usage access does not fail the check.
     */
    public static boolean areRequirementsMet(Context context, boolean skipUsageAccess) {
        // Same as checkRequirements with the account-link check turned on.
        return checkRequirements(context, true, skipUsageAccess);
    }

    public static boolean checkRequirements(Context context, boolean checkAccountLink, boolean skipUsageAccess) {
        AntiTheft antiTheft = AntiTheft.getInstance(context);
        // ret starts from the anti-theft active flag, and every later check is joined with &&, so
        // once one fails the rest are not evaluated; on M an inactive state returns false without
        // querying permissions.
        boolean ret = antiTheft.getSettings().isActive();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ret = ret && getMissingPermissions(context, getRequiredPermissions(context)).length == 0;
            ret = ret && SpecialPermissionHelper.hasPrimaryPermission(context);
            ret = ret && SpecialPermissionHelper.hasSecondaryPermission(context);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final KeyguardManager km = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
            // On O and later, a device without a secure lock, or a missing KeyguardManager, fails
            // the check.
            ret = ret && km != null && km.isDeviceSecure();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // skipUsageAccess lets missing usage access pass; below Lollipop usage access is not
            // checked at all.
            ret = ret && (UsageAccessHelper.hasUsageAccess(context) || skipUsageAccess);
        }
        if (checkAccountLink) {
            AntiTheftAccountStatus status = new AntiTheftAccountStatus(context);
            ret = ret && status.isLinkedToAccount();
        }

        return ret;
    }

    public static String[] getMissingPermissions(Context context, List<String> permissions) {
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionGranted(context, permission)) {
                missingPermissions.add(permission);
            }
        }

        // Missing permissions keep their input order, and a fully granted list yields an empty
        // array.
        return missingPermissions.toArray(new String[missingPermissions.size()]);
    }

    @Deprecated
    public static void showLegacyPermissionDialog(Context context, FragmentManager fragmentManager, Fragment targetFragment, int targetRequestCode, String targetTag) {
        DialogFactory.createBuilder(context, fragmentManager)
                .setTitle(R.string.system_permission_dialog_title)
                .setMessage(R.string.system_permission_dialog_message)
                .setPositiveButtonText(R.string.system_permission_dialog_positive_button_text)
                .setNeutralButtonText(R.string.system_permission_dialog_negative_button_text)
                .setTargetFragment(targetFragment, targetRequestCode)
                .setTag(targetTag)
                .show();
    }

    /**
     * Builder whose dialog class is PermissionSettingsDialog, so show() creates that dialog.
     */
    private static class PermissionDialog extends DialogBuilder {
        PermissionDialog(Context context, FragmentManager fragmentManager) {
            super(context, fragmentManager, PermissionSettingsDialog.class);
        }
    }

    // Dialog that opens the app settings when its positive button is clicked.
    public static class PermissionSettingsDialog extends DialogFactory implements DialogResultListener {

        @Override
        protected List<DialogResultListener> getListeners() {
            // The dialog registers itself as its only result listener, which is how the positive
            // click reaches onPositiveButtonClicked.
            return Arrays.asList((DialogResultListener)this);
        }

        @Override
        public void onPositiveButtonClicked(int resultCode) {
            // Opens the system settings page of the hosting activity's own package.
            PackageUtils.openAppSettings(getActivity(), getActivity().getPackageName());
        }
    }

    /*
     * The same checks under the names other callers use.
     */
    public static boolean isGranted(Context context, String permission, String[] permissions, int[] grantResults) {
        return wasPermissionGranted(context, permission, permissions, grantResults);
    }

    public static boolean hasPermission(Context context, String permission) {
        return isPermissionGranted(context, permission);
    }
}
