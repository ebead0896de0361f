package com.obvivik.pincode.flow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivik.pincode.PinStorage;
import com.obvivik.resources.R;
import com.ixvozo.toolkit.zen.AccountUtils;

/**
 * Offered after a new PIN when no matching recovery e-mail is known: the address entered (the
 * system account's to start with) is saved for PIN recovery. Then the flow shows PinCreatedFragment
 * or ends, as newInstance was told.
 */
public class RecoveryOfferFragment extends PinFlowFragment {

    private static final String ARG_COMPLETE_FLOW = "EXTRA_COMPLETE_FLOW";

    private EditText emailField;

    public static RecoveryOfferFragment newInstance(boolean completeFlow) {
        RecoveryOfferFragment fragment = new RecoveryOfferFragment();
        fragment.getOrCreateArguments().putBoolean(ARG_COMPLETE_FLOW, completeFlow);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return "PinRecoveryOfferFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(getActivity());
        message.setText(R.string.pin_recovery_offer_message);
        root.addView(message);
        emailField = new EditText(getActivity());
        emailField.setText(AccountUtils.getSystemEmail(getActivity()));
        root.addView(emailField);
        Button save = new Button(getActivity());
        save.setText(R.string.pin_recovery_offer_save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = emailField.getText().toString().trim();
                if (!TextUtils.isEmpty(email)) {
                    PinStorage.getInstance(getActivity()).setRecoveryEmail(email);
                }
                next();
            }
        });
        root.addView(save);
        Button skip = new Button(getActivity());
        skip.setText(R.string.pin_recovery_offer_skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        root.addView(skip);
        return root;
    }

    private void next() {
        if (getOrCreateArguments().getBoolean(ARG_COMPLETE_FLOW, true)) {
            launchFragment(new PinCreatedFragment());
        } else {
            finishFlow();
        }
    }
}
