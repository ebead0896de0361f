/*
 * List dialog for choosing the traffic refresh rate. The static create method wires the message,
 * tag, adapter and preselected item. A selection is passed straight to the owning TrafficSettings.
 */
package com.ixvozo.tuneup.traffic.dialog;

import android.widget.ListAdapter;

import com.ixvozo.R;
import com.ixvozo.tuneup.traffic.TrafficSettings;
import com.ixvozo.ui.general.dialog.ListDialogFragment;

public class RefreshRateDialog extends ListDialogFragment {

    /**
     * pTitle becomes the dialog tag, not the shown title, which always comes from getTitleId;
     * pCheckedItem marks the initially checked row.
     */
    public static RefreshRateDialog create(final String pTitle, final String pText, final ListAdapter pAdapter,
            final int pCheckedItem) {
        RefreshRateDialog lDialog = new RefreshRateDialog();
        lDialog.setMessage(pText);
        lDialog.setDialogTag(pTitle);
        lDialog.setAdapter(pAdapter);
        lDialog.setCheckedItem(pCheckedItem);
        return lDialog;
    }

    @Override
    public int getTitleId() {
        return R.string.traffic_refresh_rate;
    }
    
    @Override
    public int getIconId() {
        return R.drawable.dlg_ic_refresh_rate;
    }

    @Override
    protected void onItemSelected(int pValue) {
        // pValue is forwarded unchanged, so what it holds is whatever the list base class reports
        // for the selection.
        TrafficSettings lParent = (TrafficSettings)getOwner();
        lParent.setRefreshRate(pValue);
    }
}
