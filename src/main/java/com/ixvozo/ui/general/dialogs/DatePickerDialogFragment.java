/*
 * Shows a date picker inside an alert dialog and keeps the chosen date in a shared Calendar.
 * Callers set the Calendar before the view is built; each date change writes into it, and it is
 * saved to the state bundle and read back in onCreate and onViewStateRestored.
 */
package com.ixvozo.ui.general.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.ixvozo.ui.general.R;

import java.util.Calendar;

public abstract class DatePickerDialogFragment extends BaseAlertDialogFragment implements DatePicker.OnDateChangedListener {

	private DatePicker datePicker;
	protected Calendar calendar;

	public void setCalendar(Calendar calendar) {
		this.calendar = calendar;
	}

	@Override
	public View createContentView() {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View view = inflater.inflate(R.layout.date_picker, null);
		datePicker = (DatePicker) view.findViewById(R.id.datePicker);
		// Without a calendar, the picker keeps its default date and no change listener is
		// registered.
		if (calendar != null) {
			datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);
		}
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.containsKey("calendar")) {
			calendar = (Calendar) savedInstanceState.getSerializable("calendar");
		}
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Runs only after init has registered this listener, which happens only with a non-null
		// calendar.
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, monthOfYear);
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("calendar", calendar);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// This runs after createContentView, so datePicker exists, and init shows the saved date
		// again.
		if (savedInstanceState != null && savedInstanceState.getSerializable("calendar") != null) {
			calendar = (Calendar) savedInstanceState.getSerializable("calendar");
			datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);
		}
	}
}
