package com.obvivik.callmessagefilter.callblocker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;
import com.obvivik.PreferenceKeys.SettingKeyGroup.SettingKey;
import com.obvivik.SharedPrefsChangesListener;
import com.obvivik.callmessagefilter.CallBlockStats;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The call blocker in the toolkit service (feature 12000). IncomingCallReceiver hands it the
 * phone-state broadcast's extras (command 1); a ringing call from a number on the block list is ended
 * and counted (the callsBlocked setting of the device report, and the privacy screen's CallBlockStats:
 * blocked calls and the day of the last block).
 */
public class CallBlockerFeature implements ToolkitFeature {

    public static final int ID = 12000;

    static final String PREFS_NAME = "call_blocker";
    static final String KEY_BLOCKED_NUMBERS = "blocked_numbers";

    private final Context context;

    public CallBlockerFeature(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public int getID() {
        return ID;
    }

    @Override
    public void onStart(boolean firstStart) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> taskList) {
    }

    @Override
    public void onNewApplicationPrefs(ConfigSource config) {
    }

    @Override
    public void onNewLicense(License newLic, boolean isNewLicense) {
    }

    @Override
    public void onAlarm(Bundle args) {
    }

    @Override
    public void onMessage(Bundle message) {
        if (message.getInt("__SAC2", -1) != 1) {
            return;
        }
        String state = message.getString(TelephonyManager.EXTRA_STATE);
        String number = message.getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state) && number != null && isBlocked(number)) {
            blockCall(number);
        }
    }

    @Override
    public void onDailyTask(License lic) {
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The block list (the numbers as entered). */
    public static Set<String> getBlockedNumbers(Context context) {
        return new HashSet<String>(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getStringSet(KEY_BLOCKED_NUMBERS, Collections.<String>emptySet()));
    }

    public static void addBlockedNumber(Context context, String number) {
        Set<String> blocked = getBlockedNumbers(context);
        blocked.add(number);
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putStringSet(KEY_BLOCKED_NUMBERS, blocked).apply();
    }

    private boolean isBlocked(String number) {
        Set<String> blocked = getBlockedNumbers(context);
        for (String entry : blocked) {
            if (PhoneNumberUtils.compare(entry, number)) {
                return true;
            }
        }
        return false;
    }

    /** Ends the ringing call (API 28, ANSWER_PHONE_CALLS) and counts it. */
    private void blockCall(String number) {
        try {
            TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            if (telecom != null) {
                telecom.endCall();
            }
        } catch (SecurityException e) {
            Logger.logException(e);
            return;
        }
        String key = SettingKey.callsBlocked.key;
        int count = Math.max(0, prefs().getInt(key, 0)) + 1;
        prefs().edit().putInt(key, count).apply();
        CallBlockStats stats = new CallBlockStats(context);
        if (!stats.isBlockDateToday()) {
            // a new day: the privacy card counts today's blocks
            stats.resetBlockedCalls();
            stats.resetBlockedSms();
        }
        stats.incrementBlockedCalls();
        stats.setBlockDate(System.currentTimeMillis());
        SharedPrefsChangesListener.notifyChange(SettingKey.callsBlocked, SettingKey.callsBlocked.toOnOff(true));
        Logger.log("blocked call from " + number);
    }
}
