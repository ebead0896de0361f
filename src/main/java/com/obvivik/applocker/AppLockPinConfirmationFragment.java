/*
 * Confirmation step of the PIN flow for the app locker. onPinConfirmed records an unlock when the
 * timer is on and the grace period is not running. It then builds the tab host through
 * AppLockFragmentProvider from this fragment's arguments, so a promoted package and origin carry
 * over, and navigates to it.
 */
package com.obvivik.applocker;

import com.obvivik.AppLockTimer;
import com.obvivik.pincode.flow.PinCodeFragment;
import com.obvivik.res.ResourceIds;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.fragments.ToolkitFragment;
import com.ixvozo.ui.general.exceptions.NavigationException;

public class AppLockPinConfirmationFragment extends PinCodeFragment {

    @Override
    public String getFragmentTag() {
        return "PinConfirmationFragment"; //$NON-NLS-1$
    }

    @Override
    protected String getCategory() {
        return "Privacy";
    }

    @Override
    public int getTitleResId() {
        return ResourceIds.StringRes.app_locker;
    }

    @Override
    protected int getConfirmationTitleResId() {
        return ResourceIds.StringRes.applock_pin_confirmation_title;
    }

    @Override
    protected void onPinConfirmed() {
        AppLocker lockManager = AppLocker.getInstance();

        if (AppLockTimer.isActive()) {
            if (!lockManager.isWithinGracePeriod(getActivity())) {
                lockManager.markUnlocked(getActivity());
            }
        }
        ToolkitFragment fragment = new AppLockFragmentProvider(getArguments()).createFragment(getActivity());
        try {
            launchFragment(fragment);
        } catch (NavigationException e) {
            Logger.error(e);
        }
    }

}
