/*
 * Base of the app's time-picker dialogs (built through DialogBuilderHost.Builder): a time picker
 * set to the given date, in 24-hour form when asked, with the builder's buttons. The positive
 * button hands the picked time, on the given date, to the target fragment (else the activity) when
 * it is a TimePickerListener; the negative button only closes. A subclass may give its own theme
 * through getTheme.
 */
package com.obvivik.tablet.billing;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class BaseDialog extends DialogFragment {

    static final String ARG_DATE = "date";
    static final String ARG_24H = "24h";
    static final String ARG_POSITIVE = "positive_button";
    static final String ARG_NEGATIVE = "negative_button";
    static final String ARG_REQUEST_CODE = "request_code";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final TimePicker picker = new TimePicker(getActivity());
        picker.setIs24HourView(args.getBoolean(ARG_24H));
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(args.getLong(ARG_DATE, System.currentTimeMillis()));
        if (Build.VERSION.SDK_INT >= 23) {
            picker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            picker.setMinute(calendar.get(Calendar.MINUTE));
        } else {
            picker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            picker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getTheme()).setView(picker);
        if (args.getInt(ARG_POSITIVE) != 0) {
            builder.setPositiveButton(args.getInt(ARG_POSITIVE), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    int hour = Build.VERSION.SDK_INT >= 23 ? picker.getHour() : picker.getCurrentHour();
                    int minute = Build.VERSION.SDK_INT >= 23 ? picker.getMinute() : picker.getCurrentMinute();
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    Object listener = getTargetFragment() != null ? getTargetFragment() : getActivity();
                    if (listener instanceof TimePickerListener) {
                        ((TimePickerListener) listener).onTimeSet(args.getInt(ARG_REQUEST_CODE), new Date(calendar.getTimeInMillis()));
                    }
                }
            });
        }
        if (args.getInt(ARG_NEGATIVE) != 0) {
            builder.setNegativeButton(args.getInt(ARG_NEGATIVE), null);
        }
        return builder.create();
    }
}
