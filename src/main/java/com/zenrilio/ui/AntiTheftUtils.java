/*
 * Holds the checks that decide whether anti-theft can be set up on this device, and which screen
 * to open. Each static method forwards to one shared AntiTheftChecks instance kept in a static
 * field. navigateOrToast combines the telephony and GCM checks: it either navigates through the
 * source fragment's navigator or shows one of two toasts. The flow code stored in AntiTheftPrefs
 * selects both the analytics origin code and the first screen.
 */
package com.zenrilio.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.zenrilio.AntiTheftPrefs;
import com.ixvozo.toolkit.browser.BrowserUtils;
import com.ixvozo.toolkit.gcm.GcmFeature;
import com.ixvozo.toolkit.gcm.GcmPrefs;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.zen.AccountUtils;
import com.ixvozo.ui.general.fragments.ToolkitFragment;
import com.ixvozo.ui.general.exceptions.NavigationException;

public class AntiTheftUtils {

    /**
     * This single instance backs every static method below, and AntiTheftChecks holds no fields of
     * its own.
     */
    private static AntiTheftChecks helper = new AntiTheftChecks();

    public static String getOriginCode(String flow) {
        return helper.getOriginCode(flow);
    }
    public static void navigateTo(Context context, ToolkitFragment source) throws NavigationException {
        helper.navigateTo(context, source);
    }
    public static boolean isTelephonyAvailable(Context context) {
        return helper.isTelephonyAvailable(context);
    }

    /**
     * Returns true only when navigation succeeded, and a NavigationException is logged and gives
     * false. When neither telephony nor GCM is usable, a long toast is shown instead:
     * noTelephonyNoGcm if a browser is available, otherwise networkOrBrowser.
     */
    public static boolean navigateOrToast(Context context, String noTelephonyNoGcm,
                                          String networkOrBrowser, ToolkitFragment source) {
        boolean result = false;
        if (isTelephonyAvailable(context) || isGcmReady(context)) {
            try {
                navigateTo(context, source);
                result = true;
            } catch (NavigationException e) {
                Logger.error("Unable to navigate. Navigator not available");
            }
        } else {
            if (BrowserUtils.isBrowserAvailable(context)) {
                Toast.makeText(context, noTelephonyNoGcm, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, networkOrBrowser, Toast.LENGTH_LONG).show();
            }
        }
        return result;
    }

    public static boolean isSimReady(Context context) {
        return helper.isSimReady(context);
    }

    public static boolean isGcmReady(Context context) {
        return helper.isGcmReady(context);
    }

    public static boolean isTelephonyOrGcm(Context context) {
        return helper.isTelephonyOrGcm(context);
    }

    public static boolean isAntiTheftActive(Context context) {
        return helper.isAntiTheftActive(context);
    }
    public static AntiTheftFragment getFlowScreen(Context context) {
        return helper.getFlowScreen(context);
    }

    public static class AntiTheftChecks {
        /**
         * ATF00 and ATF01 map to their own origin codes, and any other value, including ATF02 and
         * null, falls to origin_ATR02. Calling equals on the literal avoids a NullPointerException
         * when flow is null.
         */
        public String getOriginCode(String flow) {
            if ("ATF00".equals(flow)) {
                return "origin_ATR00";
            } else if ("ATF01".equals(flow)) {
                return "origin_ATR01";
            } else {
                return "origin_ATR02";
            }
        }

        public void navigateTo(Context context, ToolkitFragment source)
                throws NavigationException {
            source.getNavigator().navigateTo(getFlowScreen(context));
        }

        /**
         * When the device reports no phone radio, telephony counts only if the SIM state is known
         * and not absent. When it reports a radio, an absent SIM still passes if the device
         * declares the telephony feature; for example, a phone with its SIM removed returns true.
         */
        public boolean isTelephonyAvailable(Context context) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int simState = manager.getSimState();
            if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                return  !(simState == TelephonyManager.SIM_STATE_UNKNOWN ||
                        simState == TelephonyManager.SIM_STATE_ABSENT);
            } else {
                return simState != TelephonyManager.SIM_STATE_ABSENT ||
                        context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
            }
        }


        /**
         * Only the listed states count as ready, which includes locked (PIN, PUK, network) and
         * unknown states. Absent and any unlisted state leave the result false.
         */
        public boolean isSimReady(Context context) {
            boolean isReady = false;
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            switch (manager.getSimState()) {
                case TelephonyManager.SIM_STATE_ABSENT:
                    isReady = false;
                    break;
                case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                case TelephonyManager.SIM_STATE_READY:
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    isReady = true;
                    break;

                default:
                    break;
            }
            return isReady;
        }

        /**
         * Both conditions must hold: Play Services is available and a GCM registration is stored.
         */
        public boolean isGcmReady(Context context) {
            return GcmFeature.isPlayServicesAvailable(context) && GcmPrefs.isRegistered(context);
        }

        /**
         * This goes through the static facade, so it uses the shared helper's checks rather than
         * any overrides on this instance.
         */
        public boolean isTelephonyOrGcm(Context context) {
            return AntiTheftUtils.isTelephonyAvailable(context) || AntiTheftUtils.isGcmReady(context);
        }

        public boolean isAntiTheftActive(Context context) {

            // check for user registration and SMS backend activation
            return AccountUtils.isSignedIn(context) && (new AntiTheftPrefs(context)).isRegistered();
        }

        /**
         * ATF00 always opens a plain AntiTheftFragment. ATF01, ATF02 and unknown codes open it
         * only when the user is signed in, and otherwise open the sign-up pop-up onboarding
         * screen. An unknown code also logs a warning before taking that same path.
         */
        public AntiTheftFragment getFlowScreen(Context context) {
            AntiTheftFragment screen;
            AntiTheftPrefs prefs = new AntiTheftPrefs(context);
            boolean signedIn = AccountUtils.isSignedIn(context);
            String atf = prefs.getAtFlow();
            if ("ATF00".equals(atf)) {

                screen = new AntiTheftFragment();

            }else if ("ATF01".equals(atf)){
                    // signed in - register backend only
                    screen = signedIn ? new AntiTheftFragment() : 
                    AntiTheftFragment.navigateTo(AntiTheftFragment.OnBoardingFlow.ANTI_THEFT_SIGN_UP_POP_UP);

            }else if ("ATF02".equals(atf)){
                    // signed in - register backend only
                    screen = signedIn ? new AntiTheftFragment() : 
                        AntiTheftFragment.navigateTo(AntiTheftFragment.OnBoardingFlow.ANTI_THEFT_SIGN_UP_POP_UP);

            }else{
                Logger.info("warning: unknown flow");
                screen = signedIn ? new AntiTheftFragment() : 
                    AntiTheftFragment.navigateTo(AntiTheftFragment.OnBoardingFlow.ANTI_THEFT_SIGN_UP_POP_UP);


            }
            return screen;
        }
    }
    
}
