/*
 * Confirms a successful authorization step by showing a tick animation, and sends the user onward
 * to activation on every way out. The up button, the back key and the continue button all call
 * openNextStep. openNextStep asks ActivityRouter for route 41 with arguments whose "task" is 2.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AuthorizedFragment;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.tracking.TrackingEvents;
import com.avast.android.mobilesecurity.view.TickView;

import javax.inject.Inject;

public class AuthSuccessFragment extends AuthorizedFragment {

    @BindView(R.id.tick) TickView vTick;

    @Inject ActivityRouter mActivityRouter;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.getInstance(getActivity()).getComponent().inject(this);
    }

    @Override
    protected String getScreenName() {
        return TrackingEvents.ScreenName.PIN_FINISH.getId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_at_auth_success, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The animation starts only after onCreateView has bound the views, so vTick is already
        // set here.
        vTick.startAnimation();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled; any other item returns false so other handlers can
        // take it.
        boolean isHandled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                openNextStep();
                isHandled = true;
                break;
        }
        return isHandled;
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    public boolean consumesBackPress() {
        // Back never leaves this screen in the usual way. Activation opens instead, and returning
        // true reports the press as handled.
        openNextStep();
        return true;
    }

    @OnClick(R.id.btn_continue)
    public void onContinueBtnClicked(){
        openNextStep();
    }

    public void openNextStep(){
        // go back to activation
        Bundle arguments = ActivationActivity.buildArguments(2);
        // Route code 41 and the final true are passed to ActivityRouter as they are. The bundle
        // from buildArguments holds 2 under "task".
        mActivityRouter.route(getContext(), 41, arguments, true);
    }
}
