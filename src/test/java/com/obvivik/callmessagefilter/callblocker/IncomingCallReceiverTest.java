package com.obvivik.callmessagefilter.callblocker;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.obvivik.AvApplication;
import com.obvivik.ProgramBService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/**
 * An incoming call reaches the manifest's IncomingCallReceiver, which hands the phone state to
 * program B's service (12000, command 1); the call blocker ends a ringing call from a number on
 * the block list and counts it, and lets other callers through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class IncomingCallReceiverTest {

    private static Intent ringing(String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        return intent;
    }

    @Test
    public void blockedNumberIsEndedAndCounted() {
        Application app = RuntimeEnvironment.getApplication();
        // the user's block list
        final SharedPreferences prefs = app.getSharedPreferences(CallBlockerFeature.PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putStringSet(CallBlockerFeature.KEY_BLOCKED_NUMBERS, Collections.singleton("+15550100")).commit();
        ProgramBService service = ProgramBService.startAndAcceptTerms();

        app.sendBroadcast(ringing("+15550199"));
        app.sendBroadcast(ringing("+15550100"));
        shadowOf(Looper.getMainLooper()).idle();
        service.deliverStartedCommands();
        service.awaitIdle();

        // only the call from the listed number was ended and counted
        assertEquals(1, prefs.getInt("blockedContactsCount", 0));
    }
}
