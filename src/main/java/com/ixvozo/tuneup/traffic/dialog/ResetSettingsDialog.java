/*
 * Asks whether the traffic settings should be reset and forwards the choice to the owning
 * TrafficSettings. The positive button calls resetSettings, the negative one calls keepSettings,
 * and each returns true. No icon is overridden here, so the icon is whatever the base dialog
 * supplies.
 */
package com.ixvozo.tuneup.traffic.dialog;

import com.ixvozo.R;
import com.ixvozo.tuneup.traffic.TrafficSettings;
import com.ixvozo.ui.general.dialog.BaseDialogFragment;

public class ResetSettingsDialog extends BaseDialogFragment {

    @Override
    public int getTitleId() {
        return R.string.traffic_reset_settings_title;
    }

    @Override
    public String getMessage() {
        return getString(R.string.traffic_reset_settings_body);
    }

    /**
     * The negative button is labelled as keeping the settings, which matches the keepSettings call
     * it triggers.
     */
    @Override
    public int getNegativeButtonTextId() {
        return R.string.traffic_keep_settings;
    }

    @Override
    public int getPositiveButtonTextId() {
        return R.string.traffic_reset_settings;
    }

    @Override
    protected boolean onPositiveButtonClicked() {
        TrafficSettings lParent = (TrafficSettings) getOwner();
        lParent.resetSettings();
        return true;
    }
    
    @Override
    protected boolean onNegativeButtonClicked() {
        TrafficSettings lParent = (TrafficSettings) getOwner();
        lParent.keepSettings();
        return true;
    }
}
