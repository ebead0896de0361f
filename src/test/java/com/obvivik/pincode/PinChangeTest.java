package com.obvivik.pincode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.AvApplication;
import com.obvivik.ProgramBService;
import com.obvivik.applocker.AppLockPinConfirmationFragment;
import com.obvivik.applocker.AppLockerTabHostFragment;
import com.obvivik.pincode.check.StoredPinValidator;
import com.obvivik.pincode.flow.ChangePinStep2Fragment;
import com.obvivik.pincode.flow.ChangePinStep3Fragment;
import com.obvivik.pincode.flow.PinCodeFragment;
import com.obvivik.res.ResourceIds;
import com.obvivik.ui.AntivirusLandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

/**
 * Program B: the app locker's "change PIN" menu asks for the current PIN, then takes the new PIN
 * twice (Change Pin steps 2 and 3); the new PIN replaces the old one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class PinChangeTest {

    @Test
    public void theAppLockersChangePinMenuTakesTheCurrentPinThenTheNewOneTwice() {
        Application app = RuntimeEnvironment.getApplication();
        PinStorage.getInstance(app).setPin(""); // no PIN yet (the storage lives for the whole process)
        PinStorage.getRecoveryStore(app).setRecoveryToken("");
        try {
            ProgramBService.startAndAcceptTerms();
            // no PIN yet: the app lock card opens the PIN creation, where the user enters 4711 twice
            AntivirusLandingActivity first = Robolectric.buildActivity(AntivirusLandingActivity.class).setup().get();
            openAppLockCard(first);
            enter(current(first), "4711");
            enter(current(first), "4711");
            assertEquals("4711", PinStorage.getInstance(app).getPin());
            AntivirusLandingActivity landing = Robolectric.buildActivity(AntivirusLandingActivity.class).setup().get();

            // the main screen's privacy button, the app lock card, the app locker's PIN
            openAppLockCard(landing);
            assertTrue(String.valueOf(current(landing)), current(landing) instanceof AppLockPinConfirmationFragment);
            enter(current(landing), "4711");
            assertTrue(String.valueOf(current(landing)), current(landing) instanceof AppLockerTabHostFragment);

            // its menu: change PIN -> the current PIN first
            shadowOf(landing).clickMenuItem(ResourceIds.IdRes.menuChangePassword);
            idle();
            Fragment check = current(landing);
            assertTrue(String.valueOf(check), check instanceof PinCodeFragment);
            enter(check, "0000");
            assertTrue(current(landing) == check);
            enter(check, "4711");

            // the new PIN, twice
            assertTrue(String.valueOf(current(landing)), current(landing) instanceof ChangePinStep2Fragment);
            enter(current(landing), "1234");
            assertTrue(String.valueOf(current(landing)), current(landing) instanceof ChangePinStep3Fragment);
            enter(current(landing), "1234");

            assertEquals("1234", PinStorage.getInstance(app).getPin());
            assertTrue(new StoredPinValidator(app).matches("1234"));
            assertFalse(new StoredPinValidator(app).matches("4711"));
        } finally {
            PinStorage.getInstance(app).setPin("");
        }
    }

    /** The main screen's privacy button, then the app lock card's button. */
    public static void openAppLockCard(AntivirusLandingActivity landing) {
        idle();
        landing.findViewById(com.obvivik.resources.ResourceIds.IdRes.navigationButtonPrivacy).performClick();
        idle();
        ((ViewGroup) landing.findViewById(com.obvivik.tablet.R.id.cards_container)).getChildAt(0)
                .findViewById(com.obvivik.tablet.R.id.cards_card_button).performClick();
        idle();
    }

    public static Fragment current(AntivirusLandingActivity landing) {
        landing.getSupportFragmentManager().executePendingTransactions();
        return landing.getSupportFragmentManager().findFragmentById(landing.getContainerId());
    }

    public static void enter(Fragment screen, String pin) {
        PinKeypadView keypad = findKeypad(screen.getView());
        for (char digit : pin.toCharArray()) {
            keypad.pressDigit(digit);
        }
        idle();
    }

    private static PinKeypadView findKeypad(View view) {
        if (view instanceof PinKeypadView) {
            return (PinKeypadView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PinKeypadView found = findKeypad(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }
}
