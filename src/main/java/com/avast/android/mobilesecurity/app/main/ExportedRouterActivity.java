/*
 * The app's exported entry for notifications and deep links. It handles the intent and finishes
 * at once: ENABLE_CHARGING_BOOSTER (from the charging promo notification, origin in
 * "action.origin") turns the charging screen on and shows it; any other intent opens the
 * dashboard through the router.
 */
package com.avast.android.mobilesecurity.app.main;

import android.content.Intent;
import android.os.Bundle;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseActivity;
import com.avast.android.mobilesecurity.chargingscreen.ChargingScreenController;

import dagger.Lazy;

import javax.inject.Inject;

public class ExportedRouterActivity extends BaseActivity {

    static final String ACTION_ENABLE_CHARGING_BOOSTER = "com.avast.android.mobilesecurity.ENABLE_CHARGING_BOOSTER";

    @Inject
    ActivityRouter mActivityRouter;

    @Inject
    Lazy<ChargingScreenController> mChargingScreenController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isFinishing()) {
            handleIntent(getIntent());
            finish();
        }
    }

    private void handleIntent(Intent intent) {
        if (intent != null && ACTION_ENABLE_CHARGING_BOOSTER.equals(intent.getAction())) {
            mChargingScreenController.get().promote(intent.getStringExtra("action.origin"));
        } else {
            mActivityRouter.open(this, 0);
        }
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(this).getComponent().inject(this);
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
