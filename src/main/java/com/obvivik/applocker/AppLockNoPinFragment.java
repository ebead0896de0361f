package com.obvivik.applocker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivik.pincode.PinScreenFactory;
import com.obvivik.pincode.flow.PinFlowFragment;
import com.obvivik.resources.R;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.exceptions.NavigationException;
import com.ixvozo.ui.general.fragments.ToolkitFragment;

/**
 * The app locker when no PIN is set: asks for one first; the PIN flow then opens the app locker
 * tabs.
 */
public class AppLockNoPinFragment extends ToolkitFragment {

    @Override
    public String getFragmentTag() {
        return "AppLockNoPinFragment";
    }

    @Override
    public int getTitleResId() {
        return com.obvivik.res.ResourceIds.StringRes.app_locker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(getActivity());
        message.setText(R.string.app_lock_no_pin_message);
        root.addView(message);
        Button create = new Button(getActivity());
        create.setText(R.string.privacy_applock_set_password);
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PinFlowFragment pinScreen = PinScreenFactory.createAppLockerScreen(getActivity());
                pinScreen.setDoneFactory(new AppLockFragmentProvider(getArguments()));
                try {
                    navigateTo(pinScreen);
                } catch (NavigationException e) {
                    Logger.error(e);
                }
            }
        });
        root.addView(create);
        return root;
    }
}
