/*
 * Confirmation dialog shown before the data counter is switched off. It reports either answer back
 * to its DataUsageFragment owner: OK goes through turnOffDataCounter and Cancel through
 * cancelTurnOff, so the owner learns of both outcomes.
 */
package com.ixvozo.tuneup.traffic.dialog;

import com.ixvozo.R;
import com.ixvozo.tuneup.traffic.DataUsageFragment;
import com.ixvozo.ui.general.dialog.BaseDialogFragment;

public class DataTurnOffConfirmationDialog extends BaseDialogFragment {

    public DataTurnOffConfirmationDialog() {
        super();
        // The tag is fixed in the constructor, so every instance carries the same tag without
        // callers setting it.
        setDialogTag("DataTurnOffConfirmationDialog");
    }

    @Override
    public int getTitleId() {
        return R.string.traffic;
    }

    @Override
    public int getIconId() {
        return R.drawable.dialog_icon_warning;
    }

    @Override
    public String getMessage() {
        return getString(R.string.traffic_data_counter_turn_off_confirmation);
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
        DataUsageFragment lParent = (DataUsageFragment) getOwner();
        // The owner must be a DataUsageFragment, otherwise the cast throws ClassCastException.
        lParent.turnOffDataCounter();
        return true;
    }
    
    @Override
    protected boolean onNegativeButtonClicked() {
        DataUsageFragment lParent = (DataUsageFragment) getOwner();
        // Cancel is forwarded to the owner as well, rather than the dialog only closing.
        lParent.cancelTurnOff();
        return true;
    }
}
