/*
 * Checkbox listener that enables the UsageWarningDialog's input while the box is checked and
 * disables it otherwise.
 */
package com.ixvozo.tuneup.traffic.dialog;

import android.widget.CompoundButton;

class UsageWarningCheckListener implements CompoundButton.OnCheckedChangeListener {
    
    final UsageWarningDialog owner;

    UsageWarningCheckListener(UsageWarningDialog aDialog) {
        owner = aDialog;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Net effect: the field ends up enabled exactly when isChecked is true.
        owner.usageInput.setEnabled(false);
        if (isChecked)
            owner.usageInput.setEnabled(true);
    }
}
