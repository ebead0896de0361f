package com.ixvozo.libzenclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.os.Bundle;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvozo.libzenclient.R;
import com.ixvozo.libzenclient.ZenClient;
import com.ixvozo.libzenclient.auth.AuthResult;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.ui.accountmanager.AccountAuthService;
import com.ixvozo.ui.general.UiPreferences;
import com.obvivik.AVService;
import com.obvivik.AvApplication;
import com.obvivik.ProgramBService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;

import standin.server.ZenServer;

/**
 * Logging in to ZEN from program B's login screen, against a stand-in of the ZEN server on this
 * machine (the "ixvozo.zen.server" setting): the form's e-mail and password go to the server's
 * account request (/ua/accounts), the toolkit service's network feature runs the UA login
 * (4000/23004, /ua/login), and the server's answer adds the system account of type
 * com.ixvozo.avg_account_auth with the ids the server gave. Removing that account in the system's
 * settings (the system asks the manifest's authenticator, then removes it) logs out of ZEN.
 * Joining another user's network: on the ZEN screen the main screen opens for a received invitation
 * (DrawerActivity, JOIN) the code the user got is sent (/invitations/<code>/join) and the network
 * joined shows; the system account is then the joined one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class ZenLoginFlowTest {

    private ZenServer server;

    @Before
    public void startServer() throws IOException {
        // the ZEN server's stand-in, on the address the "ixvozo.zen.server" setting names
        server = new ZenServer(URI.create(AuthResult.getServerUrl()).getPort());
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void loginAddsTheZenAccountAndRemovingItLogsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProgramBService service = ProgramBService.startAndAcceptTerms();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AVService.class),
                service.get().onBind(new Intent(ServiceMessenger.ACTION)));

        ZENLoginActivity screen = logIn(ZENLoginActivity.createIntent(app, false, "anti_theft"), service, server);

        AccountManager accounts = AccountManager.get(app);
        Account[] added = accounts.getAccountsByType("com.ixvozo.avg_account_auth");
        assertEquals(1, added.length);
        assertEquals("user@example.com", added[0].name);
        // the server's first account (1000) with this device registered in it (1001)
        assertEquals("1000", ZenClient.getAccountId(app));
        assertEquals("1001", ZenClient.getDeviceId(app));
        assertEquals(Arrays.asList("/zen/ua/accounts", "/zen/ua/login"), server.requests().subList(0, 2));
        assertTrue(screen.isFinishing());
        assertTrue(ZenClient.isConnectedToZen(app));

        // log out: the user removes the account in the system's settings
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER");
        Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setClass(app, AccountAuthService.class);
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(
                Robolectric.buildService(AccountAuthService.class, bind).create().get().onBind(bind));
        final Bundle[] answer = new Bundle[1];
        authenticator.getAccountRemovalAllowed(new IAccountAuthenticatorResponse.Stub() {
            @Override
            public void onResult(Bundle value) {
                answer[0] = value;
            }

            @Override
            public void onRequestContinued() {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        }, added[0]);
        assertTrue(answer[0].getBoolean(AccountManager.KEY_BOOLEAN_RESULT));
        accounts.removeAccountExplicitly(added[0]);
        assertEquals(0, accounts.getAccountsByType("com.ixvozo.avg_account_auth").length);
        assertFalse(ZenClient.isConnectedToZen(app));
        assertFalse(ZenClient.isRegistered(app));
    }

    /**
     * The user logs in as user@example.com on the ZEN login screen the given intent opens (the
     * toolkit service of the started program B bound, the ZEN server's stand-in up): the form filled
     * and "log in" tapped, the service given the commands the login sends, until the ZEN account is
     * added. Returns the login screen.
     */
    public static ZENLoginActivity logIn(Intent forLogin, ProgramBService service, ZenServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ZENLoginActivity screen = Robolectric.buildActivity(ZENLoginActivity.class, forLogin).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.editTextEmail)).setText("user@example.com");
        ((EditText) screen.findViewById(R.id.editTextPassword)).setText("secret12");
        screen.findViewById(R.id.buttonLogin).performClick();

        AccountManager accounts = AccountManager.get(app);
        long end = System.currentTimeMillis() + 30000;
        while (accounts.getAccountsByType("com.ixvozo.avg_account_auth").length == 0) {
            if (System.currentTimeMillis() > end) {
                fail("no ZEN account after the login; server saw " + server.requests());
            }
            shadowOf(Looper.getMainLooper()).idle();
            service.deliverStartedCommands();
            Thread.sleep(20);
        }
        return screen;
    }

    @Test
    public void joiningANetworkWithTheInvitationCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProgramBService service = ProgramBService.startAndAcceptTerms();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AVService.class),
                service.get().onBind(new Intent(ServiceMessenger.ACTION)));
        String code = server.invite("owner@example.com");  // the owner invites this device on the web
        logIn(ZENLoginActivity.createIntent(app, false, "anti_theft"), service, server);

        // The invitation never reaches the device on the user's way (no receiver, push or link stores
        // it, and the main screen's invite dialog is never asked for): the join screen opens as the main
        // screen opens it when the user accepts an invitation, and the user types the code.
        Intent join = new Intent(app, DrawerActivity.class);
        join.putExtra("fragment_type", DrawerActivity.FragmentType.JOIN);
        join.putExtra("auto_accept_zen_invite_code", true);
        DrawerActivity screen = Robolectric.buildActivity(DrawerActivity.class, join).setup().get();
        for (int i = 0; i < 500 && screen.findViewById(R.id.zenInviteCode) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ((EditText) screen.findViewById(R.id.zenInviteCode)).setText(code);
        screen.findViewById(R.id.zenJoinButton).performClick();

        long end = System.currentTimeMillis() + 30000;
        while (screen.getSupportFragmentManager().findFragmentByTag("NETWORK") == null) {
            if (System.currentTimeMillis() > end) {
                fail("the network screen never showed; server saw " + server.requests());
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Managed by owner@example.com",
                ((TextView) screen.findViewById(R.id.zenNetworkOwner)).getText().toString());
        Account[] accounts = AccountManager.get(app).getAccountsByType("com.ixvozo.avg_account_auth");
        assertEquals(1, accounts.length);
        assertEquals("user@example.com", accounts[0].name);
        // the owner's account (1000), this device joined to it (1003; the user's own account 1001 had it as 1002)
        assertEquals("1000", ZenClient.getAccountId(app));
        assertEquals("1003", ZenClient.getDeviceId(app));
        assertEquals("owner@example.com", ZenClient.getAccountEmail(app));
        assertEquals("", new UiPreferences(app).getZenInvCode());
    }
}
