/*
 * Edits the usage-warning threshold in percent plus an on/off checkbox. createContentView reuses
 * the dlg_traffic_pkg_size layout: it hides the label and unit spinner and shows the percent text
 * and checkbox. A UsageWarningCheckListener keeps the input's enabled state in step with the
 * checkbox. On OK the text must parse to an integer from 1 to 100, and the input's enabled state
 * is sent with it as the warning switch to setUsageWarning.
 */
package com.ixvozo.tuneup.traffic.dialog;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvozo.R;
import com.ixvozo.tuneup.TuneUpPreferences;
import com.ixvozo.tuneup.traffic.NumberRangeFilter;
import com.ixvozo.tuneup.traffic.TrafficSettings;
import com.ixvozo.ui.general.dialog.BaseDialogFragment;

public class UsageWarningDialog extends BaseDialogFragment {

    /**
     * Package-private so UsageWarningCheckListener can enable and disable it; its enabled state
     * doubles as the warning on/off flag read on OK.
     */
    EditText usageInput; 
    
    @Override
    public int getTitleId() {
        return R.string.traffic_data_usage_warning;
    }

    @Override
    public int getIconId() {
        return R.drawable.dlg_ic_package_cycle;
    }

    @Override
    public String getMessage() {
        return null;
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
        TrafficSettings lParent = (TrafficSettings) getOwner();
        // Validation runs even when the warning is switched off, so a disabled field must still
        // hold a value from 1 to 100.
        String lUsageString = usageInput.getText().toString();
        int lUsageAmount;
        boolean lUsageEnabled;
        
        // validate new value.. 
        try{
            lUsageAmount = Integer.parseInt(lUsageString);
        } catch(Exception e){
            // reject wrong format (can be in case that the text is empty)
            lParent.showIllegalUsageValue();
            return false;
        }
        // Example: "0" and "101" both parse but fail this check, while "1" and "100" pass.
        if(lUsageAmount < 1 || lUsageAmount > 100){
            // accept only numbers in the range [1,100];
            lParent.showIllegalUsageValue();
            return false;
        }
        // The field is enabled only while the checkbox is checked, so this value mirrors the
        // checkbox.
        lUsageEnabled = usageInput.isEnabled();

        // apply settings
        lParent.setUsageWarning(Integer.parseInt(lUsageString), lUsageEnabled);
        return true;
    }

    @Override
    public int getBodyLayoutId() {
        return 0;
    }

    @Override
    public View createContentView() {
        // Build layout
        LayoutInflater lInflater = LayoutInflater.from(getActivity());
        View lLayout = lInflater.inflate(R.layout.dlg_traffic_pkg_size, null);
        View lLabel = lLayout.findViewById(R.id.tv_data_package_size);
        lLabel.setVisibility(View.GONE);
        usageInput = (EditText) lLayout.findViewById(R.id.et_quota_size);
        usageInput.setText("" + TuneUpPreferences.getUsageWarningPercent());
        usageInput.setFilters(new InputFilter[] { new NumberRangeFilter(1.0, 100.0) });
        // The field starts disabled when the warning is off, matching the checkbox state set
        // below.
        if (!TuneUpPreferences.isUsageWarningEnabled())
            usageInput.setEnabled(false);
        
        TextView tvPercent = (TextView) lLayout.findViewById(R.id.tv_percent);
        tvPercent.setVisibility(View.VISIBLE);
        
        CheckBox cbEnableWarning = (CheckBox) lLayout.findViewById(R.id.cb_warn_usage);
        cbEnableWarning.setVisibility(View.VISIBLE);
        cbEnableWarning.setChecked(TuneUpPreferences.isUsageWarningEnabled());
        // The checked state is set before the listener is attached, so the listener is not fired
        // for the initial value.
        cbEnableWarning.setOnCheckedChangeListener(new UsageWarningCheckListener(this));
    
        View lUnitSpinner = lLayout.findViewById(R.id.sp_quota_units);
        lUnitSpinner.setVisibility(View.GONE);

        return lLayout;
    }
}
