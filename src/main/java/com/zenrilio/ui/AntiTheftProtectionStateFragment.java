/*
 * Shows whether anti-theft remote commands are active and, when they are not, offers a button that
 * asks the navigation host to turn protection on. The header and the button are refreshed from
 * AntiTheftSettings on every resume, and when the host sends message 300 while the fragment is
 * visible. A click sends message 100 when no network is available or 200 when one is, then records
 * a tracking event tagged with the origin derived from the stored flow.
 */
package com.zenrilio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obvivik.lib.R;
import com.zenrilio.AntiTheftSettings;
import com.ixvozo.toolkit.request.NetworkUtils;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.ui.general.activation.BaseFragment;
import com.ixvozo.ui.general.navigation.NavigationException;
import com.ixvozo.toolkit.log2.Logger;

public class AntiTheftProtectionStateFragment extends BaseFragment {

    private TextView headerText;

    private Button turnOnButton;
    private AntiTheftSettings antiTheft;

    @Override
    public String getFragmentTag() {
        return "AntitheftProtectionStateFragment";
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Created in onAttach so it exists before onResume calls updateProtectionState.
        antiTheft = new AntiTheftSettings(activity.getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.antiteft_protection_status_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        headerText = (TextView) view.findViewById(R.id.protection_state_header);
        turnOnButton = (Button) view.findViewById(R.id.protection_state_turn_on_button);
        // These views are looked up after inflation and are used by updateProtectionState, which
        // first runs in onResume.
        turnOnButton.setOnClickListener(turnOnClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        updateProtectionState();
    }

    /**
     * Update the UI depending on the protection state.
     */
    private void updateProtectionState() {
        if (!antiTheft.isRegistered()) {
            // Converts 10 dp to pixels using the system display density; for example, a density of
            // 2.0 gives 20 pixels of bottom padding.
            int paddingBottom = (int) (10.0f * Resources.getSystem().getDisplayMetrics().density);

            headerText.setText(R.string.protection_status_header_remote_commands_disabled);
            headerText.setTextColor(getResources().getColor(R.color.md_orange));
            headerText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.anti_theft_not_activated, 0, 0, 0);
            headerText.setPadding(0, 0, 0, paddingBottom);

            turnOnButton.setVisibility(View.VISIBLE);
        } else {
            headerText.setText(R.string.protection_status_header_protected);
            headerText.setTextColor(getResources().getColor(R.color.md_light_green));
            headerText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.anti_theft_activated, 0, 0, 0);

            // GONE rather than INVISIBLE, so the button takes no space once protection is on.
            turnOnButton.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener turnOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The click is skipped when the fragment is detached, since the application context
            // comes from the activity.
            if (getActivity() != null) {
                Context c = getActivity().getApplicationContext();

                boolean isDataAviable = NetworkUtils.isNetworkAvailable(c);
                // Tell the dashboard to turn protection on, noting whether a data connection is available
                if (!isDataAviable) {
                    sendDashboardMessage(100);
                } else {
                    sendDashboardMessage(200);
                }

                String atFlow = (new AntiTheftSettings(c)).getAtFlow();
                String atFlowOrigin = AntiTheftFlow.getOriginForFlow(atFlow);

                // The label joins 'Tap_' with the origin; for example, flow 'ATF01' gives
                // 'Tap_origin_ATR01'.
                ModuleManager.INSTANCE.getFeatureModule().trackEvent("anti_theft4", "Dashboard_register", "Tap_" + atFlowOrigin, 0);
            }
        }
    };

    private void sendDashboardMessage(int msgWhat) {
        // Takes a message from the shared message pool and sets only its what code.
        Message msg = Message.obtain();
        msg.what = msgWhat;
        try {
            getNavigationHost().sendMessage(msg);
        } catch (NavigationException e) {
            // A missing navigation host is only logged, so the click still goes on to record the
            // tracking event.
            Logger.error("Unable to send dashboard message.");
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive while the fragment is not visible are dropped; onResume refreshes
        // the state anyway when the fragment returns.
        if (isVisible()) {
            switch (msg.what) {
                case 300:
                    this.updateProtectionState();
                    break;
                default:
                    break;
            }
        }
    }
}
