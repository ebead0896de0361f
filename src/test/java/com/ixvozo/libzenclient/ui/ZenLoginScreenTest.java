package com.ixvozo.libzenclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvozo.libzenclient.R;
import com.ixvozo.libzenclient.login.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Program B's ZEN login screen (what the anti-theft screen opens for its log-in): the form refuses
 * a malformed e-mail and a password of under six characters by its own check, and sends nothing:
 * no system account of type com.ixvozo.avg_account_auth is added.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class ZenLoginScreenTest {

    @Test
    public void wrongCredentialsAreRefusedByTheForm() {
        Application app = RuntimeEnvironment.getApplication();
        // the toolkit service (AVService) is not registered yet, so binding to it fails as on a device
        // (Robolectric would otherwise connect with a null binder)
        shadowOf(app).declareActionUnbindable("com.ixvozo.toolkit.TKS_ACTION");
        ZENLoginActivity screen = Robolectric.buildActivity(ZENLoginActivity.class,
                ZENLoginActivity.createIntent(app, false, "anti_theft")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LoginFragment form = (LoginFragment) screen.getSupportFragmentManager().findFragmentByTag("ZENLoginFragment");
        assertNotNull(form);

        EditText email = (EditText) screen.findViewById(R.id.editTextEmail);
        EditText password = (EditText) screen.findViewById(R.id.editTextPassword);
        TextView emailError = (TextView) screen.findViewById(R.id.editTextEmailErrorText);
        TextView passwordError = (TextView) screen.findViewById(R.id.editTextPasswordErrorText);

        email.setText("not-an-email");
        password.setText("secret12");
        screen.findViewById(R.id.buttonLogin).performClick();
        assertEquals(View.VISIBLE, emailError.getVisibility());
        assertEquals(app.getString(R.string.error_valid_mail), emailError.getText().toString());

        email.setText("user@example.com");
        password.setText("123");
        screen.findViewById(R.id.buttonLogin).performClick();
        assertEquals(View.VISIBLE, passwordError.getVisibility());
        assertEquals(app.getString(R.string.error_valid_password), passwordError.getText().toString());

        assertEquals(0, AccountManager.get(app).getAccountsByType("com.ixvozo.avg_account_auth").length);
    }

    @Test
    public void rotatedScreenShowsOneLoginForm() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareActionUnbindable("com.ixvozo.toolkit.TKS_ACTION");
        ActivityController<ZENLoginActivity> controller = Robolectric.buildActivity(ZENLoginActivity.class,
                ZENLoginActivity.createIntent(app, false, "anti_theft")).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // the user turns the phone: the system recreates the screen from its saved state
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        int forms = 0;
        for (Object fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                forms++;
            }
        }
        assertEquals(1, forms);
    }
}
