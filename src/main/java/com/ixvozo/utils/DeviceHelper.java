/*
 * Gives app code static access to device queries and actions, and forwards each call to one shared
 * DeviceHelperImpl that setImplementation can replace. The implementation reads display density
 * and formats byte counts with unit names taken from string resources. It opens web and Play Store
 * pages through view intents, and checks the manufacturer, OS level, installed packages,
 * telephony, screen size class and current user. dpToPixels calls back through the static
 * getDensity, so a replaced implementation's density is used there too.
 */
package com.ixvozo.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.product.ProductManager;
import com.ixvozo.toolkit.url.UrlBuilder;

import java.util.List;

public class DeviceHelper {


    /**
     * Read on every static call, so a replacement set by setImplementation applies to all later
     * calls; starts as the plain implementation.
     */
    private static DeviceHelperImpl impl = new DeviceHelperImpl();

    public static int getDensity(Context context) {
        return impl.getDensity(context);
    }

    public static int dpToPixels(Context context, int dp) {
        return impl.dpToPixels(context, dp);
    }

    public static int getDensityDpi(Display display) {
        return impl.getDensityDpi(display);
    }

    public static String formatFileSize(Context context, long size) {
        return impl.formatFileSize(context, size);
    }

    public static void openBuyUrl(Context context, String scr, int pid) {
        impl.openBuyUrl(context, scr, pid);
    }

    public static void openPlayStore(Context context, String packageName, String utmMedium, String utmCampaign) {
        impl.openPlayStore(context, packageName, utmMedium, utmCampaign);
    }

    public static void setImplementation(DeviceHelperImpl deviceHelperImpl) {
        impl = deviceHelperImpl;
    }

    public static boolean isSonyDevice() {
        return impl.isSonyDevice();
    }

    public static boolean isIcsOrLater() {
        return impl.isIcsOrLater();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return impl.isPackageInstalled(context, packageName);
    }

    public static boolean hasTelephonyFeature(Context context) {
        return impl.hasTelephonyFeature(context);
    }

    public static boolean isTablet(Context context) {
		return impl.isTablet(context);
	}

	public static boolean isPhoneDevice(Context context) {
		return impl.isPhoneDevice(context);
	}

    public static boolean isPrimaryUser(Context context) {
        return impl.isPrimaryUser(context);
    }

    public static boolean needsDisplayRotation(Context context) {
        return impl.needsDisplayRotation(context);
    }

	public static class DeviceHelperImpl {

        /**
         * Opens the UrlBuilder main address plus the given suffix in a browser activity. With
         * forcePreferredBrowser the intent is pinned to the stock browser package; if no activity
         * then resolves it, the pin and its extra are dropped so any browser can handle it. Only
         * NullPointerException is caught and logged; other exceptions from startActivity reach the
         * caller.
         */
        private void openBrowser(Context context, String moreParametersOnAddress, boolean forcePreferredBrowser) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                if (forcePreferredBrowser) {
                    browserIntent.setPackage("com.android.browser");
                    browserIntent.putExtra("com.android.browser.application_id", "com.android.browser");
                }
                // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity context such
                // as the application context.
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                UrlBuilder urlBuilder = new UrlBuilder(context);
                String mainAddress = urlBuilder.getMainAddress();
                // Without this, string concatenation would append the text "null" to the address.
                if (moreParametersOnAddress == null) {
                    moreParametersOnAddress = "";
                }
                browserIntent.setData(Uri.parse(mainAddress + moreParametersOnAddress));
                List<ResolveInfo> browsers = null;

                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    browsers = packageManager.queryIntentActivities(browserIntent, 0);
                }

