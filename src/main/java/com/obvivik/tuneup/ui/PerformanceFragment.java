package com.obvivik.tuneup.ui;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.tuneup.taskkiller.TaskKillerTabFragment;
import com.ixvozo.ui.general.fragments.ToolkitFragment;
import com.ixvozo.ui.general.navigation.NavigationException;
import com.obvivik.tuneup.battery.BatteryStateTabFragment;
import com.ixvozo.utils.storage.StorageUtils;
import com.obvivik.lib.R;

/**
 * The performance screen (the main screen's performance button): the free space of the device's
 * storage, which the tune-up storage monitor watches, the task killer (its running-apps tabs, the
 * screen the task killer widget plugin opens over this one) and the battery screen (the tune-up
 * screen's battery entry, as the battery notifications chain it).
 */
public class PerformanceFragment extends ToolkitFragment {

    @Override
    public String getParentTag() {
        return "AntivirusMainScreenFragment";
    }

    @Override
    public int getTitleResId() {
        return R.string.performance_screen_title_bapp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.performance_screen_perf, container, false);
        int free = StorageUtils.getFreeSpacePercentage(Environment.getDataDirectory().getPath());
        ((TextView) view.findViewById(R.id.performance_storage_text_perf))
                .setText(getString(R.string.performance_screen_storage_bapp, free));
        view.findViewById(R.id.performance_task_killer_perf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    navigateTo(new TaskKillerTabFragment());
                } catch (NavigationException e) {
                    Logger.error("Unable to open the task killer");
                }
            }
        });
        view.findViewById(R.id.performance_battery_perf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    navigateTo(new BatteryStateTabFragment());
                } catch (NavigationException e) {
                    Logger.error("Unable to open the battery screen");
                }
            }
        });
        return view;
    }
}
