package com.ixvozo.libzenclient.accountmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvozo.libzenclient.ZenClient;
import com.ixvozo.libzenclient.auth.AuthResult;
import com.ixvozo.libzenclient.ui.ZENLoginActivity;
import com.ixvozo.libzenclient.ui.ZenLoginFlowTest;
import com.obvivik.AvApplication;
import com.obvivik.ProgramBService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URI;
import java.util.List;

import standin.server.ZenServer;

/**
 * The ZEN account added in the system's account settings ("Add account", type
 * com.ixvozo.avg_account_auth) on a started program B: the system binds the manifest's
 * authenticator and asks it to add the account; its answer opens the ZEN login, whose accepted
 * login (the ZEN server's stand-in) adds the system account with the server's ids and answers the
 * system's request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class ZenAccountTest {

    private static final String TYPE = "com.ixvozo.avg_account_auth";

    @Test
    public void addingTheAccountInTheSystemSettingsLogsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (ZenServer server = new ZenServer(URI.create(AuthResult.getServerUrl()).getPort())) {
            ProgramBService service = ProgramBService.startAndAcceptTerms();

            shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER"); // the system's own
            // the system: the manifest's authenticator of the type, bound and asked to add an account
            List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                    new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.getPackageName()), 0);
            assertEquals(1, found.size());
            Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)
                    .setClassName(app, found.get(0).serviceInfo.name);
            IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(Robolectric.buildService(
                    Class.forName(found.get(0).serviceInfo.name).asSubclass(android.app.Service.class), bind)
                    .create().get().onBind(bind));
            final Bundle[] answer = new Bundle[2];
            IAccountAuthenticatorResponse.Stub response = new IAccountAuthenticatorResponse.Stub() {
                @Override
                public void onResult(Bundle value) {
                    answer[answer[0] == null ? 0 : 1] = value;
                }

                @Override
                public void onRequestContinued() {
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    answer[1] = new Bundle();
                    answer[1].putInt(AccountManager.KEY_ERROR_CODE, errorCode);
                }
            };
            authenticator.addAccount(response, TYPE, null, null, new Bundle());
            Intent forLogin = answer[0].getParcelable(AccountManager.KEY_INTENT);
            assertNotNull(forLogin);

            // the system starts the screen the authenticator named: the user logs in there
            ZENLoginActivity login = ZenLoginFlowTest.logIn(forLogin, service, server);

            Account[] added = AccountManager.get(app).getAccountsByType(TYPE);
            assertEquals(1, added.length);
            assertEquals("user@example.com", added[0].name);
            assertTrue(login.isFinishing());
            // the system's request answered with the account, not cancelled
            assertNotNull(answer[1]);
            assertFalse(answer[1].containsKey(AccountManager.KEY_ERROR_CODE));
            assertTrue(ZenClient.isConnectedToZen(app));
            assertTrue(ZenClient.isRegistered(app));
            // the server's first account (1000) with this device registered in it (1001)
            assertEquals("1000", ZenClient.getAccountId(app));
            assertEquals(1000, ZenClient.getZenUserId(app));
            assertFalse(TextUtils.isEmpty(ZenClient.getAuthToken(app)));
        }
    }
}
