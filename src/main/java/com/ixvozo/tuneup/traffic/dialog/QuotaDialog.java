/*
 * Edits the data quota: the user types a decimal amount and picks a unit, and OK passes both to
 * the owning TrafficSettings through setQuota. createContentView builds the shared
 * dlg_traffic_pkg_size layout, prefills it from TuneUpPreferences and keeps the field and spinner
 * in fields. Across a configuration change, onSaveInstanceState writes the typed text and spinner
 * position to the Bundle. onActivityCreated puts them back, replacing the prefilled values.
 */
package com.ixvozo.tuneup.traffic.dialog;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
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

public class QuotaDialog extends BaseDialogFragment {

	/**
	 * Created in createContentView; onActivityCreated, onSaveInstanceState and the OK handler all
	 * assume it is already set.
	 */
	private EditText quotaInput;
	private Spinner unitSpinner;

	@Override
	public int getTitleId() {
		return R.string.traffic_quota;
	}

	@Override
	public int getIconId() {
		return R.drawable.dlg_ic_package_size;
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
		float lSize;
		try {
			// Float.parseFloat accepts decimal text such as "2.5", while empty text throws
			// NumberFormatException, shows the toast and returns false.
			lSize = Float.parseFloat(quotaInput.getText().toString());
		} catch (NumberFormatException e) {
			Toast.makeText(getActivity().getApplicationContext(),
					getString(R.string.package_size_illegal), Toast.LENGTH_LONG).show();
			return false;
		} catch (NullPointerException e) {
			Toast.makeText(getActivity().getApplicationContext(),
					getString(R.string.package_size_illegal), Toast.LENGTH_LONG).show();
			return false;
		}

		// The spinner position is passed as the unit, an index into traffic_quota_units.
		int lUnit = unitSpinner.getSelectedItemPosition();
		TrafficSettings lParent = (TrafficSettings) getOwner();
		lParent.setQuota(lSize, lUnit);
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
		lLabel.setText(getString(R.string.traffic_quota_size));
		quotaInput = (EditText) lLayout.findViewById(R.id.et_quota_size);
		quotaInput.setText("" + TuneUpPreferences.getQuota());
		// OR-ing in the decimal flag keeps the layout's existing input type and additionally
		// allows a decimal point to be entered.
		quotaInput.setInputType(quotaInput.getInputType()
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// The upper bound works out to 8000.0 * 64 = 512000.0, and setFilters replaces any filters
		// set by the layout.
		quotaInput.setFilters(new InputFilter[] { new NumberRangeFilter(0.0, 8000.0 * 64) });
		unitSpinner = (Spinner) lLayout.findViewById(R.id.sp_quota_units);
		
		// set up spinner
		ArrayAdapter<CharSequence> lAdapter = ArrayAdapter.createFromResource(
				getActivity(), R.array.traffic_quota_units,
				android.R.layout.simple_spinner_item);
		lAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		unitSpinner.setAdapter(lAdapter);
		// The second argument makes this selection change animated.
		unitSpinner.setSelection(TuneUpPreferences.getQuotaUnit(), true);
		
		return lLayout;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	    // A null bundle means a fresh dialog, so the preference values set in createContentView
	    // stay in place.
	    if (savedInstanceState != null) {
	    	quotaInput.setText(savedInstanceState.getString("param_num_1"));
	    	unitSpinner.setSelection(savedInstanceState.getInt("param_num_2"));
	    }
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones read back in onActivityCreated.
		outState.putString("param_num_1",quotaInput.getText().toString());
		outState.putInt("param_num_2",unitSpinner.getSelectedItemPosition());
	}
	
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}
}
