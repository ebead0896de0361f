/*
 * Screen offering fingerprint unlock after PIN setup. The set-up button opens the system
 * set-new-password screen and then closes this screen. The "not now" text and the toolbar close
 * icon only close it. Views are bound in onViewCreated rather than onCreateView, and they are
 * unbound in onDestroyView.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragment;

import javax.inject.Inject;

public class FingerprintSetupFragment extends BaseFragment {

    @BindView(R.id.fingerprint_set_up_button)
    Button mSetupFingerprintButton;

    @BindView(R.id.fingerprint_not_now)
    TextView mUseOnlyPinTextView;

    @BindView(R.id.fingerprint_toolbar)
    Toolbar mFingerprintToolbar;

    @Inject
    ActivityRouter mActivityRouter;

    private Unbinder unbinder;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fingerprint_setup, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, after super.onViewCreated, so every field below is non-null for
        // the rest of this method.
        unbinder = ButterKnife.bind(this, view);
        // When the window draws under a translucent status bar, the toolbar is padded so its
        // content sits below that bar.
        if (ToolbarUtils.hasTranslucentStatusBar(getActivity().getWindow())) {
            ToolbarUtils.addStatusBarPadding(mFingerprintToolbar);
        }

        mSetupFingerprintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Launched from this activity's context, so no NEW_TASK flag is added, unlike in
                // AppLockingSetupFragment.
                final Intent intent = new Intent("android.app.action.SET_NEW_PASSWORD");
                startActivity(intent);
                // Closes immediately after the launch, without waiting for a result from the
                // system screen.
                closeFragment();
            }
        });

        mUseOnlyPinTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                closeFragment();
            }
        });
        setupToolbar();
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onViewCreated so the fragment stops holding the destroyed
        // views.
        unbinder.unbind();
    }

    private void setupToolbar() {
        mFingerprintToolbar.setNavigationIcon(R.drawable.ic_close);
        mFingerprintToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                closeFragment();
            }
        });
    }

    @Override
    protected String getScreenName() {
        return "fingerprint_set_fragment";
    }
}
