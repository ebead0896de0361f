/*
 * Base activity that registers itself with the AntiTheft authorizer while it lives. If AntiTheft
 * is not ready in onCreate, the activity registers with the application as a ready listener and
 * moves to the authorizer in onAntiTheftReady. onDestroy undoes both registrations.
 */
package com.obvivik.tablet.billing;

import android.os.Bundle;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.antitheft.AntiTheftReadyListener;
import com.avast.android.mobilesecurity.antitheft.AntiTheftSdk;
import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public abstract class AuthorizedActivity extends SinglePaneActivity implements AntiTheftReadyListener {
    protected void onCreate(Bundle savedInstanceState)
    {
        AntiTheft antiTheft = AntiTheft.get(this);

        if (antiTheft.isReady())
        {
            antiTheft.getAuthorizer().register(this);
            FeatureTags.antiTheft.log("Authorization enabled for activity " + getClass().getSimpleName());
        }
        else
        {
            MobileSecurityApplication.get(this).addAntiTheftReadyListener(this);
        }
        super.onCreate(savedInstanceState);
    }

    protected void onDestroy()
    {
        super.onDestroy();

        // Both unregister calls run, since either path in onCreate may have been taken.
        MobileSecurityApplication.get(this).removeAntiTheftReadyListener(this);

        AntiTheft antiTheft = AntiTheft.get(this);
        antiTheft.getAuthorizer().unregister(this);

        FeatureTags.antiTheft.log("Authorization disabled for activity " + getClass().getSimpleName());
    }

    public void onAntiTheftReady(AntiTheftSdk sdk)
    {
        // Stops listening for readiness first, then registers with the authorizer just as onCreate
        // does when AntiTheft is already ready.
        MobileSecurityApplication.get(this).removeAntiTheftReadyListener(this);
        AntiTheft antiTheft = AntiTheft.get(this);
        antiTheft.getAuthorizer().register(this);
        FeatureTags.antiTheft.log("Authorization enabled for activity " + getClass().getSimpleName());
    }
}
