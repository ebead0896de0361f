package com.obvivik.ui.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obvivik.AvApplication;
import com.obvivik.ProgramBService;
import com.obvivik.pincode.PinStorage;
import com.obvivik.pincode.flow.CreatePinStep1Fragment;
import com.obvivik.resources.ResourceIds;
import com.obvivik.ui.AntivirusLandingActivity;
import com.obvivik.ui.main.MainScreenFragment;
import com.obvivik.ui.callblocker.screens.CallBlockerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Program B's privacy pillar as the user reaches it (terms accepted, the landing screen's main
 * screen, its privacy button opens PrivacyFragment): its cards for app lock, app backup and the
 * call blocker, read from their features' state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class PrivacyCardsTest {

    private static Fragment openPrivacy(AntivirusLandingActivity landing) {
        // the main screen's privacy button
        assertTrue(landing.getSupportFragmentManager().findFragmentById(landing.getContainerId()) instanceof MainScreenFragment);
        landing.findViewById(ResourceIds.IdRes.navigationButtonPrivacy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return landing.getSupportFragmentManager().findFragmentById(landing.getContainerId());
    }

    private static View card(AntivirusLandingActivity landing, int index) {
        return ((ViewGroup) landing.findViewById(com.obvivik.tablet.R.id.cards_container)).getChildAt(index);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /**
     * No PIN, no backup, nothing blocked: the three cards say so; the app lock card opens the PIN
     * setup flow. The call blocker card opens the call blocker, where +15550100 is blocked; a call
     * from it is ended by the service, and the card then counts today's blocked call.
     */
    @Test
    public void cardsShowTheFeaturesAndOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // no PIN and no PIN recovery on this device (the PIN storage lives for the whole process)
        PinStorage.getInstance(app).setPin("");
        PinStorage.getRecoveryStore(app).setRecoveryToken("");
        ProgramBService service = ProgramBService.startAndAcceptTerms();
        AntivirusLandingActivity landing = Robolectric.buildActivity(AntivirusLandingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(openPrivacy(landing) instanceof PrivacyFragment);
        ViewGroup cards = (ViewGroup) landing.findViewById(com.obvivik.tablet.R.id.cards_container);
        assertEquals(3, cards.getChildCount());
        assertEquals(app.getString(com.obvivik.resources.R.string.privacy_applock), text(card(landing, 0), com.obvivik.tablet.R.id.cards_card_title));
        assertEquals(app.getString(com.obvivik.resources.R.string.privacy_applock_set_password), text(card(landing, 0), com.obvivik.tablet.R.id.cards_card_button));
        assertEquals(app.getString(com.obvivik.resources.R.string.privacy_appbackup_no_backup), text(card(landing, 1), com.obvivik.tablet.R.id.cards_card_title));
        assertEquals(app.getString(com.obvivik.resources.R.string.privacy_cmb_no_blocked_callers), text(card(landing, 2), com.obvivik.tablet.R.id.cards_card_title));

        // app lock: no PIN yet -> the app locker's PIN setup, step 1
        card(landing, 0).findViewById(com.obvivik.tablet.R.id.cards_card_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = landing.getSupportFragmentManager().findFragmentById(landing.getContainerId());
        assertTrue(String.valueOf(shown), shown instanceof CreatePinStep1Fragment);
        landing.getSupportFragmentManager().popBackStackImmediate();
        shadowOf(Looper.getMainLooper()).idle();

        // call blocker: block +15550100
        card(landing, 2).findViewById(com.obvivik.tablet.R.id.cards_card_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown = landing.getSupportFragmentManager().findFragmentById(landing.getContainerId());
        assertTrue(String.valueOf(shown), shown instanceof CallBlockerFragment);
        LinearLayout screen = (LinearLayout) shown.getView();
        ((EditText) screen.getChildAt(1)).setText("+15550100");
        ((Button) screen.getChildAt(2)).performClick();
        ListView numbers = (ListView) screen.getChildAt(3);
        assertEquals(1, numbers.getAdapter().getCount());
        assertEquals("+15550100", numbers.getAdapter().getItem(0));

        Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+15550100");
        app.sendBroadcast(ringing);
        shadowOf(Looper.getMainLooper()).idle();
        service.deliverStartedCommands();
        service.awaitIdle();

        landing.getSupportFragmentManager().popBackStackImmediate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(com.obvivik.resources.R.string.privacy_cmb_blocked_today), text(card(landing, 2), com.obvivik.tablet.R.id.cards_card_title));
        assertEquals(app.getResources().getQuantityString(com.obvivik.resources.R.plurals.privacy_cmb_callers, 1, 1),
                text(card(landing, 2), com.obvivik.tablet.R.id.cards_card_subtitle));
    }
}
