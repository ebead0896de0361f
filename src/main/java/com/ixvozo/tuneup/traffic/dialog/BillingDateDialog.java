/*
 * Date picker dialog whose OK button passes the inherited selectedDate to the owning
 * TrafficSettings as the billing date, with title, icon and button labels supplied by the
 * overrides.
 */
package com.ixvozo.tuneup.traffic.dialog;

import com.ixvozo.R;
import com.ixvozo.tuneup.traffic.TrafficSettings;
import com.ixvozo.ui.general.dialog.DatePickerDialogFragment;

public class BillingDateDialog extends DatePickerDialogFragment {

    @Override
    public int getTitleId() {
        return R.string.traffic_billing_date;
    }

    @Override
    public int getIconId() {
        return R.drawable.dlg_ic_start_date;
    }

    @Override
    public int getNegativeButtonTextId() {
        return R.string.cancel;
    }

    @Override
    public int getPositiveButtonTextId() {
        return R.string.ok;
    }

    @Override
    protected boolean onPositiveButtonClicked() {
        TrafficSettings lNewOwner = (TrafficSettings) getOwner();
        // With no owner the chosen date is dropped, yet the method still returns true.
        if (lNewOwner != null) {
            lNewOwner.setBillingDate(selectedDate);
        }
        return true;
    }
}
