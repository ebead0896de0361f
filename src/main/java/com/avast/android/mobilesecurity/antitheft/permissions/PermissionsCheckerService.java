/*
 * Disables Anti-Theft when started with the boolean extra extra_disable set to true, but only if
 * Anti-Theft is initialized and currently enabled.
 */
package com.avast.android.mobilesecurity.antitheft.permissions;

import android.content.Intent;

import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.service.BaseIntentService;

public class PermissionsCheckerService extends BaseIntentService {

	public PermissionsCheckerService() {
		super("PermissionsCheckerService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
        if(intent == null) {
            return;
        }
        // A missing extra defaults to false, so an intent without it does nothing.
        if (intent.getBooleanExtra("extra_disable", false)) {
			AntiTheft antiTheft = AntiTheft.getInstance(this);
			if (antiTheft != null && antiTheft.isInitialized() && antiTheft.isEnabled()) {
				antiTheft.disable();
				FeatureTags.antiTheft.debug("Anti-Theft was disabled");
			}
		}
	}
}
