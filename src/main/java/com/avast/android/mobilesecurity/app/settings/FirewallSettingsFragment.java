/*
 * Shows the firewall settings screen with one switch for the uppermost mode. After injection
 * supplies AppSettings, onViewCreated binds the views, shows the stored value and then writes
 * every switch change straight back to the firewall settings, so the switch and the preference
 * stay in step without a separate save step. The Unbinder taken on view creation is released in
 * onDestroyView.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.view.SwitchRow;

import javax.inject.Inject;

/**
 * Screen that contains settings for firewall
 */
public class FirewallSettingsFragment extends ToolbarFragment {

    @Inject
    AppSettings mSettings;

    @BindView(R.id.firewall_settings_uppermost_mode)
    SwitchRow mUppermostMode;
    private Unbinder unbinder;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_firewall_settings, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here rather than in onCreateView, so mUppermostMode is null until this
        // line runs.
        unbinder = ButterKnife.bind(this, view);

        // The stored state is applied before the listener is attached, so this initial setChecked
        // does not write the same value back.
        mUppermostMode.setChecked(mSettings.firewall().isUppermostModeEnabled());
        mUppermostMode.setOnCheckedChangeListener(new SwitchRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchRow switchRow, boolean isChecked) {
                mSettings.firewall().setUppermostModeEnabled(isChecked);
            }
        });

    }

    @Override
    protected String getTitle() {
        return getString(R.string.firewall_settings_title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only set in onViewCreated; unbinding clears mUppermostMode so the old switch
        // is not kept after its view is gone.
        unbinder.unbind();
    }

    @Override
    protected String getScreenName() {
        return "firewall_settings";
    }
}
