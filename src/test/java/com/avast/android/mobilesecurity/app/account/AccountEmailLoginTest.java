package com.avast.android.mobilesecurity.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.AvastAccountManager;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.Brand;
import com.obvivik.tablet.billing.Ffl2Manager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account screen's "sign in with e-mail" opens the e-mail sign-in (route 13). Its own check
 * keeps the sign-in button off until both e-mail and password are filled; a sign-in goes to the
 * account library, whose server stand-in refuses it: the screen shows the connection error dialog
 * and no account is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountEmailLoginTest {

    @Test
    public void emailSignInIsRefusedAndTheEmptyFormCannotBeSent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // what the start does (ApplicationInitializer.initLicenseAndAccounts, after the EULA)
        AvastAccountManager.getInstance().initialize(AccountConfig.newBuilder().setContext(RuntimeEnvironment.getApplication())
                .setBrand("avast").setProduct("mobile").setSettings(Ffl2Manager.getInstance()).setTransport(Brand.AVAST).build());

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, new Intent(context, AccountActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        account.findViewById(R.id.btn_email).performClick();
        Intent started = shadowOf(account).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(AccountEmailLoginActivity.class.getName(), started.getComponent().getClassName());

        AccountEmailLoginActivity login = Robolectric.buildActivity(AccountEmailLoginActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText email = (EditText) login.findViewById(R.id.email_login_email);
        EditText password = (EditText) login.findViewById(R.id.email_login_password);
        assertFalse(login.findViewById(R.id.email_login_submit).isEnabled());
        email.setText("user@example.com");
        assertFalse("no password yet", login.findViewById(R.id.email_login_submit).isEnabled());
        password.setText("secret1");
        assertTrue(login.findViewById(R.id.email_login_submit).isEnabled());

        login.findViewById(R.id.email_login_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment dialog = login.getSupportFragmentManager().findFragmentByTag("simple_dialog");
        assertNotNull("the connection error dialog", dialog);
        assertEquals(login.getText(R.string.account_dialog_title_connection).toString(),
                String.valueOf(dialog.getArguments().getCharSequence("title")));
        assertFalse(AvastAccountManager.getInstance().isSignedIn());
        assertTrue(AvastAccountManager.getInstance().getAccounts().isEmpty());
    }
}
