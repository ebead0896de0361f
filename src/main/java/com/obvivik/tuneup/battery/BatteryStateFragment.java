/*
 * Shows a list of remaining-time estimates, one row per activity, read from a BatteryInfo.
 * onActivityCreated creates the BatteryInfo and the adapter once and attaches the adapter to the
 * list. Each intent passed to onIntentReceived, after the base class handles it, makes the list
 * redraw its rows from the current BatteryInfo getters. The options menu is cleared on every
 * prepare.
 */
package com.obvivik.tuneup.battery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obvivik.lib.R;
import com.obvivik.tuneup.traffic.DataUsageCounter;
import com.ixvozo.toolkit.log2.Logger;

/**
 * This UI element displays the battery usage information.
 */
public class BatteryStateFragment extends BatteryBaseFragment
{
    private BatteryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState)
    {
        // With no container this returns null, so no layout is inflated and no options menu is
        // requested. attachToRoot false leaves adding the view to the framework.
        View rootView = null;
        if (root != null) {
            rootView = inflater.inflate(R.layout.battery_state, root, false);
            setHasOptionsMenu(true);
        }

        return rootView;
    }

    /**
     * Empty here; in this class, rows refresh only through onIntentReceived.
     */
    @Override
    protected void onDataRefresh() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Logger.logCaller();

        // The list is looked up in the activity's hierarchy, so the inflated layout must already
        // be attached; a missing id makes setDivider throw a NullPointerException.
        ListView listView = (ListView)getActivity().findViewById(R.id.battery_time_list);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        // Later calls on the same instance reuse the existing adapter and BatteryInfo and only
        // reattach them to the ListView just found.
        if (adapter == null) {

            // Replaces the inherited batteryInfo. Its time strings stay null until its update()
            // runs, so rows show empty values until then.
            batteryInfo = new BatteryInfo();

            adapter = new BatteryAdapter(getActivity());
        }
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    protected void onIntentReceived(Intent intent)
    {
        super.onIntentReceived(intent);
        // adapter is still null if an intent arrives before onActivityCreated; the resulting
        // NullPointerException is caught and logged instead of propagating.
        try {
            adapter.notifyDataSetChanged();
        }
        catch (NullPointerException e) {
            Logger.logError("Activity was null");
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        // Removes every item, including any that super added, so this screen shows no menu items.
        menu.clear();
    }

    @Override
    public String getFragmentName()
    {
        return "BatteryStateFragment";
    }

    @Override
    public int getTitleResId() {
        return R.string.performance_battery;
    }

    private class BatteryAdapter extends BaseAdapter
    {
        private LayoutInflater inflater;
        private int[] visibleItems;

        public BatteryAdapter(Context context)
        {
            inflater = LayoutInflater.from(context);
            // visibleItems maps list positions to row kinds. With mobile data, position n shows
            // kind n. Without it, positions 0 to 3 show kinds 0, 3, 4 and 5, so position 1 shows
            // audio time instead of 3G.
            if (DataUsageCounter.hasMobileData(context)) {
                visibleItems = new int[] { 0, 1, 2, 3, 4, 5 }; // all content
            } else {
                visibleItems = new int[] { 0, 3, 4, 5 }; // skip mobile network screens 
            }
        }

        @Override
        public int getCount()
        {
            return visibleItems.length;
        }

        @Override
        public Object getItem(int id)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public boolean isEnabled(int position)
        {
            // Every row is disabled, so the list only displays values and rows cannot be selected
            // or clicked.
            return false;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent)
        {
            ViewHolder holder;
            // A new row is inflated and its three child views are cached in the tag. A recycled
            // row reuses them, so each case must set all three fields or the row keeps stale
            // content.
            if (v == null) {
                v = inflater.inflate(R.layout.battery_state_list_item, null);
                holder = new ViewHolder();
                holder.icon = (ImageView)v.findViewById(R.id.img_icon);
                holder.title = (TextView)v.findViewById(R.id.tv_title);
                holder.value = (TextView)v.findViewById(R.id.tv_value);
                v.setTag(holder);
            } else {
                holder = (ViewHolder)v.getTag();
            }
            // visibleItems holds only kinds 0 to 5, so one case always matches.
            switch (visibleItems[position])
            {
            case 0:
                holder.title.setText(getActivity().getString(R.string.battery_idle_time));
                holder.icon.setImageResource(R.drawable.battery_time_idle);
                holder.value.setText(batteryInfo.getTimeIdle());
                break;
            case 1:
                holder.title.setText(getActivity().getString(R.string.battery_talk_time_3_4_g));
                holder.icon.setImageResource(R.drawable.battery_time_3g);
                holder.value.setText(batteryInfo.getTime3g());
                break;
            case 2:
                holder.title.setText(getActivity().getString(R.string.battery_talk_time_2_g));
                holder.icon.setImageResource(R.drawable.battery_time_2g);
                holder.value.setText(batteryInfo.getTime2g());
                break;
            case 3:
                holder.title.setText(getActivity().getString(R.string.battery_audio_time));
                holder.icon.setImageResource(R.drawable.battery_time_audio);
                holder.value.setText(batteryInfo.getTimeAudio());
                break;
            case 4:
                holder.title.setText(getActivity().getString(R.string.battery_video_time));
                holder.icon.setImageResource(R.drawable.battery_time_video);
                holder.value.setText(batteryInfo.getTimeVideo());
                break;
            case 5:
                holder.title.setText(getActivity().getString(R.string.battery_web_time));
                holder.icon.setImageResource(R.drawable.battery_time_web);
                holder.value.setText(batteryInfo.getTimeWeb());
                break;
            }
            return v;
        }

        class ViewHolder
        {
            ImageView icon;
            TextView title;
            TextView value;
        }
    }
}
