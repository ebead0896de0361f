/*
 * Shows the anti-theft remote command explanations once a passcode exists, and lets the user have
 * usage instructions sent by email. One explanation row per command is added to a scrolling
 * layout. The email button checks connectivity and shows an error dialog when offline. Otherwise
 * it requests a usage report and shows its Boolean result as a toast.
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

import com.zenrilio.AntiTheftCommands;
import com.obvivik.lib.R;
import com.obvivik.pincode.PasscodeManager;
import com.ixvozo.toolkit.request.NetworkUtils;
import com.ixvozo.ui.general.activation.BaseFragment;
import com.ixvozo.ui.general.dialogs.MessageDialog;

/**
 * View showing how to use passcode with anti theft
 */
public class HowToUsePasscodeFragment extends BaseFragment {
    /**
     * Application context cached in onCreate so the report callback can still show a toast after
     * the fragment has lost its activity.
     */
    private Context appContext = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appContext = getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View res = null;

        // With no container nothing is inflated and the fragment has no view, so all the setup
        // below, including the email button, is skipped.
        if (container == null) {
            return null;
        }

        res = inflater.inflate(R.layout.antitheft_how_to_use_passcode, container, false);

        // update text about passcode
        TextView explain2 = (TextView) findView(res, R.id.expxlanation2);
        // Same passcode-or-PIN wording choice as HowToUseNoPasscodeFragment.
        if (PasscodeManager.getSettings(getActivity().getApplicationContext()).usesPasscode()) {
            explain2.setText(R.string.anti_theft_passcode_explain2);
        } else {
            explain2.setText(R.string.anti_theft_pin_explain2);
        }

        // create explainations
        LinearLayout scroller = (LinearLayout) res.findViewById(R.id.linearLayoutScroll);

        // add shout explanation
        AntiTheftPasscodeExplainView commandExplainView = new AntiTheftPasscodeExplainView(getActivity(),
                getString(R.string.anti_theft_passcode_explain_shout_title), "avgshout");
        // Rows appear in the order they are added: shout, locate, lock, wipe, each with a title
        // and its command keyword.
        scroller.addView(commandExplainView);

        // add locate explanation
        commandExplainView = new AntiTheftPasscodeExplainView(getActivity(),
                getString(R.string.anti_theft_passcode_explain_locate_title), "avglocate");
        scroller.addView(commandExplainView);

        // add lock explanation
        commandExplainView = new AntiTheftPasscodeExplainView(getActivity(),
                getString(R.string.anti_theft_passcode_explain_lock_title), "avglock");
        scroller.addView(commandExplainView);

        // add wipe explanation
        commandExplainView = new AntiTheftPasscodeExplainView(getActivity(),
                getString(R.string.anti_theft_passcode_explain_wipe_title), "avgwipe");
        scroller.addView(commandExplainView);

        View emailInstructions = res.findViewById(R.id.buttonEmailInstructions);
        emailInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInstructionsByEmail();
            }
        });

        return res;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Send instructions via email
     */
    protected void sendInstructionsByEmail() {
        // show an error if there is no connection
        if (!NetworkUtils.isConnected(getActivity())) {
            // When offline no request is made; only the error dialog is shown.
            showEmailErrorDialog();
            return;
        }

        // The Handler is created without a Looper on the clicking thread, so the result is handled
        // there; msg.obj must be a non-null Boolean, since it is cast and unboxed.
        AntiTheftCommands.requestUsageReport(getActivity(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // evaluate result
                boolean res = (Boolean) msg.obj;
                if (res == true) {
                    // A null appContext means onCreate never ran, and the toast is skipped.
                    if (null != appContext)
                        Toast.makeText(appContext, R.string.anti_theft_passcode_explain_email_sent, Toast.LENGTH_SHORT)
                                .show();
                } else {
                    if (null != appContext)
                        Toast.makeText(appContext, R.string.connection_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shown when there is no network connection to send the email
     */
    private void showEmailErrorDialog() {
        MessageDialog error = new MessageDialog();
        error.setDialogTag("sentEmailInstructionsErrorDialog");

        // The caller tag matches this fragment's name from getFragmentName, so the dialog is tied
        // back to this screen.
        error.setCallerFragmentTag("AntiTheftSMSCommands");

        error.setTitleResId(R.string.ias_alert_dialog_title);
        error.setIconResId(R.drawable.dialog_icon_error);
        error.setMessage(getString(R.string.check_connectivity));
        error.setPositiveButtonResId(R.string.ok);

        showDialog(error);
    }

    @Override
    public String getFragmentName() {
        // Also used as the error dialog's caller tag and in HowToUseNoPasscodeFragment's
        // navigation error log; keep them in step.
        return "AntiTheftSMSCommands";
    }

    @Override
    public int getTitleResId() {
        return R.string.anti_theft_howto_use_title;
    }

    @Override
    protected String getGroupName() {
        return "AntiThefHowToUseFragment";
    }
}
