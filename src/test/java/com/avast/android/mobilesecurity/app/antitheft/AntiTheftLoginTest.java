package com.avast.android.mobilesecurity.app.antitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.antitheft.AntiTheftAccountStatus;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.obvivik.tablet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Program A, after its start: the anti-theft's account sign-in. The e-mail form (route 48) checks
 * the e-mail format and the password length itself; a well-formed sign-in goes on to the login
 * screen (route 46), which asks the account library: its server stand-in refuses, the screen shows
 * the failure and no account is linked.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiTheftLoginTest {

    private Application application;

    @Before
    public void startTheProgram() {
        application = RuntimeEnvironment.getApplication();
        FirstStart.acceptEula(application); // the launcher, the EULA accepted, InitService run by the system
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next screen the activity started of the given type (the ad-consent check may start one first), or null. */
    private static Intent next(android.content.ContextWrapper from, Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static CharSequence dialogTitle(EmailLoginActivity screen) {
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("simple_dialog");
        return dialog == null ? null : dialog.getArguments().getCharSequence("title");
    }

    @Test
    public void emailSignInIsCheckedThenRefusedByTheAccountServer() {
        new ActivityRouter().open(application, 48);
        EmailLoginActivity form = open(EmailLoginActivity.class, next(application, EmailLoginActivity.class));
        EditText email = form.findViewById(R.id.email_login_email);
        EditText password = form.findViewById(R.id.email_login_password);

        // a malformed e-mail: the credentials error, nothing sent
        email.setText("user@");
        password.setText("secret1");
        form.findViewById(R.id.email_login_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(form.getText(R.string.account_dialog_title_credentials).toString(), String.valueOf(dialogTitle(form)));
        assertNull(next(form, LoginActivity.class));

        // a password under 6 characters: the same error, nothing sent
        form.getSupportFragmentManager().beginTransaction()
                .remove(form.getSupportFragmentManager().findFragmentByTag("simple_dialog")).commitNow();
        email.setText("user@example.com");
        password.setText("12345");
        form.findViewById(R.id.email_login_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialogTitle(form));
        assertNull(next(form, LoginActivity.class));

        // well-formed: the login screen asks the account server, which refuses
        password.setText("secret1");
        form.findViewById(R.id.email_login_submit).performClick();
        Intent login = next(form, LoginActivity.class);
        assertEquals("user@example.com", login.getStringExtra("email"));
        LoginActivity loginScreen = open(LoginActivity.class, login);

        // the account server's answer comes back on the main thread
        TextView notice = loginScreen.findViewById(R.id.txt_notice_title);
        long end = System.currentTimeMillis() + 10000;
        while (!loginScreen.getText(R.string.account_login_failed).toString().equals(notice.getText().toString())
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(loginScreen.getText(R.string.account_login_failed).toString(), notice.getText().toString());
        assertEquals(loginScreen.getText(R.string.err_authorization_failed).toString(),
                ((TextView) loginScreen.findViewById(R.id.txt_notice_subtitle)).getText().toString());
        assertEquals(View.VISIBLE, loginScreen.findViewById(R.id.cross).getVisibility());
        assertFalse(new AntiTheftAccountStatus(application).isLinkedToAccount());
    }

    @Test
    public void accountRowLeadsToTheSignInChoiceAndGoogleSignInIsRefused() {
        Intent login = googleSignIn();
        assertEquals(3, login.getIntExtra("type", -1));
        LoginActivity loginScreen = open(LoginActivity.class, login);
        TextView notice = loginScreen.findViewById(R.id.txt_notice_title);
        assertEquals(loginScreen.getText(R.string.account_login_in_progress).toString(), notice.getText().toString());

        // the Google sign-in starts a second later; the account server refuses it
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(loginScreen.getText(R.string.account_login_failed).toString(), notice.getText().toString());
        assertEquals(View.VISIBLE, loginScreen.findViewById(R.id.cross).getVisibility());
        assertFalse(new AntiTheftAccountStatus(application).isLinkedToAccount());
    }

    @Test
    public void googleSignInStillStartsWhenTheScreenIsLeftAndResumedWithinItsDelay() {
        Intent login = googleSignIn();
        org.robolectric.android.controller.ActivityController<LoginActivity> controller =
                Robolectric.buildActivity(LoginActivity.class, login).setup();
        LoginActivity loginScreen = controller.get();

        // the user leaves the screen before the second is up and comes back after it
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();

        // the sign-in was not skipped: the account server's refusal shows, not "in progress" for ever
        TextView notice = loginScreen.findViewById(R.id.txt_notice_title);
        assertEquals(loginScreen.getText(R.string.account_login_failed).toString(), notice.getText().toString());
        assertEquals(View.VISIBLE, loginScreen.findViewById(R.id.cross).getVisibility());
    }

    /**
     * The activated anti-theft screen's account row; with no account connected the web control screen offers the
     * activation, which opens the sign-in choice (route 47); the user picks Google: the sign-in screen it starts.
     */
    private Intent googleSignIn() {
        AntiTheftActivity antiTheftScreen = open(AntiTheftActivity.class, AntiTheftScreenTest.activated(application));
        antiTheftScreen.findViewById(R.id.antitheft_settings_my_avast).performClick();
        WebActivationActivity web = open(WebActivationActivity.class, next(antiTheftScreen, WebActivationActivity.class));
        web.findViewById(R.id.web_activation_btn_positive).performClick();
        LoginTypeActivity choice = open(LoginTypeActivity.class, next(web, LoginTypeActivity.class));
        choice.findViewById(R.id.btn_google).performClick();
        return next(choice, LoginActivity.class);
    }
}
