package com.obvivik.tuneup.ui;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvozo.ui.general.fragments.ToolkitFragment;
import com.ixvozo.utils.storage.StorageUtils;
import com.obvivik.lib.R;

/**
 * The performance screen (the main screen's performance button): the free space of the device's
 * storage, which the tune-up storage monitor watches.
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
        View view = inflater.inflate(R.layout.feature_screen_bapp, container, false);
        int free = StorageUtils.getFreeSpacePercentage(Environment.getDataDirectory().getPath());
        ((TextView) view.findViewById(R.id.feature_screen_text_bapp))
                .setText(getString(R.string.performance_screen_storage_bapp, free));
        return view;
    }
}
