/*
 * Explains anti-theft use before a passcode exists and leads the user into the anti-theft PIN
 * flow. Its texts follow the passcode settings and are refreshed on every resume. Once a passcode
 * is set, onResume moves on to HowToUsePasscodeFragment, which is also the screen the PIN flow
 * opens when it completes.
 */
package com.zenrilio.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obvivik.lib.R;
import com.obvivik.pincode.ClassFragmentFactory;
import com.obvivik.pincode.PasscodeManager;
import com.obvivik.pincode.PinScreenFactory;
import com.obvivik.pincode.flow.PinFlowFragment;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.ui.general.activation.BaseFragment;
import com.ixvozo.ui.general.navigation.NavigationException;

/**
 * View showing how to use anti theft without passcode
 */
public class HowToUseNoPasscodeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Kept so openPasscodeSetup can post to it; it is set in onCreateView, which runs before
     * onResume posts anything.
     */
    private View rootView;
    private TextView explanationText;
    private Button createPasscodeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View res = inflater.inflate(R.layout.antitheft_how_to_use_no_passcode, container, false);
        this.rootView = res;

        explanationText = (TextView) findView(rootView, R.id.textViewCreatePasscodeExplain);
        createPasscodeButton = (Button) findView(rootView, R.id.buttonCreatePasscode);
        updateTexts();
        res.findViewById(R.id.buttonCreatePasscode).setOnClickListener(this);

        return res;
    }

    private void updateTexts() {
        // The usesPasscode setting picks passcode or PIN wording for both the explanation and the
        // button; it is a different check from isPasscodeSet in onResume.
        if (PasscodeManager.getSettings(getActivity().getApplicationContext()).usesPasscode()) {
            explanationText.setText(R.string.anti_theft_passcode_explain_no_passcode_create_explain);
            createPasscodeButton.setText(R.string.anti_theft_passcode_explain_passcode_change);
        } else {
            explanationText.setText(R.string.anti_theft_passcode_explain_no_pin_create_explain);
            createPasscodeButton.setText(R.string.anti_theft_passcode_explain_no_pin_create);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonCreatePasscode) {
            ModuleManager.INSTANCE.getFeatureModule().trackEvent(
                    "anti_theft_how_to",
                    "password_create_how_to", null, 0);
            try {
                PinFlowFragment passcode = PinScreenFactory.createAntiTheftScreen(getActivity());
                // when passcode is done, continue to the how-to-use screen
                passcode.setDoneFactory(new ClassFragmentFactory<>(HowToUsePasscodeFragment.class));
                navigateToFragment(passcode);
            } catch (NavigationException ne) {
                Logger.error(ne);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTexts();

        // Returning from a completed PIN flow, or opening with a passcode already set, skips this
        // screen.
        if (getActivity() != null && PasscodeManager.getInstance(getActivity()).isPasscodeSet()) {
            openPasscodeSetup();
        }
    }

    private void openPasscodeSetup() {
        // Make sure handling is done on UI thread
        rootView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    getNavigator().navigateTo(new HowToUsePasscodeFragment());
                } catch (NavigationException e) {
                    Logger.error("Couldn't navigate to chosen fragment: AntiTheftSMSCommands");
                }
            }
        });
    }

    @Override
    public String getFragmentName() {
        return "AntiTheftSMSCommandsNoPasscode";
    }

    @Override
    public int getTitleResId() {
        return R.string.anti_theft_howto_use_title;
    }

    @Override
    protected String getGroupName() {
        // Same group name as HowToUsePasscodeFragment.
        return "AntiThefHowToUseFragment";
    }
}
