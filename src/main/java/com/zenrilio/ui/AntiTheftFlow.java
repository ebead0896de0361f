/*
 * Decides what happens when the anti-theft entry is chosen. The static methods delegate to one
 * AntiTheftFlowImpl instance, which checks SIM state, push registration and stored settings.
 * showOrNavigate opens the fragment chosen by getFlowFragment through the given screen. When
 * neither a SIM nor push registration is present, it instead shows one of two toasts, depending on
 * network availability. getFlowFragment and getOriginForFlow both key off the flow string stored
 * in AntiTheftSettings, so one stored value drives both the screen shown and the origin label used
 * for tracking.
 */
package com.zenrilio.ui;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.zenrilio.AntiTheftSettings;
import com.ixvozo.libzenclient.ZenClientUtils;
import com.ixvozo.toolkit.gcm.GcmAvailability;
import com.ixvozo.toolkit.gcm.GcmRegistration;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.NetworkUtils;
import com.ixvozo.ui.general.activation.BaseFragment;
import com.ixvozo.ui.general.navigation.NavigationException;

public class AntiTheftFlow {

    /**
     * Every static method in this class delegates to this one instance.
     */
    private static AntiTheftFlowImpl helper = new AntiTheftFlowImpl();

    public static boolean isSimAvailable(Context appCtx) { return helper.isSimAvailable(appCtx); }

    public static boolean isSimUsable(Context appCtx) { return helper.isSimUsable(appCtx); }

    public static boolean isGcmRegistered(Context appCtx) { return helper.isGcmRegistered(appCtx); }

    public static boolean isSimOrGcmReady(Context appCtx) { return helper.isSimOrGcmReady(appCtx); }

    public static boolean isAntiTheftEnabled(Context appCtx) { return helper.isAntiTheftEnabled(appCtx); }

    public static String getOriginForFlow(String flow) { return helper.getOriginForFlow(flow); }

    public static void navigateToFlow(Context appCtx, BaseFragment screen) throws NavigationException { helper.navigateToFlow(appCtx, screen); }

    public static AntiTheftFragment getFlowFragment(Context appCtx) { return helper.getFlowFragment(appCtx); }

