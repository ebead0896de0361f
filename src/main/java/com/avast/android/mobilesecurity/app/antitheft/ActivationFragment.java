package com.avast.android.mobilesecurity.app.antitheft;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.antitheft.AntiTheftAccountStatus;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.ToolbarFragment;

import javax.inject.Inject;

/**
 * Anti-Theft activation, one step per visit: without a PIN it sets one first (the lock screen
 * then goes on to the permissions, route 42); the permissions screen comes back here with task 3
 * (the account login with task 2); then the protection is turned on and the Anti-Theft screen
 * (route 40) opens.
 */
public class ActivationFragment extends ToolbarFragment {

    static final int TASK_START = 0;
    static final int TASK_AUTHORIZED = 2;
    static final int TASK_PERMISSIONS_GRANTED = 3;

    @Inject
    ActivityRouter activityRouter;

    @Inject
    AntiTheftAccountStatus antiTheftAccountHelper;

    @Inject
    AppSettings settings;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.getInstance(getActivity()).getComponent().inject(this);
    }

    @Override
    protected String getScreenName() {
        return "antitheft_activation";
    }

    @Override
    protected String getTitle() {
        return getString(R.string.antitheft_activation_notification_action);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_at_activation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView message = (TextView) view.findViewById(R.id.at_activation_message);
        Button next = (Button) view.findViewById(R.id.at_activation_button);
        final int task = getTask();
        if (task == TASK_START) {
            message.setText(R.string.antitheft_notification_setup_subtitle);
        } else {
            message.setText(R.string.at_activation_ready);
        }
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextStep(task);
            }
        });
    }

    private int getTask() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getInt("task", TASK_START) : TASK_START;
    }

    void onNextStep(int task) {
        if (task == TASK_START) {
            if (!settings.getSecuritySettings().isPinSet()) {
                Bundle extras = new Bundle();
                extras.putBoolean("antitheft_return_to_activation", true);
                activityRouter.open(getActivity(), 58, extras);
            } else {
                activityRouter.open(getActivity(), 42);
            }
        } else {
            AntiTheft.getInstance(getActivity()).activate();
            activityRouter.open(getActivity(), 40, null, true);
        }
        closeFragment();
    }
}
