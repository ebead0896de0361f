package com.ixvozo.ui.accountmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.libzenclient.auth.AuthResult;
import com.ixvozo.libzenclient.ui.ZENLoginActivity;
import com.ixvozo.libzenclient.ui.ZenLoginFlowTest;
import com.obvivik.ProgramBService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URI;

import standin.server.ZenServer;

/**
 * Adding a ZEN account (type com.ixvozo.avg_account_auth) from the system's account settings goes
 * to the manifest's authenticator service: once the terms are accepted it opens the ZEN login
 * screen, and a second account is refused (400). (Before the terms it asks the licence whether a
 * promo is due; with no licence in the build, see LicenseServiceTest, that path is not run here.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class ZenAccountAuthenticatorTest {

    private static final String TYPE = "com.ixvozo.avg_account_auth";

    private Bundle addAccount(Application app) throws Exception {
        // the caller is the system's account service, which holds this permission
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER");
        Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setClass(app, AccountAuthService.class);
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(
                Robolectric.buildService(AccountAuthService.class, bind).create().get().onBind(bind));
        final Bundle[] answer = new Bundle[1];
        authenticator.addAccount(new IAccountAuthenticatorResponse.Stub() {
            @Override
            public void onResult(Bundle value) {
                answer[0] = value;
            }

            @Override
            public void onRequestContinued() {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Bundle error = new Bundle();
                error.putInt(AccountManager.KEY_ERROR_CODE, errorCode);
                answer[0] = error;
            }
        }, TYPE, null, null, new Bundle());
        assertNotNull(answer[0]);
        return answer[0];
    }

    @Test
    public void addingAZenAccountOpensTheLoginOnceTheTermsAreAccepted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // program B started, the terms accepted on the landing screen; the ZEN server's stand-in up
        ProgramBService service = ProgramBService.startAndAcceptTerms();
        ZenServer server = new ZenServer(URI.create(AuthResult.getServerUrl()).getPort());

        Intent login = addAccount(app).getParcelable(AccountManager.KEY_INTENT);
        assertEquals(ZENLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(TYPE, login.getStringExtra("accountType"));

        // the user logs in on the screen the system opened
        try {
            ZenLoginFlowTest.logIn(login, service, server);
        } finally {
            server.close();
        }

        assertEquals(400, addAccount(app).getInt(AccountManager.KEY_ERROR_CODE));
    }
}
