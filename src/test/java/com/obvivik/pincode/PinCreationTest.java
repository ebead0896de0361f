package com.obvivik.pincode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.obvivik.pincode.flow.ChangePinStep2Fragment;
import com.obvivik.pincode.flow.CreatePinStep1Fragment;
import com.obvivik.pincode.flow.CreatePinStep2Fragment;
import com.obvivik.pincode.flow.PinCodeFragment;
import com.obvivik.pincode.flow.PinCreatedFragment;
import com.obvivik.pincode.flow.PinFlowFragment;
import com.obvivik.pincode.flow.RecoveryOfferFragment;

import com.obvivik.AvApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

/**
 * Program B: the PIN is created on the create-PIN screens (entered twice, a different second entry
 * is refused), then the PIN screen lets only that PIN through (on to the change's next step).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class PinCreationTest {

    @Test
    public void pinIsCreatedOnTheScreensAndThenOnlyThatPinIsAccepted() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        PinStorage.getInstance(activity).setPin(""); // no PIN yet (the storage lives for the whole process)

        PinFlowFragment screen = PinScreenFactory.createAnyScreen(activity);
        assertTrue(screen instanceof CreatePinStep1Fragment);
        fm.beginTransaction().add(android.R.id.content, screen).commitNow();

        enter(screen, "4711");
        Fragment step2 = current(fm);
        assertTrue(step2 instanceof CreatePinStep2Fragment);

        enter(step2, "4712");
        idle();
        assertFalse(PinStorage.getInstance(activity).hasPin());

        enter(step2, "4711");
        idle();
        assertEquals("4711", PinStorage.getInstance(activity).getPin());
        Fragment offer = current(fm);
        assertTrue(offer instanceof RecoveryOfferFragment);

        findButton(offer.getView(), activity.getString(com.obvivik.resources.R.string.pin_recovery_offer_skip)).performClick();
        idle();
        assertTrue(current(fm) instanceof PinCreatedFragment);

        PinFlowFragment verify = PinScreenFactory.createAnyScreen(activity);
        assertTrue(verify instanceof PinCodeFragment);
        fm.beginTransaction().replace(android.R.id.content, verify).commitNow();

        enter(verify, "0000");
        idle();
        assertTrue(current(fm) == verify);

        enter(verify, "4711");
        idle();
        assertTrue(current(fm) instanceof ChangePinStep2Fragment); // with a PIN set, the PIN screen is the change's first step
    }

    private static void enter(Fragment screen, String pin) {
        PinKeypadView keypad = findKeypad(screen.getView());
        for (char digit : pin.toCharArray()) {
            keypad.pressDigit(digit);
        }
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    private static Fragment current(FragmentManager fm) {
        fm.executePendingTransactions();
        return fm.findFragmentById(android.R.id.content);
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

    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
