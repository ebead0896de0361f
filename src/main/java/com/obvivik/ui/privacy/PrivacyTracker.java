package com.obvivik.ui.privacy;

import android.content.Context;

import com.obvivik.PrivacySettings;

/**
 * Analytics label of the privacy settings: the action with the current share-data state, e.g.
 * "Tap_ShareData_On".
 */
public class PrivacyTracker {

    public String getLabel(String action, Context context) {
        boolean shareData = PrivacySettings.getInstance(context).isSpyOn(false);
        return action + "_ShareData_" + (shareData ? "On" : "Off");
    }
}
