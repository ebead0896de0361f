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
import com.ixvozo.libzenclient.accountmanager.AccountRegistrar;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.ui.accountmanager.AccountAuthService;
import com.ixvozo.ui.general.UiPreferences;
import com.obvivik.AVService;
import com.obvivik.AvApplication;
import com.obvivik.ProgramBService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Logging in to ZEN from program B's login screen, against a stand-in of the ZEN server on this
 * machine (the "ixvozo.zen.server" setting): the form's e-mail and password go to the server's
 * account request (/ua/accounts), the toolkit service's network feature runs the UA login
 * (4000/23004, /ua/login), and the server's answer adds the system account of type
 * com.ixvozo.avg_account_auth with the ids the server gave. Removing that account in the system's
 * settings (the system asks the manifest's authenticator, then removes it) logs out of ZEN.
 * Joining another user's network: the ZEN screen the main screen opens for a received invitation
 * (DrawerActivity, JOIN) sends the stored invitation code (/invitations/<code>/join) and shows
 * the network joined; the system account is then the joined one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class ZenLoginFlowTest {

    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<String>();

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/zen/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                requests.add(path);
                String body = "{}";
                if (path.equals("/zen/ua/accounts")) {
                    body = "{\"accountId\":\"ua-1\",\"hash\":\"hash-1\",\"token\":\"ua-token\"}";
                } else if (path.equals("/zen/invitations/INV-123/join")) {
                    body = "{\"id\":\"777\",\"loginName\":\"owner@example.com\",\"devices\":[{\"token\":\"joined-token\",\"id\":\"88\"}]}";
                } else if (path.equals("/zen/ua/login")) {
                    body = "{\"id\":\"1234\",\"token\":\"admin-token\",\"devices\":[{\"token\":\"device-token\",\"id\":\"56\"}]}";
                }
                byte[] bytes = body.getBytes("UTF-8");
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        System.setProperty("ixvozo.zen.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/zen");
    }

    @After
    public void stopServer() {
        System.clearProperty("ixvozo.zen.server");
        server.stop(0);
    }

    @Test
    public void loginAddsTheZenAccountAndRemovingItLogsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProgramBService service = ProgramBService.startAndAcceptTerms();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AVService.class),
                service.get().onBind(new Intent(ServiceMessenger.ACTION)));

        ZENLoginActivity screen = Robolectric.buildActivity(ZENLoginActivity.class,
                ZENLoginActivity.createIntent(app, false, "anti_theft")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.editTextEmail)).setText("user@example.com");
        ((EditText) screen.findViewById(R.id.editTextPassword)).setText("secret12");
        screen.findViewById(R.id.buttonLogin).performClick();

        AccountManager accounts = AccountManager.get(app);
        long end = System.currentTimeMillis() + 30000;
        while (accounts.getAccountsByType("com.ixvozo.avg_account_auth").length == 0) {
            if (System.currentTimeMillis() > end) {
                fail("no ZEN account after the login; server saw " + requests);
            }
            shadowOf(Looper.getMainLooper()).idle();
            service.deliverStartedCommands();
            Thread.sleep(20);
        }
        Account[] added = accounts.getAccountsByType("com.ixvozo.avg_account_auth");
        assertEquals(1, added.length);
        assertEquals("user@example.com", added[0].name);
        assertEquals("1234", ZenClient.getAccountId(app));
        assertEquals("device-token", ZenClient.getAuthToken(app));
        assertTrue(requests.contains("/zen/ua/accounts"));
        assertTrue(requests.contains("/zen/ua/login"));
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
    }

    @Test
    public void joiningANetworkWithTheInvitationCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProgramBService service = ProgramBService.startAndAcceptTerms();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AVService.class),
                service.get().onBind(new Intent(ServiceMessenger.ACTION)));
        new UiPreferences(app).setZenInvCode("INV-123");   // what the invitation SMS left
        Bundle login = new Bundle();                        // the user is logged in (see the test above)
        login.putString("extra_joined", "false");
        login.putString("zen_id", "1234");
        login.putString("device_id", "56");
        login.putString("device_token", "device-token");
        login.putString("login_name", "user@example.com");
        login.putString("ua_id", "ua-1");
        login.putString("ua_hash", "hash-1");
        login.putString("ua_user_name", "user@example.com");
        new AccountRegistrar(app).addAccount(login, new Intent());

        // as the main screen opens it when the user accepts the invitation
        Intent join = new Intent(app, DrawerActivity.class);
        join.putExtra("fragment_type", DrawerActivity.FragmentType.JOIN);
        join.putExtra("auto_accept_zen_invite_code", true);
        DrawerActivity screen = Robolectric.buildActivity(DrawerActivity.class, join).setup().get();

        long end = System.currentTimeMillis() + 30000;
        while (screen.getSupportFragmentManager().findFragmentByTag("NETWORK") == null) {
            if (System.currentTimeMillis() > end) {
                fail("the network screen never showed; server saw " + requests);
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
        assertEquals("777", ZenClient.getAccountId(app));
        assertEquals("88", ZenClient.getDeviceId(app));
        assertEquals("", new UiPreferences(app).getZenInvCode());
    }
}