                // A null or empty result, including when there is no PackageManager, triggers the
                // fallback; without forcePreferredBrowser the intent had no package, so clearing
                // it changes nothing.
                if (browsers == null || browsers.size() == 0) {
                    Logger.debug("default browser not found. using any browser");

                    browserIntent.setPackage(null);
                    browserIntent.removeExtra("com.android.browser.application_id");
                } else {
                    Logger.debug("browsers list size " + browsers.size());
                }
                context.startActivity(browserIntent);
            } catch (NullPointerException e) {
                Logger.debug("Activity was Null");
            }

        }

        /**
         * Looks up the string resource named units_ plus the unit, e.g. units_KB for "KB".
         * getIdentifier returns 0 for an unknown name, getString then throws NotFoundException,
         * and this method logs that and returns an empty string.
         */
        private String getUnitName(Context context, String unitName) {
            String packageName = context.getPackageName();
            int id = context.getResources().getIdentifier("units_" + unitName, "string", packageName);
            try {
                return context.getString(id);
            } catch (Resources.NotFoundException ex) {
                Logger.error("Resource not found. Id: " + unitName);
            }

            return "";
        }

        /**
         * Density of the default display in dpi, taken through getDensityDpi, so it is -1 when
         * there is no display.
         */
        public int getDensity(Context context) {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            return getDensityDpi(display);
        }

        /**
         * Integer arithmetic truncates: at 240 dpi, 1 dp gives 240 / 160 = 1 pixel, and 10 dp at
         * 480 dpi gives 30. A density of -1 yields a negative result.
         */
        public int dpToPixels(Context context, int dp) {
            return (DeviceHelper.getDensity(context) * dp) / DisplayMetrics.DENSITY_DEFAULT;
        }

        public int getDensityDpi(Display display) {
            // -1 marks that no display was given.
            int densityDpi = -1;

            if (display != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                densityDpi = displayMetrics.densityDpi;
            }

            return densityDpi;
        }

        /**
         * Sizes under 1024, negative ones included, print as a whole number with the byte unit.
         * Larger sizes take their power of 1024 from the logarithm and print with one decimal,
         * using the default locale's decimal separator.
         */
        public String formatFileSize(Context context, long size) {
            String formatRes = "%d %s";

            if (size < 1024) {
                return String.format(formatRes, size, getUnitName(context, "B"));
            }

            // Example: 1536 gives log(1536)/log(1024) ≈ 1.06, so exp is 1, the unit is KB and 1536
            // / 1024 prints as 1.5. The largest long reaches exp 6, the E in the table.
            int exp = (int) (Math.log(size) / Math.log(1024));
            String unitSuffix = "KMGTPE".charAt(exp - 1) + "B";
            String unit = getUnitName(context, unitSuffix);

            return String.format("%.1f %s", size / Math.pow(1024, exp), unit);
        }

        /**
         * Appends a purchase path to the main address, carrying the screen and product codes, the
         * license's variant code and the product sid, then opens it without forcing the stock
         * browser. Any exception while building or opening the URL, including from the license or
         * product lookups, is logged and swallowed.
         */
        public void openBuyUrl(Context context, String scr, int pid) {
            try {
                StringBuilder sb = new StringBuilder();

                sb.append("/purchase/cross?scr=")
                        .append(scr)
                        .append("&pid=")
                        .append(pid)
                        .append("&varCode=")
                        .append(ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense().variantCode)
                        .append("&sid=")
                        .append(ProductManager.getInstance().getSid());

                Logger.debug("Creating buy url: " + sb.toString());

                openBrowser(context, sb.toString(), false);
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        public void openPlayStore(Context context, String packageName, String utmMedium, String utmCampaign) {
            String urlAddress = PlayStoreUrlBuilder.buildPlayStoreUrl(
                    packageName, utmMedium, utmCampaign);
            Logger.debug("OverlayLog Google Play Store with url= " + urlAddress);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(urlAddress));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Logger.debug("Google Play Store is not installed");
            }
        }

        public boolean isSonyDevice() {
            // Case-sensitive: a manufacturer string of SONY or sony returns false.
            return Build.MANUFACTURER.equals("Sony");
        }

        public boolean isPackageInstalled(Context context, String packageName) {
            // Only whether the lookup succeeds decides the result; the GET_ACTIVITIES flag just
            // widens the returned info, which is discarded.
            boolean found = true;
            try {
                // Any exception, not just NameNotFoundException, counts
                // as not installed.
                context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            } catch (Exception e) {
                found = false;
            }
            return found;
        }

        public boolean isIcsOrLater() {
            // ICE_CREAM_SANDWICH is API level 14.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        }

        public boolean hasTelephonyFeature(Context context) {
            // Starts true, so any known network type counts as telephony without consulting system
            // features; only an unknown type falls back to FEATURE_TELEPHONY.
            boolean hasTelephony = true;
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int networkType = tm.getNetworkType();
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_UNKNOWN: {
                    // If network type is unknown and it has telephony feature, assume that it is a phone.
                    if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                        hasTelephony = true;
                    } else {
                        hasTelephony = false;
                    }
                    break;
                }
            }

            return hasTelephony;
        }

        public boolean isPhoneDevice(Context context) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // PHONE_TYPE_NONE means the device has no phone radio; GSM, CDMA and SIP types all
            // count as a phone.
            int type = tm.getPhoneType();
            return (type != TelephonyManager.PHONE_TYPE_NONE);
        }

        public boolean isTablet(Context context) {
            // The resource system picks the largerThan600 boolean's value for the current
            // configuration from the resource files.
            return context.getResources().getBoolean(R.bool.largerThan600);
        }

        /**
         * A camera's orientation is given against the device's natural orientation. Tablets are
         * landscape by nature while the camera trap's screen stays portrait, so there a picture must
         * also be turned by the display's rotation.
         */
        public boolean needsDisplayRotation(Context context) {
            return isTablet(context);
        }

        /**
         * From API 17 the primary user is the one with serial number 0. On earlier versions, or
         * when no UserManager is returned, the method returns true.
         */
        public boolean isPrimaryUser(Context context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                long userSerialNumber;
                UserHandle user = Process.myUserHandle();
                UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
                if(userManager != null) {
                    userSerialNumber = userManager.getSerialNumberForUser(user);
                    Logger.debug("userSerialNumber = " + userSerialNumber);
                    return (0 == userSerialNumber);
                }
            }
            return true;
        }
	}

}
