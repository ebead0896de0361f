/*
 * Backs the expandable list. setEntries splits a flat entry list into groups of consecutive
 * entries that fall on the same local calendar day, and each group becomes a header row with its
 * entries as children. Headers are drawn by ActivityLogSectionViewHolder from the group's first
 * entry date. Children are drawn by ActivityLogItemViewHolder with one shared "hh:mm a" formatter.
 */
package com.avast.android.mobilesecurity.app.activitylog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ContactsHelper;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.activitylog.db.model.ActivityLogEntry;
import com.avast.android.mobilesecurity.callblock.CallBlockingController;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ActivityLogAdapter extends BaseExpandableListAdapter {

    private final ActivityLogHelper mActivityLogHelper;
    private final CallBlockingController mCallBlockingController;
    private final ContactsHelper mContactsHelper;
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final DateFormat mTimeFormat;
    /**
     * Every inner list has at least one entry, which getGroup relies on when it reads element 0.
     */
    private final List<List<ActivityLogEntry>> mGroups;

    public ActivityLogAdapter(Context context, ActivityLogHelper activityLogHelper, CallBlockingController callBlockingController, ContactsHelper contactsHelper) {
        mContext = context;
        mInflater = LayoutInflater.from(context);

        mActivityLogHelper = activityLogHelper;
        mCallBlockingController = callBlockingController;
        mContactsHelper = contactsHelper;

        mTimeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        mGroups = new ArrayList<>();
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mGroups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the first entry's raw timestamp, not the day's midnight; bindDate only compares
        // it against day boundaries, so both give the same header.
        return mGroups.get(groupPosition).get(0).getDate();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mGroups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds is false, so rows cannot be tracked across a
        // setEntries call.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_activity_log_header, parent, false);
        }

        // A new holder is made on every bind, so the view lookups are repeated even for a recycled
        // view.
        new ActivityLogSectionViewHolder(convertView).bindDate((Long) getGroup(groupPosition));

        ImageView arrowView = (ImageView) convertView.findViewById(R.id.activity_log_section_arrow);

        // The arrow follows the expanded state passed in by the list for this group.
        if (isExpanded) {
            arrowView.setImageResource(R.drawable.ic_expand_less_dark_24_px);
        } else {
            arrowView.setImageResource(R.drawable.ic_expand_more_dark_24_px);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_activity_log_item, parent, false);
        }

        ActivityLogItemViewHolder holder = new ActivityLogItemViewHolder(convertView);

        holder.bind((ActivityLogEntry) getChild(groupPosition, childPosition), mActivityLogHelper, mCallBlockingController, mContactsHelper, mTimeFormat);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public void setEntries(List<ActivityLogEntry> entries) {
        // group starts null so the first entry always opens a group, even when its midnight equals
        // the initial lastTimestamp of 0.
        List<ActivityLogEntry> group = null;
        long lastTimestamp = 0;
        Calendar calendar = Calendar.getInstance();

        mGroups.clear();

        if (entries != null) {
            for (ActivityLogEntry entry : entries) {
                // Truncating to local midnight gives the day key; for example, 14:30 and 09:05 on
                // the same day both map to that day's 00:00.
                calendar.setTimeInMillis(entry.getDate());
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long timestamp = calendar.getTimeInMillis();

                // Only consecutive entries are merged: for days A, A, B, A the result is three
                // groups, (A, A), (B) and (A). Entries must therefore arrive ordered by date to
                // get one header per day.
                if (lastTimestamp != timestamp || group == null) {
                    group = new ArrayList<>();
                    mGroups.add(group);
                }

                group.add(entry);

                lastTimestamp = timestamp;
            }
        }

        // Runs on every path, including null input, so the list redraws after the groups are
        // cleared.
        notifyDataSetChanged();
    }
}
