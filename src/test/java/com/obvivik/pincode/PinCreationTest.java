package com.obvivik.pincode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obvivik.pincode.check.PrimaryPinValidator;
import com.obvivik.pincode.check.StoredPinValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Program B: a new PIN is four digits, entered twice; then only that PIN (or a recovery token) unlocks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // program B's AvApplication is not in the build yet
public class PinCreationTest {

    @Test
    public void pinIsSetAfterTwoMatchingEntriesAndThenCheckedOnUnlock() {
        Context context = RuntimeEnvironment.getApplication();
        PinInputValidator creation = new PinInputValidatorImpl(context);

        assertFalse(creation.acceptNewPin("471"));
        assertTrue(creation.acceptNewPin("4711"));
        assertFalse(creation.verifyPin("4712"));
        assertFalse(PinStorage.getInstance(context).hasPin());
        assertTrue(creation.verifyPin("4711"));
        assertTrue(PinStorage.getInstance(context).hasPin());

        assertTrue(new StoredPinValidator(context).matches("4711"));
        assertFalse(new StoredPinValidator(context).matches("0000"));

        PrimaryPinValidator unlock = new PrimaryPinValidator(context);
        assertFalse(unlock.matches("RC-1234"));
        PinStorage.getRecoveryStore(context).setRecoveryToken("RC-1234");
        assertTrue(unlock.matches("RC-1234"));
        assertFalse(unlock.matches(""));
    }
}
