package com.avast.android.mobilesecurity.app.antitheft;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AuthorizedFragment;

/**
 * Warns that the anti-theft's SMS commands and replies may cost the carrier's messaging fees; the
 * positive button (bound by MessagingCostsWarningFragment_ViewBinding) goes on to the activation.
 */
public class MessagingCostsWarningFragment extends AuthorizedFragment {

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.messaging_costs_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_at_messaging_costs_warning, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    void onActivateBtnClicked() {
        FragmentActivity activity = getActivity();
        ActivationActivity.start(activity, null);
        activity.finish();
    }
}
