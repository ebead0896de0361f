/*
 * Routes campaign intents into app navigation. onCreate injects its dependencies and then branches
 * on the intent action. The overlay and purchase actions launch their screens on top of a back
 * stack built by buildBackStack. The main-screen action opens MainActivityV2, and the anti-theft
 * action routes by activation state. Every path ends in finish, so the activity closes right after
 * routing.
 */
package com.avast.android.mobilesecurity.campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.app.subscription.PurchaseOverlayActivity;
import com.avast.android.mobilesecurity.util.DeviceUtils;

import dagger.Lazy;

import javax.inject.Inject;

public class CampaignRouterActivity extends android.support.v4.app.FragmentActivity {

    @Inject
    PurchaseLauncher mIabHandler;

    @Inject
    Lazy<AppSettings> mSettings;

    @Inject
    Lazy<ActivityRouter> mActivityRouter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the branches below, because they read mIabHandler, mSettings
        // and mActivityRouter.
        MobileSecurityApplication.getInstance(this).getComponent().inject(this);
        Intent intent = getIntent();
        String action = intent.getAction();
        Bundle extras = intent.getExtras();
        Intent overlayActivityIntent;
        if ("com.avast.android.campaigns.action.SHOW_OVERLAY".equals(action)) {
            // The overlay and purchase screens need the campaign extras. With none, an error is
            // logged and nothing is launched, but the activity still finishes.
            if (extras != null) {
                overlayActivityIntent = PurchaseOverlayActivity.createIntent(this, extras);
                startActivities(buildBackStack(overlayActivityIntent));
            } else {
                FeatureTags.campaigns.e("Billing overlay campaign without any extras. Aborting.");
            }
        } else if ("com.avast.android.campaigns.ACTION_PURCHASE_SCREEN".equals(action)) {
            if (extras != null) {
                Intent purchaseIntent = mIabHandler.createCampaignIntent(this, extras);
                startActivities(buildBackStack(purchaseIntent));
            } else {
                FeatureTags.campaigns.e("Billing purchase screen campaign without any extras. Aborting.");
            }
        } else if ("com.avast.android.campaigns.ACTION_MAIN_SCREEN".equals(action)) {
            MainActivityV2.start(this);
        } else if("com.avast.android.campaigns.ACTION_AT_ACTIVATION".equals(action)) {
            // Opens route 40 when anti-theft is already active and route 41 otherwise. The Lazy
            // settings and router are only created when this branch is taken.
            if(mSettings.get().getAntiTheftSettings().isActive()) {
                mActivityRouter.get().open(this, 40);
            } else {
                mActivityRouter.get().open(this, 41);
            }
        }
        // An unknown or null action matches no branch, so nothing is launched and the activity
        // just closes.
        finish();
    }

    /**
     * Returns the intents for startActivities with the target last, so the target shows on top.
     * Back then leads to the main screen whenever that screen was added below it.
     */
    private Intent[] buildBackStack(Intent activityIntent) {
        TaskStackBuilder taskBuilder = TaskStackBuilder.create(this);
        // put the main screen below the target screen unless running on a large tablet
        if (!DeviceUtils.isLargeTablet(this)) {
            taskBuilder.addNextIntent(MainActivityV2.createIntent(this));
        }
        taskBuilder.addNextIntent(activityIntent);
        return taskBuilder.getIntents();
    }
}
