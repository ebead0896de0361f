package com.avast.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obvivik.tablet.billing.AccountEntry;
import com.obvivik.tablet.billing.AccountOperationCallback;
import com.obvivik.tablet.billing.AccountPrefs;
import com.obvivik.tablet.billing.AccountResultCallback;
import com.obvivik.tablet.billing.Brand;
import com.obvivik.tablet.billing.Ffl2Manager;
import com.obvivik.tablet.billing.IdentityType;
import com.obvivik.tablet.billing.UserAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account screens' manager: an account this device knew from before is signed in; with the account server out of
 * reach an e-mail or Google sign-in is refused with the code the screens turn into their message; the known account
 * is signed out and the screens hear of it.
 */
@RunWith(RobolectricTestRunner.class)
public class AvastAccountManagerTest {

    @Test
    public void signInIsRefusedAndAKnownAccountSignsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserAccount known = new UserAccount(null, "b-1", "user@example.com", "uuid-1", IdentityType.AVAST);
        AccountPrefs prefs = new AccountPrefs(app);
        prefs.saveAccounts(Collections.singletonList(known));
        prefs.getSavedAccounts(); // waits for the save, which runs in the background

        AvastAccountManager manager = AvastAccountManager.getInstance();
        manager.initialize(AccountConfig.newBuilder().setContext(app).setBrand("avast").setProduct("mobile")
                .setSettings(Ffl2Manager.getInstance()).setTransport(Brand.AVAST).setApiKey("api-key").build());
        Listener listener = new Listener();
        manager.addListener(listener);

        assertEquals(Collections.singletonList(known), manager.getAccounts());
        assertTrue("signed in from before", manager.isSignedIn());

        // no account server answers (nothing on its address): the e-mail sign-in fails to communicate, Google is refused
        manager.signInWithGoogle();
        manager.signIn("user@example.com", "secret");
        long end = System.currentTimeMillis() + 10000;
        while (listener.errors.size() < 2 && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(java.util.Arrays.asList(20, 12), listener.errors);
        assertEquals(Collections.singletonList(known), manager.getAccounts());

        manager.removeAccount("uuid-1");
        assertEquals(Collections.singletonList(known), listener.signedOut);
        assertTrue(manager.getAccounts().isEmpty());
        assertFalse(manager.isSignedIn());
    }

    private static class Listener implements AccountOperationCallback, AccountResultCallback {
        final List<Integer> errors = new ArrayList<>();
        final List<UserAccount> signedOut = new ArrayList<>();

        @Override
        public void onError(UserAccount account, int errorCode) {
            errors.add(errorCode);
        }

        @Override
        public void onAccountInfo(UserAccount account, List<AccountEntry> list) {
        }

        @Override
        public void onMessage(String message) {
        }

        @Override
        public void onResult(UserAccount account) {
            signedOut.add(account);
        }
    }
}
