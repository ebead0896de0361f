package com.obvivik.ui.privacy;

import android.content.Context;
import android.os.Bundle;

import com.obvivik.applocker.AppLockFragmentProvider;
import com.obvivik.applocker.AppLockNoPinFragment;
import com.obvivik.applocker.AppLockPinConfirmationFragment;
import com.obvivik.pincode.PinStorage;
import com.obvivik.resources.R;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.exceptions.NavigationException;
import com.ixvozo.ui.general.fragments.ToolkitFragment;

/**
 * The privacy pillar: the privacy cards (app lock, app backup, call blocker; PrivacyCardsFragment),
 * each opening its screen over this one. A section can also be opened from outside
 * (a notification's "external_navigation_param" argument, see {@link Section#getNavigationParam()}):
 * the screen then goes on to that section once, as if its card had been tapped.
 */
public class PrivacyFragment extends PrivacyCardsFragment {

    public enum Section {
        APP_LOCKER(1, R.string.privacy_applock);

        private final int navigationParam;
        private final int titleResId;

        Section(int navigationParam, int titleResId) {
            this.navigationParam = navigationParam;
            this.titleResId = titleResId;
        }

        public int getNavigationParam() {
            return navigationParam;
        }

        static Section fromNavigationParam(int param) {
            for (Section section : values()) {
                if (section.navigationParam == param) {
                    return section;
                }
            }
            return null;
        }
    }

    /** The first screen of the app locker: the PIN check when a PIN is set, else the PIN setup prompt. */
    public static String getAppLockerFragmentName(Context context) {
        return PinStorage.getInstance(context).hasPin()
                ? AppLockPinConfirmationFragment.class.getName()
                : AppLockNoPinFragment.class.getName();
    }

    @Override
    public String getFragmentTag() {
        return "PrivacyFragment";
    }

    @Override
    public int getTitleResId() {
        return R.string.privacy_settings_item;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle args = getArguments();
        if (args != null && args.containsKey("external_navigation_param")) {
            Section section = Section.fromNavigationParam(args.getInt("external_navigation_param"));
            // Only once: coming back to this screen shows the cards.
            args.remove("external_navigation_param");
            if (section != null) {
                openSection(section);
            }
        }
    }

    private void openSection(Section section) {
        switch (section) {
            case APP_LOCKER:
                ToolkitFragment next;
                if (PinStorage.getInstance(getActivity()).hasPin()) {
                    AppLockPinConfirmationFragment confirmation = new AppLockPinConfirmationFragment();
                    // The promoted app of a notification goes on to the app locker's tabs.
                    confirmation.setDoneFactory(new AppLockFragmentProvider(getArguments()));
                    next = confirmation;
                } else {
                    next = new AppLockNoPinFragment();
                }
                try {
                    navigateTo(next);
                } catch (NavigationException e) {
                    Logger.error("Unable to navigate to the app locker");
                }
                break;
        }
    }
}
