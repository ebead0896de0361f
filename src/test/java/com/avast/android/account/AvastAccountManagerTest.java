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
 * The account screens' manager: the account server is out of reach, so an e-mail or Google sign-in
 * is refused with the code the screens turn into their message; an account this device knew from
 * before is signed out and the screens hear of it.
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
        assertFalse(manager.isSignedIn());

        manager.signIn("user@example.com", "secret");
        manager.signInWithGoogle();
        assertEquals(java.util.Arrays.asList(12, 20), listener.errors);
        assertFalse(manager.isSignedIn());

        manager.removeAccount("uuid-1");
        assertEquals(Collections.singletonList(known), listener.signedOut);
        assertTrue(manager.getAccounts().isEmpty());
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
