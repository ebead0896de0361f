package com.obvivik.ui.protection;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvozo.ui.general.fragments.ToolkitFragment;
import com.obvivik.core.scanners.DatabaseStatusChecker;
import com.obvivik.lib.R;

import java.util.Date;

/**
 * The protection screen (the main screen's protection button): the state of the scanner, i.e.
 * when the last scan ran and how many of its threats are still unhandled.
 */
public class ProtectionFragment extends ToolkitFragment {

    @Override
    public String getParentTag() {
        return "AntivirusMainScreenFragment";
    }

    @Override
    public int getTitleResId() {
        return R.string.protection_screen_title_bapp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feature_screen_bapp, container, false);
        DatabaseStatusChecker status = new DatabaseStatusChecker(getContext());
        long last = status.getLastScanTime();
        String text = last == 0 ? getString(R.string.protection_screen_no_scan_bapp)
                : getString(R.string.protection_screen_last_scan_bapp,
                DateFormat.getDateFormat(getContext()).format(new Date(last)), status.getUnhandledCount());
        ((TextView) view.findViewById(R.id.feature_screen_text_bapp)).setText(text);
        return view;
    }
}
