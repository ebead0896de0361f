/*
 * Dashboard card that shows whether anti-theft remote commands are registered, with a turn-on
 * button when they are not. The prefs object is created in onAttach and the views are bound in
 * onViewCreated. The state is redrawn on every resume and whenever the dashboard delivers message
 * 8 while the card is visible. Tapping the button sends message 6 or 7 through the navigator and
 * records an analytics event tagged with the stored flow's origin code.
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

import com.zenrilio.AntiTheftPrefs;
import com.obvivik.resources.ResourceIds;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.browser.BrowserUtils;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.fragments.ToolkitFragment;
import com.ixvozo.ui.general.exceptions.NavigationException;

public class ProtectionStateFragment extends ToolkitFragment {

    private TextView headerText;
    private Button   turnOnButton;
    private AntiTheftPrefs antiTheftManager;

    /**
     * This does nothing once the fragment is detached from its activity. It sends message 7 when
     * no browser is available and 6 otherwise. The analytics label becomes, for example,
     * Tap_origin_ATR00 for flow ATF00.
     */
    private View.OnClickListener turnOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (getActivity() != null){
                Context ctx = getActivity().getApplicationContext();

                if (!BrowserUtils.isBrowserAvailable(ctx)){
                    sendDashboardMessage(7);
                } else {
                    sendDashboardMessage(6);
                }

                String atString = new AntiTheftPrefs(ctx).getAtFlow();
                String originString = AntiTheftUtils.getOriginCode(atString);
                AnalyticsHelper.trackEvent(ctx, "anti_theft4", "Dashboard_register",
                        "Tap_" + originString, 0);
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        antiTheftManager = new AntiTheftPrefs(activity.getApplicationContext());
    }

    @Override
    public String getName() {
        return "AntitheftProtectionStateFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because the parent is null, the root element's layout parameters are not resolved
        // against a container.
        return inflater.inflate(ResourceIds.LayoutRes.antiteft_protection_status_layout, null);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        headerText	= (TextView) view.findViewById(ResourceIds.IdRes.protection_state_header);
        turnOnButton= (Button) view.findViewById(ResourceIds.IdRes.protection_state_turn_on_button);
        
        turnOnButton.setOnClickListener(turnOnClickListener);
    }


    @Override
    public void onDashboardMessage(Message msg) {
        // Messages are ignored while the card is hidden, and onResume redraws the state when it
        // becomes visible again.
        if (isVisible()) {
            switch (msg.what) {
                case 8:
                    updateProtectionState();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Call this only after onAttach and onViewCreated, which set antiTheftManager, headerText and
     * turnOnButton. The bottom padding converts 10 dp to pixels using the system display density;
     * for example, a density of 2.0 gives 20 px.
     */
    private void updateProtectionState(){
        if (!antiTheftManager.isRegistered()) {
            // not activated
            int dp_10 = (int) (10 * Resources.getSystem().getDisplayMetrics().density);

            headerText.setText(ResourceIds.StringRes.protection_status_header_remote_commands_disabled);
            headerText.setTextColor(getResources().getColor(ResourceIds.ColorRes.md_orange));
            headerText.setCompoundDrawablesWithIntrinsicBounds(ResourceIds.DrawableRes.anti_theft_not_activated, 0, 0, 0);
            headerText.setPadding(0, 0, 0, dp_10);

            turnOnButton.setVisibility(View.VISIBLE);
        } else {
            // activated
            headerText.setText(ResourceIds.StringRes.protection_status_header_protected);
            headerText.setTextColor(getResources().getColor(ResourceIds.ColorRes.md_light_green));
            headerText.setCompoundDrawablesWithIntrinsicBounds(ResourceIds.DrawableRes.anti_theft_activated, 0, 0, 0);

            turnOnButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        updateProtectionState();
    }

    /**
     * If the navigator cannot be reached, the failure is only logged, and the click handler still
     * records its analytics event afterwards.
     */
    private void sendDashboardMessage(int messageId){
        Message msg = Message.obtain();
        msg.what = messageId;
        try {
            getNavigator().sendMessage(msg);
        } catch (NavigationException e) {
            Logger.error("Unable to send dashboard message.");
        }
    }
}
