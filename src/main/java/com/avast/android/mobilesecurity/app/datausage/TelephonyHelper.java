/*
 * Reads the IDs and ready states of two SIM slots so callers can tell whether both slots hold
 * active, identifiable SIMs. getInstance keeps one process-wide instance and, when asked,
 * refreshes it through readAllSimInfo. That method tries a list of method names in order, first
 * for IDs and then for states, until one works for both slots. On O and later, and for IDs also on
 * M, the public per-slot TelephonyManager calls are used and the name is ignored; on older
 * platforms the named method is called by reflection with the slot index, and failures become
 * GeminiException.
 */
package com.avast.android.mobilesecurity.app.datausage;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.obvivik.tablet.billing.FeatureTags;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TelephonyHelper {

    /**
     * Held weakly, so the manager may be gone; the per-slot helpers then return null or 0, and
     * reflection turns it into GeminiException.
     */
    private WeakReference<TelephonyManager> mManagerRef;

    private static final List<String> sDeviceIdMethods = Collections.unmodifiableList(Arrays.asList(
            "getDeviceId", "getDeviceIdGemini", "getSimSerialNumber", "getSimSerialNumberGemini",
            "getDeviceIdDs", "getNVMEID", "getDeviceIdExt"
    ));

    private static final List<String> sSimStateMethods = Collections.unmodifiableList(Arrays.asList(
            "getSimState", "getSimStateGemini", "getIccState"
    ));

    private static TelephonyHelper sInstance;
    private String mSim1Id;
    private String mSim2Id;
    private boolean mSim1Active;
    private boolean mSim2Active;

    private TelephonyHelper(TelephonyManager manager) {
        mManagerRef = new WeakReference<>(manager);
    }

    /**
     * Only the first manager passed is kept, and later calls reuse it; with allProps false the
     * previous readings come back unchanged.
     */
    public static TelephonyHelper getInstance(TelephonyManager manager, boolean allProps) {
        if (sInstance == null) {
            sInstance = new TelephonyHelper(manager);
        }
        if (allProps) {
            sInstance.readAllSimInfo();
        }
        return sInstance;
    }

    /**
     * Each loop stops at the first method that works for both slots, and if none works the
     * previous values stay. On O and later the first name always works, since it is not used.
     */
    private void readAllSimInfo() {
        for (final String method : sDeviceIdMethods) {
            if (readSimIds(method)) {
                break;
            }
        }

        for (final String method : sSimStateMethods) {
            if (readSimStates(method)) {
                break;
            }
        }
    }

    public boolean hasSimIds() {
        // Both slots must yield a non-null ID.
        return mSim1Id != null && mSim2Id != null;
    }

    public boolean hasActiveSims() {
        return mSim1Active && mSim2Active;
    }

    private boolean readSimIds(final String method) {
        try {
            // Both slots are read with the same method; if slot 1 fails after slot 0 worked,
            // mSim1Id keeps its new value while the next name is tried.
            sInstance.mSim1Id = getSimId(method, 0);
            sInstance.mSim2Id = getSimId(method, 1);
            return true;
        } catch (GeminiException e) {
            FeatureTags.util.log(e, "Can't obtain SIM card ID via method: " + method);
        }
        return false;
    }

    private boolean readSimStates(final String method) {
        try {
            sInstance.mSim1Active = isSimActive(method, 0);
            sInstance.mSim2Active = isSimActive(method, 1);
            return true;
        } catch (GeminiException e) {
            FeatureTags.util.log(e, "Can't obtain SIM card STATE via method: " + method);
        }
        return false;
    }


    /**
     * Reads the ID of the SIM in the given slot, through the named method on older platforms.
     *
     * @param simSlot 0 means SIM 1 and 1 means SIM 2
     */
    private String getSimId(final String methodName, final int simSlot) throws GeminiException {
        final TelephonyManager manager = mManagerRef.get();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return getImeiOrMeid(manager, simSlot);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getDeviceIdForSlot(manager, simSlot);
        }
        try {
            final Object value = invokeTelephonyMethod(manager, methodName, simSlot);
            // A non-string result is converted with toString, and null stays null.
            return value == null ? null : value.toString();
        } catch (Exception e) {
            throw new GeminiException(methodName);
        }
    }

    /**
     * Checks whether the SIM in the given slot is ready, through the named method on older platforms.
     *
     * @param simSlot 0 means SIM 1 and 1 means SIM 2
     */
    private boolean isSimActive(final String methodName, final int simSlot) throws GeminiException {
        final TelephonyManager manager = mManagerRef.get();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return getSimStateForSlot(manager, simSlot) == TelephonyManager.SIM_STATE_READY;
        }
        try {
            final Object value = invokeTelephonyMethod(manager, methodName, simSlot);
            // The result is parsed as an int and compared with SIM_STATE_READY, so null counts as
            // state 0, which is not active; a value that cannot be parsed becomes GeminiException.
            return (value != null ? Integer.parseInt(value.toString()) : 0) == TelephonyManager.SIM_STATE_READY;
        } catch (GeminiException e) {
            throw new GeminiException(methodName);
        } catch (Exception e) {
            throw new GeminiException(methodName);
        }
    }

    private Object invokeTelephonyMethod(final TelephonyManager tm, final String name, final int index) throws GeminiException {
        try {
            // Looks up a public method taking one int on the manager's runtime class, for example
            // getSimState(int) called with 1 for slot 2.
            final Method method = Class.forName(tm.getClass().getName()).getMethod(name, int.class);
            return method.invoke(tm, index);
        } catch (IllegalAccessException e) {
            throw new GeminiException(name);
        } catch (ClassNotFoundException e) {
            throw new GeminiException(name);
        } catch (Exception e) {
            throw new GeminiException(name);
        }
    }

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.M)
    @SuppressLint({ "HardwareIds", "MissingPermission" })
    private String getDeviceIdForSlot(final TelephonyManager tm, final int slot) {
        return tm != null ? tm.getDeviceId(slot) : null;
    }

    @TargetApi(Build.VERSION_CODES.O)
    @SuppressLint("MissingPermission")
    private String getImeiOrMeid(final TelephonyManager tm, final int slot) {
        if (tm == null) {
            return null;
        }
        // The phone type decides whether the MEID or the IMEI of the slot is read.
        return tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA ? tm.getMeid(slot) : tm.getImei(slot);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private int getSimStateForSlot(final TelephonyManager tm, final int slot) {
        // A missing manager reads as state 0, which is not SIM_STATE_READY.
        return tm != null ? tm.getSimState(slot) : 0;
    }

    @Override
    public String toString() {
        // DataUsageFragment stores and compares this text as a SIM snapshot, so every field here
        // takes part in that change check.
        return "TelephonyHelper{" +
                "mSim1Id='" + mSim1Id + '\'' +
                ", mSim2Id='" + mSim2Id + '\'' +
                ", mSim1Active=" + mSim1Active +
                ", mSim2Active=" + mSim2Active +
                '}';
    }

    /**
     * Carries only the name of the method that failed.
     */
    private static class GeminiException extends Exception {
        GeminiException(final String methodName) {
            super(methodName);
        }
    }
}
