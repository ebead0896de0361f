package com.ixvozo.libzenclient.accountmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.ixvozo.libzenclient.ZenClient;

import com.obvivik.AvApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The ZEN account on the device: a login adds the system account of type
 * com.ixvozo.avg_account_auth with the login's ids, joining another network replaces it, and a
 * log-out removes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class ZenAccountTest {

    private static final String TYPE = "com.ixvozo.avg_account_auth";

    @Test
    public void loginJoinAndLogout() {
        Application app = RuntimeEnvironment.getApplication();
        AccountManager accounts = AccountManager.get(app);

        // what the login screen hands over after the server accepted the login
        Bundle login = new Bundle();
        login.putString("extra_joined", "false");
        login.putString("zen_id", "1234");
        login.putString("admin_token", "admin-token");
        login.putString("device_id", "56");
        login.putString("device_token", "device-token");
        login.putString("login_name", "user@example.com");
        login.putString("ua_id", "ua-1");
        login.putString("ua_hash", "hash");
        login.putString("ua_user_name", "user@example.com");
        new AccountRegistrar(app).addAccount(login, new Intent());

        Account[] added = accounts.getAccountsByType(TYPE);
        assertEquals(1, added.length);
        assertEquals("user@example.com", added[0].name);
        assertTrue(ZenClient.isConnectedToZen(app));
        assertTrue(ZenClient.isRegistered(app));
        assertEquals("1234", ZenClient.getAccountId(app));
        assertEquals(1234, ZenClient.getZenUserId(app));
        assertEquals("device-token", ZenClient.getAuthToken(app));

        // joining another user's network replaces the account
        Bundle join = new Bundle();
        join.putString("extra_joined", "true");
        join.putString("joined_zen_id", "777");
        join.putString("joined_login_name", "owner@example.com");
        join.putString("joined_device_id", "88");
        join.putString("joined_device_token", "joined-token");
        join.putString("ua_user_name", "user@example.com");
        assertTrue(AccountDataStore.replaceAccount(app, join, new Intent()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, accounts.getAccountsByType(TYPE).length);
        assertEquals("777", ZenClient.getAccountId(app));
        assertEquals("88", ZenClient.getDeviceId(app));
        assertEquals("owner@example.com", ZenClient.getAccountEmail(app));

        // log out: the account goes away and ZEN is disconnected
        AccountDataStore.removeAccounts(app);
        new AccountRegistrar(app).logout();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, accounts.getAccountsByType(TYPE).length);
        assertFalse(ZenClient.isConnectedToZen(app));
        assertFalse(ZenClient.isRegistered(app));
    }
}
