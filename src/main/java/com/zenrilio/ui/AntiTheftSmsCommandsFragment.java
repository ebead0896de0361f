/*
 * Shows how to use the anti-theft SMS commands: an explanation, one HowToUsePasscodeView row per
 * command, and a button that emails the instructions. The explanation text depends on whether
 * PinStorage holds a recovery email. The email button checks the network first. With no network it
 * shows an error dialog; otherwise AntiTheftRequests.sendUsage reports the outcome as a Boolean in
 * a Handler message, and a short toast answers it. The application context captured in onCreate
 * shows those toasts, so they do not need the activity to still be attached.
 */
package com.zenrilio.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrilio.AntiTheftRequests;
import com.obvivik.resources.ResourceIds.DrawableRes;
import com.obvivik.resources.ResourceIds.IdRes;
import com.obvivik.resources.ResourceIds.LayoutRes;
import com.obvivik.resources.ResourceIds.StringRes;
import com.obvivik.pincode.PinStorage;
import com.ixvozo.toolkit.network.BrowserUtils;
import com.ixvozo.ui.general.dialogs.SimpleAlertDialogFragment;
import com.ixvozo.ui.general.fragments.ToolkitFragment;

public class  AntiTheftSmsCommandsFragment extends ToolkitFragment {

	/**
	 * Set in onCreate; the result handler shows no toast while this is still null.
	 */
	private Context appContext=null;

	/**
	 * An empty public constructor lets the framework recreate the fragment.
	 */
	public AntiTheftSmsCommandsFragment() {
	}

	private void showEmailErrorDialog(){
		SimpleAlertDialogFragment errorDialog = new SimpleAlertDialogFragment();
		errorDialog.setDialogTag("sentEmailInstructionsErrorDialog");
		// The target tag matches this screen's getScreenName value.
		errorDialog.setTargetTag("AntiTheftSMSCommands");
		errorDialog.setTitle(StringRes.ias_alert_dialog_title);
		errorDialog.setIcon(DrawableRes.dialog_icon_error);
		errorDialog.setMessage(getString(StringRes.check_connectivity));
		errorDialog.setPositiveButton(StringRes.ok);
		showDialog(errorDialog);
	}


	@Override
	public String getScreenName() {
		return "AntiTheftSMSCommands";
	}

	@Override
	protected String getParentTag() {
		return "AntiThefHowToUseFragment";
	}

	@Override
	public int getTitleResId() {
		return StringRes.anti_theft_howto_use_title;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = getActivity().getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		// With no container, nothing is inflated and null is returned, so the fragment has no
		// view.
		if (container==null){
			return view;
		}
		view = inflater.inflate(LayoutRes.antitheft_how_to_use_passcode, container, false);
		TextView t = (TextView)findView(view, IdRes.expxlanation2);
		
		if (PinStorage.getInstance(getActivity().getApplicationContext()).hasRecoveryEmail()) {
			t.setText(StringRes.anti_theft_passcode_explain2);
		} else {
			t.setText(StringRes.anti_theft_pin_explain2);
		}

		LinearLayout ll = (LinearLayout)view.findViewById(IdRes.linearLayoutScroll);
		
		// Each row gets a localized title and a key string; the order of the calls is the order on
		// screen.
		ll.addView(new HowToUsePasscodeView(getActivity(), getString(StringRes.anti_theft_passcode_explain_shout_title), "avgshout"));
		ll.addView(new HowToUsePasscodeView(getActivity(), getString(StringRes.anti_theft_passcode_explain_locate_title), "avglocate"));
		ll.addView(new HowToUsePasscodeView(getActivity(), getString(StringRes.anti_theft_passcode_explain_lock_title), "avglock"));
		ll.addView(new HowToUsePasscodeView(getActivity(), getString(StringRes.anti_theft_passcode_explain_wipe_title), "avgwipe"));

		view.findViewById(IdRes.buttonEmailInstructions).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendEmailInstructions();
			}
		});

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	protected void sendEmailInstructions() {
		if (BrowserUtils.isNetworkAvailable(getActivity())) {
			// The Handler is created on the calling main thread, so handleMessage runs there;
			// msg.obj is expected to be a Boolean.
			AntiTheftRequests.sendUsage(getActivity(), new Handler(){
				@Override
				public void handleMessage(Message msg) {
					// true shows the email-sent toast and false the connection error toast.
					if((Boolean)msg.obj){
						if(appContext!=null){
							Toast.makeText(appContext, StringRes.anti_theft_passcode_explain_email_sent, Toast.LENGTH_SHORT).show();
						}
					}
					else{
						if(appContext!=null){
							Toast.makeText(appContext, StringRes.connection_error, Toast.LENGTH_SHORT).show();
						}
					}
				}
			});
		} else {
			showEmailErrorDialog();
		}
	}
}
