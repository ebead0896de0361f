package com.ixvozo.ui.general.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.ixvozo.ui.general.R;

import java.util.Calendar;

/**
 * A date dialog of the settings screens (the traffic billing date): the picker starts on
 * selectedDate (today unless the creator sets one) and each change is kept there, for the
 * subclass's positive button.
 */
public abstract class DatePickerDialogFragment extends BaseDialogFragment implements DatePicker.OnDateChangedListener {

    protected Calendar selectedDate = Calendar.getInstance();

    public void setSelectedDate(Calendar selectedDate) {
        this.selectedDate = selectedDate;
    }

    @Override
    public View createContentView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.date_picker, null);
        DatePicker datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        datePicker.init(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH), this);
        return view;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        selectedDate.set(year, monthOfYear, dayOfMonth);
    }
}
