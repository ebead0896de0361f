/*
 * Hosts LoginFragment and defines the bundles that choose its mode through the int "type": 0 is
 * sign-in with email and password, and 2 and 3 come from onSignedIn and createDelayedSignInArgs.
 * Extras given to startLoginActivity reach the fragment because shouldForwardIntentExtras returns
 * true. A SocialActivityDelegate is created in onCreate and is then passed the start and
 * activity-result callbacks.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AuthorizedActivity;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.avast.android.account.activity.SocialActivityDelegate;
import com.avast.android.mobilesecurity.MobileSecurityApplication;

public class LoginActivity extends AuthorizedActivity {

    private SocialActivityDelegate socialDelegate;

    public static void startLoginActivity(Context context, Bundle args) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an activity. Activities keep their own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // With null args the activity starts with no extras to forward.
        if (args != null) {
            intent.putExtras(args);
        }
        context.startActivity(intent);
    }

    public static Bundle createSignInArgs(String email, String password) {
        Bundle args = new Bundle();
        // "type" is the key LoginFragment.handleLoginType switches on. "email" and "password" are
        // read by its startAuthentication.
        args.putInt("type", 0);
        args.putString("email", email);
        args.putString("password", password);
        return args;
    }

    /**
     * Builds only type 2. LoginFragment handles that by preparing registration and calling stop on
     * the account client once.
     */
    public static Bundle onSignedIn() {
        Bundle args = new Bundle();
        args.putInt("type", 2);
        return args;
    }

    /**
     * Type 3 makes LoginFragment prepare registration and call start on the client after a
     * one-second delay.
     */
    public static Bundle createDelayedSignInArgs() {
        Bundle args = new Bundle();
        args.putInt("type", 3);
        return args;
    }

    @Override
    protected Fragment createFragment() {
        return new LoginFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.getComponent(this).getInjector().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so the window already exists when the status bar is made
        // transparent.
        ToolbarUtils.makeStatusBarTransparent(getWindow());
        ToolbarUtils.setStatusBarColor(this, R.color.bg_status_bar_translucent_black);

        // Social
        socialDelegate = new SocialActivityDelegate(this);
        // The delegate is created just above, so it exists before onStart and onActivityResult
        // forward to it.
        socialDelegate.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Social
        socialDelegate.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handles the result first; the delegate then sees every result, whatever
        // its request code.
        super.onActivityResult(requestCode, resultCode, data);

        // Social
        socialDelegate.onActivityResult(requestCode, resultCode, data);
    }
}