    /**
     * Call to this method should be done when Anti-theft section is pressed. In case sim is available
     * or GCM is registered it will navigate to the anti theft screen containing the onboarding flow.
     * In case sim is not available and there is an internet connection a toast using simMsg parameter
     * is displayed. In case sim is not available and there is no internet connection a toast using
     * gcmMsg parameter is displayed.
     * @param appCtx app context is needed for navigation
     * @param simMsg sms message
     * @param gcmMsg gcm message
     */
    public static boolean showOrNavigate(Context appCtx, String simMsg, String gcmMsg, BaseFragment screen) {
        // Stays false when navigation throws or when a toast is shown instead, so the caller can
        // tell whether the screen actually changed.
        boolean isNavigated = false;
        // Because of short-circuit evaluation, isGcmRegistered is only evaluated when no SIM is
        // available.
        if (isSimAvailable(appCtx) || isGcmRegistered(appCtx)) {
            try {
                navigateToFlow(appCtx, screen);
                isNavigated = true;
            } catch (NavigationException e) {
                // The failure is only logged, and the method then returns false.
                Logger.error("Unable to navigate. Navigator not available");
            }
        } else {
            boolean isDataAvailable = NetworkUtils.isNetworkAvailable(appCtx);
            if (isDataAvailable) {
                Toast.makeText(appCtx, simMsg, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(appCtx, gcmMsg, Toast.LENGTH_LONG).show();
            }
        }

        return isNavigated;
    }

    /**
     * Holds the actual checks. Each method reads system services or settings afresh on every call
     * and keeps no state between calls.
     */
    public static class AntiTheftFlowImpl {

        public boolean isSimAvailable(Context appCtx) {
            TelephonyManager telephonyManager = (TelephonyManager) appCtx.getSystemService(Context.TELEPHONY_SERVICE);
            int simState = telephonyManager.getSimState();

            // Devices without a phone radio need a known SIM state that is not absent. On phones,
            // the SIM state must not be absent.
            if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                return (
                        (simState != TelephonyManager.SIM_STATE_UNKNOWN) &&
                                (simState != TelephonyManager.SIM_STATE_ABSENT)
                );
            } else {
                // On a device with a phone radio, SIM_STATE_UNKNOWN therefore counts as available.
                return (
                        (simState != TelephonyManager.SIM_STATE_ABSENT)
                );
            }
        }

        /**
         * Unlike isSimAvailable, this uses a fixed list: the unknown, PIN-locked, PUK-locked,
         * network-locked and ready states count as usable, while absent and any other state return
         * false.
         */
        public boolean isSimUsable(Context appCtx) {
            TelephonyManager telephonyManager = (TelephonyManager) appCtx.getSystemService(Context.TELEPHONY_SERVICE);
            switch (telephonyManager.getSimState()) {
                case TelephonyManager.SIM_STATE_UNKNOWN:
                case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                case TelephonyManager.SIM_STATE_READY:
                    return true;
                case TelephonyManager.SIM_STATE_ABSENT:
                default:
                    return false;
            }
        }

        public boolean isGcmRegistered(Context appCtx) {
            // The push service must be available on the device and the app registered with it;
            // registration is only checked when availability is true.
            return (GcmAvailability.isAvailable(appCtx) && GcmRegistration.isRegistered(appCtx));
        }

        public boolean isSimOrGcmReady(Context appCtx) {
            // Goes back through the static facade, so it applies the same two checks that
            // showOrNavigate uses.
            return (AntiTheftFlow.isSimAvailable(appCtx) || AntiTheftFlow.isGcmRegistered(appCtx));
        }

        public boolean isAntiTheftEnabled(Context appCtx) {
            boolean isAvst = ZenClientUtils.isAvst(appCtx);
            // Settings are only consulted when isAvst is true; otherwise the result is false and
            // no AntiTheftSettings is created.
            boolean isAntiTheftEnabled = isAvst && new AntiTheftSettings(appCtx).isRegistered();

            return isAntiTheftEnabled;
        }

        public String getOriginForFlow(String flow) {

            String atFlowOrigin;
            // Maps a flow code to its tracking origin: 'ATF00' gives 'origin_ATR00' and 'ATF01'
            // gives 'origin_ATR01'. Anything else, including 'ATF02', null or an unknown code,
            // gives 'origin_ATR02'.
            if ("ATF00".equals(flow)) {
                atFlowOrigin = "origin_ATR00";
            } else if ("ATF01".equals(flow)) {
                atFlowOrigin = "origin_ATR01";
            } else {
                atFlowOrigin = "origin_ATR02";
            }

            return atFlowOrigin;
        }

        public void navigateToFlow(Context appCtx, BaseFragment screen) throws NavigationException {
            // The fragment is chosen from the flow stored at the time of each call, so a settings
            // change takes effect on the next navigation.
            AntiTheftFragment fragment = getFlowFragment(appCtx);

            // A NavigationException from the screen propagates to the caller; showOrNavigate logs
            // it.
            screen.navigateToFragment(fragment);
        }

        public AntiTheftFragment getFlowFragment(Context appCtx) {
            AntiTheftFragment antiTheftFragment;

            AntiTheftSettings atSettings = new AntiTheftSettings(appCtx);
            boolean isAvst = ZenClientUtils.isAvst(appCtx);
            String flow = atSettings.getAtFlow();

            // 'ATF00' always opens the plain fragment regardless of isAvst. For 'ATF01', 'ATF02'
            // and any other value, isAvst true picks the plain fragment and isAvst false picks the
            // sign-up pop-up flow.
            if ("ATF00".equals(flow)) {
                antiTheftFragment = new AntiTheftFragment();
            } else if ("ATF01".equals(flow)) {
                if (isAvst) {
                    antiTheftFragment = new AntiTheftFragment();
                } else {
                    antiTheftFragment = AntiTheftFragment.navigateTo(AntiTheftFragment.OnBoardingFlow.ANTI_THEFT_SIGN_UP_POP_UP);
                }
            } else if ("ATF02".equals(flow)) {
                if (isAvst) {
                    antiTheftFragment = new AntiTheftFragment();
                } else {
                    antiTheftFragment = AntiTheftFragment.navigateTo(AntiTheftFragment.OnBoardingFlow.ANTI_THEFT_SIGN_UP_POP_UP);
                }
            } else {
                // An unknown or null flow is logged and then handled the same way as 'ATF01' and
                // 'ATF02'.
                Logger.debug("warning: unknown flow");
                if (isAvst) {
                    antiTheftFragment = new AntiTheftFragment();
                } else {
                    antiTheftFragment = AntiTheftFragment.navigateTo(AntiTheftFragment.OnBoardingFlow.ANTI_THEFT_SIGN_UP_POP_UP);
                }
            }

            return antiTheftFragment;
        }
    }
}
