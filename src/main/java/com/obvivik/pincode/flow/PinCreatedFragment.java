package com.obvivik.pincode.flow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivik.resources.R;

/**
 * Last screen of Create PIN: says the PIN is set; OK ends the flow (its done screen, or back to
 * where it started).
 */
public class PinCreatedFragment extends PinFlowFragment {

    @Override
    public String getFragmentTag() {
        return "PinCreatedFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(getActivity());
        message.setText(R.string.pin_created_message);
        root.addView(message);
        Button done = new Button(getActivity());
        done.setText(R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFlow();
            }
        });
        root.addView(done);
        return root;
    }
}
