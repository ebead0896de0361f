package com.avast.android.mobilesecurity.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.avast.android.account.AvastAccountManager;
import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.obvivik.tablet.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.AccountServer;

/**
 * The drawer's account entry (route 12) opens the account screen; "sign in with e-mail" opens the e-mail sign-in,
 * whose own check keeps the button off until both fields are filled. The sign-in goes through the account library to
 * the account server (a stand-in on this machine, setting account.server.url): a wrong password is refused with the
 * credentials dialog; the right one signs the account in, the account screen shows it, and its disconnect signs it
 * out. No licence comes of it. A Google sign-in, which cannot succeed here, ends on the failure and its error dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountEmailLoginTest {

    private AccountServer server;

    @After
    public void tearDown() {
        System.clearProperty("account.server.url");
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void signInWithEmailShowsTheAccountAndDisconnectSignsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new AccountServer();
        server.addAccount("user@example.com", "secret12");
        System.setProperty("account.server.url", server.url());
        FirstStart.acceptEula(app); // the launcher, the EULA accepted, InitService run by the system

        new ActivityRouter().open(app, 12);
        ActivityController<AccountActivity> accountScreen = Robolectric.buildActivity(AccountActivity.class, next(app, AccountActivity.class)).setup();
        AccountActivity account = accountScreen.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.account_sign_in_email), ((TextView) account.findViewById(R.id.btn_email)).getText().toString());
        account.findViewById(R.id.btn_email).performClick();

        AccountEmailLoginActivity login = Robolectric.buildActivity(AccountEmailLoginActivity.class, next(app, AccountEmailLoginActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText email = (EditText) login.findViewById(R.id.email_login_email);
        EditText password = (EditText) login.findViewById(R.id.email_login_password);
        assertFalse(login.findViewById(R.id.email_login_submit).isEnabled());
        email.setText("user@example.com");
        assertFalse("no password yet", login.findViewById(R.id.email_login_submit).isEnabled());

        // a wrong password: the server refuses, the screen says so
        password.setText("wrong-1");
        login.findViewById(R.id.email_login_submit).performClick();
        Fragment dialog = null;
        long end = System.currentTimeMillis() + 10000;
        while (dialog == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = login.getSupportFragmentManager().findFragmentByTag("simple_dialog");
            Thread.sleep(20);
        }
        assertNotNull("the refusal dialog", dialog);
        assertEquals(login.getText(R.string.account_dialog_title_credentials).toString(),
                String.valueOf(dialog.getArguments().getCharSequence("title")));
        assertFalse(AvastAccountManager.getInstance().isSignedIn());
        login.getSupportFragmentManager().beginTransaction().remove(dialog).commitNow();

        // the right one: signed in, the sign-in closes and the account screen shows the account
        password.setText("secret12");
        login.findViewById(R.id.email_login_submit).performClick();
        end = System.currentTimeMillis() + 10000;
        while (!login.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(login.isFinishing());
        assertTrue(AvastAccountManager.getInstance().isSignedIn());
        accountScreen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = account.getSupportFragmentManager().findFragmentById(R.id.single_pane_content);
        assertTrue(shown instanceof AccountConnectedFragment);
        assertEquals("user@example.com", ((TextView) account.findViewById(R.id.account_connected_email)).getText().toString());

        // disconnect, confirmed: signed out, the sign-in choice again
        account.findViewById(R.id.account_disconnect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment confirm = account.getSupportFragmentManager().findFragmentByTag("simple_dialog");
        ((android.support.v7.app.AlertDialog) ((android.support.v4.app.DialogFragment) confirm).getDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AvastAccountManager.getInstance().isSignedIn());
        assertTrue(account.getSupportFragmentManager().findFragmentById(R.id.single_pane_content) instanceof AccountDisconnectedFragment);
        assertFalse(MobileSecurityApplication.get(app).getComponent().getLicenseStatus().isLicensed());
    }

    @Test
    public void failedGoogleSignInShowsTheErrorDialog() {
        Application app = RuntimeEnvironment.getApplication();
        FirstStart.acceptEula(app);

        new ActivityRouter().open(app, 12);
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, next(app, AccountActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // no Google sign-in on this machine: the library reports the Google error, the screen shows the failure and its dialog
        account.findViewById(R.id.btn_google).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = account.getSupportFragmentManager().findFragmentByTag("simple_dialog");
        assertNotNull("the error dialog", dialog);
        assertEquals(account.getText(R.string.account_dialog_title_google).toString(),
                String.valueOf(dialog.getArguments().getCharSequence("title")));
        assertFalse(AvastAccountManager.getInstance().isSignedIn());
    }

    /** The next started activity of that class (a free user's screens may also ask for the ad consent). */
    private static Intent next(Application app, Class<?> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(type.getSimpleName() + " not started", intent);
        return intent;
    }
}
