/*
 * Explains anti-theft to a user who has no PIN yet, with a button that leads into PIN creation.
 * The explanation and button texts depend on whether a recovery email is stored in PinStorage. A
 * tap logs an analytics event and opens a PIN flow that is set to continue to
 * AntiTheftSmsCommandsFragment when it finishes. onResume refreshes the texts and, once a PIN
 * exists, moves straight on to the SMS commands screen, so coming back after creating a PIN skips
 * this page.
 */
package com.zenrilio.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obvivik.resources.ResourceIds.IdRes;
import com.obvivik.resources.ResourceIds.LayoutRes;
import com.obvivik.resources.ResourceIds.StringRes;
import com.obvivik.pincode.PinStorage;
import com.obvivik.pincode.PinScreenFactory;
import com.obvivik.pincode.ClassFragmentFactory;
import com.obvivik.pincode.flow.PinFlowFragment;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.exceptions.NavigationException;
import com.ixvozo.ui.general.fragments.ToolkitFragment;

public class AntiTheftNoPasscodeFragment extends ToolkitFragment implements View.OnClickListener {
	
	/**
	 * Root view, kept so navigateToSmsCommands can post its navigation onto it.
	 */
	private View mView;
	private TextView mExplainText;
	private Button mCreatePasscodeButton;

	@Override
	public void onClick(View v) {
		// This fragment is set as the listener only for the create button, but the id check still
		// limits the flow to that button.
		if (v.getId() == IdRes.buttonCreatePasscode) {
			AnalyticsHelper.trackEvent(getActivity(), "anti_theft_how_to", "password_create_how_to", null, 0);
			try {
				PinFlowFragment pinFragment = PinScreenFactory.createAntiTheftScreen(getActivity());
				// The PIN flow receives a factory for the class of the screen it opens once it
				// completes.
				pinFragment.launchFragment(new ClassFragmentFactory(AntiTheftSmsCommandsFragment.class));
				navigateTo(pinFragment);
			} catch (NavigationException e) {
				Logger.error(e);
			}
			
		}
	}

	private void updateTexts() {
		// With a recovery email, the button offers a passcode change; without one, it offers PIN
		// creation.
		if (PinStorage.getInstance(getActivity().getApplicationContext()).hasRecoveryEmail()) {
			mExplainText.setText(StringRes.anti_theft_passcode_explain_no_passcode_create_explain);
			mCreatePasscodeButton.setText(StringRes.anti_theft_passcode_explain_passcode_change); 		
		} else {
			mExplainText.setText(StringRes.anti_theft_passcode_explain_no_pin_create_explain);
			mCreatePasscodeButton.setText(StringRes.anti_theft_passcode_explain_no_pin_create); 
		}		
	}
	
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		mView = inflater.inflate(LayoutRes.antitheft_how_to_use_no_passcode, container, false);
		mExplainText = (TextView) findView(mView, IdRes.textViewCreatePasscodeExplain);
		mCreatePasscodeButton = (Button) findView(mView, IdRes.buttonCreatePasscode);
		// The texts are set once here and set again in each onResume, so they follow changes made
		// in the PIN flow.
		updateTexts();
		mView.findViewById(IdRes.buttonCreatePasscode).setOnClickListener(this);
		return mView;
    }

    @Override
    public void onResume() {
    	super.onResume();
    	updateTexts();
    	// The activity check covers a fragment that is no longer attached when it resumes.
    	if (getActivity() != null && PinStorage.getInstance(getActivity()).hasPin()) {
    		navigateToSmsCommands();
    	}
    }

	private void navigateToSmsCommands() {
		// Posting defers the fragment change to a later main-thread message, so it does not run
		// inside onResume itself.
		mView.post(new Runnable() {

            @Override
            public void run() {
                try {
                	getNavigator().navigateTo(new AntiTheftSmsCommandsFragment());
                } catch (NavigationException e) {
                	Logger.error("Couldn't navigate to chosen fragment: AntiTheftSMSCommands");
                }
            }

        });
	}

	@Override
	public String getScreenName() {
		return "AntiTheftSMSCommandsNoPasscode";
	}

	@Override
	protected String getParentTag() {
		// Uses the same parent tag as AntiTheftSmsCommandsFragment.
		return "AntiThefHowToUseFragment";
	}

	@Override
	public int getTitleResId() {
		return StringRes.anti_theft_howto_use_title;
	}
}
