package com.obvivik.ui.callblocker.screens;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obvivik.callmessagefilter.CallBlockStats;
import com.obvivik.callmessagefilter.callblocker.CallBlockerFeature;
import com.obvivik.resources.R;
import com.ixvozo.ui.general.fragments.ToolkitFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The call blocker screen: today's blocked calls, the block list, and a number field with "Block"
 * that adds the number to the list the call blocker (CallBlockerFeature) ends calls from.
 */
public class CallBlockerFragment extends ToolkitFragment {

    private TextView blockedCalls;
    private ArrayAdapter<String> numbers;

    @Override
    public String getFragmentTag() {
        return "CallBlockerFragment";
    }

    @Override
    public int getTitleResId() {
        return R.string.call_blocker_title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        blockedCalls = new TextView(getActivity());
        layout.addView(blockedCalls);
        final EditText number = new EditText(getActivity());
        number.setHint(R.string.call_blocker_add_hint);
        layout.addView(number);
        Button block = new Button(getActivity());
        block.setText(R.string.call_blocker_block);
        block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String entered = number.getText().toString().trim();
                if (!TextUtils.isEmpty(entered)) {
                    CallBlockerFeature.addBlockedNumber(getActivity(), entered);
                    number.setText("");
                    refresh();
                }
            }
        });
        layout.addView(block);
        numbers = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = new ListView(getActivity());
        list.setAdapter(numbers);
        layout.addView(list);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        CallBlockStats stats = new CallBlockStats(getActivity());
        int today = stats.isBlockDateToday() ? stats.getBlockedCalls() : 0;
        blockedCalls.setText(getString(R.string.call_blocker_blocked_calls, today));
        List<String> blocked = new ArrayList<String>(CallBlockerFeature.getBlockedNumbers(getActivity()));
        Collections.sort(blocked);
        numbers.clear();
        numbers.addAll(blocked);
    }
}
