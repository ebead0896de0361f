package com.obvivik.ui.privacy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obvivik.applocker.AppLockFragmentProvider;
import com.obvivik.applocker.AppLockNoPinFragment;
import com.obvivik.applocker.AppLockPinConfirmationFragment;
import com.obvivik.pincode.PinStorage;
import com.obvivik.resources.R;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.exceptions.NavigationException;
import com.ixvozo.ui.general.fragments.ToolkitFragment;

/**
 * The privacy pillar: one row per privacy section. A section can also be opened from outside
 * (a notification's "external_navigation_param" argument, see {@link Section#getNavigationParam()}):
 * the screen then goes on to that section once, as if its row had been tapped.
 */
public class PrivacyFragment extends ToolkitFragment implements AdapterView.OnItemClickListener {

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        String[] titles = new String[Section.values().length];
        for (Section section : Section.values()) {
            titles[section.ordinal()] = getString(section.titleResId);
        }
        list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle args = getArguments();
        if (args != null && args.containsKey("external_navigation_param")) {
            Section section = Section.fromNavigationParam(args.getInt("external_navigation_param"));
            // Only once: coming back to this screen shows the rows.
            args.remove("external_navigation_param");
            if (section != null) {
                openSection(section);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openSection(Section.values()[position]);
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
