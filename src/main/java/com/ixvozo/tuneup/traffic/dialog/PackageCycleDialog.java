/*
 * Lets the user enter a whole-number cycle length and pick its unit, then hands both to the owning
 * TrafficSettings. createContentView must run first: it inflates the shared dlg_traffic_pkg_size
 * layout, relabels it, prefills the field and spinner from TuneUpPreferences and keeps both
 * widgets in fields. onPositiveButtonClicked later reads those same widgets. It rejects text that
 * is not an integer with a toast and otherwise calls setPackageCycle with the number and the
 * spinner position.
 */
package com.ixvozo.tuneup.traffic.dialog;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvozo.R;
import com.ixvozo.tuneup.TuneUpPreferences;
import com.ixvozo.tuneup.traffic.NumberRangeFilter;
import com.ixvozo.tuneup.traffic.TrafficSettings;
import com.ixvozo.ui.general.dialog.BaseDialogFragment;

public class PackageCycleDialog extends BaseDialogFragment {

    /**
     * Set in createContentView and read on OK, so it is null until the content view has been
     * built.
     */
    private EditText quotaInput;
    /**
     * Its selected position is an index into R.array.traffic_cycle_units and is passed on as the
     * unit.
     */
    private Spinner unitSpinner;
    
    @Override
    public int getTitleId() {
        return R.string.traffic_package_cycle;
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
        int lBillingDay;
        // Integer.parseInt fails on empty text and on decimals such as "1.5", so both take the
        // toast path and the method returns false.
        try {
            lBillingDay = Integer.parseInt(quotaInput.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.packge_cycle_illegal_value), Toast.LENGTH_LONG).show();
            return false;
        } catch (NullPointerException e) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.packge_cycle_illegal_value), Toast.LENGTH_LONG).show();
            return false;
        }
        // The position, not the item text, is handed over as the unit, so the order of
        // traffic_cycle_units decides what a stored unit value means.
        int lUnit = unitSpinner.getSelectedItemPosition();
        lParent.setPackageCycle(lBillingDay, lUnit);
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
        TextView lLabel = (TextView) lLayout.findViewById(R.id.tv_data_package_size);
        lLabel.setText(R.string.traffic_period);
        quotaInput = (EditText) lLayout.findViewById(R.id.et_quota_size);
        // Concatenating with an empty string turns the stored number into its decimal text for the
        // field.
        quotaInput.setText("" + TuneUpPreferences.getPackageCycle());
        // setFilters replaces any filters from the layout, so this range filter is the only one
        // applied while typing.
        quotaInput.setFilters(new InputFilter[] { new NumberRangeFilter(1.0, 100.0) });
        // Building the UnitSpinner components
        unitSpinner = (Spinner) lLayout.findViewById(R.id.sp_quota_units);
        ArrayAdapter<CharSequence> lUnitSpinnerAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.traffic_cycle_units, android.R.layout.simple_spinner_item);
        lUnitSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(lUnitSpinnerAdapter);
        // The stored unit is used directly as a spinner position, so it must be a valid index into
        // traffic_cycle_units.
        unitSpinner.setSelection(TuneUpPreferences.getPackageCycleUnit());
        return lLayout;
    }
}
