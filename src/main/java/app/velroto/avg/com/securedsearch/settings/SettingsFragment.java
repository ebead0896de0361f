/*
 * Settings screen with one switch that turns the quick-launch feature on or off. After the view is
 * created, it reads the stored quick-launch mode to choose the label text and shows the current
 * enabled state on the switch. Each later toggle is written back through FeatureState.
 */
package app.velroto.avg.com.securedsearch.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.velroto.avg.com.securedsearch.R;
import app.velroto.avg.com.securedsearch.dao.FeatureState;
import app.velroto.avg.com.securedsearch.dao.IFeatureState;
import app.velroto.avg.com.securedsearch.dao.SecuredSearchSharedPref;

public class SettingsFragment extends Fragment {

    private SwitchCompat featureSwitch;
    private TextView featureText;

    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false so that the fragment manager, not the inflater, adds the view to
        // the container.
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both views must be bound before initFeature runs, since it writes to the label and the
        // switch straight away.
        featureText = (TextView) view.findViewById(R.id.featureText);
        featureSwitch = (SwitchCompat) view.findViewById(R.id.featureSwitch);
        initFeature();
    }

    private void initFeature() {
        final IFeatureState.QUICK_LAUNCH_MODE quickLaunchMode = new SecuredSearchSharedPref(
            getActivity().getApplicationContext()).getQuickLaunchMode();
        final FeatureState featureState = new FeatureState(getActivity().getApplicationContext());
        // A mode other than these two leaves the label text as the layout defines it.
        if (quickLaunchMode == IFeatureState.QUICK_LAUNCH_MODE.FLOATING_WIDGET) {
            featureText.setText(R.string.ss_settings_option_floating_widget);
        } else if (quickLaunchMode == IFeatureState.QUICK_LAUNCH_MODE.STICKY_NOTIFICATION) {
            featureText.setText(R.string.ss_settings_option_notification);
        }
        // The checked state is set before the listener is attached, so this initial value does not
        // trigger setQuickLaunchModeEnabled.
        featureSwitch.setChecked(featureState.isQuickLaunchModeEnabled());
        featureSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                featureState.setQuickLaunchModeEnabled(isChecked, getActivity(), false);
            }
        });
    }
}
