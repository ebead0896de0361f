/*
 * Hosts the web-activation screen. Callers build extras with createExtras and launch it with
 * start. On creation the activity styles its window and status bar, then creates a
 * SocialActivityDelegate and passes it the onCreate, onStart and activity-result callbacks. The
 * fragment it shows depends on whether the anti-theft account is connected at the moment
 * createFragment runs.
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
import com.avast.android.mobilesecurity.antitheft.AntiTheftAccountStatus;

public class WebActivationActivity extends AuthorizedActivity {

    private SocialActivityDelegate socialActivityDelegate;

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, WebActivationActivity.class);
        // Starting an activity from a non-Activity context, such as an application or service
        // context, requires FLAG_ACTIVITY_NEW_TASK. An Activity context keeps the new screen in
        // the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Null extras are allowed and leave the intent without extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    public static Bundle createExtras(boolean isStartedFromActivationFlow) {
        Bundle extras = new Bundle();
        extras.putBoolean("activation_flow_extra", isStartedFromActivationFlow);
        return extras;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarUtils.setupWindow(getWindow());
        ToolbarUtils.setStatusBarColor(this, R.color.bg_status_bar_translucent_black);

        // The delegate is created only after super.onCreate. onStart and onActivityResult
        // dereference it, so they depend on onCreate having run first.
        socialActivityDelegate = new SocialActivityDelegate(this);
        socialActivityDelegate.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        socialActivityDelegate.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The delegate sees each result before the base class does.
        socialActivityDelegate.onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected Fragment createFragment() {
        AntiTheftAccountStatus helper = new AntiTheftAccountStatus(getApplicationContext());
        // A connected account gets WebActivationConnectedFragment and any other state gets the
        // disconnected variant. The check reads the current state each time this runs, rather than
        // a cached value.
        if(helper.isLinkedToAccount()) {
            return new WebActivationConnectedFragment();
        } else {
            return new WebActivationDisconnectedFragment();
        }
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }
}
