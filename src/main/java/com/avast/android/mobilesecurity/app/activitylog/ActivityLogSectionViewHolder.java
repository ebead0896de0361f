/*
 * Sets a day header's title from a timestamp, putting "today" or "yesterday" in front of the
 * medium-style date when the timestamp falls on one of those local days.
 */
package com.avast.android.mobilesecurity.app.activitylog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obvivik.tablet.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class ActivityLogSectionViewHolder {

    private final TextView mTitleView;

    public ActivityLogSectionViewHolder(View view) {
        mTitleView = (TextView) view.findViewById(R.id.activity_log_section_title);
    }

    public void bindDate(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Both bounds are local midnights: today's 00:00 and, after one day is subtracted,
        // yesterday's 00:00.
        long todayTimestamp = calendar.getTimeInMillis();
        calendar.add(Calendar.DATE, -1);
        long yesterdayTimestamp = calendar.getTimeInMillis();

        String dateString = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(timestamp));
        Context context = mTitleView.getContext();

        // Any timestamp from today's midnight on counts as today, later times included. Yesterday
        // at 23:59 falls to the second branch, and the day before yesterday shows the date alone.
        if (timestamp >= todayTimestamp) {
            mTitleView.setText(context.getString(R.string.activity_log_section_with_day, context.getString(R.string.today), dateString));
        } else if (timestamp >= yesterdayTimestamp) {
            mTitleView.setText(context.getString(R.string.activity_log_section_with_day, context.getString(R.string.yesterday), dateString));
        } else {
            mTitleView.setText(dateString);
        }
    }
}
