/*
 * Adapts a list of feed items to an expandable list in which each item is one group with exactly
 * one child. The group row shows the title with an expand or collapse icon and a separator. The
 * child row shows the description and an action that passes the item's URL to the listener. Every
 * id is 0 and ids are not stable, so the list tracks rows only by position.
 */
package com.avast.android.mobilesecurity.app.help;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivik.tablet.R;

import java.util.List;

public class HelpTopicAdapter extends BaseExpandableListAdapter {

    private final List<FeedItem> topics;

    private final OnTopicSelectedListener topicListener;

    private final LayoutInflater inflater;

    public HelpTopicAdapter(Activity activity, List<FeedItem> items, OnTopicSelectedListener listener) {
        topics = items;
        topicListener = listener;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A group's only child is the group's own item, so childPosition is ignored.
        return topics.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        final FeedItem item = (FeedItem) getChild(groupPosition, childPosition);

        View row;
        // A recycled row is reused as it is; the text, separator and click listener are all set
        // again below, so nothing from its last item remains.
        if (convertView == null) {
            row = inflater.inflate(R.layout.list_item_help_topic_details, parent, false);
        } else {
            row = convertView;
        }

        TextView details = (TextView) row.findViewById(R.id.help_topic_details_text);
        details.setText(item.getDescription());

        // 4 = invisible (retains space)
        int visibility = (groupPosition == (getGroupCount() - 1)) ? View.INVISIBLE : View.VISIBLE;
        row.findViewById(R.id.help_topic_details_separator).setVisibility(visibility);

        TextView action = (TextView) row.findViewById(R.id.help_topic_details_action);
        // Each bind sets a new listener that captures this row's item, so a recycled row reports
        // the right URL; with a null listener the tap does nothing.
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topicListener != null) {
                    // topic clicked
                    topicListener.onTopicSelected(item.getUrl());
                }
            }
        });
        return row;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child, matching getChild, which returns the group's own item.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return topics.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return topics.size();
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View row;
        if (convertView == null) {
            row = inflater.inflate(R.layout.list_item_help_topic_group, parent, false);
        } else {
            row = convertView;
        }

        TextView title = (TextView) row.findViewById(R.id.help_topic_group_title);
        FeedItem item = (FeedItem) getGroup(groupPosition);
        title.setText(item.getTitle());
        ImageView imageview = (ImageView) row.findViewById(R.id.help_topic_group_img_collapse);
        View groupSeparator = row.findViewById(R.id.help_topic_group_separator);
        // An expanded group shows the less icon and a visible separator; a collapsed group uses
        // INVISIBLE, so the row height doesn't change when toggled.
        if (isExpanded){
            imageview.setImageResource(R.drawable.ic_expand_less_dark_24_px);
            groupSeparator.setVisibility(View.VISIBLE);
        }
        else {
            imageview.setImageResource(R.drawable.ic_expand_more_dark_24_px);
            groupSeparator.setVisibility(View.INVISIBLE);
        }
        return row;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable; taps are handled by the action view's own listener
        // instead.
        return false;
    }

    public interface OnTopicSelectedListener {
        void onTopicSelected(String url);
    }
}
